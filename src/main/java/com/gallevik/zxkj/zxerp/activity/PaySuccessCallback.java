/*
 * Handles the account-payment reply in PayActivity. The loading view is hidden on either outcome.
 * An accepted reply toasts success, posts status 402 on the default EventBus, opens
 * PaySuccessActivity, dismisses the password popup and finishes the activity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class PaySuccessCallback extends StringCallback {
    final PayActivity activity;

    PaySuccessCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void handleResponse(String response, int id) {

        activity.loadingView.setVisibility(View.GONE);

        if (activity.responseParser.parse(response) != null) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
                    .show();
            EventBus.getDefault().post(new ResultStatus(402));
            activity.startActivity(new Intent(activity,
                    PaySuccessActivity.class));
            // The popup is dismissed before finish(), so it is not left attached to a closing
            // window.
            activity.passwordPopup.dismiss();
            activity.finish();
        }
    }
}
