/*
 * Binds shop order flow entries to rows with a payment-type icon and text, order time, ¥-prefixed
 * trade price and trade text. The pay type id picks the icon: six known ids get their own mipmap
 * icon. Any other id gets the default store image and, when the server text is empty, a fixed
 * fallback label. Rows are recycled through an OrderFlowViewHolder in the tag.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ShopOrderFlowBean;

import java.util.List;

public class OrderFlowAdapter extends BaseAdapter {
    private List<ShopOrderFlowBean.DataBean.ListBean> items;
    private Context context;

    public OrderFlowAdapter(List<ShopOrderFlowBean.DataBean.ListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public ShopOrderFlowBean.DataBean.ListBean getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Swaps the list reference only; notifyDataSetChanged must follow for the rows to refresh.
     */
    public void setItems(List<ShopOrderFlowBean.DataBean.ListBean> items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows inflate layout_item_active_order and look up the five views once; recycled rows
        // reuse the holder from the tag.
        OrderFlowViewHolder holder;
        if (convertView == null) {
            holder = new OrderFlowViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_item_active_order, null);
            holder.payTypeText = (TextView) convertView.findViewById(R.id.tv_pay_type);
            holder.orderTimeText = (TextView) convertView.findViewById(R.id.tv_order_time);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_trade_price);
            holder.tradeText = (TextView) convertView.findViewById(R.id.tv_trade_text);
            holder.payTypeIcon = (ImageView) convertView.findViewById(R.id.img_pay_icon);
            convertView.setTag(holder);
        } else {
            holder = (OrderFlowViewHolder) convertView.getTag();
        }
        ShopOrderFlowBean.DataBean.ListBean flow = items.get(position);
        // A null pay type id throws NullPointerException at the String switch below, so every item
        // needs one.
        String payType = flow.getPay_type_id();
        String orderSn = flow.getOrder_sn();
        // Every branch sets both text and icon, since a recycled row would otherwise keep the
        // previous item's icon. For example, id "13" shows the server text with ic_pay_type_13,
        // while id "7" falls to the default branch.
        switch (payType) {
            case ("1"):
                holder.payTypeText.setText(flow.getPay_type_text());
                holder.payTypeIcon.setImageResource(R.mipmap.ic_pay_type_1);
                break;
            case ("2"):
                holder.payTypeText.setText(flow.getPay_type_text());
                holder.payTypeIcon.setImageResource(R.mipmap.ic_pay_type_2);
                break;
            case ("13"):
                holder.payTypeText.setText(flow.getPay_type_text());
                holder.payTypeIcon.setImageResource(R.mipmap.ic_pay_type_13);
                break;
            case ("15"):
                holder.payTypeText.setText(flow.getPay_type_text());
                holder.payTypeIcon.setImageResource(R.mipmap.ic_pay_type_15);
                break;
            case ("19"):
                holder.payTypeText.setText(flow.getPay_type_text());
                holder.payTypeIcon.setImageResource(R.mipmap.ic_pay_type_19);
                break;
            case ("21"):
                holder.payTypeText.setText(flow.getPay_type_text());
                holder.payTypeIcon.setImageResource(R.mipmap.ic_pay_type_21);
                break;
            default:
                // getPay_type_text() must be non-null here; empty text is replaced by the fixed
                // fallback label instead of leaving the view blank.
                if(flow.getPay_type_text().length()>0){
                    holder.payTypeText.setText(flow.getPay_type_text());
                }else {
                    holder.payTypeText.setText("未支付");
                }
                holder.payTypeIcon.setImageResource(R.drawable.store_default_img);
                break;
        }

        holder.orderTimeText.setText(flow.getOrder_time());
        holder.priceText.setText("¥" + flow.getTrade_price());
        holder.tradeText.setText(flow.getTrade_text());

        return convertView;
    }

}
