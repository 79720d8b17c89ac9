/*
 * Supplies the product rows of an order's detail list, one row per entry of the list passed in.
 * Rows are inflated from item_order_product once and then recycled through a holder stored in the
 * view's tag, so findViewById runs only for new rows. Each call writes the product's name, SKU
 * text, quantity, unit price and line total into the holder's text views.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so changes made to it appear after notifyDataSetChanged.
     */
    private List<StoreOrderFlowBean.DataBean.OrderProductBean> products;
    private Context context;

    public OrderProductAdapter(List<StoreOrderFlowBean.DataBean.OrderProductBean> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each element's hashCode rather than from its position.
        return products.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BalanceViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is attached with setTag for later reuse.
        if (convertView == null){
            holder = new BalanceViewHolder(this);
            convertView = View.inflate(context, R.layout.item_order_product, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.balanceView = (TextView) convertView.findViewById(R.id.tv_number);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_bargain);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_total);
            convertView.setTag(holder);
        }else {
            holder = (BalanceViewHolder) convertView.getTag();
        }
        StoreOrderFlowBean.DataBean.OrderProductBean balance = products.get(position);
        holder.nameView.setText(balance.getProduct_name());
        holder.phoneView.setText(balance.getSku_text());
        holder.balanceView.setText(balance.getReal_quantity());
        // Unit price and line total get a ¥ prefix, and the quantity column is shown as given.
        holder.amountView.setText("¥" + balance.getSelling_price());
        holder.dateView.setText("¥" + balance.getOne_total());
        return convertView;
    }
}
