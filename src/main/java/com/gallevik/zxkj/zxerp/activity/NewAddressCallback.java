/*
 * Handles the reply to the new-address request from NewAddAddressActivity. The progress view is
 * hidden on every reply and on error. The activity posts ResultStatus(117) on the default EventBus
 * and finishes only when responseChecker returns non-null and the reply, parsed as AddressAdd, has
 * non-null data; otherwise the form stays open.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddressAdd;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class NewAddressCallback extends StringCallback {
    final NewAddAddressActivity activity;

    NewAddressCallback(NewAddAddressActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        this.activity.progressView.setVisibility(View.GONE);
        if (this.activity.responseChecker.check(response)!=null) {
            if (new Gson().fromJson(response, AddressAdd.class).getData() != null) {
                EventBus.getDefault().post(new ResultStatus(117));
                this.activity.finish();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
