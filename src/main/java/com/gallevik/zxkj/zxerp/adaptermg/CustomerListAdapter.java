/*
 * Binds customer beans to list rows showing the customer name, username and mobile number, and
 * reuses each row view through a holder stored in its tag. Each row's delete view carries its
 * position as a tag and routes taps through CustomerClickListener to the callback set on this
 * adapter. setDataList only replaces the list reference, so the caller refreshes the list
 * afterwards.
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

public class CustomerListAdapter extends BaseAdapter {

    private List<MgCustomerBean.DataBean.ListBean> dataList;
    private Activity activity;
    /**
     * Package-visible for CustomerClickListener, which reads it at click time; null makes delete
     * taps do nothing.
     */
    CustomerItemClickCallback clickListener;

    public CustomerListAdapter(List<MgCustomerBean.DataBean.ListBean> list, Activity activity) {
        this.dataList = list;
        this.activity = activity;
    }

    public MgCustomerBean.DataBean.ListBean getBean(int position){
        return dataList.get(position);
    }

    public void setClickListener(CustomerItemClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces the reference without calling notifyDataSetChanged, so rows already shown keep
     * their old content until the caller refreshes the list.
     */
    public void setDataList(List<MgCustomerBean.DataBean.ListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CustomerListHolder holder = null;

        // Inflates the row layout only when no recycled view is offered, and caches all five
        // looked-up views in the holder.
        if (convertView == null) {
            holder = new CustomerListHolder();
            convertView = View.inflate(activity, R.layout.cycle_customer_list_item, null);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.avatar_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.customer_name_text);
            holder.usernameText = (TextView) convertView.findViewById(R.id.username_text);
            holder.mobileText = (TextView) convertView.findViewById(R.id.mobile_text);
            holder.deleteView = (TextView) convertView.findViewById(R.id.customer_delete_view);
            convertView.setTag(holder);
        } else {
            holder = (CustomerListHolder) convertView.getTag();
        }

        MgCustomerBean.DataBean.ListBean tempBean = dataList.get(position);

        holder.nameText.setText(tempBean.getCustomer_name());
        holder.mobileText.setText(tempBean.getMobile());
        holder.usernameText.setText(tempBean.getUsername());

        // The tag is set on every bind because a recycled delete view may still hold the position
        // of the row it showed before.
        holder.deleteView.setTag(position);
        // Each bind attaches a new listener; it holds only the adapter, so the callback can be
        // changed at any time.
        holder.deleteView.setOnClickListener(new CustomerClickListener(this));

        return convertView;
    }
}
