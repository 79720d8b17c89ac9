/*
 * Lists return requests, and each row shows the return number, the status text and one returned
 * product's image, name, price, spec and quantity. The context for inflation and Picasso comes
 * from fragment.getActivity() on each call, and each row's views are cached in a
 * ReturnGoodsViewHolder stored as its tag. The return number is also stored as the detail button's
 * tag. A ReturnGoodsDetailClickListener reads it back on tap to open ReturnGoodsDetailActivity.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.ReturnGoodsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReturnGoodsAdapter2 extends BaseAdapter {
    private List<ReturnGoodsBean.DataBean.ListBean> items;
    /**
     * Package-private so ReturnGoodsDetailClickListener can reach the fragment's activity.
     */
    BaseFragment fragment;

    public ReturnGoodsAdapter2(BaseFragment fragment, List<ReturnGoodsBean.DataBean.ListBean> items) {
        this.fragment = fragment;
        this.items = items;
    }

    public ReturnGoodsBean.DataBean.ListBean getItemAt(int index) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReturnGoodsViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ReturnGoodsViewHolder(this);
            // Inflation depends on fragment.getActivity(), so getView must run while that call
            // returns an activity.
            convertView = convertView.inflate(fragment.getActivity(), R.layout.return_goods_item, null);
            viewHolder.productImage = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.snView = (TextView) convertView.findViewById(R.id.sn);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.product_name);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.price);
            viewHolder.skuView = (TextView) convertView.findViewById(R.id.sku);
            viewHolder.quantityView = (TextView) convertView.findViewById(R.id.quantity);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.return_status);
            viewHolder.detailButton = (TextView) convertView.findViewById(R.id.detail_button);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReturnGoodsViewHolder) convertView.getTag();
        }

        ReturnGoodsBean.DataBean.ListBean item = items.get(position);
        String sn = item.getReturn_sn();
        viewHolder.snView.setText(sn);
        viewHolder.statusView.setText(item.getReturn_status_text());

        // Only the single product from getOne_return_product is shown, and it must be non-null or
        // the reads below throw.
        ReturnGoodsBean.DataBean.ListBean.OneReturnProductBean basic = item.getOne_return_product();
        String productImagePath = basic.getProduct_pic();
        String productName = basic.getProduct_name();
        String price = basic.getPrice();
        String sku = basic.getSku_str();
        String quantity = basic.getNum();

        viewHolder.nameView.setText(productName);
        viewHolder.priceView.setText("￥" + price);
        viewHolder.skuView.setText(sku);
        // The quantity is prefixed with "x ", so "3" shows as "x 3".
        viewHolder.quantityView.setText("x " + quantity);

        Picasso.with(fragment.getActivity())
                .load(productImagePath)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(viewHolder.productImage);

        // The tag is reset on every bind, so a recycled button always carries the current row's
        // return number rather than an earlier one.
        viewHolder.detailButton.setTag(sn);
        // The listener holds only the adapter and reads the number from the tag at tap time.
        viewHolder.detailButton.setOnClickListener(new ReturnGoodsDetailClickListener(this));

        return convertView;
    }
}
