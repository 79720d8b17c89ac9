/*
 * Lists product lines, each with a name, a discount template label and a toggle, and keeps the
 * lines switched on in checkedStores, keyed by line id. GoodsLineCheckedListener adds and removes
 * map entries as toggles change, and GoodsLineClickListener passes the map to the callback when a
 * discount label is tapped. Authorised lines are put into the map only when their row is first
 * bound, so the map covers just the rows bound so far. Both listeners call the callback directly,
 * so setCallback has to come before the user can toggle or tap.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsLineBean;
import com.gallevik.zxkj.zxerp.bean.ProductLineStoreBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class GoodsLineAdapter extends BaseAdapter {

    private List<GoodsLineBean.DataBean.LineListBean> dataList;
    private Activity activity;
    GoodsLineCallback callback;
    /**
     * Maps a line id to the store entry for that switched-on line, which holds the product line
     * and a discount template id. Package-visible so both listeners share this one map.
     */
    HashMap<String, ProductLineStoreBean> checkedStores;
    /**
     * Line ids already seeded from is_auth. Because seededLines.add returns false for a repeat, a
     * line the user switched off stays off when its row is bound again.
     */
    private HashSet<String> seededLines = new HashSet<>();

    public GoodsLineAdapter(List<GoodsLineBean.DataBean.LineListBean> list, Activity activity) {
        this.dataList = list;
        this.activity = activity;
        checkedStores = new HashMap<>();
    }

    public GoodsLineBean.DataBean.LineListBean getBean(int position){
        return dataList.get(position);
    }

    public void setCallback(GoodsLineCallback callback) {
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

        GoodsLineHolder holder = null;

        if (convertView == null) {
            holder = new GoodsLineHolder();
            convertView = View.inflate(activity, R.layout.cycle_goods_line_layout, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            holder.discountText = (TextView) convertView.findViewById(R.id.discount_text);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.line_layout);
            holder.toggle = (ToggleButton) convertView.findViewById(R.id.toggle);
            convertView.setTag(holder);
        } else {
            holder = (GoodsLineHolder) convertView.getTag();
        }

        GoodsLineBean.DataBean.LineListBean tempBean = dataList.get(position);

        holder.nameText.setText(tempBean.getLine_name());
        holder.discountText.setText(tempBean.getDiscount_tpl_name());

        // Authorised lines are put into the map with their tpl_auth template the first time they
        // are bound. Later binds show the state held in the map.
        holder.toggle.setOnCheckedChangeListener(null);
        if (tempBean.getIs_auth() == 1 && seededLines.add(tempBean.getLine_id())) {
            ProductLineStoreBean store = new ProductLineStoreBean();
            store.setProduct_line(tempBean.getLine_id());
            store.setDiscount_tpl_id(tempBean.getTpl_auth());

            checkedStores.put(tempBean.getLine_id(), store);
        }
        holder.toggle.setChecked(checkedStores.containsKey(tempBean.getLine_id()));

        // The line id is set as the tag before the listener is attached. The old listener is
        // cleared before setChecked, so binding a recycled toggle does not fire it.
        holder.toggle.setTag(tempBean.getLine_id());
        holder.toggle.setOnCheckedChangeListener(new GoodsLineCheckedListener(this));

        // The discount label carries the line id as its tag, so the callback can tell which line
        // was tapped and find its entry in the map.
        holder.discountText.setTag(tempBean.getLine_id());
        holder.discountText.setOnClickListener(new GoodsLineClickListener(this));

        return convertView;
    }
}
