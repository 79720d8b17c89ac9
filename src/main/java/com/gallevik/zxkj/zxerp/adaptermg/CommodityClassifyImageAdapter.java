/*
 * Shows category names and marks the selected position with a highlight colour and a visible
 * image, hiding that image on every other row. Unlike the plain category adapter, it can replace
 * its items in place through updateData. Neither updateData nor setSelectedPosition redraws the
 * list, so the caller calls notifyDataSetChanged afterwards. Row views are recycled through a
 * holder kept in each view's tag.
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
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;

import java.util.List;

public class CommodityClassifyImageAdapter extends BaseAdapter {

    private List<CommodityClassifyBean.DataBean> dataList;
    private Context context;
    private LayoutInflater inflater;
    private int selectedPosition = 0;

    public CommodityClassifyImageAdapter(Context context, List<CommodityClassifyBean.DataBean> dataList, int position) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.selectedPosition = position;
    }

    /**
     * Changes only the stored index; rows pick it up the next time they are bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * The list given to the constructor must be mutable, since its contents are cleared and
     * refilled here rather than the reference being replaced. Any other holder of that list sees
     * the new items too.
     */
    public void updateData(List<CommodityClassifyBean.DataBean> dataList, int selectedPosition) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // Set together with the data so the highlight matches the new items once the list is
        // redrawn.
        this.selectedPosition = selectedPosition;
    }

    public CommodityClassifyBean.DataBean getBean(int position){
        return dataList.get(position);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommodityClassifyImageHolder holder = null;

        // Looks up and caches the name and image views once per inflated row.
        if (convertView == null) {
            holder = new CommodityClassifyImageHolder();
            convertView = View.inflate(context, R.layout.cycle_commodity_classify_image_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.image_classify_name_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            convertView.setTag(holder);
        } else {
            holder = (CommodityClassifyImageHolder) convertView.getTag();
        }

        CommodityClassifyBean.DataBean tempBean = dataList.get(position);

        holder.nameText.setText(tempBean.getCat_name());

        // Both branches set colour and visibility, since a recycled row may still show the image
        // from an earlier selected row; GONE also frees its space.
        if (selectedPosition == position) {
            holder.nameText.setTextColor(Color.parseColor("#007DFF"));
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTextColor(Color.parseColor("#333333"));
            holder.imageView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
