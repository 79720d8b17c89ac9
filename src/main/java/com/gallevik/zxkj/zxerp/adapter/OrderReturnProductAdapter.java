/*
 * Lists the products of a return, and each row shows the order number, product name, price, spec,
 * return quantity and an image. Rows are built on first use with their views cached in an
 * OrderReturnProductViewHolder kept as the row tag, and that holder is reused when the widget
 * recycles the row. Picasso loads each image asynchronously from the item's picture path and shows
 * the default image while loading or when loading fails.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.OrderReturnInfoBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderReturnProductAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference with no setter, so new data means mutating this same list and calling
     * notifyDataSetChanged, or building a new adapter.
     */
    private List<OrderReturnInfoBean.DataBeanX.ReturnProductBean.DataBean.ListBean> items;

    public OrderReturnProductAdapter(Activity activity, List<OrderReturnInfoBean.DataBeanX.ReturnProductBean.DataBean.ListBean> items) {
        this.activity = activity;
        this.items = items;
    }

    public OrderReturnInfoBean.DataBeanX.ReturnProductBean.DataBean.ListBean getItemAt(int index) {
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
        // Ids are positions, not item keys, so they shift if entries are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderReturnProductViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new OrderReturnProductViewHolder(this);
            // inflate is a static method on View, so calling it through a null convertView reference
            // does not throw.
            convertView = convertView.inflate(activity, R.layout.product_return_item, null);
            viewHolder.productImage = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.orderSnView = (TextView) convertView.findViewById(R.id.sn);
            viewHolder.productNameView = (TextView) convertView.findViewById(R.id.product_name);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.price);
            viewHolder.skuView = (TextView) convertView.findViewById(R.id.sku);
            viewHolder.quantityView = (TextView) convertView.findViewById(R.id.quantity);
            // The tag is what lets the else branch below recover all six cached views from a
            // recycled row.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderReturnProductViewHolder) convertView.getTag();
        }

        OrderReturnInfoBean.DataBeanX.ReturnProductBean.DataBean.ListBean item = items.get(position);
        String orderSn = item.getOrder_sn();
        // String concatenation turns a null order number into the text "null" after the label
        // rather than throwing.
        viewHolder.orderSnView.setText("订单号：" + orderSn);
        String productImagePath = item.getProduct_pic();
        String productName = item.getProduct_name();
        String price = item.getPrice();
        String sku = item.getSku_str();
        String quantity = item.getNum();

        viewHolder.productNameView.setText(productName);
        // The price string is shown as received after a currency sign, with no rounding or numeric
        // formatting, e.g. "19.9" shows as "￥19.9".
        viewHolder.priceView.setText("￥" + price);
        viewHolder.skuView.setText("规格：" + sku);
        viewHolder.quantityView.setText("退货数量：" + quantity);

        // When a recycled ImageView is reused, Picasso cancels the pending load for that view
        // before starting this one, so a late image from an earlier row does not overwrite this
        // row.
        Picasso.with(activity)
                .load(productImagePath)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(viewHolder.productImage);

        return convertView;
    }
}
