/*
 * Binds recharge orders to rows showing order number, ¥ amount, pay type name, creation time and a
 * status whose colour and action view depend on the status code. Taps on the action view pass that
 * row's order number to an OrderSnCallback set through setListener. The row count is the count
 * given to the constructor, not the list size.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.RechargeBean;

import java.util.List;

public class RechargeAdapter2 extends BaseAdapter {
    private List<RechargeBean.DataBean.ListBean> items;
    private Context context;
    /**
     * Returned by getCount, so it must not exceed items.size(), or getView and getItem throw
     * IndexOutOfBoundsException for the extra positions. With 10 items and count 5, only the first
     * five rows appear.
     */
    int count;
    /**
     * Must be set with setListener before any action view is tapped, because the click listener
     * calls it without a null check.
     */
    OrderSnCallback listener;

    public RechargeAdapter2( Context context,List<RechargeBean.DataBean.ListBean> items,int count) {
        this.items = items;
        this.context = context;
        this.count=count;
    }

    public RechargeBean.DataBean.ListBean getItemAt(int position) {
        return items.get(position);
    }
    public void setListener(OrderSnCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeViewHolder holder;
        if (convertView == null) {
            holder = new RechargeViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_item_recharge, null);
            holder.orderSnText = ((TextView) convertView.findViewById(R.id.tv_order_sn));
            holder.moneyText = ((TextView) convertView.findViewById(R.id.tv_recharge_money));
            holder.payTypeNameText = ((TextView) convertView.findViewById(R.id.tv_pay_type_name));
            holder.statusNameText = ((TextView) convertView.findViewById(R.id.tv_status_name));
            // Saves the layout's original text colours in the view's own tag once, at inflation,
            // so later binds can restore them after a recycled row was tinted yellow or blue.
            holder.statusNameText.setTag(holder.statusNameText.getTextColors());
            holder.createdAtText = ((TextView) convertView.findViewById(R.id.tv_created_at));
            holder.actionView = ((TextView) convertView.findViewById(R.id.tv_active_view));
            convertView.setTag(holder);
        } else {
            holder = ((RechargeViewHolder) convertView.getTag());
        }
        RechargeBean.DataBean.ListBean recharge = items.get(position);
        holder.orderSnText.setText(recharge.getOrder_sn());

        String money = recharge.getMoney();
        holder.moneyText.setText("¥ "+money);

        String payTypeName = recharge.getPay_type_name();
        holder.payTypeNameText.setText(payTypeName);

        String createdAt = recharge.getCreated_at();
        holder.createdAtText.setText(createdAt);

        String statusName = recharge.getStatus_name();
        holder.statusNameText.setText(statusName);

        // status must be non-null, as equals is called on it.
        String status = recharge.getStatus();
        String orderSn = recharge.getOrder_sn();
        // Status "1" and "2" hide the action view and set their own status colours. Other statuses
        // show the action view and use the status colour from the layout.
        if(status.equals("1")){
            holder.actionView.setVisibility( View.GONE);
            holder.statusNameText.setTextColor( context.getResources().getColor(R.color.color_dark_yellow));
        }else if(status.equals("2")){
            holder.actionView.setVisibility( View.GONE);
            holder.statusNameText.setTextColor( context.getResources().getColor(R.color.color_dark_blue));
        }else{
            holder.actionView.setVisibility( View.VISIBLE);
            // For example, a row shown for status "1" in yellow is recycled for status "3", and
            // the saved ColorStateList puts the layout colour back.
            holder.statusNameText.setTextColor((ColorStateList) holder.statusNameText.getTag());
        }

        // A new listener on each bind captures this row's order number and replaces the one from
        // the row's previous item, so taps always report the item now shown.
        holder.actionView.setOnClickListener(new RechargeOrderClickListener(this, orderSn));
        return convertView;
    }
}
