/*
 * Handles the server reply to an add-to-cart request from CommodityDetailActivity. On error it
 * shows the exception message. When the activity's validator accepts the reply, it shows a success
 * message, refreshes the cart count and posts ResultStatus 102 and 103 on the default EventBus.
 * The purchase helper is dismissed on every outcome.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class AddToCartCallback2 extends StringCallback {
  AddToCartCallback2(final CommodityDetailActivity activity) {
    this.activity = activity;
  }

  final CommodityDetailActivity activity;

  @Override public void onError(Call call, Exception e, int id) {
    activity.showMessage(e.getMessage());
    activity.purchaseHelper.dismiss();
  }

  @Override public void onResponse(String response, int id) {
    handleAddToCartResponse(response, id);
  }

  public void handleAddToCartResponse(String response, int id) {
    activity.purchaseHelper.dismiss();
    if (activity.validator.check(response) != null) {
      activity.showMessage("加入进货车成功");
      activity.loadCartNum();
      EventBus.getDefault().post(new ResultStatus(102));
      EventBus.getDefault().post(new ResultStatus(103));
      activity.purchaseHelper.dismiss();
    }
  }
}
