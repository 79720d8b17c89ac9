/*
 * Updates the cart badge on the goods detail screen from the server's total item count. A failed
 * request shows a toast. An accepted reply is parsed, and its count hides the badge, shows it, or
 * shows it capped.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CarNumberTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CartCountCallback extends StringCallback {
    private final GoodsDetailTwoActivity activity;

    CartCountCallback(GoodsDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        Log.d("商品详情商品数量的response：", response);
        Gson gson = new Gson();
        CarNumberTwo carNumber;
        // A null from the response checker leaves the badge as it was.
        if (activity.responseChecker.check(response) != null) {
            carNumber = gson.fromJson(response, CarNumberTwo.class);
            String count = carNumber.getData().getTotal_count();
            // The count arrives as a string, and exactly "0" hides the badge so that no zero is
            // displayed.
            if (count.equals("0")) {
                activity.cartBadgeText.setVisibility(View.GONE);
            } else {
                // Counts above 99 show as "99+": "150" shows "99+" while "42" shows "42". A count
                // that is not a number makes parseInt throw NumberFormatException.
                if (Integer.parseInt(count) > 99) {
                    activity.cartBadgeText.setVisibility(View.VISIBLE);
                    activity.cartBadgeText.setText("99+");
                } else {
                    activity.cartBadgeText.setVisibility(View.VISIBLE);
                    activity.cartBadgeText.setText(count);
                }
            }
        }
    }
}
