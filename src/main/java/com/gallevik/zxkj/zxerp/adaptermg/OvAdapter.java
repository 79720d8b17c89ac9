/*
 * Shows label and amount rows of an overview statistic. The amount in the row whose label starts
 * with the change-rate prefix is tinted red when changeRate is zero or more, and green when it is
 * below zero. setData edits the passed-in list in place, and refresh adds a redraw. The text
 * colour that the layout first gives an amount view is saved once and put back on every other row,
 * because recycled rows may still carry the tint.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.OvAdapterBean;

import java.util.List;

public class OvAdapter extends BaseAdapter {
    private Context context;
    private List<OvAdapterBean> items;
    /**
     * 涨跌幅, 用于给"涨跌幅"行着色(涨红跌绿)
     */
    private float changeRate;
    /**
     * 金额文字原来的颜色, 非涨跌幅行使用
     */
    private ColorStateList moneyColors;

    public OvAdapter (Context context, List<OvAdapterBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the contents of the constructor's list without redrawing; use refresh when the list
     * is already on screen.
     */
    public void setData (List<OvAdapterBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Same as setData, then redraws the list.
     */
    public void refresh (List<OvAdapterBean> items) {
        setData(items);
        notifyDataSetChanged();
    }

    /**
     * Takes effect only on the next getView, so call it before refresh or notifyDataSetChanged.
     */
    public void setChangeRate (float changeRate) {
        this.changeRate = changeRate;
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
            convertView = View.inflate(context, R.layout.item_ov_stat, null);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.moneyText = (TextView) convertView.findViewById(R.id.money);
            // Captured before any setTextColor call, so it holds the layout's own colours.
            if (moneyColors == null) {
                moneyColors = holder.moneyText.getTextColors();
            }
            convertView.setTag(holder);
        } else {
            holder = (FundsViewHolder) convertView.getTag();
        }

        OvAdapterBean item = items.get(position);

        holder.moneyText.setText(item.getMoney());
        holder.dateText.setText(item.getDate());
        if (item.getDate() != null && item.getDate().startsWith("涨跌幅")) {
            // For example, changeRate -0.02 gives green rgb(0,153,0), while 0 or 0.05 give red.
            holder.moneyText.setTextColor(changeRate < 0 ? Color.rgb(0, 153, 0) : Color.RED);
        } else {
            holder.moneyText.setTextColor(moneyColors);
        }

        return convertView;
    }
}
