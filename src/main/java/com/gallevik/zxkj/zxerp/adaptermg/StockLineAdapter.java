/*
 * Lists stock lines, each with a name and a toggle, and keeps the ids of switched-on lines in
 * checkedLineIds. StockLineCheckedListener also edits that list and reports it through
 * ImageListCallback. Unlike the product line adapter, each bind sets the toggle from is_auth and
 * not from the kept ids. The callback is called without a check, so setCallback has to come before
 * the user can toggle.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StockLineBean;

import java.util.ArrayList;
import java.util.List;

public class StockLineAdapter extends BaseAdapter {

    private List<StockLineBean.DataBean> dataList;
    private Activity activity;
    ImageListCallback callback;
    /**
     * Final and package-visible so the listener edits this same list; ids are added in the order
     * rows are bound or toggled.
     */
    final ArrayList<String> checkedLineIds;

    public StockLineAdapter(List<StockLineBean.DataBean> list, Activity activity) {
        this.dataList = list;
        this.activity = activity;
        checkedLineIds = new ArrayList<>();
    }

    public StockLineBean.DataBean getBean(int position){
        return dataList.get(position);
    }

    public void setCallback(ImageListCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StockLineHolder holder = null;

        if (convertView == null) {
            holder = new StockLineHolder();
            convertView = View.inflate(activity, R.layout.cycle_stock_line_layout, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            holder.toggle = (ToggleButton) convertView.findViewById(R.id.toggle);
            convertView.setTag(holder);
        } else {
            holder = (StockLineHolder) convertView.getTag();
        }

        StockLineBean.DataBean tempBean = dataList.get(position);

        holder.nameText.setText(tempBean.getLine_name());

        // Adds the id of an authorised row to checkedLineIds once, even when it is bound again.
        holder.toggle.setOnCheckedChangeListener(null);
        // Each bind sets the toggle from is_auth, and puts an authorised id back into
        // checkedLineIds if it is missing.
        if (tempBean.getIs_auth() == 1) {
            holder.toggle.setChecked(true);
            if (!checkedLineIds.contains(tempBean.getLine_id())) {
                checkedLineIds.add(tempBean.getLine_id());
            }
        } else {
            // Non-authorised rows are shown off whenever they are bound, and their ids are left as
            // they are in checkedLineIds.
            holder.toggle.setChecked(false);
        }

        // The tag is updated before the listener is attached. The listener left over from the
        // previous row is detached before setChecked above.
        holder.toggle.setTag(tempBean.getLine_id());
        holder.toggle.setOnCheckedChangeListener(new StockLineCheckedListener(this));

        return convertView;
    }
}
