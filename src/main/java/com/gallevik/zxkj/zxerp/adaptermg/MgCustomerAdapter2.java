/*
 * Lists customers from a caller-supplied list, one row each with name, mobile, level, total paid
 * and order count. Each row is inflated once and then recycled through a CustomerViewHolder kept
 * in the view tag. The adapter reads the list it was given without copying it, so changes to that
 * list appear after notifyDataSetChanged.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;

import java.util.List;

public class MgCustomerAdapter2 extends BaseAdapter {
    private Context context;
    private Activity activity;
    private List<MgCustomerBean.DataBean.ListBean> customers;

    public MgCustomerAdapter2(Context context, List<MgCustomerBean.DataBean.ListBean> customers, Activity activity) {
        this.customers = customers;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Gives direct access to the list entry; an index outside 0 to getCount()-1 makes List.get
     * throw.
     */
    public MgCustomerBean.DataBean.ListBean getCustomer(int position) {
        return customers.get(position);
    }

    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the same element as getCustomer, so AdapterView.getItemAtPosition yields the
        // customer bean.
        return getCustomer(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomerViewHolder holder;

        if (convertView == null) {
            holder = new CustomerViewHolder();
            // Inflated with the Activity rather than the stored Context; the tag keeps the holder
            // so the row can be reused.
            convertView = View.inflate(activity, R.layout.item_mg_customer, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.levelText = (TextView) convertView.findViewById(R.id.tv_level);
            holder.mobileText = (TextView) convertView.findViewById(R.id.tv_mobile);
            holder.totalPayText = (TextView) convertView.findViewById(R.id.tv_total_pay);
            holder.orderCountText = (TextView) convertView.findViewById(R.id.tv_order_count);
            convertView.setTag(holder);
        } else {
            holder = (CustomerViewHolder) convertView.getTag();
        }

        MgCustomerBean.DataBean.ListBean customer = customers.get(position);

        holder.nameText.setText(customer.getConsignee());
        holder.mobileText.setText(customer.getMobile());
        holder.levelText.setText(customer.getLevel_name());
        // Total paid gets a yuan sign prefix, so "128.50" is shown as "¥128.50".
        holder.totalPayText.setText("¥" + customer.getTotal_pay_money());
        holder.orderCountText.setText(customer.getOrder_num());

        return convertView;
    }
}
