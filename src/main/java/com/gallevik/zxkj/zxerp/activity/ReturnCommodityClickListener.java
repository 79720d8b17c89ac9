/*
 * Opens the return detail screen for a clicked row. It reads the row position from the tag that
 * ReturnCommodityAdapter.getView sets, then passes that product and the activity's orderSn.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.ProductTwo;

class ReturnCommodityClickListener implements View.OnClickListener {
  final ReturnCommodityAdapter adapter;

  ReturnCommodityClickListener(ReturnCommodityAdapter returnCommodityAdapter) {
    this.adapter = returnCommodityAdapter;
  }

  @Override
  public void onClick(View view) {
    int intValue = ((Integer) view.getTag()).intValue();
    ProductTwo product = this.adapter.activity.commodityList.get(intValue);
    ReturnProductDetailActivity.start(this.adapter.activity, product, this.adapter.activity.orderSn);
  }
}
