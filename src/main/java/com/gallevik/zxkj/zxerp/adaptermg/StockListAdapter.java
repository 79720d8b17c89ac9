/*
 * Binds stock beans to rows showing the product name, the usable quantity and the warehouse name,
 * each with a fixed label in front. Each row view is reused through a holder kept in its tag.
 * setDataList only swaps the list reference, so the caller calls notifyDataSetChanged to redraw.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StockBean;

import java.util.List;

public class StockListAdapter extends BaseAdapter {

    private List<StockBean.DataBean.ListBean> dataList;
    private Activity activity;

    public StockListAdapter(List<StockBean.DataBean.ListBean> list, Activity activity) {
        this.dataList = list;
        this.activity = activity;
    }

    public StockBean.DataBean.ListBean getBean(int position){
        return dataList.get(position);
    }

    /**
     * Does not refresh the list; rows keep their old text until the list is redrawn.
     */
    public void setDataList(List<StockBean.DataBean.ListBean> dataList) {
        this.dataList = dataList;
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

        StockListHolder holder = null;

        // Inflates the row and looks up its three text views only when no recycled view is
        // offered.
        if (convertView == null) {
            holder = new StockListHolder();
            convertView = View.inflate(activity, R.layout.cycle_stock_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.product_name_text);
            holder.quantityText = (TextView) convertView.findViewById(R.id.quantity_text);
            holder.warehouseText = (TextView) convertView.findViewById(R.id.warehouse_text);
            convertView.setTag(holder);
        } else {
            holder = (StockListHolder) convertView.getTag();
        }

        StockBean.DataBean.ListBean tempBean = dataList.get(position);

        holder.nameText.setText(tempBean.getProduct_name());
        // The quantity and warehouse values are joined straight onto their label prefixes, with no
        // formatting.
        holder.quantityText.setText("库存：" + tempBean.getUsable_qty());
        holder.warehouseText.setText("库房：" + tempBean.getWarehouse_name());

        return convertView;
    }
}
