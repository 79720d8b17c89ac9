/*
 * Backs an ExpandableListView of scan results. Each group is a product from groups and shows its
 * name; each child is one of that product's SKUs and shows spec text, stock, wholesale price and a
 * struck-through market price. Group and child rows inflate different layouts but share
 * ScanCodeViewHolder, and each fills only its own fields. A tap on a child's image goes to
 * SkuSelectClickListener, which reads the positions stored as view tags and passes that SKU to the
 * listener set here.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

import java.util.ArrayList;

/**
 * 扫码结果列表，按商品分组显示规格
 */
public class ExpandableScanCodeAdapter extends BaseExpandableListAdapter {


    /**
     * Product groups; each group's sku list holds its children, so group and child positions index
     * straight into these lists.
     */
    ArrayList<ScanCodeBean.DataBean.ListBean> groups;

    private Activity activity;


    public ExpandableScanCodeAdapter(Activity context, ArrayList<ScanCodeBean.DataBean.ListBean> groups) {
        this.activity = context;
        this.groups = groups;
    }

    /**
     * SkuSelectClickListener calls this without a null check, so it must be set before any child
     * image is tapped.
     */
    GroupSkuSelectListener listener;

    public void setListener(GroupSkuSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getSku_list().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ScanCodeViewHolder holder;
        // Only a freshly inflated row looks up its views; a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            holder = new ScanCodeViewHolder(this);
            convertView = View.inflate(activity, R.layout.item_scan_code, null);
            holder.skuName = (TextView) convertView.findViewById(R.id.tv_sku_name);
            holder.stock = (TextView) convertView.findViewById(R.id.tv_stock);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.marketPrice = (TextView) convertView.findViewById(R.id.tv_market_price);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_sku_image);
            convertView.setTag(holder);

        } else {
            holder = (ScanCodeViewHolder) convertView.getTag();
        }
        ScanCodeBean.DataBean.ListBean.SkuListBean skuBean = groups.get(groupPosition).getSku_list().get(childPosition);

        groups.get(groupPosition).getActivity_info();

        String skuName = skuBean.getSku_str();
        String price = skuBean.getWhole_price();
        String stock = skuBean.getStock();

        holder.skuName.setText(skuName);
        // Concatenating with an empty string shows a null value as the text null instead of
        // throwing.
        holder.stock.setText("" + stock);
        holder.price.setText("" + price);
        holder.marketPrice.setText("" + skuBean.getMarket_price());
        // setFlags replaces the paint's whole flag set with strike-through alone.
        holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The positions are stored on the image under resource-id keys, so the shared listener
        // class can find the SKU on tap.
        holder.image.setTag(R.id.groupPosition, groupPosition);
        holder.image.setTag(R.id.childPosition, childPosition);
        holder.image.setOnClickListener(new SkuSelectClickListener(this));
        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getSku_list().size();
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
        // Group and child ids are simply their positions.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ScanCodeViewHolder holder;
        if (convertView == null) {
            holder = new ScanCodeViewHolder(this);
            convertView = View.inflate(activity, R.layout.item_scan_code_group, null);
            holder.groupName = (TextView) convertView.findViewById(R.id.tv_product_name);
            convertView.setTag(holder);

        } else {
            holder = (ScanCodeViewHolder) convertView.getTag();
        }
        String productName = groups.get(groupPosition).getProduct_name();
        holder.groupName.setText(productName);
        return convertView;

    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
