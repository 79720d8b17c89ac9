/*
 * Updates the cart badge on ProductSelectActivity from a cart-count response. A failed request
 * only toasts and leaves the badge as it was.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CarNumberTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CartCountCallback extends StringCallback {
    final ProductSelectActivity activity;

    CartCountCallback(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int i) {
        updateCartBadge(response,i);
    }
    public void updateCartBadge(String response, int i){
        String res = activity.responseHandler.checkResponse(response);
        if(res!=null){
            CarNumberTwo numberBean = new Gson().fromJson(response, CarNumberTwo.class);
            // total_count arrives as a string. Exactly "0" hides the badge; any other value is
            // parsed as an int and shown.
            String count = numberBean.getData().getTotal_count();
            if(!count.equals("0")){
                int num = Integer.parseInt(count);
                // For example, "150" parses to 150 and shows "99+". "99" is not above 99, so it
                // shows "99", and "42" shows "42" unchanged.
                if(num > 99){
                    activity.cartCountText.setVisibility(View.VISIBLE);
                    activity.cartCountText.setText("99+");
                }
                else{
                    activity.cartCountText.setVisibility(View.VISIBLE);
                    activity.cartCountText.setText(count);
                }
            }else{
                activity.cartCountText.setVisibility(View.GONE);
            }
        }
    }
}
