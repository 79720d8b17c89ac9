/*
 * Handles a tap on a scan row's add button. It reads the row position from the button's tag,
 * gathers the product's activity label and unique id, and takes the product's first sku. It then
 * reports that sku to the adapter's SkuSelectListener, using the market price as the base price.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

class SkuPickClickListener implements android.view.View.OnClickListener
{
    final ScanCodeAdapter adapter;

    SkuPickClickListener(ScanCodeAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        String unique_id = null;
        // The tag must hold the Integer position that getView set last; unboxing throws if it
        // holds anything else.
        int position = (int) view.getTag();
        ScanCodeBean.DataBean.ListBean.ActivityInfo activityInfo = adapter.items.get(position).getActivity_info();
        String activityLabel = null;
        if(activityInfo != null) {
            List<ScanCodeBean.DataBean.ListBean.ActivityDetail> detail = activityInfo.getDetail();
            List<String> labels = activityInfo.getLabels();
            // Labels are joined with no separator, so two labels appear end to end; with no labels
            // activityLabel stays null.
            if(labels != null && labels.size() > 0) activityLabel = StringUtils.join(labels.toArray(),"");
            // Taken from the first detail entry, or empty when there is none; without activity
            // info unique_id stays null, whereas WholeSkuPickClickListener defaults both values to
            // empty.
            unique_id = detail != null && detail.size() > 0 ? detail.get(0).getUnique_id() : "";
        }
        // Only the product's first sku is reported, so getSku_list() must be non-empty.
        ScanCodeBean.DataBean.ListBean.SkuListBean skuListBean = adapter.items.get(position).getSku_list().get(0);
        String sku_id = skuListBean.getSku_id();
        String market_price = skuListBean.getMarket_price();
        String sell_price = skuListBean.getVip_price();
        String sku_str = skuListBean.getSku_str();
        String stock = skuListBean.getStock();
        String product_id = skuListBean.getProduct_id();
        String product_name = skuListBean.getProduct_name();
        String limit_price = skuListBean.getLimit_price();
        // A non-null limit price replaces the vip price; for example, vip "10" with limit "8"
        // reports "8". Only null falls back, so an empty limit still replaces the vip price.
        sell_price = limit_price == null ? sell_price : limit_price;
        // The listener is called without a null check, so setListener must have run on the
        // adapter.
        adapter.listener.onSkuSelected(sku_id,market_price,sell_price,stock,product_name,product_id,sku_str,activityLabel,unique_id);
    }
}
