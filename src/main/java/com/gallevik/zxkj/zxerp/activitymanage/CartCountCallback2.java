/*
 * Shows the cart item count on SelectGoodsActivity's cartCount badge. The count is decoded from
 * the raw response once the activity's parser accepts it. A count of "0" hides the badge, and any
 * count above 99 is shown capped as "99+".
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CarNumberTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CartCountCallback2 extends StringCallback {
    final SelectGoodsActivity activity;

    CartCountCallback2(SelectGoodsActivity selectGoodsActivity) {
        this.activity = selectGoodsActivity;
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        // The exception text is logged before the toast, so the cause of the failure is visible in
        // logcat.
        Log.d("Exception", "Exception =" + exception.toString());
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showCartCount(response, id);
    }

    public void showCartCount(String response, int id) {
        Gson gson = new Gson();
        if (this.activity.responseParser.parse(response) != null) {
            CarNumberTwo carNumberTwo = gson.fromJson(response, CarNumberTwo.class);
            String total_count = carNumberTwo.getData().getTotal_count();
            // The count is compared as a string, so only the exact text "0" hides the badge. Any
            // other value is parsed as an int, and a non-numeric value throws
            // NumberFormatException.
            if (!total_count.equals("0")) {
                // Example: "150" gives 150 > 99 and the badge shows "99+"; "42" skips this branch
                // and shows "42". Each branch returns so that the badge is not hidden below.
                if (Integer.parseInt(total_count) > 99) {
                    this.activity.cartCount.setVisibility(View.VISIBLE);
                    this.activity.cartCount.setText("99+");
                    return;
                }
                this.activity.cartCount.setVisibility(View.VISIBLE);
                this.activity.cartCount.setText(total_count);
                return;
            }
            this.activity.cartCount.setVisibility(View.GONE);
        }
    }
}
