/*
 * Lists location names, each with the total scan count of the items filed under that name in
 * itemsByLocation. The total is recomputed on every bind by summing the items' scan_num strings.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.WarehousingDetailBean;

import java.util.HashMap;
import java.util.List;

public class WarehouseLocateAdapter extends BaseAdapter {

    private String logTag = "LvWareLocateAdapter";
    private Activity activity;
    private List<String> locations;
    /**
     * Must have an entry for every name in locations, because getView iterates the lookup result
     * directly.
     */
    private HashMap<String, List<WarehousingDetailBean.DataBean.ItemsBean.ListBean>> itemsByLocation;

    public WarehouseLocateAdapter(Activity activity, List<String> locations, HashMap<String, List<WarehousingDetailBean.DataBean.ItemsBean.ListBean>> itemsByLocation) {
        this.locations = locations;
        this.activity = activity;
        this.itemsByLocation = itemsByLocation;
    }

    public String getNameAt(int position) {
        return locations.get(position);
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        return getNameAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocateViewHolder holder;

        // The holder is kept in the row's tag so recycled rows skip view lookups.
        if (convertView == null) {
            holder = new LocateViewHolder(this);
            convertView = View.inflate(activity, R.layout.lv_ware_locate, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.lv_ware_locate_tv);
            holder.countView = (TextView) convertView.findViewById(R.id.lv_ware_locate_count_tv);
            convertView.setTag(holder);
        } else {
            holder = (LocateViewHolder) convertView.getTag();
        }

        String location = locations.get(position);
        holder.nameView.setText(location);

        int count = 0;
        // Scan counts "3", "" and "2" add up to 5, because values that fail to parse count as
        // zero.
        for (WarehousingDetailBean.DataBean.ItemsBean.ListBean bean : itemsByLocation.get(location)) {
            String scanStr = bean.getScan_num();
            int scanValue = 0;
            try {
                scanValue = Integer.parseInt(scanStr);
            } catch (Exception e) {
            }
            count += scanValue;
        }

        // The label text means "actual stock-in", followed by the total.
        holder.countView.setText("实际入库 " + count);

        return convertView;
    }
}
