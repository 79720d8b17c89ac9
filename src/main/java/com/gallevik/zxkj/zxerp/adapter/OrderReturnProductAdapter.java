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

/**
 * List adapter for the products in one order return. It shows the order number, name, price, spec
 * and returned quantity for each product.
 */
public class OrderReturnProductAdapter extends BaseAdapter {
    private Activity activity;
    private List<OrderReturnInfoBean.DataBeanX.ReturnProductBean.DataBean.ListBean> items;

    public OrderReturnProductAdapter(Activity activity, List<OrderReturnInfoBean.DataBeanX.ReturnProductBean.DataBean.ListBean> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Throws IndexOutOfBoundsException if the index is outside the list, in the same way as
     * getItem.
     */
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
        // The row position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        OrderReturnProductViewHolder viewHolder;

        // A new row is inflated only when there is no recycled view. A recycled view already
        // carries its holder in its tag.
        if (view == null) {
            viewHolder = new OrderReturnProductViewHolder(this);
            // inflate is a static method on View, so calling it through a null view reference does
            // not throw.
            view = view.inflate(activity, R.layout.product_return_item, null);
            viewHolder.productImage = (ImageView) view.findViewById(R.id.image);
            viewHolder.orderSnView = (TextView) view.findViewById(R.id.sn);
            viewHolder.productNameView = (TextView) view.findViewById(R.id.product_name);
            viewHolder.priceView = (TextView) view.findViewById(R.id.price);
            viewHolder.skuView = (TextView) view.findViewById(R.id.sku);
            viewHolder.quantityView = (TextView) view.findViewById(R.id.quantity);
            view.setTag(viewHolder);
        } else {
            viewHolder = (OrderReturnProductViewHolder) view.getTag();
        }

        // Every field is rewritten on each call, so a recycled row shows nothing from the item it
        // held before.
        OrderReturnInfoBean.DataBeanX.ReturnProductBean.DataBean.ListBean item = items.get(i);
        String orderSn = item.getOrder_sn();
        // A null order number renders as the text "null", because string concatenation does not
        // skip nulls.
        viewHolder.orderSnView.setText("订单号：" + orderSn);
        String productImagePath = item.getProduct_pic();
        String productName = item.getProduct_name();
        String price = item.getPrice();
        String sku = item.getSku_str();
        String quantity = item.getNum();

        viewHolder.productNameView.setText(productName);
        viewHolder.priceView.setText("￥" + price);
        viewHolder.skuView.setText("规格：" + sku);
        viewHolder.quantityView.setText("退货数量：" + quantity);

        // The same drawable is used as placeholder and as error image, so a failed load looks the
        // same as a pending one.
        Picasso.with(activity)
                .load(productImagePath)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(viewHolder.productImage);

        return view;
    }
}
