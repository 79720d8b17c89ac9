/*
 * Fetches the user's info before an account payment in PayActivity. The loading view is hidden on
 * either outcome. For an accepted reply, the pay-password flag and the mobile number are saved on
 * the activity. A flag of "1" opens the password popup; any other value toasts that no password is
 * set and opens ModificatePayPswMesActivity in set-password mode for a result.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.MyInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PayPasswordCheckCallback extends StringCallback {
    final PayActivity activity;

    PayPasswordCheckCallback(PayActivity activity) {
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
            Gson gson = new Gson();
            MyInfoBean myInfoBean = gson.fromJson(response, MyInfoBean.class);
            // The flag is stored in prepaidBalance and the mobile in cashbackBalance.
            // ModifyPayPasswordClickListener later sends that same cashbackBalance as its mobile
            // extra.
            activity.prepaidBalance = myInfoBean.getData().getIs_pay_password();
            activity.cashbackBalance = myInfoBean.getData().getMobile();
            // "1" means a pay password has already been set
            if (activity.prepaidBalance.equals("1")) {
                activity.showPasswordPopup();
            } else {
                Toast.makeText(activity, "密码未设置", Toast.LENGTH_SHORT).show();
                Intent toModificationIntent = new Intent(activity,
                        ModificatePayPswMesActivity.class);
                toModificationIntent.putExtra("mobile",
                        activity.cashbackBalance);
                toModificationIntent.putExtra("tag", "设置支付密码");
                // Request code 0 matches the modify path, so both flows return to the activity
                // under one request code.
                activity.startActivityForResult(toModificationIntent, 0);
                activity.overridePendingTransition(R.anim.silde_left_in,
                        R.anim.silde_right_out);
            }
        }
    }
}
