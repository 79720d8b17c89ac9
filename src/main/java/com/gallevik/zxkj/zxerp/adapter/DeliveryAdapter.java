/*
 * Binds a list of shipped product lines into rows of listview_delivery, each showing image, name,
 * SKU text and shipped quantity. Rows are recycled through a DeliveryViewHolder kept in the view
 * tag, so the view lookups run only when a row is first inflated.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DeliveryAdapter extends BaseAdapter {
    /**
     * Kept by reference and read on every getCount and getView call, so it must not be null.
     */
    private List<DeliveryBean.DataBean.ExtListBean.ExtDataBean> items;
    private Context context;

    public DeliveryAdapter(Context context,
                           List<DeliveryBean.DataBean.ExtListBean.ExtDataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DeliveryViewHolder holder;
        if (convertView == null) {
            holder = new DeliveryViewHolder(this);
            convertView = View.inflate(context, R.layout.listview_delivery, null);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.name = (TextView) convertView.findViewById(R.id.tv_productName);
            holder.sku = (TextView) convertView.findViewById(R.id.tv_sku_str);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_quantity);
            // Storing the holder in the tag lets a recycled convertView skip the findViewById
            // calls.
            convertView.setTag(holder);
        } else {
            holder = (DeliveryViewHolder) convertView.getTag();
        }

        DeliveryBean.DataBean.ExtListBean.ExtDataBean item = items.get(position);
        holder.name.setText(item.getProduct_name());
        holder.sku.setText(item.getSku_str());
        holder.quantity.setText("发货数：" + item.getQuantity());
        String img = item.getProduct_img();
        // Picasso shows image_default while the image loads and also when the URL fails to load.
        Picasso.with(context).load(img).placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default).into(holder.image);
        return convertView;
    }
}
