/*
 * Feeds a ListView with customer rows, each showing one list entry's customer name, username and
 * mobile number. Recycled rows reuse their looked-up text views through a holder stored as the
 * view's tag.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;

import java.util.List;

public class CustomerAdapter extends BaseAdapter {
    /**
     * The caller's list itself; every bind reads it again, and its size is the row count.
     */
    private List<MgCustomerBean.DataBean.ListBean> customers;
    private Context context;

    public CustomerAdapter(Context context, List<MgCustomerBean.DataBean.ListBean> customers) {
        this.customers = customers;
        this.context = context;
    }

    /**
     * Typed access to the same entry getItem returns; a position outside the list makes List.get
     * throw.
     */
    public MgCustomerBean.DataBean.ListBean getItemAt(int position) {
        return customers.get(position);
    }

    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomerViewHolder holder;
        // A new row is inflated and its three text views are found once; a recycled row already
        // carries its holder in the tag set below.
        if (convertView == null) {
            holder = new CustomerViewHolder(this);
            convertView = View.inflate(context, R.layout.customer_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.userView = (TextView) convertView.findViewById(R.id.username);
            holder.mobileView = (TextView) convertView.findViewById(R.id.mobile);
            convertView.setTag(holder);
        } else {
            holder = (CustomerViewHolder) convertView.getTag();
        }
        // Every bind overwrites all three texts, so a recycled row keeps nothing from the customer
        // it showed before.
        MgCustomerBean.DataBean.ListBean customer = customers.get(position);
        holder.nameView.setText(customer.getCustomer_name());
        holder.userView.setText(customer.getUsername());
        holder.mobileView.setText(customer.getMobile());
        return convertView;
    }
}
