/*
 * Backs a customer list with reusable rows that show each customer's name, username and mobile
 * number. getView inflates a row once, caches its views in an MgCustomerViewHolder kept as the
 * row's tag, and on every call rebinds the texts from the customer at that position. The action
 * view carries the customer id as its tag and routes clicks through MgCustomerClickListener to
 * whatever CustomerClickCallback is set, so the receiver can read the id from the clicked view.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;

import java.util.List;

public class MgCustomerAdapter extends BaseAdapter {
    private List<MgCustomerBean.DataBean.ListBean> customers;
    /**
     * Package-visible so MgCustomerClickListener can read it at click time; while it is null,
     * clicks on the action view are ignored.
     */
    CustomerClickCallback clickCallback;
    private Activity activity;
    public MgCustomerAdapter(List<MgCustomerBean.DataBean.ListBean> customers, Activity activity){
        this.customers = customers;
        this.activity = activity;
    }

    public MgCustomerBean.DataBean.ListBean getCustomer(int position){
        return customers.get(position);
    }

    public void setClickCallback(CustomerClickCallback clickCallback){
        this.clickCallback = clickCallback;
    }
    /**
     * Only swaps the list reference; the list view shows the new rows after notifyDataSetChanged
     * is called.
     */
    public void setCustomers(List<MgCustomerBean.DataBean.ListBean> customers){
        this.customers = customers;
    }
    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Object getItem(int position) {
        return getCustomer(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever the list order or contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MgCustomerViewHolder holder;
        if (convertView == null){
            holder = new MgCustomerViewHolder(this);
            convertView = View.inflate(activity, R.layout.customer_list_item_mg, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_customer_name);
            holder.usernameView = (TextView) convertView.findViewById(R.id.user_name);
            holder.mobileView = (TextView) convertView.findViewById(R.id.customer_mobile);
            holder.actionView = (TextView) convertView.findViewById(R.id.action);
            convertView.setTag(holder);
        }else {
            holder = (MgCustomerViewHolder) convertView.getTag();
        }


        MgCustomerBean.DataBean.ListBean customer = customers.get(position);
        holder.nameView.setText(customer.getCustomer_name());
        holder.mobileView.setText(customer.getMobile());
        holder.usernameView.setText(customer.getUsername());
        holder.actionView.setTag(customer.getCustomer_id());
        holder.actionView.setOnClickListener(new MgCustomerClickListener(this));

        return convertView;
    }
}
