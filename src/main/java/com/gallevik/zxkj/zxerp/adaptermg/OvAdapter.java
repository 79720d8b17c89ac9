package com.gallevik.zxkj.zxerp.adaptermg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.OvAdapterBean;

import java.util.List;

/**
 * Adapter for rows of money and date text built from OvAdapterBean items.
 */
public class OvAdapter extends BaseAdapter {
    private Context context;
    private List<OvAdapterBean> items;

    public OvAdapter (Context context, List<OvAdapterBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Copies into the list given to the constructor, so the caller's list changes too. It does not
     * call notifyDataSetChanged.
     */
    public void setItems (List<OvAdapterBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundsViewHolder holder;
        if (convertView == null) {
            holder = new FundsViewHolder();
            convertView = View.inflate(context, 2130968912, null);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.moneyText = (TextView) convertView.findViewById(R.id.money);
            convertView.setTag(holder);
        } else {
            holder = (FundsViewHolder) convertView.getTag();
        }

        OvAdapterBean item = items.get(position);

        holder.moneyText.setText(item.getMoney());
        holder.dateText.setText(item.getDate());

        return convertView;
    }
}
