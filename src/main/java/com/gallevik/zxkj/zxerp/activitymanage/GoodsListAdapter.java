/*
 * List adapter for the goods list on the management confirm order screen. It holds the list it is
 * given by reference, so row count and content follow that list. Each row is inflated from
 * mg_list_item_goods_list. A GoodsListViewHolder is stored in the row's tag, so recycled rows skip
 * the findViewById lookups. Each row's picture loads through Picasso, with a default picture while
 * loading and on error.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.QueryPriceBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 管理端确认订单商品清单Adapter
 */
class GoodsListAdapter extends BaseAdapter {
    final ConfirmOrderGoodsListActivity activity;
    private List<QueryPriceBean.DataBean> items;


    public GoodsListAdapter(ConfirmOrderGoodsListActivity activity, List<QueryPriceBean.DataBean> items) {
        super();
        this.activity = activity;
        this.items = items;
    }


    /**
     * Typed access to one entry; a position outside the list throws from List.get.
     */
    public QueryPriceBean.DataBean getDataItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getDataItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids move when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsListViewHolder holder;
        // A new row is inflated only when the list view has no recycled row to offer; otherwise
        // the holder saved in its tag is reused as is.
        if (convertView == null) {
            holder = new GoodsListViewHolder(this);

            convertView = View.inflate(activity, R.layout.mg_list_item_goods_list, null);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_goods_image);
            holder.name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.spec = (TextView) convertView.findViewById(R.id.tv_spec);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_goods_quantity);

            convertView.setTag(holder);
        } else {
            holder = (GoodsListViewHolder) convertView.getTag();
        }

        QueryPriceBean.DataBean item = items.get(position);
        String picture = item.getSku_img();//图片地址
        String name = item.getProduct_name();
        String price = item.getPrice();
        String spec = item.getSku_str();
        String quantity = item.getQty();

        holder.name.setText(name);
        // Price and quantity are shown as the fetched strings with prefixes, so price 12.50 and
        // qty 3 show as ￥12.50 and x 3.
        holder.price.setText("￥" + price);
        holder.spec.setText(spec);
        holder.quantity.setText("x " + quantity);

        // This runs on every bind, recycled rows included, and the placeholder replaces a reused
        // row's old picture until the new one arrives.
        Picasso.with(activity)
                .load(picture)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(holder.image);

        return convertView;
    }
}
