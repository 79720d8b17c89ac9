package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.CommodityListBean;

class ProductGridItemClickListener implements AdapterView.OnItemClickListener {
    final ProductSelectActivity activity;

    ProductGridItemClickListener(ProductSelectActivity paramProductSelectActivity) {
        this.activity = paramProductSelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        CommodityListBean.DataBean.ListBean localListBean = (CommodityListBean.DataBean.ListBean) paramAdapterView.getAdapter().getItem(paramInt);
        CommodityDetailActivity.start(this.activity, localListBean.getProduct_id());
    }
}
