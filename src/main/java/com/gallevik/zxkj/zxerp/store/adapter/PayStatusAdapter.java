/*
 * List adapter that shows payment query results, one row per PayResultBean. Type, trade number,
 * amount and time each get a fixed Chinese label prefix, while the status text is shown as
 * received. Rows are recycled by storing a PayResultViewHolder in the view's tag, so findViewById
 * runs only for newly inflated rows.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.SearchPayStatusBean.DataBean.PayResultBean;

import java.util.List;

public class PayStatusAdapter extends BaseAdapter {
    private List<PayResultBean> payResults;
    private Context context;

    public PayStatusAdapter(List<PayResultBean> payResults, Context context) {
        this.payResults = payResults;
        this.context = context;
    }

    /**
     * Typed accessor used by getItem; throws IndexOutOfBoundsException for a position outside the
     * list.
     */
    public PayResultBean getPayResult(int position){
        return payResults.get(position);
    }

    @Override
    public int getCount() {
        return payResults.size();
    }

    @Override
    public Object getItem(int position) {
        return getPayResult(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id names a different result if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayResultViewHolder holder = null;

        if(convertView == null){
            holder = new PayResultViewHolder(this);
            convertView = View.inflate(context, R.layout.query_pay_status_item, null);
            holder.typeText = (TextView) convertView.findViewById(R.id.pay_type);
            holder.tradeNoText = (TextView) convertView.findViewById(R.id.trade_no);
            holder.statusText = (TextView) convertView.findViewById(R.id.pay_status);
            holder.moneyText = (TextView) convertView.findViewById(R.id.pay_money);
            holder.timeText = (TextView) convertView.findViewById(R.id.pay_time);
            convertView.setTag(holder);
        } else {
            holder = (PayResultViewHolder) convertView.getTag();
        }

        PayResultBean bean = payResults.get(position);
        String type = bean.getPay_type();
        String tradeNo = bean.getOut_trade_no();
        String payTime = bean.getPay_time();
        String payMoney = bean.getPay_money();
        // All five text views are rewritten on each bind, so a recycled row shows only the current
        // result. A null field appears as the text null after its label.
        holder.tradeNoText.setText("支付单号: "+ tradeNo);
        holder.typeText.setText("支付方式: "+ type);
        holder.moneyText.setText("支付金额: ¥"+payMoney);
        holder.timeText.setText("支付时间: "+payTime);


        String payStatus = bean.getPay_status();
        holder.statusText.setText(payStatus);
        return convertView;
    }
}
