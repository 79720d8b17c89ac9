/*
 * Lists trade records in a ListView, one row per record showing its trade type name, creation
 * time, balance and amount text as the record holds them. Rows linked to an order show the order
 * number. Rows without one hide the order line and put a plus sign in the sign view. Recycled rows
 * reuse their looked-up views through a GroupHolder kept in the view's tag.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.TradeRecord;

import java.util.List;

public class TradeRecordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<TradeRecord.DataBean.ListBean> records;

    public TradeRecordAdapter(Context context, List<TradeRecord.DataBean.ListBean> records) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder(this);
            convertView = View.inflate(context, R.layout.trade_record_list_item, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.balanceView = (TextView) convertView.findViewById(R.id.balance);
            holder.amountView = (TextView) convertView.findViewById(R.id.amount);
            holder.signView = (TextView) convertView.findViewById(R.id.sign);
            holder.orderSnView = (TextView) convertView.findViewById(R.id.ordersn);
            holder.typeView = (TextView) convertView.findViewById(R.id.type);
            holder.orderLayout = (RelativeLayout) convertView.findViewById(R.id.order_layout);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        TradeRecord.DataBean.ListBean record = records.get(position);

        final String link_order_sn = record.getLink_order_sn();
        // Example: "" hides the order layout and sets the sign to "+". Any other value, say "A1",
        // is shown after the order-number label and the sign is cleared, so a recycled row never
        // keeps the sign or order line of an earlier record.
        if (link_order_sn.equals("")) {
            holder.orderLayout.setVisibility(View.GONE);
            holder.signView.setText("+");
        } else {
            holder.orderLayout.setVisibility(View.VISIBLE);
            holder.orderSnView.setText("订单号: " + link_order_sn);
            holder.signView.setText("");
        }
        holder.typeView.setText(record.getTrade_type_name());
        holder.dateView.setText(record.getCreated_at());
        holder.balanceView.setText("余额: " + record.getBalance_money());
        // The amount text is shown exactly as the record holds it; no sign or currency is added
        // here.
        holder.amountView.setText(record.getTrade_money());
        return convertView;
    }
}
