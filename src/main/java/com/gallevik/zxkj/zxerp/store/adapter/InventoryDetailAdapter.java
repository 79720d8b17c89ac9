/*
 * Binds inventory detail lines to rows showing the product picture, name, SKU text, shelf
 * location, expected and actual quantity. Rows are recycled through an InventoryDetailViewHolder
 * stored in the row's tag, and pictures load asynchronously with Picasso.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StoreInventoryDetailBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InventoryDetailAdapter extends BaseAdapter {
    private List<StoreInventoryDetailBean.DataBean.DetailBean> items;
    private Context context;

    public InventoryDetailAdapter(List<StoreInventoryDetailBean.DataBean.DetailBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public StoreInventoryDetailBean.DataBean.DetailBean getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Replaces the list reference only; call notifyDataSetChanged afterwards so the view asks for
     * the new count and rows.
     */
    public void setItems(List<StoreInventoryDetailBean.DataBean.DetailBean> items) {
        this.items = items;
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
        // Ids are positions, so they are not tied to a particular detail line.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InventoryDetailViewHolder holder;
        // Inflation and the six view lookups happen only for new rows; recycled rows take the
        // holder from their tag and are fully rebound below.
        if (convertView == null) {
            holder = new InventoryDetailViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_item_check_product, null);
            holder.picture = ((ImageView) convertView.findViewById(R.id.img_store_inventory_detail));
            holder.productNameText = ((TextView) convertView.findViewById(R.id.tv_product_name));
            holder.skuText = ((TextView) convertView.findViewById(R.id.tv_sku_name));
            holder.locateText = ((TextView) convertView.findViewById(R.id.tv_warehouse));
            holder.expectQtyText = ((TextView) convertView.findViewById(R.id.tv_qty));
            holder.actualQtyText = ((TextView) convertView.findViewById(R.id.tv_actual_qty));
            convertView.setTag(holder);
        } else {
            holder = ((InventoryDetailViewHolder) convertView.getTag());
        }
        StoreInventoryDetailBean.DataBean.DetailBean product = items.get(position);
        holder.productNameText.setText(product.getProduct_name());
        holder.skuText.setText(product.getSku_str());
        holder.locateText.setText("货架号:" + product.getLocate_name());
        holder.expectQtyText.setText(product.getExpect_qty());
        holder.actualQtyText.setText(product.getActual_qty());

        // getMain_pic() must not be null for any item. Picasso shows store_default_img while the
        // image loads and again if loading fails; into() on a recycled ImageView replaces the
        // earlier request for that view.
        String path = product.getMain_pic().getReal_path();
        Picasso.with(context).load(path).placeholder(R.drawable.store_default_img).error(R.drawable.store_default_img).into(holder.picture);
        return convertView;
    }
}
