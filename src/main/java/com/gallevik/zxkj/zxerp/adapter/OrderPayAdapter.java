/*
 * Shows an order's payment records, one listview_order_pay row each, with status, amount, time,
 * payment text, bank, account name, card number, trade number and remarks. Rows are recycled
 * through a PayInfoViewHolder stored in the view tag. getItem and getPayInfo both return the
 * record at a position.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.OrderPayInfoBean;

import java.util.List;

public class OrderPayAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, so changes to it show after notifyDataSetChanged. It must not
     * be null, because getCount reads its size.
     */
    private List<OrderPayInfoBean.DataBean> payInfos;
    private Context context;

    public OrderPayAdapter(Context context,
                           List<OrderPayInfoBean.DataBean> payInfos) {
        this.context = context;
        this.payInfos = payInfos;
    }

    public OrderPayInfoBean.DataBean getPayInfo(int position) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        return payInfos.get(position);
    }

    @Override
    public int getCount() {
        return payInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return getPayInfo(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, not record ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PayInfoViewHolder holder;
        if (convertView == null) {
            holder = new PayInfoViewHolder(this);
            convertView = View.inflate(context,
                    R.layout.listview_order_pay, null);
            // These nine lookups run only when a row is first inflated; a recycled row takes its
            // holder from the tag.
            holder.payStatus = (TextView) convertView.findViewById(R.id.tv_pay_status);
            holder.payMoney = (TextView) convertView.findViewById(R.id.tv_pay_money);
            holder.payTime = (TextView) convertView.findViewById(R.id.tv_pay_time);
            holder.orderPayText = (TextView) convertView.findViewById(R.id.tv_order_pay_text);
            holder.bankName = (TextView) convertView.findViewById(R.id.tv_bank_name);
            holder.accountName = (TextView) convertView.findViewById(R.id.tv_account_name);
            holder.cardNo = (TextView) convertView.findViewById(R.id.tv_card_no);
            holder.tradeNo = (TextView) convertView.findViewById(R.id.tv_trade_no);
            holder.remarks = (TextView) convertView.findViewById(R.id.tv_remarks);
            convertView.setTag(holder);
        } else {
            holder = (PayInfoViewHolder) convertView.getTag();
        }

        OrderPayInfoBean.DataBean payInfo = payInfos.get(position);
        // Every field is set on every bind, so a recycled row keeps no text from its previous
        // record.
        holder.payStatus.setText(payInfo.getPay_status_text());
        holder.payMoney.setText(payInfo.getPay_money());
        holder.payTime.setText(payInfo.getPay_time());
        holder.orderPayText.setText(payInfo.getOrder_pay_text());
        holder.bankName.setText(payInfo.getBank_name());
        holder.accountName.setText(payInfo.getAccount_name());
        holder.cardNo.setText(payInfo.getCard_no());
        holder.tradeNo.setText(payInfo.getTrade_no());
        holder.remarks.setText(payInfo.getRemarks());

        return convertView;
    }
}
