/*
 * Handles the server reply to an add-to-cart request made from FragmentCommodity, working on the
 * SkuPopup that the fragment holds in cartHelper. onResponse hands the body to handleAddToCart,
 * which hides the popup's overlay and checks the reply with responseHelper. When the check returns
 * non-null, it shows a confirmation toast, posts two events and dismisses the popup; onError only
 * toasts and hides the overlay.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class AddToCartCallback extends StringCallback {
    final  FragmentCommodity fragment;

    AddToCartCallback(FragmentCommodity fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleAddToCart(String response, int id) {
        // The overlay is hidden before the check, so it clears on both accepted and rejected
        // replies.
        fragment.cartHelper.hideOverlay();
        Log.d("加入购物车的response", response);
        String msg = fragment.responseHelper.checkResponse(response);
        if (msg != null) {
            AddCartResponseBean result = new Gson().fromJson(response, AddCartResponseBean.class);
            Toast.makeText(fragment.getActivity(), "加入进货车成功", Toast.LENGTH_LONG).show();
        	// Subscribers on the default EventBus receive ResultStatus 102 first, then 103.
        	EventBus.getDefault().post(new ResultStatus(102));
        	EventBus.getDefault().post(new ResultStatus(103));
            fragment.cartHelper.dismiss();
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Log.d("Exception", "Exception =" + exception.toString());
        Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
        fragment.cartHelper.hideOverlay();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleAddToCart((String) response, id);
    }
}
