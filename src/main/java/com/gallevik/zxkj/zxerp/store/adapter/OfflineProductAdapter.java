/*
 * Lists offline products of an order price result, showing name, SKU text, quantity, a
 * struck-through price, VIP price and total, each price with a ¥ prefix. The list comes only from
 * the constructor, and rows are recycled through an OfflineProductViewHolder in the tag.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StoreOrderPriceBean;

import java.util.List;

public class OfflineProductAdapter extends BaseAdapter {

    private List<StoreOrderPriceBean.DataBean.ProductListBean.OfflineProduct> items;
    private Context context;

    /**
     * Keeps the caller's list reference, so changes to it appear after notifyDataSetChanged.
     */
    public OfflineProductAdapter(List<StoreOrderPriceBean.DataBean.ProductListBean.OfflineProduct> orderDetails, Context context) {
        this.items = orderDetails;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the bean's hashCode, so two beans with equal hashes share an id.
        // hasStableIds keeps BaseAdapter's default of false, so the list view does not rely on
        // these ids.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OfflineProductViewHolder holder;
        if (convertView == null) {
            holder = new OfflineProductViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_item_offline_product, null);

            holder.nameText = ((TextView) convertView.findViewById(R.id.tv_product_name));
            holder.skuText = ((TextView) convertView.findViewById(R.id.tv_product_sku));
            holder.numText = ((TextView) convertView.findViewById(R.id.tv_pro_num));
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_product_price);
            holder.vipPriceText = (TextView) convertView.findViewById(R.id.tv_product_vip_price);
            holder.priceCountText = (TextView) convertView.findViewById(R.id.tv_total_price);

            convertView.setTag(holder);
        } else {
            holder = (OfflineProductViewHolder) convertView.getTag();
        }

        StoreOrderPriceBean.DataBean.ProductListBean.OfflineProduct product = items.get(position);
        // Set on every bind, not only at inflation, so the strike-through is present whichever
        // item the recycled row now shows. setFlags replaces the paint's whole flag set with this
        // single flag.
        holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        holder.nameText.setText(product.getProduct_name());
        holder.skuText.setText(product.getSku_text());
        holder.numText.setText(product.getNum());
        holder.priceText.setText("¥" + product.getPrice());
        holder.vipPriceText.setText("¥" + product.getVip_price());
        holder.priceCountText.setText("¥" + product.getPrice_count());


        return convertView;
    }
}
