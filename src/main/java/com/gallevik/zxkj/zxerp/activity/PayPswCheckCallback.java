/*
 * Handles the user-info response in ModificatePayPswActivity by reading the bound mobile number.
 * If a number exists, it opens ModificatePayPswMesActivity with that number and a tag extra.
 * Otherwise it shows a toast asking the user to bind a phone under account management.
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

class PayPswCheckCallback extends StringCallback {

    final ModificatePayPswActivity activity;

    PayPswCheckCallback(ModificatePayPswActivity modificatePayPswActivity) {
        this.activity = modificatePayPswActivity;
    }

    public void handleResponse(String response, int i) {
        // The loading view is hidden before the result check, so it disappears on every response.
        this.activity.loadingView.setVisibility(View.GONE);
        if (this.activity.resultChecker.check(response) != null) {
            String mobile = new Gson().fromJson(response, MyInfoBean.class).getData().getMobile();
            // An empty mobile string means no phone is bound; a null mobile would throw
            // NullPointerException here.
            if (!mobile.equals("")) {
                Intent intent = new Intent(this.activity, ModificatePayPswMesActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("tag", "修改支付密码");
                // The screen is started with request code 0, so control comes back to
                // ModificatePayPswActivity's onActivityResult when it finishes.
                this.activity.startActivityForResult(intent, 0);
                // The slide animation is set immediately after starting the activity, which is
                // when Android applies it to this transition.
                this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                // Returning here skips the bind-phone toast below.
                return;
            }
            Toast.makeText(this.activity, "请去账号管理绑定手机号", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int i) {
        handleResponse(response, i);
    }
}
