/*
 * Ranks top-selling goods from a caller-supplied list. Each row shows a rank starting at 1, the
 * product name, the pay count and a picture loaded by Picasso. Rows are recycled through a
 * TopProductViewHolder kept in the view tag. The list is read without copying, so its order is the
 * ranking.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.TopStatBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TopGoodsAdapter extends BaseAdapter{
    private Context context;
    private List<TopStatBean.DataBean.ListBean> items;

    public TopGoodsAdapter (Context context, List<TopStatBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopProductViewHolder holder;

        if (convertView == null) {
            holder = new TopProductViewHolder();
            convertView = View.inflate(context, R.layout.item_top_goods, null);
            holder.rankText = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.nameText = (TextView) convertView.findViewById(R.id.product_name);
            holder.payNumText = (TextView) convertView.findViewById(R.id.pay_num);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(holder);
        } else {
            holder = (TopProductViewHolder) convertView.getTag();
        }

        TopStatBean.DataBean.ListBean item = items.get(position);
        // The rank comes from the position, not from the bean: position 0 shows "1.".
        holder.rankText.setText((position + 1) + ".");
        holder.nameText.setText(item.getProduct_name());
        holder.payNumText.setText(item.getPay_num());

        // Picasso shows the default image while loading and on failure. Loading into a recycled
        // ImageView replaces any earlier request for that view, so a reused row does not end up
        // with the previous item's picture.
        Picasso.with(context)
                .load(item.getPic())
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(holder.image);

        return convertView;
    }
}
