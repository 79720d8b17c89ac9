/*
 * Backs a row of tabs. Each label gets a tab_top_home view whose text colour and background show
 * whether it is selected, plus a badge that shows its count when the count is non-zero. Labels,
 * badge counts and the selected index are all set from outside. Each setter calls
 * notifyDataSetChanged so the list redraws.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends BaseAdapter {

    private List<String> labels;
    /**
     * Always the adapter's own list: setBadgeCounts copies into it rather than keeping the
     * caller's list.
     */
    private ArrayList<Integer> badgeCounts;
    /**
     * Starts at 0, so the first tab is highlighted until a caller picks another one or passes -1.
     */
    private int selectedIndex = 0;
    private Context context;

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    // 调用方也用 setSelectedPosition
    public void setSelectedPosition(int index) {
        setSelectedIndex(index);
    }

    public void setBadgeCounts(ArrayList<Integer> badgeCounts) {

        // Clearing and refilling keeps later changes to the caller's list from reaching the
        // adapter.
        this.badgeCounts.clear();
        this.badgeCounts.addAll(badgeCounts);
        Log.d("数量被重新设置了", "进来了");
        for (Integer i : this.badgeCounts) {
            Log.d("数量被重新设置了","" + i.intValue());
        }

        notifyDataSetChanged();
    }

    // 调用方也用 setTotals
    public void setTotals(ArrayList<Integer> badgeCounts) {
        setBadgeCounts(badgeCounts);
    }

    public void addLabels(List<String> labels) {
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    public String getLabel(int position) {
        return labels.get(position);
    }

    public void setLabels(List<String> labels) {
        // setLabels replaces the labels and addLabels appends to them; both end in a single
        // redraw.
        this.labels.clear();
        addLabels(labels);
    }

    public TabAdapter(Context context) {
        this.context = context;
        labels = new ArrayList<String>();
        badgeCounts = new ArrayList<Integer>();
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return getLabel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TabViewHolder holder;
        if (convertView == null) {
            holder = new TabViewHolder(this);
            convertView = View.inflate(context, R.layout.tab_top_home, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_top_home_label);
            holder.badge = (TextView) convertView.findViewById(R.id.iv_top_home_badge);
            convertView.setTag(holder);
        } else {
            holder = (TabViewHolder) convertView.getTag();
        }
        String label = labels.get(position);
        holder.label.setText(label);
        // With no counts, every badge is hidden. Once counts exist they are read by position, so
        // there must be at least as many counts as labels; for example, 3 labels need 3 counts.
        if (badgeCounts == null || badgeCounts.size() <= 0) {
            holder.badge.setVisibility(View.GONE);
        } else {
            if (badgeCounts.get(position) == 0) {
                holder.badge.setVisibility(View.GONE);
            } else {
                holder.badge.setText("" + String.valueOf(badgeCounts.get(position)));
                holder.badge.setVisibility(View.VISIBLE);
            }
        }

        // -1 means no tab is highlighted
        if (selectedIndex != -1) {
            // When selectedIndex is -1 neither branch runs, so a recycled row keeps the colours it
            // last had.
            if (selectedIndex == position) {
                holder.label.setTextColor(context.getResources().getColor(R.color.home_tab_selected));
                holder.label.setBackgroundResource(R.drawable.shape_tab_s);
            } else {
                holder.label.setTextColor(context.getResources().getColor(R.color.home_tab_normal));
                holder.label.setBackgroundResource(R.drawable.shape_tab_n);
            }
        }
        return convertView;
    }
}
