/*
 * Supplies the rows of a list of items waiting to go out. Each row has an image, name, SKU, stock,
 * and a quantity field with add, minus and plus controls. Chosen quantities live in qtyMap, keyed
 * by SKU id. The click listeners and QtyTextWatcher write into that map and into the items, then
 * call notifyDataSetChanged, and getView rebuilds each row's field and buttons from the map.
 * focusedPosition, set by FocusTouchListener, lets getView give focus back to the field being
 * edited after a redraw.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.WaitOutBean;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class WaitOutAdapter extends BaseAdapter {

    /**
     * Row whose quantity field was last touched; -1 means no row gets focus back.
     */
    int focusedPosition = -1;

    Context context;
    List<WaitOutBean.DataBean> items;

    /**
     * Maps SKU id to the chosen quantity as text. A missing key and "0" both show an empty field.
     */
    HashMap<String, String> qtyMap = new HashMap<String, String>();

    public WaitOutAdapter(Context context, List<WaitOutBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public WaitOutBean.DataBean getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Returns the adapter's own map, so callers see later edits and can change it.
     */
    public HashMap<String, String> getSelectedQuantities() {
        return qtyMap;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WaitOutHolder holder;

        // View lookups and the touch listener are set once per inflated row. The holder is kept in
        // the view's tag for reuse.
        if (convertView == null) {
            holder = new WaitOutHolder(this);
            convertView = View.inflate(context, R.layout.lv_wait_out_item, null);
            holder.productImageView = (ImageView) convertView.findViewById(R.id.lv_wait_out_item_iv);
            holder.productNameView = (TextView) convertView.findViewById(R.id.lv_wait_out_item_title_tv);
            holder.skuTextView = (TextView) convertView.findViewById(R.id.lv_wait_out_item_sku_tv);
            holder.unitView = (TextView) convertView.findViewById(R.id.lv_wait_out_item_unit_tv);
            holder.realQtyView = (TextView) convertView.findViewById(R.id.lv_wait_out_item_atstock_tv);
            holder.needQtyView = (TextView) convertView.findViewById(R.id.lv_wait_out_item_acquire_tv);
            holder.addButton = (TextView) convertView.findViewById(R.id.lv_wait_out_item_add_tv);
            holder.minusButton = (TextView) convertView.findViewById(R.id.lv_wait_out_item_minus_tv);
            holder.minusButton = (TextView) convertView.findViewById(R.id.lv_wait_out_item_minus_tv);
            holder.plusButton = (TextView) convertView.findViewById(R.id.lv_wait_out_item_plus_tv);
            holder.qtyEdit = (ExtendedEditText) convertView.findViewById(R.id.number_et);

            // A number input type keeps the soft keyboard numeric.
            holder.qtyEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.qtyEdit.setOnTouchListener(new FocusTouchListener(this));

            convertView.setTag(holder);
        } else {
            holder = (WaitOutHolder) convertView.getTag();
        }

        WaitOutBean.DataBean bean = items.get(position);
        holder.productNameView.setText(bean.getProduct_name());
        holder.skuTextView.setText(bean.getSku_text());
        holder.realQtyView.setText("  x" + bean.getReal_quantity());
        // This need quantity is the cap that the plus listener and the text watcher enforce.
        int maxQty = bean.getNeed_quantity();
        holder.needQtyView.setText("可出库商品数量:" + maxQty);
        String imgUrl = bean.getProduct_img();
        Picasso.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.ic_launcher_background) //占位图
                .error(R.drawable.ic_launcher_background) //错误图
                .into(holder.productImageView);

        // The field and buttons are reset on every bind, because a recycled row still shows its
        // previous item. Zero and absent entries both show an empty field with the add button.
        if (qtyMap.containsKey(bean.getSku_id())) {
            if (qtyMap.get(bean.getSku_id()).equals("0")) {
                holder.qtyEdit.setText("");
                holder.addButton.setVisibility(View.VISIBLE);
                holder.minusButton.setVisibility(View.GONE);
            } else {
                holder.qtyEdit.setText(qtyMap.get(bean.getSku_id()));
                holder.addButton.setVisibility(View.GONE);
                holder.minusButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.qtyEdit.setText("");
            holder.addButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }
        // Listeners are recreated on each bind so they capture this row's holder and maxQty. The
        // plain tags carry the SKU id used as the map key.
        holder.plusButton.setTag(bean.getSku_id());
        holder.plusButton.setOnClickListener(new QtyPlusClickListener(this, holder, maxQty));
        holder.minusButton.setTag(bean.getSku_id());
        holder.minusButton.setOnClickListener(new QtyMinusClickListener(this, holder));
        holder.qtyEdit.setTag(bean.getSku_id());
        // A keyed tag stores the position for FocusTouchListener, next to the SKU tag.
        holder.qtyEdit.setTag(R.id.qtyedit, position);
        holder.qtyEdit.setOnFocusChangeListener(new QtyFocusChangeListener(this, holder, maxQty));


        // restore focus to the row whose input was last touched
        if (focusedPosition == position) {
            holder.qtyEdit.requestFocus();
            // Moving the cursor to the end makes further typing append.
            holder.qtyEdit.setSelection(holder.qtyEdit.getText().length());
        } else {
            holder.qtyEdit.clearFocus();
        }

        return convertView;
    }
}
