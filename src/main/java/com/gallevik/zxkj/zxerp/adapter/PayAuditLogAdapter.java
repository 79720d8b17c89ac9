/*
 * Backs a ListView of payment audit log entries taken from a list supplied by the caller. getView
 * inflates item_pay_audit_log only when there is no row to recycle, and caches its eight text
 * views in a PayAuditLogHolder stored as the row's tag. Each bind then fills those views from the
 * DataBean at that position, so scrolling reuses rows without repeating findViewById.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.PayAuditLogBean.DataBean;

import java.util.List;

public class PayAuditLogAdapter extends BaseAdapter{

    private Context context;
    /**
     * Stores the caller's list itself, without copying it. getCount and getView read it directly,
     * so changes the caller makes appear once the list view refreshes.
     */
    private List<DataBean> logs;

    public PayAuditLogAdapter(Context context, List<DataBean> logs) {
        this.context = context;
        this.logs = logs;
    }

    public DataBean getLog(int position) {
        return logs.get(position);
    }

    @Override
    public int getCount() {
        return logs.size();
    }

    @Override
    public Object getItem(int position) {
        return getLog(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayAuditLogHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once. Otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new PayAuditLogHolder(this);
            convertView = View.inflate(context, R.layout.item_pay_audit_log, null);
            holder.payTypeView = (TextView) convertView.findViewById(R.id.pay_type_text_view);
            holder.tradeMoneyView = (TextView) convertView.findViewById(R.id.trade_money_text_view);
            holder.auditSnView = (TextView) convertView.findViewById(R.id.audit_sn_text_view);
            holder.tradeAccountView = (TextView) convertView.findViewById(R.id.trade_account_name_text_view);
            holder.auditRemarkView = (TextView) convertView.findViewById(R.id.audit_remark_text_view);
            holder.createdAtView = (TextView) convertView.findViewById(R.id.created_at_text_view);
            holder.createdByView = (TextView) convertView.findViewById(R.id.created_by_text_view);
            holder.statusView = (TextView) convertView.findViewById(R.id.status_text_view);
            convertView.setTag(holder);
        } else {
            holder = (PayAuditLogHolder) convertView.getTag();
        }
        // Every field is set on each bind, because a recycled row still shows the text of the
        // entry it displayed before.
        DataBean log = logs.get(position);
        holder.payTypeView.setText(log.getPay_type_name());//申请支付类型
        holder.tradeMoneyView.setText(log.getTrade_money());//申请支付金额
        holder.auditSnView.setText(log.getAudit_sn());//流水号
        holder.tradeAccountView.setText(log.getTrade_account_name());//支付到的账户
        holder.auditRemarkView.setText(log.getAudit_remark());//备注
        holder.createdAtView.setText(log.getCreated_at());//创建时间
        holder.createdByView.setText(log.getCreated_by());//操作人
        holder.statusView.setText(log.getStatus_name());//审核状态

        return convertView;
    }
}
