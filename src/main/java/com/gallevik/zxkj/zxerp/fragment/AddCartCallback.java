/*
 * Handles the server reply to an add-to-cart request made from a FragmentPager. The SKU popup's
 * overlay is hidden on every outcome. On an accepted reply, two ResultStatus events are posted on
 * the default EventBus and the popup is closed. The fragment's skuPopup must already exist when
 * the reply arrives.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class AddCartCallback extends StringCallback {
    final FragmentPager fragment;

    AddCartCallback(FragmentPager fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The exception's text is shown as-is in a short toast, and the popup stays open so the
        // user can try again.
        Toast.makeText(this.fragment.getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        this.fragment.skuPopup.hideOverlay();
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleAddCartResponse(response, id);
    }

    public void handleAddCartResponse(String response, int id) {
        this.fragment.skuPopup.hideOverlay();
        Log.d("", response);
        // Gson parsing and the events run only when responseChecker.check returns non-null;
        // otherwise the popup stays open with its overlay hidden.
        if (this.fragment.responseChecker.check(response) != null) {
            AddCartResponseBean commodityBean = new Gson().fromJson(response, AddCartResponseBean.class);
            // Events with codes 102 and 103 are posted in that order before the popup is
            // dismissed.
            EventBus.getDefault().post(new ResultStatus(102));
            EventBus.getDefault().post(new ResultStatus(103));
            this.fragment.skuPopup.dismiss();
            Log.d("response", response);
        }

    }
}
