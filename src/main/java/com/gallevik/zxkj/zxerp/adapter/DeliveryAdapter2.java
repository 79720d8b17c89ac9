/*
 * Lists delivery records in row_delivery_2 rows showing the status label, detail count, purchase
 * number and delivery time. Each row and its nested package list are tagged with the row position.
 * A row click goes through DeliveryItemClickListener to DeliveryListener.onItemClick. A package
 * click goes through a per-row PackageAdapter and DeliveryExtClickListener to onExtItemClick with
 * both positions. setListener must be called before any click, since the click handlers read the
 * listener field directly.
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

public class DeliveryAdapter2 extends BaseAdapter {

    private Context context;
    private List<DeliveryBean.DataBean> deliveries;

    /**
     * Package-visible so the click helper classes can dispatch to it.
     */
    DeliveryListener listener;

    public DeliveryAdapter2(Context context, List<DeliveryBean.DataBean> deliveries){

        this.context = context;
        this.deliveries = deliveries;
    }

    public DeliveryBean.DataBean getDelivery(int position){
        return deliveries.get(position);
    }

    public void setListener(DeliveryListener listener) {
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

        DeliveryHolder holder;
        if(convertView == null){

            holder = new DeliveryHolder(this);
            convertView = View.inflate(context, R.layout.row_delivery_2, null);

            holder.status = (TextView)convertView.findViewById(R.id.status);
            holder.count = (TextView)convertView.findViewById(R.id.count);
            holder.purchaseSn = (TextView)convertView.findViewById(R.id.purchase_sn);
            holder.deliveryTime = (TextView)convertView.findViewById(R.id.delivery_time);
            holder.row = (RelativeLayout) convertView.findViewById(R.id.row);
            holder.extList = (MyListView) convertView.findViewById(R.id.ext_list);

            convertView.setTag(holder);
        }else{
            holder = (DeliveryHolder)convertView.getTag();
        }

        //init data
        DeliveryBean.DataBean bean = deliveries.get(position);

        // Concatenating with "" turns the count into a string; TextView.setText given a bare int
        // would treat it as a string resource id.
        holder.count.setText("" + bean.getDetails().size());
        holder.purchaseSn.setText(bean.getPurchase_sn());
        holder.deliveryTime.setText(bean.getDelivery_time());

        // Status codes "0" to "4" map to frozen, awaiting shipment, outbound locked, shipped and
        // void.
        switch(bean.getStatus()){
            case "0": holder.status.setText("冻结"); break;
            case "1": holder.status.setText("待发货"); break;
            case "2": holder.status.setText("出库锁定"); break;
            case "3": holder.status.setText("发货完成"); break;
            case "4": holder.status.setText("作废"); break;
        }

        //set listener
        holder.row.setTag(position);
        // The click reads the position back from the row's tag, so that tag is reset on every bind
        // just before.
        holder.row.setOnClickListener(new DeliveryItemClickListener(this));

        //ext list
        holder.extList.setTag(position);
        List<DeliveryBean.DataBean.ExtListBean> data = bean.getExt_list();
        // A fresh PackageAdapter is built on each bind; a null or empty package list clears the
        // adapter so a recycled row shows no packages from another delivery.
        if(data != null && data.size()>0){
            PackageAdapter adapter = new PackageAdapter(context, data);
            // The listener carries this row's position so a package click reports which delivery
            // it belongs to.
            adapter.setListener(new DeliveryExtClickListener(this, position));
            holder.extList.setAdapter(adapter);
        }else{
            holder.extList.setAdapter(null);
        }

        return convertView;
    }

}
