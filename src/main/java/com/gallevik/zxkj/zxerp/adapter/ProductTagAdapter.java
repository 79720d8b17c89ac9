/*
 * Lists product tags, one row each, showing the tag name. It inflates the same row layout as
 * BrandIndexAdapter and writes into that layout's brand_name view. Each row's text view is cached
 * in a ProductTagViewHolder kept as the row tag and reused when the row is recycled. The list is
 * held by reference with no setter.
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

public class ProductTagAdapter extends BaseAdapter {
    private Context context;
    private List<CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX> items;

    public ProductTagAdapter(Context context, List<CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX getItemAt(int index) {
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
        // Position serves as id, so ids are not tied to particular tags.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductTagViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ProductTagViewHolder(this);
            convertView = convertView.inflate(context, R.layout.fit_category_second_item, null);
            // The shared layout has no tag-specific id, so the tag name goes into the brand_name
            // view.
            viewHolder.tagNameView = (TextView) convertView.findViewById(R.id.brand_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductTagViewHolder) convertView.getTag();
        }

        CommodityBrandListBean.DataBeanXX.ProductTagMapBean.DataBeanX item = items.get(position);
        // Despite the variable name, this holds the tag name.
        String brandName = item.getTag_name();
        viewHolder.tagNameView.setText(brandName);

        return convertView;
    }
}
