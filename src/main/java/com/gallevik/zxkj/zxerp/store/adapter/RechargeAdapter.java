/*
 * List adapter for recharge orders. Each row shows the order number, the amount prefixed with "¥
 * ", the pay type name, the creation time and the status name. The status code sets the status
 * colour and decides whether the cancel view shows. A click on the cancel view hands the row's
 * order number to the StringCallback2 set through setListener. Rows are inflated from
 * recharge_item once and reused through a RechargeHolder kept in the view tag.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.RechargeBean;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {
  private Context context;
  private List<RechargeBean.DataBean.ListBean> items;
  /**
   * Package-visible so that OrderClickListener reads it at click time; it holds whatever
   * setListener last set.
   */
  StringCallback2 listener;
  /**
   * The status view's original colours, captured when a row is first inflated and before any tint
   * is applied. Rows with other status codes use them to undo a tint left by an earlier row.
   */
  private ColorStateList defaultStatusColors;

  public RechargeAdapter(Context context, List<RechargeBean.DataBean.ListBean> items) {
    this.items = items;
    this.context = context;
  }

  public RechargeBean.DataBean.ListBean getItemAt(int position) {
    return items.get(position);
  }

  public void setListener(StringCallback2 listener) {
    this.listener = listener;
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public Object getItem(int position) {
    return getItemAt(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    RechargeHolder viewHolder = null;
    if (convertView == null) {
      viewHolder = new RechargeHolder(this);
      convertView = View.inflate(context, R.layout.recharge_item, null);

      viewHolder.orderSnView = (TextView) convertView.findViewById(R.id.tv_orderNo);
      viewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
      viewHolder.payTypeView = (TextView) convertView.findViewById(R.id.tv_payType);
      viewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_orderStatus);
      defaultStatusColors = viewHolder.statusView.getTextColors();
      viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
      viewHolder.cancelView = (TextView) convertView.findViewById(R.id.tv_cancel);

      //将viewHolder放到convertView里面
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (RechargeHolder) convertView.getTag();
    }

    //设置控件的值
    RechargeBean.DataBean.ListBean listBean = items.get(position);
    String orderSn = listBean.getOrder_sn();
    viewHolder.orderSnView.setText(orderSn);
    String money = listBean.getMoney();
    viewHolder.moneyView.setText("¥ " + money);
    String payTypeName = listBean.getPay_type_name();
    viewHolder.payTypeView.setText(payTypeName);
    String createdTime = listBean.getCreated_at();
    viewHolder.timeView.setText(createdTime);
    String orderStatus = listBean.getStatus_name();
    viewHolder.statusView.setText(orderStatus);


    String orderStatu = listBean.getStatus();
    String orderSn1 = listBean.getOrder_sn();
    // Status "1" and "2" hide the cancel view and tint the status text with the payback or
    // bluetooth colour. Any other code shows the cancel view in the default colour. Every branch
    // sets both visibility and colour, because a recycled row may still carry the previous row's
    // values.
    if (orderStatu.equals("1")) {
      viewHolder.cancelView.setVisibility(View.GONE);
      viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.payback));
    } else if (orderStatu.equals("2")) {
      viewHolder.cancelView.setVisibility(View.GONE);
      viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.bluetooth));
    } else {
      viewHolder.cancelView.setVisibility(View.VISIBLE);
      viewHolder.statusView.setTextColor(defaultStatusColors);
    }
    //设置点击监听
    viewHolder.cancelView.setOnClickListener(new OrderClickListener(this, orderSn1));

    return convertView;
  }

}
