/*
 * Feeds products to a ListView in which each row shows a product's name and image and holds a
 * nested list of its SKUs. Rows are recycled through GoodsListViewHolder2 tags. Each bind gives
 * the nested list a new SkuListAdapter built from that product's SKU entries.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class GoodsListAdapter2 extends BaseAdapter {
    final GoodsListActivity activity;
    private Context context;
    private ArrayList<LtProductTwo> products;

    public GoodsListAdapter2(GoodsListActivity activity, ArrayList products, Context context) {
        this.activity = activity;
        this.products = products;
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    /**
     * The id is the product's hashCode, so two equal products get the same id.
     */
    @Override
    public long getItemId(int position) {
        return products.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsListViewHolder2 viewHolder;
        LtProductTwo lt;
        String imageUrl;
        // Views are inflated and looked up only for new rows; recycled rows reuse the holder kept
        // in their tag.
        if (convertView == null) {
            viewHolder = new GoodsListViewHolder2(this);
            convertView = View.inflate(context, R.layout.item_goods_list_nested, null);
            viewHolder.picture = (ImageView)convertView.findViewById(R.id.goodspic);
            viewHolder.title = (TextView)convertView.findViewById(R.id.goods_title);
            viewHolder.skuList = (ListView)convertView.findViewById(R.id.nestedlist);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsListViewHolder2)convertView.getTag();
        }

        lt = products.get(position);
        viewHolder.title.setText(lt.getName());
        imageUrl =  lt.getPic();
        // The default image shows while loading and when loading fails, so a recycled row shows it
        // in place of the earlier product's picture until the new one arrives.
        Picasso.with(context).load(imageUrl).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(viewHolder.picture);
        // A new adapter is made on each bind, because a recycled holder's nested list may still be
        // showing another product's SKUs.
        viewHolder.skuList.setAdapter(new SkuListAdapter(activity, lt.getLt(), context));
        return convertView;
    }
}
