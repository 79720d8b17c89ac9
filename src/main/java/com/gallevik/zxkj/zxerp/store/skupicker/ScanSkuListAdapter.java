/*
 * Supplies the popup's expandable list with one group per product and one child row per SKU of
 * that product, reading both directly from the shared product list. Child rows show SKU text,
 * stock and wholesale price, and the check icon is shown for every row. The icon holds its SKU in
 * its tag and a ScanSkuCheckClickListener that passes a tap to the listener set through
 * setListener. Binding a row also copies the SKU's stock into its actual-stock field.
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

public class ScanSkuListAdapter extends BaseExpandableListAdapter {

    ArrayList<ScanCodeBean.DataBean.ListBean> productList;
    private Activity activity;
    public ScanSkuListAdapter(Activity activity, ArrayList<ScanCodeBean.DataBean.ListBean> productList){
        this.activity = activity;
        this.productList = productList;
    }

    /**
     * Must be set before any check icon is tapped, because the click handler calls it directly.
     */
    ScanSkuSelectListener listener;
    public void setListener(ScanSkuSelectListener listener){
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return productList.get(groupPosition).getSku_list().get(childPosition);
    }

    /**
     * Ids come from position: a child's id is its index within its group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ScanSkuViewHolder holder;
        // A new row is inflated and its holder cached in the tag; a recycled row gets its holder
        // back from the tag.
        if(convertView == null){
            holder = new ScanSkuViewHolder(this);
            convertView = View.inflate(activity, R.layout.item_add_sku, null);
            holder.skuStrView = (TextView)convertView.findViewById(R.id.sku_str);
            holder.stockView = (TextView)convertView.findViewById(R.id.item_sku_stock);
            holder.priceView = (TextView)convertView.findViewById(R.id.sku_price);
            holder.checkView = (ImageView)convertView.findViewById(R.id.sku_add_check);
            convertView.setTag(holder);
        }else{
            holder = (ScanSkuViewHolder) convertView.getTag();
        }
        ScanCodeBean.DataBean.ListBean.SkuListBean sku = productList.get(groupPosition).getSku_list().get(childPosition);
        String skuString = sku.getSku_str();
        String skuPrice = sku.getWhole_price();
        String stock = sku.getStock();
        // This runs on every bind, so the actual stock is reset to the current stock each time the
        // row is drawn; for example, stock "5" sets actual stock to "5".
        sku.setActualStock(sku.getStock());//实际库存
        holder.skuStrView.setText(skuString);
        holder.stockView.setText("库存:"+stock);
        holder.priceView.setText("¥"+skuPrice);

        // The icon is shown whatever the stock is, so even SKUs with zero stock can be picked from
        // this list.
        holder.checkView.setVisibility(View.VISIBLE);
        // The tag is replaced on every bind, so a recycled row reports the SKU it shows now and
        // not the one it was first built for.
        holder.checkView.setTag(sku);
        holder.checkView.setOnClickListener(new ScanSkuCheckClickListener(this));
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

        ScanSkuViewHolder holder;
        // Group rows use the title layout and fill only productNameView of the shared holder type.
        if(convertView==null){
            holder = new ScanSkuViewHolder(this);
            convertView = View.inflate(activity, R.layout.item_add_sku_title, null);
            holder.productNameView = (TextView)convertView.findViewById(R.id.sku_product_name);
            convertView.setTag(holder);
        }else{
            holder = (ScanSkuViewHolder) convertView.getTag();
        }
        String productName = productList.get(groupPosition).getProduct_name();
        holder.productNameView.setText(productName);
        return convertView;
    }

    /**
     * Ids are position-based, so they stay the same only while the product list is not changed.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
