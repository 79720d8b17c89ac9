/*
 * Binds a list of address beans to list rows, reusing each row view through a holder stored in the
 * view's tag. Each row shows the consignee, the mobile number and one address string. The row's
 * delete view carries its position as a tag, so one shared callback can tell which row was tapped.
 * The list is held by reference, and setDataList swaps it without refreshing, so the caller calls
 * notifyDataSetChanged to redraw.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.AddressList;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    private List<AddressList.DataBean.ListBean> dataList;
    private Activity activity;
    /**
     * Package-visible so AddressClickListener reads it at click time; a callback set after rows
     * are bound still receives their clicks.
     */
    AddressItemClickCallback clickListener;

    public AddressListAdapter(List<AddressList.DataBean.ListBean> list, Activity activity) {
        this.dataList = list;
        this.activity = activity;
    }

    public AddressList.DataBean.ListBean getBean(int position){
        return dataList.get(position);
    }

    public void setClickListener(AddressItemClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void setDataList(List<AddressList.DataBean.ListBean> dataList) {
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

        AddressListHolder holder = null;

        // With no recycled view, the layout is inflated and its four views are looked up once and
        // cached in a new holder; recycled views reuse that holder.
        if (convertView == null) {
            holder = new AddressListHolder();
            convertView = View.inflate(activity, R.layout.cycle_address_list_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            holder.mobileText = (TextView) convertView.findViewById(R.id.mobile_text);
            holder.addressText = (TextView) convertView.findViewById(R.id.address_text);
            holder.deleteView = (TextView) convertView.findViewById(R.id.delete_view);
            convertView.setTag(holder);
        } else {
            holder = (AddressListHolder) convertView.getTag();
        }

        AddressList.DataBean.ListBean tempBean = dataList.get(position);

        holder.nameText.setText(tempBean.getConsignee());
        holder.mobileText.setText(tempBean.getMobile());
        // The four parts are joined with no separator, in the order province, city, district,
        // street address.
        holder.addressText.setText(tempBean.getProvince() + tempBean.getCity() + tempBean.getDistrict() + tempBean.getAddress());

        // Rewritten on every bind because a recycled view may still carry the position of the row
        // it showed before.
        holder.deleteView.setTag(position);
        // A fresh listener is attached on each bind; it holds only the adapter, so the position
        // comes from the tag set just above.
        holder.deleteView.setOnClickListener(new AddressClickListener(this));

        return convertView;
    }
}
