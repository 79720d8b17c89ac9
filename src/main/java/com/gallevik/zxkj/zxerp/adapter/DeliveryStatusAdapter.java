/*
 * Lists delivery records in row_delivery_status rows as DeliveryAdapter2 does, with an added
 * action button. The button is visible only for status "1", awaiting shipment, and its click goes
 * to DeliveryStatusListener.onItemClick. A row click goes to onRowClick, and a nested package
 * click goes to onExtItemClick with the delivery position. All three handlers read position tags
 * set in getView and dispatch through the listener field, so setListener must come before any
 * click.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean;
import com.gallevik.zxkj.zxerp.view.MyListView;

import java.util.List;

public class DeliveryStatusAdapter extends BaseAdapter {

    private Context context;
    private List<DeliveryBean.DataBean> deliveries;

    /**
     * Package-visible for the click helper classes.
     */
    DeliveryStatusListener listener;

    public DeliveryStatusAdapter(Context context, List<DeliveryBean.DataBean> deliveries){

        this.context = context;
        this.deliveries = deliveries;
    }

    public DeliveryBean.DataBean getDelivery(int position){
        return deliveries.get(position);
    }

    public void setListener(DeliveryStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return deliveries.size();
    }

    @Override
    public Object getItem(int position) {
        return getDelivery(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DeliveryStatusHolder holder;
        if(convertView == null){

            holder = new DeliveryStatusHolder(this);
            convertView = View.inflate(context, R.layout.row_delivery_status, null);

            holder.status = (TextView)convertView.findViewById(R.id.status);
            holder.count = (TextView)convertView.findViewById(R.id.count);
            holder.purchaseSn = (TextView)convertView.findViewById(R.id.purchase_sn);
            holder.deliveryTime = (TextView)convertView.findViewById(R.id.delivery_time);
            holder.row = (RelativeLayout) convertView.findViewById(R.id.row);
            holder.actionButton = (RelativeLayout) convertView.findViewById(R.id.action_button);
            holder.extList = (MyListView) convertView.findViewById(R.id.ext_list);

            convertView.setTag(holder);
        }else{
            holder = (DeliveryStatusHolder)convertView.getTag();
        }

        //init data
        DeliveryBean.DataBean bean = deliveries.get(position);

        // String concatenation keeps setText from treating the count as a resource id.
        holder.count.setText("" + bean.getDetails().size());
        holder.purchaseSn.setText(bean.getPurchase_sn());
        holder.deliveryTime.setText(bean.getDelivery_time());

        switch(bean.getStatus()){
            // Every case sets the button's visibility explicitly because rows are recycled; status
            // "1" is the only one that shows it.
            case "0": holder.status.setText("冻结");holder.actionButton.setVisibility(View.GONE); break;
            case "1": holder.status.setText("待发货");holder.actionButton.setVisibility(View.VISIBLE); break;
            case "2": holder.status.setText("出库锁定");holder.actionButton.setVisibility(View.GONE); break;
            case "3": holder.status.setText("发货完成");holder.actionButton.setVisibility(View.GONE); break;
            case "4": holder.status.setText("作废");holder.actionButton.setVisibility(View.GONE); break;
            // An unknown status only hides the action button.
            default: holder.actionButton.setVisibility(View.GONE);
        }

        //set listener
        holder.actionButton.setTag(position);
        // The button and the row both carry the position tag; the button reports through
        // onItemClick and the row through onRowClick.
        holder.actionButton.setOnClickListener(new DeliveryStatusItemClickListener(this));

        holder.row.setTag(position);
        holder.row.setOnClickListener(new DeliveryStatusRowClickListener(this));

        //ext list
        holder.extList.setTag(position);
        List<DeliveryBean.DataBean.ExtListBean> data = bean.getExt_list();
        // The nested package adapter is rebuilt on each bind, or cleared when the delivery has no
        // packages, so recycled rows never show another delivery's packages.
        if(data != null && data.size()>0){
            PackageAdapter adapter = new PackageAdapter(context, data);
            // Captures this row's position for onExtItemClick.
            adapter.setListener(new DeliveryStatusExtClickListener(this, position));
            holder.extList.setAdapter(adapter);
        }else{
            holder.extList.setAdapter(null);
        }

        return convertView;
    }

}
