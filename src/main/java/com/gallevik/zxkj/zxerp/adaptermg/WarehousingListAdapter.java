/*
 * Shows a list of warehousing orders. Each row has a purchase number, warehouse name, expected
 * total quantity, creation time and status name. The expected-quantity line is shown or hidden for
 * every row by the showExpectQty flag given at construction.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.WarehousingListBean;

import java.util.List;

public class WarehousingListAdapter extends BaseAdapter {

    private Activity activity;
    private List<WarehousingListBean.DataBean.ListBean> items;
    /**
     * Fixed at construction; controls whether every row shows its expected quantity.
     */
    private boolean showExpectQty;

    public WarehousingListAdapter(List<WarehousingListBean.DataBean.ListBean> items, Activity activity, boolean showExpectQty) {
        this.items = items;
        this.activity = activity;
        this.showExpectQty = showExpectQty;
    }

    public WarehousingListBean.DataBean.ListBean getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Replaces the backing list without calling notifyDataSetChanged, so the caller must call it
     * for the list to redraw.
     */
    public void setItems(List<WarehousingListBean.DataBean.ListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WarehousingListHolder holder;

        // The holder is built and stored in the tag only when a row is first inflated, and reused
        // after that.
        if (convertView == null) {
            holder = new WarehousingListHolder(this);
            convertView = View.inflate(activity, R.layout.lv_ware_list, null);
            holder.purchaseSnView = (TextView) convertView.findViewById(R.id.lv_ware_item_title_tv);
            holder.warehouseView = (TextView) convertView.findViewById(R.id.lv_ware_item_location);
            holder.expectQtyView = (TextView) convertView.findViewById(R.id.expect_qty_tv);
            holder.createdView = (TextView) convertView.findViewById(R.id.lv_ware_item_create_time);
            holder.statusView = (TextView) convertView.findViewById(R.id.lv_ware_item_status);

            convertView.setTag(holder);
        } else {
            holder = (WarehousingListHolder) convertView.getTag();
        }

        WarehousingListBean.DataBean.ListBean warehouse = items.get(position);

        holder.purchaseSnView.setText(warehouse.getPurchase_sn());
        // Fixed prefixes label the warehouse, the quantity still to arrive and the creation time.
        holder.warehouseView.setText("仓库：" + warehouse.getWarehouse_name());
        holder.expectQtyView.setText("待入库：" + warehouse.getExpect_total_qty());
        holder.createdView.setText("创建时间：" + warehouse.getCreated_at());
        holder.statusView.setText(warehouse.getStatus_name());

        // Visibility is set on every bind, not only at inflate, so recycled rows follow the flag
        // too.
        if (showExpectQty) {
            holder.expectQtyView.setVisibility(View.VISIBLE);
        } else {
            holder.expectQtyView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
