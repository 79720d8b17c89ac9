/*
 * Backs an order list whose rows show the order number, status text, customer name, creation time,
 * amount, pay status text and product count. getView inflates order_list_item once per row view
 * and caches its TextViews in an OrderFormViewHolder stored as the view's tag. On each call it
 * rebinds the texts from the order at that position. setOrders swaps the list reference, and
 * getItem and getOrder return the same bean.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.OrderFormBean;

import java.util.List;

public class OrderFormAdapter extends BaseAdapter{
    private List<OrderFormBean.DataBean.ListBean> orders;
    private Activity activity;
    public OrderFormAdapter(List<OrderFormBean.DataBean.ListBean> orders, Activity activity){
        this.orders = orders;
        this.activity = activity;
    }

    public OrderFormBean.DataBean.ListBean getOrder(int position){
        return orders.get(position);
    }

    /**
     * Does not notify the list view; call notifyDataSetChanged afterwards so getCount and getView
     * see the new list.
     */
    public void setOrders(List<OrderFormBean.DataBean.ListBean> orders){
        this.orders = orders;
    }
    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when orders are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderFormViewHolder holder;
        if (convertView == null){
            holder = new OrderFormViewHolder(this);
            convertView = View.inflate(activity, R.layout.order_list_item, null);
            holder.orderSnView = (TextView) convertView.findViewById(R.id.order_sn);
            holder.orderStatusView = (TextView) convertView.findViewById(R.id.order_status);
            holder.customerNameView = (TextView) convertView.findViewById(R.id.customer_name);
            holder.createdAtView = (TextView) convertView.findViewById(R.id.created_at);
            holder.amountView = (TextView) convertView.findViewById(R.id.amount);
            holder.productCountView = (TextView) convertView.findViewById(R.id.product_count);
            holder.payStatusView = (TextView) convertView.findViewById(R.id.pay_status);
            holder.extraView = (TextView) convertView.findViewById(R.id.extra);
            convertView.setTag(holder);
        }else {
            holder = (OrderFormViewHolder) convertView.getTag();
        }

        OrderFormBean.DataBean.ListBean order = orders.get(position);
        holder.orderSnView.setText(order.getOrder_sn());
        holder.orderStatusView.setText(order.getOrder_status_text());
        holder.customerNameView.setText(order.getCustomer_name());
        holder.createdAtView.setText(order.getCreated_at());
        // The amount and count are joined into fixed text: an amount of 12.5 shows as ¥12.5 and a
        // count of 3 shows as 订单商品数: 3件.
        holder.amountView.setText("¥" + order.getOrder_amount());
        holder.payStatusView.setText(order.getPay_status_text());
        holder.productCountView.setText("订单商品数: "+order.getTotal_product() + "件");
        return convertView;
    }
}
