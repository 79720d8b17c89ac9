/*
 * Lists refund log entries in rows of listview_refund_log, copying ten text fields from each
 * RefundLogBean.DataBean straight into ten TextViews, from refund status text to remark. The
 * adapter reads the list it was given on every call and recycles rows through a
 * RefundLogViewHolder kept in the view tag. getItem returns the entry itself.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.RefundLogBean;

import java.util.List;

public class RefundLogAdapter extends BaseAdapter {
    /**
     * Kept by reference, and it must be non-null because getCount reads its size.
     */
    private List<RefundLogBean.DataBean> refundLogs;
    private Context context;

    public RefundLogAdapter(Context context,
                            List<RefundLogBean.DataBean> refundLogs) {
        this.context = context;
        this.refundLogs = refundLogs;
    }

    public RefundLogBean.DataBean getRefundLog(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return refundLogs.get(position);
    }

    @Override
    public int getCount() {
        return refundLogs.size();
    }

    @Override
    public Object getItem(int position) {
        return getRefundLog(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RefundLogViewHolder holder;
        if (convertView == null) {
            holder = new RefundLogViewHolder(this);
            convertView = View.inflate(context,
                    R.layout.listview_refund_log, null);
            // These ten lookups run only for a newly inflated row; after that the holder travels
            // in the view tag.
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status_text);
            holder.mustPrice = (TextView) convertView.findViewById(R.id.tv_must_price);
            holder.alreadyPrice = (TextView) convertView.findViewById(R.id.tv_already_price);
            holder.refundTypeText = (TextView) convertView.findViewById(R.id.tv_refund_type_text);
            holder.refundQx = (TextView) convertView.findViewById(R.id.tv_refund_qx);
            holder.examineStatusText = (TextView) convertView.findViewById(R.id.tv_examine_status_text);
            holder.refundWayText = (TextView) convertView.findViewById(R.id.tv_refund_way_text);
            holder.createdAt = (TextView) convertView.findViewById(R.id.tv_created_at);
            holder.createdBy = (TextView) convertView.findViewById(R.id.tv_created_by);
            holder.remark = (TextView) convertView.findViewById(R.id.tv_remark);
            convertView.setTag(holder);
        } else {
            holder = (RefundLogViewHolder) convertView.getTag();
        }

        RefundLogBean.DataBean refundLog = refundLogs.get(position);
        // All ten views are rewritten on every bind, so a recycled row shows nothing from its
        // earlier entry. The getters here match the holder fields one to one.
        holder.statusText.setText(refundLog.getRefund_status_text());
        holder.mustPrice.setText(refundLog.getMust_price());
        holder.alreadyPrice.setText(refundLog.getAlready_price());
        holder.refundTypeText.setText(refundLog.getRefund_type_text());
        holder.refundQx.setText(refundLog.getRefund_qx());
        holder.examineStatusText.setText(refundLog.getExamine_status_text());
        holder.refundWayText.setText(refundLog.getRefund_way_text());
        holder.createdAt.setText(refundLog.getCreated_at());
        holder.createdBy.setText(refundLog.getCreated_by());
        holder.remark.setText(refundLog.getRemark());

        return convertView;
    }
}
