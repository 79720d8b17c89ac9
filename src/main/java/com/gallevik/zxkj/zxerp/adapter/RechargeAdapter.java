/*
 * Lists recharge records in rows of listview_order_page, showing the status at top and bottom,
 * creation time, a labelled recharge number, amount and remark. Each row's views are cached in a
 * RechargeViewHolder kept in the view tag. getItem returns the same record as getRecord.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.RechargeIndexBean;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {
    /**
     * Read by reference on every getCount and getView call, so it must be non-null.
     */
    private List<RechargeIndexBean.DataBean.ListBean> records;
    private Context context;

    public RechargeAdapter(Context context,
                           List<RechargeIndexBean.DataBean.ListBean> records) {
        this.context = context;
        this.records = records;
    }

    public RechargeIndexBean.DataBean.ListBean getRecord(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return records.get(position);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, not record keys.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RechargeViewHolder holder;
        if (convertView == null) {
            holder = new RechargeViewHolder(this);
            convertView = View.inflate(context,
                    R.layout.listview_order_page, null);
            // These lookups run only when a row is first inflated; a recycled convertView reuses
            // the holder from its tag.
            holder.statusTop = (TextView) convertView.findViewById(R.id.tv_order_status);
            holder.createdAt = (TextView) convertView.findViewById(R.id.tv_order_created_at);
            holder.orderSn = (TextView) convertView.findViewById(R.id.tv_order_product_sn);
            holder.money = (TextView) convertView.findViewById(R.id.tv_order_money);
            holder.remark = (TextView) convertView.findViewById(R.id.tv_order_remark);
            holder.statusBottom = (TextView) convertView.findViewById(R.id.tv_order_status_two);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_order_container);
            convertView.setTag(holder);
        } else {
            holder = (RechargeViewHolder) convertView.getTag();
        }

        RechargeIndexBean.DataBean.ListBean record = records.get(position);
        // The same status name fills both the top and the bottom status views.
        holder.statusTop.setText(record.getStatus_name());
        holder.createdAt.setText(record.getCreated_at());
        // The number is shown after the label 充值单号 (recharge number); for example, order_sn R1
        // gives "充值单号: R1".
        holder.orderSn.setText("充值单号: " + record.getOrder_sn());
        holder.money.setText(record.getMoney());

        // An empty or missing remark shows "无".
        if (record.getRemark_text() == null || record.getRemark_text().equals("")) {
            holder.remark.setText("无");
        } else {
            holder.remark.setText(record.getRemark_text());
        }

        holder.statusBottom.setText(record.getStatus_name());
        return convertView;
    }
}
