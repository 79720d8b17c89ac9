/*
 * Loads the store's details. When responseParser accepts the reply, Gson parses the same JSON
 * again into ShopShopBean. Its data fills the shop name and address views and sets
 * StoreActivity.warehouseId. Errors only show a network-error toast.
 */
package com.gallevik.zxkj.zxerp.store;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopShopBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ShopInfoCallback extends StringCallback {
  final StoreActivity activity;

  ShopInfoCallback(StoreActivity activity) {
    this.activity = activity;
  }

  public void handleShopResponse(String response, int id) {
    Log.d(activity.TAG, "门店信息response:" + response);
    if (activity.responseParser.parse(response) != null) {
      Gson gson = new Gson();
      ShopShopBean shopShopBean = gson.fromJson(response, ShopShopBean.class);
      activity.shopNameText.setText(shopShopBean.getData().getShop_name());
      activity.shopAddressText.setText(shopShopBean.getData().getAddress());
      // warehouseId is shared state on the activity, so code that reads it before this reply
      // arrives sees its earlier value.
      activity.warehouseId = (shopShopBean.getData().getWarehouse_id());
      Log.d(activity.TAG, "门店信息warehouse_id:" + activity.warehouseId);
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Object response, int id) {
    handleShopResponse((String)response,id);
  }
}
