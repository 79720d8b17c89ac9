/*
 * Binds a list of orders to rows showing the order's picture, number, status, customer, amount,
 * pay type and time. Pay status and order status decide which of the pay, detail and delivery
 * buttons are visible. Every button carries its row's order number as a tag, and the pay listener
 * reads that tag on click. The adapter also posts two signed requests, for one order's details and
 * for adding to the cart, whose replies go to OrderDetailCallback and AddCartCallback with this
 * adapter as owner.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class OrderListAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<AddCartMyBean> cartItems;
    private String sessionKey;
    private String appKey;
    private List<OrderIndexBean.DataBean.ListBean> orders;
    ArrayList<ProductTwo> products;
    /**
     * Holds the order number of the row bound most recently; each row's buttons keep their own
     * copy in their tags.
     */
    private String orderSn;

    /**
     * The orders list is kept by reference; setOrders empties and refills this same list.
     */
    public OrderListAdapter(Activity activity, List<OrderIndexBean.DataBean.ListBean> orders, String appKey, String sessionKey) {
        this.activity = activity;
        this.orders = orders;
        this.appKey = appKey;
        this.sessionKey = sessionKey;
    }

    /**
     * Requests one order's details. The same three pairs, two field lists and the order number, go
     * into the TreeMap given to AppHelper.buildSignedUrlWithUser and into the form body; the
     * TreeMap keeps its keys sorted.
     */
    final void loadOrderInfo(String orderSn) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("fields", "order_status,order_status_text,pay_status,shipment_status,consignee,province,city,district,address,mobile,order_sn,pay_type_name,shipment_status_text,ex_warehouse_status_text,product_price,discount_amount,freight,order_amount,pay_money,delivery_time,ship_time,pay_time");
        treeMap.put("product_fields", "product_id,quantity,product_name,selling_price,sku_info,pic");
        treeMap.put("order_sn", orderSn);
        String signAndBuildUrl = AppHelper.buildSignedUrlWithUser(treeMap, this.appKey, "customer.order.order.info", this.sessionKey);
        OkHttpUtils.post().url(signAndBuildUrl).addParams("fields", "order_status,order_status_text,pay_status,shipment_status,consignee,province,city,district,address,mobile,order_sn,pay_type_name,shipment_status_text,ex_warehouse_status_text,product_price,discount_amount,freight,order_amount,pay_money,delivery_time,ship_time,pay_time").addParams("product_fields", "product_id,quantity,product_name,selling_price,sku_info,pic").addParams("order_sn", orderSn).build().execute(new OrderDetailCallback(this));
    }

    public OrderIndexBean.DataBean.ListBean getOrder(int position) {
        return this.orders.get(position);
    }

    /**
     * Posts the add_info text to customer.product.product.addCart, with the same pair in the map
     * for AppHelper and in the form body; AddCartCallback handles the reply.
     */
    public void addToCart(String addInfo) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("add_info", addInfo);
        String signAndBuildUrl = AppHelper.buildSignedUrlWithUser(treeMap, this.appKey, "customer.product.product.addCart", this.sessionKey);
        OkHttpUtils.post().url(signAndBuildUrl).addParams("add_info", addInfo).build().execute(new AddCartCallback(this));
    }

    /**
     * If list is this adapter's own list, clear empties it before addAll, so the adapter ends up
     * empty; otherwise the rows are replaced and redrawn.
     */
    public void setOrders(List<OrderIndexBean.DataBean.ListBean> list) {
        this.orders.clear();
        this.orders.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when orders are added or removed.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        // The row and its thirteen child references are looked up only when a row is first
        // inflated; recycled rows get the holder back from the tag.
        if (convertView == null) {
            holder = new OrderViewHolder(this);
            convertView = View.inflate(this.activity, R.layout.item_layout_order, null);
            holder.productImage = (ImageView) convertView.findViewById(R.id.product_pic);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_rv);
            holder.orderSnView = (TextView) convertView.findViewById(R.id.order_sn);
            holder.statusView = (TextView) convertView.findViewById(R.id.order_status);
            holder.customerView = (TextView) convertView.findViewById(R.id.customer);
            holder.amountView = (TextView) convertView.findViewById(R.id.order_price);
            holder.payTypeView = (TextView) convertView.findViewById(R.id.pay_type);
            holder.extraView = (TextView) convertView.findViewById(R.id.extra);
            holder.orderTimeView = (TextView) convertView.findViewById(R.id.order_date);
            holder.detailButton = (TextView) convertView.findViewById(R.id.details);
            holder.payButton = (TextView) convertView.findViewById(R.id.order_pay);
            holder.deliveryButton = (TextView) convertView.findViewById(R.id.order_delivery);
            holder.buttonLayout = (RelativeLayout) convertView.findViewById(R.id.layout_bts);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        OrderIndexBean.DataBean.ListBean listBean = this.orders.get(position);
        this.orderSn = listBean.getOrder_sn();
        // The order number is put on all three buttons so their click listeners can tell which
        // order was tapped; the delivery button also carries the shipment status text under
        // R.id.set_id.
        holder.detailButton.setTag(this.orderSn);
        holder.payButton.setTag(this.orderSn);
        holder.deliveryButton.setTag(this.orderSn);
        CharSequence delivery_status = listBean.getShipment_status_text();
        holder.deliveryButton.setTag(R.id.set_id, delivery_status);
        CharSequence pay_type = listBean.getPay_type_name();
        CharSequence order_status_name = listBean.getOrder_status_text();
        String order_status = listBean.getOrder_status();
        CharSequence name = listBean.getCustomer_name();
        CharSequence date = listBean.getOrder_time();
        String amount = listBean.getOrder_amount();
        String need_pay_money = listBean.getNeed_pay_money();
        String order_pay_money = listBean.getPay_money();
        String status_text = listBean.getAudit_status_text();
        // The amount text is shown as received after a currency sign, so "120.00" gives ¥120.00.
        holder.amountView.setText("¥" + amount);
        String order_pay_status = listBean.getPay_status();
        // An empty pay type name is shown as 无 instead of a blank.
        if (pay_type.equals("")) {
            holder.payTypeView.setText("无");
        } else {
            holder.payTypeView.setText(pay_type);
        }
        holder.statusView.setText(order_status_name);
        holder.orderSnView.setText(this.orderSn);
        holder.customerView.setText(name);
        holder.orderTimeView.setText(date);
        // Buttons follow pay status first, then order status. Under pay status 0 with order status
        // 1, the pay button shows only when the audit text is 支付审核拒绝. Order status 5 adds the
        // delivery button. Any other case shows details only.
        if (order_pay_status.equals("0")) {
            if (order_status.equals("1")) {
                if (status_text.equals("支付待审核")) {
                    holder.payButton.setVisibility(View.GONE);
                    holder.detailButton.setVisibility(View.VISIBLE);
                    holder.deliveryButton.setVisibility(View.GONE);
                } else if (status_text.equals("支付审核拒绝")) {
                    holder.payButton.setVisibility(View.VISIBLE);
                    holder.detailButton.setVisibility(View.VISIBLE);
                    holder.deliveryButton.setVisibility(View.GONE);
                } else {
                    holder.payButton.setVisibility(View.GONE);
                    holder.detailButton.setVisibility(View.VISIBLE);
                    holder.deliveryButton.setVisibility(View.GONE);
                }
            } else if (order_status.equals("5")) {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.VISIBLE);
            } else if (order_status.equals("6")) {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.GONE);
            } else if (order_status.equals("7")) {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.GONE);
            } else {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.GONE);
            }
        } else if (order_pay_status.equals("1")) {
            if (order_status.equals("1")) {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.GONE);
            } else if (order_status.equals("2")) {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.GONE);
            } else if (order_status.equals("3")) {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.GONE);
            } else if (order_status.equals("4")) {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.GONE);
            } else if (order_status.equals("5")) {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.VISIBLE);
            } else if (order_status.equals("6")) {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.GONE);
            } else if (order_status.equals("7")) {
                holder.payButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.deliveryButton.setVisibility(View.GONE);
            }
        } else if (order_pay_status.equals("2")) {
            holder.payButton.setVisibility(View.VISIBLE);
            holder.detailButton.setVisibility(View.VISIBLE);
            holder.deliveryButton.setVisibility(View.GONE);
        }
        // New listeners are set on every bind; the pay listener holds this row's three amount
        // strings and reads the order number from the clicked button's tag.
        holder.payButton.setOnClickListener(new PayClickListener(this, amount, order_pay_money, need_pay_money));
        holder.deliveryButton.setOnClickListener(new DeliveryClickListener(this));
        holder.detailButton.setOnClickListener(new OrderItemClickListener(this));
        // Picasso loads the order's first product picture, showing the same local drawable while
        // loading and on failure.
        Picasso.with(this.activity).load(listBean.getOne_product_pic()).placeholder(R.drawable.daohuoxiangqing).error(R.drawable.daohuoxiangqing).into(holder.productImage);
        return convertView;
    }
}
