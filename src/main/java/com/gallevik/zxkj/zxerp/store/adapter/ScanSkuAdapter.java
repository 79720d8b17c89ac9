/*
 * Binds SKUs from a scan result to rows showing product name, labelled product code and barcode, ¥
 * wholesale price, struck-through ¥ market price, SKU text and labelled stock count. Rows are
 * recycled through a SkuViewHolder in the tag, and setItems swaps the list.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

import java.util.List;

public class ScanSkuAdapter extends BaseAdapter {
    private List<ScanCodeBean.DataBean.ListBean.SkuListBean> items;
    private Context context;

    public ScanSkuAdapter(List<ScanCodeBean.DataBean.ListBean.SkuListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public ScanCodeBean.DataBean.ListBean.SkuListBean getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Replaces only the reference; notifyDataSetChanged must follow so the list redraws.
     */
    public void setItems(List<ScanCodeBean.DataBean.ListBean.SkuListBean> items) {
        this.items = items;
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
        // Position serves as the id, so ids move with the list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkuViewHolder holder;
        // New rows inflate item_scan_store_sku and look up the seven TextViews once; recycled rows
        // reuse them from the tag.
        if (convertView == null) {
            holder = new SkuViewHolder(this);
            convertView = View.inflate(context, R.layout.item_scan_store_sku, null);
            holder.productNameText = ((TextView) convertView.findViewById(R.id.tv_product_name));
            holder.productCodeText = ((TextView) convertView.findViewById(R.id.tv_product_code));
            holder.barcodeText = ((TextView) convertView.findViewById(R.id.tv_barcode));
            holder.wholePriceText = (TextView) convertView.findViewById(R.id.tv_whole_price);
            holder.marketPriceText = (TextView) convertView.findViewById(R.id.tv_market_price);
            holder.skuText = (TextView) convertView.findViewById(R.id.tv_sku_name);
            holder.stockText = (TextView) convertView.findViewById(R.id.tv_stock);

            convertView.setTag(holder);
        } else {
            holder = (SkuViewHolder) convertView.getTag();
        }

        ScanCodeBean.DataBean.ListBean.SkuListBean sku = items.get(position);
        holder.productNameText.setText(sku.getProduct_name());
        holder.productCodeText.setText("货号" + sku.getProduct_code());
        holder.barcodeText.setText("厂商码" + sku.getBarcode());
        holder.wholePriceText.setText("¥" + sku.getWhole_price());
        holder.marketPriceText.setText("¥" + sku.getMarket_price());
        // Applied on each bind after the text, so every recycled row keeps the strike-through;
        // setFlags replaces the paint's other flags with this one.
        holder.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.skuText.setText(sku.getSku_str());
        // Stock is wrapped in a label and unit, so a stock of 12 reads 库存12件.
        holder.stockText.setText("库存" + sku.getStock() + "件");


        return convertView;
    }
}
