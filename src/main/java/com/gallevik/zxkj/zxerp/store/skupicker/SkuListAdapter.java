/*
 * Supplies the popup's expandable list with one group per product and one child row per SKU,
 * reading both directly from the shared product list. Child rows show SKU text, stock and
 * wholesale price. The check icon is visible only when the SKU has stock, and it carries the SKU
 * in its tag together with a SkuCheckClickListener. A tap on the icon goes to the listener set
 * through setListener, which the dialog links to its own callback.
 */
package com.gallevik.zxkj.zxerp.store.skupicker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

import java.util.ArrayList;

public class SkuListAdapter extends BaseExpandableListAdapter {

    ArrayList<ScanCodeBean.DataBean.ListBean> productList;
    private Activity activity;
    public SkuListAdapter(Activity activity, ArrayList<ScanCodeBean.DataBean.ListBean> productList){
        this.activity = activity;
        this.productList = productList;
    }

    /**
     * Must be set before a visible check icon can be tapped, because the click handler calls it
     * without checking it first.
     */
    SkuSelectListener listener;
    public void setListener(SkuSelectListener listener){
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return productList.get(groupPosition).getSku_list().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Position-based ids: a child's id is its index within its own group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SkuViewHolder holder;
        // A fresh row is inflated and its holder cached in the tag; a recycled row gets its holder
        // back from the tag.
        if(convertView == null){
            holder = new SkuViewHolder(this);
            convertView = View.inflate(activity, R.layout.item_add_sku, null);
            holder.skuStrView = (TextView)convertView.findViewById(R.id.sku_str);
            holder.stockView = (TextView)convertView.findViewById(R.id.item_sku_stock);
            holder.priceView = (TextView)convertView.findViewById(R.id.sku_price);
            holder.checkView = (ImageView)convertView.findViewById(R.id.sku_add_check);
            convertView.setTag(holder);
        }else{
            holder = (SkuViewHolder) convertView.getTag();
        }
        ScanCodeBean.DataBean.ListBean.SkuListBean sku = productList.get(groupPosition).getSku_list().get(childPosition);
        String skuString = sku.getSku_str();
        String skuPrice = sku.getWhole_price();
        String stock = sku.getStock();

        holder.skuStrView.setText(skuString);
        holder.stockView.setText("库存:"+stock);
        holder.priceView.setText("¥"+skuPrice);
        // The icon is hidden only when the stock text is exactly "0" or empty, so those SKUs
        // cannot be picked. Any other text, such as "3" or "0.0", leaves the icon visible.
        if(stock.equals("0") || stock.equals("")){
            holder.checkView.setVisibility(View.GONE);
        }else{
            holder.checkView.setVisibility(View.VISIBLE);
        }
        // The tag and listener are reset on every bind, so a recycled row passes on the SKU it
        // currently shows.
        holder.checkView.setTag(sku);
        holder.checkView.setOnClickListener(new SkuCheckClickListener(this));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return productList.get(groupPosition).getSku_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return productList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return productList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        SkuViewHolder holder;
        if(convertView==null){
            holder = new SkuViewHolder(this);
            // Group rows use the title layout and fill only the product name view.
            convertView = View.inflate(activity, R.layout.item_add_sku_title, null);
            holder.productNameView = (TextView)convertView.findViewById(R.id.sku_product_name);
            convertView.setTag(holder);
        }else{
            holder = (SkuViewHolder) convertView.getTag();
        }
        String productName = productList.get(groupPosition).getProduct_name();
        holder.productNameView.setText(productName);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids depend on position, so they hold only while the product list is unchanged.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
