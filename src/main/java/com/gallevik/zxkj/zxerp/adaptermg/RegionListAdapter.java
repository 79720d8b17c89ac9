/*
 * Backs a single-choice region list in which one row can be marked as selected. getView rebinds
 * each row's region name and then styles the row from two pieces of state. selectedPosition, where
 * -1 means no selection, decides the text highlight, and checkVisible decides whether the selected
 * row also shows its check icon. Rows are inflated once and their views cached in a RowHolder kept
 * as the row's tag.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.RegionBean;

import java.util.List;

public class RegionListAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private int selectedPosition = -1;
    private List<RegionBean.DataBean> regions;
    private boolean checkVisible = false;
    public RegionListAdapter(Context context, List<RegionBean.DataBean> regions){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.regions = regions;
    }
    /**
     * Redraws all rows at once, so the old selection loses its highlight and the new one gains it.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }
    /**
     * Unlike setSelectedPosition this does not redraw; the icon changes when rows are next bound.
     */
    public void setCheckVisible(boolean visible){
        checkVisible = visible;
    }

    public RegionBean.DataBean getRegion(int index){
        return regions.get(index);
    }
    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int position) {
        return getRegion(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;

        if (convertView == null) {
            holder = new RowHolder(this);
            convertView = View.inflate(this.context, R.layout.modal_list_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.category_label);
            holder.icon = (ImageView)convertView.findViewById(R.id.selected_icon);
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }

        RegionBean.DataBean region = this.regions.get(position);
        holder.label.setText(region.getRegion_name());

        // Example: with selectedPosition 2 and checkVisible false, row 2 gets the highlight colour
        // and no icon, while every other row gets the plain colour and a hidden icon.
        if (selectedPosition == position){
            if (checkVisible){
                holder.icon.setVisibility(View.VISIBLE);
            }else {
                holder.icon.setVisibility(View.GONE);
            }
            holder.label.setTextColor(Color.parseColor("#007DFF"));
        }else {
            holder.label.setTextColor(Color.parseColor("#333333"));
            holder.icon.setVisibility(View.GONE);

        }
        return convertView;

    }
}
