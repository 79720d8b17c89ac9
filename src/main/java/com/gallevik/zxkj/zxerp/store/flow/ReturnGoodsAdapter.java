/*
 * Supplies list rows for the products of an order that can be returned, reading them straight from
 * the activity's orderProducts, so the count and each row reflect that list when called. Each row
 * shows the name, SKU text, price, real quantity and returnable quantity, and loads the picture
 * with Picasso. Taps on the row's click layout go to ReturnGoodsItemClickListener, which finds the
 * product again by the position stored as that layout's tag.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;
import com.squareup.picasso.Picasso;

/**
 * 门店退货的适配器(类)
 */
class ReturnGoodsAdapter extends BaseAdapter {

    final StoreReturnGoodsActivity activity;

    ReturnGoodsAdapter(StoreReturnGoodsActivity activity) {
        this.activity = activity;
    }

    public StoreOrderFlowBean.DataBean.OrderProductBean getItemAt(int position) {
        return activity.orderProducts.get(position);
    }

    @Override
    public int getCount() {
        return activity.orderProducts.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they stay stable only while orderProducts keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReturnGoodsViewHolder holder;
        // Rows are inflated once and their child views cached in a holder kept as the view's tag.
        // Recycled views reuse that holder instead of searching the view tree again.
        if (convertView == null) {
            holder = new ReturnGoodsViewHolder(activity);
            convertView = View.inflate(activity, R.layout.item_refund, null);
            holder.productImage = ((ImageView) convertView.findViewById(R.id.image));
            holder.nameText = ((TextView) convertView.findViewById(R.id.text1));
            holder.skuText = ((TextView) convertView.findViewById(R.id.text2));
            holder.priceText = ((TextView) convertView.findViewById(R.id.price));
            holder.quantityText = ((TextView) convertView.findViewById(R.id.quantity));
            holder.stateText = ((TextView) convertView.findViewById(R.id.text_state));
            holder.canReturnText = ((TextView) convertView.findViewById(R.id.can_return_quantity));
            holder.clickLayout = ((RelativeLayout) convertView.findViewById(R.id.click_layout));
            convertView.setTag(holder);
        } else {
            holder = (ReturnGoodsViewHolder) convertView.getTag();
        }

        StoreOrderFlowBean.DataBean.OrderProductBean bean = activity.orderProducts.get(position);
        holder.nameText.setText(bean.getProduct_name());
        holder.skuText.setText(bean.getSku_text());
        holder.priceText.setText("¥" + bean.getSelling_price());
        holder.quantityText.setText("  x" + bean.getReal_quantity());
        holder.canReturnText.setText("可退数量：" + bean.getCan_return_quantity());
        String url = bean.getPic();
        // The default icon shows both while the image loads and when the URL fails to load.
        Picasso.with(activity)
                .load(url)
                .placeholder(R.drawable.default_item_icon)
                .error(R.drawable.default_item_icon)
                .into(holder.productImage);
        // The tag is reset on each bind because a recycled row may have shown another position
        // before.
        holder.clickLayout.setTag(position);
        holder.clickLayout.setOnClickListener(new ReturnGoodsItemClickListener(this));
        return convertView;
    }
}
