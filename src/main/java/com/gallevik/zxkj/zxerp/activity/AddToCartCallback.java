/*
 * Handles the result of an add-to-cart request from ProductSelectActivity. It relies on
 * activity.cartManager, the SKU popup built by CommodityDetailCallback, existing before the
 * request completes. Both outcomes hide the popup's mask. Success also toasts, posts two
 * ResultStatus events on the default EventBus and dismisses the popup.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class AddToCartCallback extends StringCallback {
    final ProductSelectActivity activity;

    AddToCartCallback(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.cartManager.hideMask();
    }

    @Override
    public void onResponse(String response, int i) {
        handleAddToCart(response,i);
    }

    public void handleAddToCart(String response, int i){
        // The mask is removed before the response check, so a rejected response does not leave the
        // popup blocked.
        activity.cartManager.hideMask();
        Log.d("购物车的response",response);
        String res = activity.responseHandler.checkResponse(response);
        if(res!=null){
            AddCartResponseBean addBean = new Gson().fromJson(response, AddCartResponseBean.class);
            Toast.makeText(activity, "加入进货车成功", Toast.LENGTH_LONG).show();
            //发送更新进货车列表的推送：
            EventBus.getDefault().post(new ResultStatus(108));
            // Both events go out before the popup is dismissed, so subscribers are notified even
            // though the popup closes right after.
            EventBus.getDefault().post(new ResultStatus(103));
            activity.cartManager.dismiss();
        }
    }
}
