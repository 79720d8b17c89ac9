/*
 * Binds a list of inventory check records to list rows showing each record's check number and
 * creation time. Recycled rows are reused through an InventoryViewHolder kept in the row's tag.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StoreInventoryBean;

import java.util.List;

public class InventoryAdapter extends BaseAdapter {
    private List<StoreInventoryBean.DataBean.ListBean> items;
    private Context context;

    public InventoryAdapter( List<StoreInventoryBean.DataBean.ListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public StoreInventoryBean.DataBean.ListBean getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw
     * with the new items.
     */
    public void setItems(List<StoreInventoryBean.DataBean.ListBean> items) {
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
        // The position doubles as the id, so ids follow position and change after setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InventoryViewHolder holder;
        // A null convertView means there is no row to recycle: inflate once, look up both
        // TextViews and keep them in the tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new InventoryViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_item_store_inventory, null);
            holder.checkSnText = ((TextView) convertView.findViewById(R.id.tv_check_sn));
            holder.createdAtText = ((TextView) convertView.findViewById(R.id.tv_created_at));
            convertView.setTag(holder);
        } else {
            holder = ((InventoryViewHolder) convertView.getTag());
        }
        StoreInventoryBean.DataBean.ListBean product = items.get(position);
        holder.checkSnText.setText("单号：" + product.getCheck_sn());
        holder.createdAtText.setText("创建时间：" + product.getCreated_at());

        return convertView;
    }
}
