/*
 * Backs a list view with returned products, one row per product showing name, SKU code, actual
 * quantity, unit price and actual price. Each row view is inflated once and then reused through a
 * ProductViewHolder kept in the row's tag.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StorePutawayBean;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference, so changes made to it by the caller appear after
     * notifyDataSetChanged.
     */
    private List<StorePutawayBean.DataBeanX.ReturnProductBean> products;

    public ProductListAdapter(List<StorePutawayBean.DataBeanX.ReturnProductBean> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.products.size();
    }

    @Override
    public Object getItem(int position) {
        return this.products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long.
        return (long) this.products.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        // A new row is inflated only when no recycled view is supplied. Its TextViews are looked
        // up once and cached in the holder.
        if (convertView == null) {
            holder = new ProductViewHolder(this);
            convertView = View.inflate(this.context, R.layout.product_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.skuView = (TextView) convertView.findViewById(R.id.barcode);
            holder.numView = (TextView) convertView.findViewById(R.id.num);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            holder.actualPriceView = (TextView) convertView.findViewById(R.id.amount);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        // Every field is rebound on each call, because a recycled row still holds the previous
        // product's text.
        StorePutawayBean.DataBeanX.ReturnProductBean product = this.products.get(position);
        holder.nameView.setText(product.getProduct_name());
        holder.skuView.setText(product.getSku_code());
        holder.numView.setText(product.getActual_num());
        // Both prices are shown after a yuan sign; for example, a price of 9.9 appears as ¥9.9.
        holder.priceView.setText("¥" + product.getPrice());
        holder.actualPriceView.setText("¥" + product.getActual_price());
        return convertView;
    }
}
