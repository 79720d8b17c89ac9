/*
 * Handles the reply to clearing a customer's cart on the customer search screen. After a non-null
 * parse it opens product selection for the customer at the stored row position. On a network error
 * it only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/** 清空购物车成功后跳转到选择商品 */
class CartSelectCallback extends StringCallback {
    final SearchCustomerMgActivity activity;
    /**
     * Row index into activity.results, taken when the clear was requested. If the list changes
     * before the reply arrives, a different customer or an out-of-range index is read.
     */
    final int position;

    CartSelectCallback(SearchCustomerMgActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleCartResponse((String) response, id);
    }

    public void handleCartResponse(String response, /** 没有使用此id */
                             int id) {
        Log.d("管理端清空购物车的response:", response);
        String result = activity.responseParser.parse(response);
        // A null parse result skips the navigation entirely.
        if (result != null) {
            MgCustomerBean.DataBean.ListBean customer = activity.results.get(position);
            SelectGoodsActivity.start(activity, customer);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
