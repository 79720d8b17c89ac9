/*
 * Parses the cart-count reply and updates the activity's nameText badge. The badge is hidden for a
 * count of "0", shows the number itself up to 99, and shows "99+" above that. A network error only
 * shows the exception message.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CarNumberTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CartCountCallback2 extends StringCallback {
  CartCountCallback2(final CommodityDetailActivity activity) {
    this.activity = activity;
  }

  final CommodityDetailActivity activity;

  @Override public void onError(Call call, Exception e, int id) {
    activity.showMessage(e.getMessage());
  }

  @Override public void onResponse(String response, int id) {
    handleCartCount(response, id);
  }

  public void handleCartCount(String response, int id) {
    Log.d("购物车数量的response", response);
    if (activity.validator.check(response) != null) {
      Gson gson = new Gson();
      CarNumberTwo carNumber = gson.fromJson(response, CarNumberTwo.class);
      String total_count = carNumber.getData().getTotal_count();
      // The count is compared as a string, so the badge hides only for the exact text "0". Any
      // other value is parsed as an int: "150" becomes 150 and shows "99+", while "42" is shown as
      // it is.
      if (!total_count.equals("0")) {
        int i = Integer.parseInt(total_count);
        if (i > 99) {
          activity.nameText.setVisibility(View.VISIBLE);
          activity.nameText.setText("99+");
        } else {
          activity.nameText.setVisibility(View.VISIBLE);
          activity.nameText.setText(total_count);
        }
      } else {
        activity.nameText.setVisibility(View.GONE);
      }
    }
  }
}
