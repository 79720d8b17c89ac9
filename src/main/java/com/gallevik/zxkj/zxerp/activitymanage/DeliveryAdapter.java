/*
 * Backs the delivery list of the sending list screen, with one row per DeliveryBean entry showing
 * its status label, purchase number, expected and actual quantities, and detail count. Rows are
 * recycled through a DeliveryViewHolder kept in the view tag. Each row's click area carries its
 * current position so ProductManifestClickListener can open that entry's product manifest.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean;

import java.util.List;

/**
 *  发货单列表Adapter
 */
class DeliveryAdapter extends BaseAdapter {
    Context context;
    private String title;
    List<DeliveryBean.DataBean> deliveries;

    final SendListActivity activity;

    public DeliveryAdapter(SendListActivity activity, Context context, List deliveries, String title) {
        this.activity = activity;

        this.context = context;
        this.deliveries = deliveries;
        this.title = title;
    }


    public DeliveryBean.DataBean getDeliveryItem(int position) {
        return deliveries.get(position);
    }

    @Override
    public int getCount() {
        int size = deliveries.size();
        return size;
    }

    @Override
    public Object getItem(int position) {
        return getDeliveryItem(position);
    }

    /**
     * Positions double as ids, so an id changes when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DeliveryViewHolder viewHolder;
        // A row is inflated and its views looked up only once; a recycled row reuses the holder
        // from its tag and keeps the click listener set here.
        if (convertView == null) {
            viewHolder = new DeliveryViewHolder(this);

            convertView = View.inflate(context, R.layout.product_manifest_item_layout, null);

            viewHolder.statusView = (TextView) convertView.findViewById(R.id.product_order_status_tv);

            viewHolder.detailCountView = (TextView) convertView.findViewById(R.id.tv_product_count);

            viewHolder.purchaseSnView = (TextView) convertView.findViewById(R.id.tv_delivery_sn);

            viewHolder.expectQtyView = (TextView) convertView.findViewById(R.id.tv_expect_quantity);

            viewHolder.actualQtyView = (TextView) convertView.findViewById(R.id.tv_actual_quantity);

            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.order_item_rl);

            //设置商品清单Item监听器
            viewHolder.itemLayout.setOnClickListener(new ProductManifestClickListener(this));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeliveryViewHolder) convertView.getTag();
        }

        // Status codes "0" to "4" map to fixed labels, and any other value leaves whatever label
        // the row already shows.
        final DeliveryBean.DataBean dataBean = deliveries.get(position);
        final String status = dataBean.getStatus();
        if (status.equals("0")) {
            viewHolder.statusView.setText("冻结");
        } else if (status.equals("1")) {
            viewHolder.statusView.setText("待发货");
        } else if (status.equals("2")) {
            viewHolder.statusView.setText("出库锁定");
        } else if (status.equals("3")) {
            viewHolder.statusView.setText("发货完成");
        } else if (status.equals("4")) {
            viewHolder.statusView.setText("作废");
        }

        viewHolder.purchaseSnView.setText(dataBean.getPurchase_sn());
        viewHolder.expectQtyView.setText(dataBean.getExpect_total_qty());
        viewHolder.actualQtyView.setText(dataBean.getActual_total_qty());
        // Appending an empty string turns the count into text, since setText with an int would be
        // read as a resource id; for example, 3 details show "3".
        viewHolder.detailCountView.setText(dataBean.getDetails().size() + "");



        // Set again on every bind because the listener stays with the recycled row and reads the
        // position from this tag when clicked.
        viewHolder.itemLayout.setTag(position);

        return convertView;
    }

}
