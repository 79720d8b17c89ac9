/*
 * Binds SKU beans to item_list_sku rows showing style, stock state, price, minimum and maximum
 * order numbers and an editable quantity. Each quantity is kept in two places, the quantities map
 * (SKU id to number as text) and the bean's num; the Card* listeners, rebuilt on every bind,
 * update both. They then call changeListener.updateSkuNum and notifyDataSetChanged, which re-runs
 * getView and redraws rows from the map. selectedPosition, written by CardTouchListener, lets
 * getView give focus back to the row being edited after such a redraw.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.commodity.sku.SkuPopup;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

import java.util.HashMap;
import java.util.List;

public class SkuCardAdapter extends BaseAdapter {


    /**
     * "2" shows the exact stock count; any other value shows only whether stock exists. equals is
     * called on it for each in-stock row, so it must not be null.
     */
    private String stockMode;
    /**
     * The caller's list itself, not a copy; updateData refills it in place and the listeners set
     * num on its beans, so the caller sees both.
     */
    List<CommodityDetailBean.DataBean.SkuListBean> skuList;
    private LayoutInflater inflater;
    Context context;
    private String tag;
    SkuPopup changeListener;
    /**
     * Unboxed in getView, so a null value throws NullPointerException on the first bind.
     */
    private Boolean hidePrice;
    /**
     * Row position of the last touched quantity field; -1 means no row regains focus on rebind.
     */
    int selectedPosition = -1;

    public SkuCardAdapter(Context context, List<CommodityDetailBean.DataBean.SkuListBean> skuList, String tag, SkuPopup changeListener, String stockMode, Boolean hidePrice) {
        this.context = context;
        this.tag = tag;
        inflater = LayoutInflater.from(context);
        this.skuList = skuList;
        this.changeListener = changeListener;
        this.stockMode = stockMode;
        this.hidePrice = hidePrice;
    }

    /**
     * SKU id to quantity text; a missing key and "0" both render as an empty field with the zero
     * hint. updateData does not touch it, so entries outlive data changes.
     */
    HashMap<String, String> quantities = new HashMap<>();

    public HashMap<String, String> getQuantities() {
        return quantities;
    }


    /**
     * sku_list must be a different object from the adapter's list, because clear runs first and
     * would leave nothing to copy.
     */
    public void updateData(List<CommodityDetailBean.DataBean.SkuListBean> sku_list) {
        skuList.clear();
        skuList.addAll(sku_list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return skuList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //查找控件
        CardViewHolder holder;
        // A fresh row looks up its views once and caches them in a holder stored as the view tag;
        // a recycled row reuses it. The touch listener is attached only here because it reads the
        // position tag at touch time.
        if (null == convertView) {
            holder = new CardViewHolder(this);
            convertView = View.inflate(context, R.layout.item_list_sku, null);
            holder.styleText = (TextView) convertView.findViewById(R.id.item_list_sku_style);
            holder.priceText = (TextView) convertView.findViewById(R.id.item_list_sku_price);
            holder.stockContainer = (RelativeLayout) convertView.findViewById(R.id.item_list_sku_stock_container);
            holder.outOfStockView = (RelativeLayout) convertView.findViewById(R.id.out_of_stock);
            holder.inStockView = (RelativeLayout) convertView.findViewById(R.id.in_stock);
            holder.stockText = (TextView) convertView.findViewById(R.id.item_list_sku_stock);
            holder.minBuyText = (TextView) convertView.findViewById(R.id.sku_min_buy);
            holder.minBuyContainer = (LinearLayout) convertView.findViewById(R.id.sku_min_buy_container);
            holder.maxBuyText = (TextView) convertView.findViewById(R.id.sku_max_buy);
            holder.maxBuyContainer = (LinearLayout) convertView.findViewById(R.id.sku_max_buy_container);
            holder.zeroHint = (TextView) convertView.findViewById(R.id.zero_hint);
            holder.minusButton = (TextView) convertView.findViewById(R.id.minus);
            holder.plusButton = (TextView) convertView.findViewById(R.id.plus);
            holder.quantityEdit = (ExtendedEditText) convertView.findViewById(R.id.quantity_edit);
            holder.quantityEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.quantityEdit.setOnTouchListener(new CardTouchListener(this));
            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }

        //填充数据
        final CommodityDetailBean.DataBean.SkuListBean bean = skuList.get(position);
        //规格
        if (!bean.getStyle1_value().isEmpty()) {
            // Shows the deepest style reached without a gap: style3 needs styles 1 and 2 set. For
            // example, style1 "Red", style2 "", style3 "XL" shows "Red".
            if (!bean.getStyle2_value().isEmpty()) {
                if (!bean.getStyle3_value().isEmpty()) {
                    holder.styleText.setText(bean.getStyle3_value());
                } else {
                    holder.styleText.setText(bean.getStyle2_value());
                }
            } else {
                holder.styleText.setText(bean.getStyle1_value());
            }
        } else {
            holder.styleText.setText("默认");
        }
        //库存
        final String stock = bean.getStock();
        // Non-numeric stock text throws NumberFormatException; the count becomes the cap for the
        // plus and focus listeners.
        final int stockCount = Integer.parseInt(stock);
        // The zero test is on the text, so "00" parses to 0 yet is shown as in stock.
        if (stock.equals("0")) {
            holder.stockContainer.setVisibility(View.GONE);
            holder.stockText.setText("库存: " + "无");
            holder.stockText.setVisibility(View.GONE);
            holder.outOfStockView.setVisibility(View.VISIBLE);
            holder.inStockView.setVisibility(View.GONE);
        } else {
            holder.stockContainer.setVisibility(View.VISIBLE);
            if (stockMode.equals("2")) {
                holder.stockText.setText("库存: " + stock);
                holder.stockText.setVisibility(View.VISIBLE);
                holder.outOfStockView.setVisibility(View.GONE);
                holder.inStockView.setVisibility(View.VISIBLE);
            } else {
                holder.stockText.setText("库存: " + "有");
                holder.stockText.setVisibility(View.VISIBLE);
                holder.outOfStockView.setVisibility(View.GONE);
                holder.inStockView.setVisibility(View.VISIBLE);
            }
        }
        //价格
        if (hidePrice) {
            holder.priceText.setVisibility(View.GONE);
        } else {
            holder.priceText.setText("¥ " + bean.getCustomer_price());
            holder.priceText.setVisibility(View.VISIBLE);
        }
        //数量
        holder.quantityEdit.setTag(bean.getSku_id());
        // Tags are rewritten on every bind because the view is recycled; CardTouchListener reads
        // this position tag.
        holder.quantityEdit.setTag(R.id.changedPosition, position);
        // A missing entry and "0" render alike: empty field, zero hint shown, minus hidden. Any
        // other stored text is shown as is.
        if (quantities.containsKey(bean.getSku_id())) {
            if (quantities.get(bean.getSku_id()).equals("0")) {
                holder.quantityEdit.setText("");
                holder.zeroHint.setVisibility(View.VISIBLE);
                holder.minusButton.setVisibility(View.GONE);
            } else {
                holder.quantityEdit.setText(quantities.get(bean.getSku_id()));
                holder.zeroHint.setVisibility(View.GONE);
                holder.minusButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.quantityEdit.setText("");
            holder.zeroHint.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }
        //最小购买量
        String minBuy = bean.getMin_buy_num();
        // "0" hides the order-limit line; any other value is shown, e.g. "起订量：10". The same rule
        // applies to the maximum below.
        if (minBuy.equals("0")) {
            holder.minBuyContainer.setVisibility(View.GONE);
        } else {
            holder.minBuyContainer.setVisibility(View.VISIBLE);
            holder.minBuyText.setText("起订量：" + minBuy);
        }
        //最大购买量
        String maxBuy = bean.getMax_buy_num();
        if (maxBuy.equals("0")) {
            holder.maxBuyContainer.setVisibility(View.GONE);
        } else {
            holder.maxBuyContainer.setVisibility(View.VISIBLE);
            holder.maxBuyText.setText("限订量：" + maxBuy);
        }

        //下面的都是设置监听，不用看
        //加号监听
        holder.plusButton.setTag(bean.getSku_id());
        // A new listener per bind captures this row's holder and stockCount, replacing the one
        // left from whatever row the recycled view showed before.
        holder.plusButton.setOnClickListener(new CardPlusListener(this, holder, stockCount));
        //减号监听
        holder.minusButton.setTag(bean.getSku_id());
        holder.minusButton.setOnClickListener(new CardMinusListener(this, holder));
        //输入框监听
        holder.quantityEdit.setOnFocusChangeListener(new CardFocusListener(this, holder, stockCount));

        // notifyDataSetChanged rebinds every visible row, so the touched row gets focus back with
        // the cursor after its text. Every other row drops focus, including a recycled view that
        // held it for another position.
        if (selectedPosition != -1 && selectedPosition == position) {
            holder.quantityEdit.requestFocus();
            holder.quantityEdit.setSelection(holder.quantityEdit.getText().length());
        } else {
            holder.quantityEdit.clearFocus();
        }

        return convertView;
    }

}
