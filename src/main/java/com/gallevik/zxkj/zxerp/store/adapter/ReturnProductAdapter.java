/*
 * Adapter for return products. Each row shows the product name, the SKU string and an editable
 * return quantity, limited to the product's num. Quantities are kept in numbers, one string per
 * product. The plus, minus and typing listeners change them, and the caller reads them back
 * through getNumbers. Each change calls notifyDataSetChanged, and getView then writes numbers back
 * into the fields. selectedPosition, set on touch or focus, lets the right field get back its
 * focus after a redraw.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StorePutawayBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnProductAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private List<StorePutawayBean.DataBeanX.ReturnProductBean> returnProducts;
  /**
   * -1 means no field has been selected yet.
   */
  int selectedPosition = -1;
  Context context;
  /**
   * Matches returnProducts index by index; both lists must stay the same length, because getView
   * reads numbers.get(position).
   */
  List<String> numbers = new ArrayList<>();

  public ReturnProductAdapter(Context context,
      List<StorePutawayBean.DataBeanX.ReturnProductBean> returnProducts) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.returnProducts = returnProducts;

    //让每个条目初始化为商品数量
    for (int i = 0; i < returnProducts.size(); i++) {
      String productQuantity = returnProducts.get(i).getNum();
      numbers.add(productQuantity);
    }

  }

  public List<String> getNumbers() {
    return numbers;
  }

  @Override public int getCount() {
    return returnProducts.size();
  }

  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {

    ReturnProductHolder viewHolder = null;
    if (convertView == null) {
      viewHolder = new ReturnProductHolder(this);
      convertView = View.inflate(context, R.layout.retunproduct_item, null);

      //控件的使用
      viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_pro_name);
      viewHolder.skuView = (TextView) convertView.findViewById(R.id.tv_sku);
      viewHolder.addButton = (TextView) convertView.findViewById(R.id.add_product);
      viewHolder.reduceButton = (TextView) convertView.findViewById(R.id.reduce_product);
      viewHolder.increaseButton = (TextView) convertView.findViewById(R.id.increase_product);
      viewHolder.quantityEdit = (EditText) convertView.findViewById(R.id.all_produce);

      //添加一个监听器去获取点击的位置
      viewHolder.quantityEdit.setOnTouchListener(new SelectOnTouchListener(this));

      //存放进View里面
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ReturnProductHolder) convertView.getTag();
    }

    StorePutawayBean.DataBeanX.ReturnProductBean movingProductBean =
        returnProducts.get(position);
    String name = movingProductBean.getProduct_name();
    viewHolder.nameView.setText(name);
    viewHolder.nameView.setText(name);
    String sku_str = movingProductBean.getSku_str();
    viewHolder.skuView.setText(sku_str);

    // The product's num is both the starting quantity and the upper limit; it must be an integer
    // string, or parseInt throws.
    int maxCount = Integer.parseInt(movingProductBean.getNum());
    // With more than one unit the row starts on the minus button; with one unit only the add
    // button shows.
    if (maxCount > 1) {
      viewHolder.addButton.setVisibility(View.GONE);
      viewHolder.reduceButton.setVisibility(View.VISIBLE);
    } else {
      viewHolder.addButton.setVisibility(View.VISIBLE);
      viewHolder.reduceButton.setVisibility(View.GONE);
    }

    //只能输入数字
    viewHolder.quantityEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    // A recycled field still carries the watcher added for its earlier row. Removing it first
    // stops setText below from firing that watcher and stops watchers from piling up on one field.
    Object oldWatcher = viewHolder.quantityEdit.getTag(R.id.all_produce);
    if (oldWatcher instanceof TextWatcher) {
      viewHolder.quantityEdit.removeTextChangedListener((TextWatcher) oldWatcher);
    }
    //保存位置
    viewHolder.quantityEdit.setTag(position);
    //根据位置来获取到对应的值，并设置注进去
    viewHolder.quantityEdit.setText(numbers.get(position));
    Log.d("ddd", "posion = " + position + "numList.get(position" + numbers.get(position));

    //添加的点击事件(+)
    viewHolder.increaseButton.setOnClickListener(
        new IncreaseClickListener(this, viewHolder, maxCount, position));

    //减少 (-)的点击事件
    viewHolder.reduceButton.setOnClickListener(
        new DecreaseClickListener(this, viewHolder, position));

    //输入框的内容改变监听器
    QuantityTextWatcher quantityWatcher = new QuantityTextWatcher(this, viewHolder, maxCount);
    viewHolder.quantityEdit.addTextChangedListener(quantityWatcher);
    viewHolder.quantityEdit.setTag(R.id.all_produce, quantityWatcher);

    //当前的文本框有焦点，请求焦点，把光标移到末尾
    if (selectedPosition != -1 && selectedPosition == position) {
      viewHolder.quantityEdit.requestFocus();
      Editable editable = viewHolder.quantityEdit.getText();
      viewHolder.quantityEdit.setSelection(editable.length());
    } else {
      viewHolder.quantityEdit.clearFocus();
    }

    //给输入框设置监听事件
    viewHolder.quantityEdit.setOnFocusChangeListener(new FocusChangeListener(this, position));

    return convertView;
  }
}
