/*
 * Expandable list adapter for the store settlement screen. Each group is an online product bundle
 * with an optional promotion, and its children are the products in it. Group rows show the
 * promotion label and description with the saved amount, or hide that area. Child rows show name,
 * SKU, quantity, a struck-through wholesale price, the selling price and the line total taken from
 * the bean. Each child's activity button gets a fresh ActivityClickListener that calls back
 * through the ProductSelectListener given to setListener, which must be set before any button is
 * tapped.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StoreOrderPriceBean.DataBean.ProductListBean.OnlineProduct;
import com.gallevik.zxkj.zxerp.bean.StoreOrderPriceBean.DataBean.ProductListBean.OnlineProduct.Products;
import com.gallevik.zxkj.zxerp.bean.StoreOrderPriceBean.DataBean.ProductListBean.OnlineProduct.Products.ProductsActivity;
import com.gallevik.zxkj.zxerp.store.billing.StoreSettlementActivity;

import java.util.List;

public class ProductGroupAdapter extends BaseExpandableListAdapter {
    private List<OnlineProduct> groups;
    private Context context;
    /**
     * Read directly by ActivityClickListener, hence package-private.
     */
    ProductSelectListener listener;

    public ProductGroupAdapter(StoreSettlementActivity activity, List<OnlineProduct> list){
        this.groups = list;
        this.context = activity;
    }

    public void setListener(ProductSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return  childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        // 对ConvertView进行重用
        if (convertView != null) {
            holder = (ProductViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.store_settlement_child2, null);
            holder = new ProductViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.product_name);
            holder.skuText = (TextView) convertView.findViewById(R.id.product_sku);
            holder.numText = (TextView) convertView.findViewById(R.id.product_num);
            holder.wholePriceText = (TextView) convertView.findViewById(R.id.product_whole_price);
            holder.totalText = (TextView) convertView.findViewById(R.id.product_total_price);
            holder.sellingPriceText = (TextView) convertView.findViewById(R.id.product_selling_price);
            holder.extraText = (TextView) convertView.findViewById(R.id.activity_extra);
            holder.actionButton = (TextView) convertView.findViewById(R.id.btn_act);
            holder.activityLayout = (RelativeLayout) convertView.findViewById(R.id.rl_act);
            convertView.setTag(holder);
        }

        // Children are indexed within their own group's product list, so the same child position
        // in two groups names different products.
        Products product = groups.get(groupPosition).getProducts().get(childPosition);
        List<ProductsActivity> productActivities = product.getActivity();

        holder.nameText.setText(product.getProduct_name());
        holder.skuText.setText(product.getSku_str());
        holder.numText.setText(product.getNum());

        String wholePriceStr = product.getWhole_price();
        String realPriceStr = product.getSelling_price();
        // setFlags sets the paint's flags to strike-through so the wholesale price appears crossed
        // out.
        holder.wholePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // A null wholesale price shows as ¥0.
        if (wholePriceStr == null){
            holder.wholePriceText.setText("¥0");
        }else{
            holder.wholePriceText.setText("¥"+ wholePriceStr);
        }

        holder.sellingPriceText.setVisibility(View.VISIBLE);
        // The selling price view is made visible on every bind and shows the bean's value after a
        // ¥ sign. The line total is displayed as given, not computed here.
        holder.sellingPriceText.setText("¥"+realPriceStr);
        holder.totalText.setText("¥"+product.getLine_total_price());

        final String skuId = product.getSku_id();
        product.getUse_limit();

        // The activity area shows whenever the product has an activity list, even an empty one,
        // and hides only when the list is null.
        if (productActivities == null){
            holder.activityLayout.setVisibility(View.GONE);
        }else{
            holder.activityLayout.setVisibility(View.VISIBLE);
        }

        // A new listener per bind captures this row's SKU id and activity list, so a recycled view
        // reports the product it currently shows.
        holder.actionButton.setOnClickListener(new ActivityClickListener(this, skuId, productActivities));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getProducts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public android.view.View getGroupView(int groupPosition, boolean isExpanded, View convertView, final android.view.ViewGroup parent) {
        SettlementGroupViewHolder holder;
        if (convertView != null) {
            holder = (SettlementGroupViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.store_settlement_group, null);
            holder = new SettlementGroupViewHolder();
            holder.activityLayout = (LinearLayout)  convertView.findViewById(R.id.activity_layout);
            holder.labelText = (TextView) convertView.findViewById(R.id.label);
            holder.descText = (TextView) convertView.findViewById(R.id.activity_desc);
            holder.tagText = (TextView) convertView.findViewById(R.id.tag);
            holder.leftIcon = (ImageView) convertView.findViewById(R.id.left_icon);
            holder.rightIcon = (ImageView) convertView.findViewById(R.id.right_icon);
            convertView.setTag(holder);
        }
        // With no promotion the group row sets no text; the label and description views are hidden
        // along with their layout instead.
        OnlineProduct group = groups.get(groupPosition);
        OnlineProduct.Activity activity = group.getActivity();
        String preferential = group.getPreferential();

        // Without a promotion both the activity area and the tag are hidden. Otherwise the saved
        // amount is appended to the description: desc A with preferential 5 gives A(已优惠¥5).
        if (activity == null) {
            holder.activityLayout.setVisibility(View.GONE);
            holder.tagText.setVisibility(View.GONE);
        } else {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.activityLayout.setVisibility(View.VISIBLE);
            holder.labelText.setText(activity.getLabel());
            holder.descText.setText(activity.getDesc() + "(已优惠¥"+preferential+")");
        }

        return convertView;
    }

    /**
     * Children are not selectable, so the list reports no child clicks; only a row's activity
     * button reacts to a tap.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


}
