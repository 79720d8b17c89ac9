/*
 * Updates the cart badge of MainActivity from a cart-count reply. The activity's helper checks the
 * JSON, Gson parses it into CarNumberTwo, and the total count decides the badge's text and
 * visibility.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CarNumberTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MainBadgeCallback extends StringCallback {

    final MainActivity activity;

    MainBadgeCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Gson gson = new Gson();
        if (activity.jsonHelper.parse(response) != null) {
            CarNumberTwo carNumber = gson.fromJson(response, CarNumberTwo.class);
            String carQuantity = carNumber.getData().getTotal_count();
            // 当carQuantity不等于0时更新购物车数字
            if (!carQuantity.equals("0")) {
                // A count that is not a plain integer makes parseInt throw.
                int number = Integer.parseInt(carQuantity);
                if (number > 99) {
                    activity.cartBadge.setVisibility(View.VISIBLE);
                    activity.cartBadge.setText("99+");
                } else {
                    activity.cartBadge.setVisibility(View.VISIBLE);
                    activity.cartBadge.setText(carQuantity);
                }
            } else { // 当carQuantity等于0时消除角标
                activity.cartBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failure only logs and shows a toast; the badge keeps its previous state.
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
