/*
 * Shows a list of category names and marks one selected position with its own text colour, a
 * background and a visible indicator view. The selected index comes from the constructor and later
 * from setSelectedPosition, which does not redraw, so the caller refreshes the list afterwards.
 * Rows reuse their views through a holder stored in the view tag.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;

import java.util.List;

public class CommodityClassifyAdapter extends BaseAdapter {

    private List<CommodityClassifyBean.DataBean> dataList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Compared with each bound row's position; a value outside 0 to getCount()-1 leaves no row
     * highlighted.
     */
    private int selectedPosition = 0;

    public CommodityClassifyAdapter(Context context, List<CommodityClassifyBean.DataBean> dataList, int position) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.selectedPosition = position;
    }

    public void setSelectedPosition(int selectedPosition) {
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

        CommodityClassifyHolder holder = null;

        // Inflates the row layout and caches its name text and indicator in a holder only when no
        // recycled view is supplied.
        if (convertView == null) {
            holder = new CommodityClassifyHolder();
            convertView = View.inflate(context, R.layout.cycle_commodity_classify_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.classify_name_text);
            holder.indicator = convertView.findViewById(R.id.indicator);
            convertView.setTag(holder);
        } else {
            holder = (CommodityClassifyHolder) convertView.getTag();
        }

        CommodityClassifyBean.DataBean tempBean = dataList.get(position);

        holder.nameText.setText(tempBean.getCat_name());

        // Both branches set the colour, the background and the indicator, because a recycled view
        // may still carry the selected styling of another row. For example, with selectedPosition
        // 2, row 2 shows the indicator while rows 0, 1 and 3 hide it with GONE, so it takes no
        // space.
        if (selectedPosition == position) {
            holder.nameText.setTextColor(Color.parseColor("#007DFF"));
            holder.nameText.setBackgroundResource(R.drawable.gradient_white_horizontal);
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTextColor(Color.parseColor("#333333"));
            holder.nameText.setBackgroundResource(R.drawable.shape_white);
            holder.indicator.setVisibility(View.GONE);
        }

        return convertView;
    }
}
