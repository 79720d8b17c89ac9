/*
 * Supplies list-view rows from a list of SQBean items, one row per item in list order. Rows are
 * inflated once and then recycled. Each row keeps a StoreViewHolder in its tag, so the four text
 * views are looked up only on inflation.
 */
package com.gallevik.zxkj.zxerp.store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.store.cart.SQBean;

import java.util.List;

/**
 * 门店商品行：名称、单价、数量和活动标记，数据来自本地购物车表
 */
class StoreAdapter extends BaseAdapter {
    private final Context context;
    private List<SQBean> items;

    StoreAdapter(Context context, List<SQBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference only. Call notifyDataSetChanged to redraw.
     */
    void setItems(List<SQBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay stable across setItems or reordering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreViewHolder holder;
        // A null convertView means no recycled row is available; a recycled one already carries
        // its holder in its tag.
        if (convertView == null) {
            holder = new StoreViewHolder(this);
            convertView = View.inflate(context, R.layout.item_store_goods, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.store_item_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.store_item_price);
            holder.countView = (TextView) convertView.findViewById(R.id.store_item_count);
            holder.statusView = (TextView) convertView.findViewById(R.id.store_item_status);
            convertView.setTag(holder);
        } else {
            holder = (StoreViewHolder) convertView.getTag();
        }
        SQBean bean = items.get(position);
        holder.nameView.setText(bean.getName());
        // Price and count are shown as raw values with a prefix, so price 12.5 and number 3 give
        // "¥12.5" and "x3".
        holder.priceView.setText("¥" + bean.getPrice());
        holder.countView.setText("x" + bean.getNumber());
        holder.statusView.setText(bean.getAttr());
        return convertView;
    }
}
