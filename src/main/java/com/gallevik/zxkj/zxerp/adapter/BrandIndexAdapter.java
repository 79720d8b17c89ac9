/*
 * Shows one row per brand entry in an adapter-backed list widget, and each row shows only the
 * brand name. The list is kept by reference from the constructor, so getCount and getView see the
 * caller's list as it is when the widget asks. On first use getView inflates a row, caches its
 * text view in a BrandIndexViewHolder and stores that holder as the row's tag. A recycled row
 * hands back the same holder, so only the text is set again.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityBrandListBean;

import java.util.List;

public class BrandIndexAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read on every getCount and getView call; a null list makes getCount throw.
     */
    private List<CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean> items;

    public BrandIndexAdapter(Context context, List<CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Delegates straight to List.get, so an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move with rows when the list is reordered or
        // shrinks.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BrandIndexViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new BrandIndexViewHolder(this);
            // View.inflate is static, so the null convertView reference is not dereferenced.
            convertView = convertView.inflate(context, R.layout.fit_category_second_item, null);
            viewHolder.brandNameView = (TextView) convertView.findViewById(R.id.brand_name);
            convertView.setTag(viewHolder);
        } else {
            // Rows inflated by this adapter are tagged with their holder before they are returned,
            // so a recycled row yields its holder here.
            viewHolder = (BrandIndexViewHolder) convertView.getTag();
        }

        CommodityBrandListBean.DataBeanXX.BrandIndexMapBean.DataBean item = items.get(position);
        String brandName = item.getBrand_name();
        // A null brand name is passed straight to setText.
        viewHolder.brandNameView.setText(brandName);

        return convertView;
    }
}
