/*
 * Loads the account list into SwitchUserActivity. The loading view is hidden either way. An
 * accepted reply is parsed from the full response into SwitchUserBean. Its list becomes
 * activity.accounts and backs a new SwitchUserAdapter on accountList.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.SwitchUserAdapter;
import com.gallevik.zxkj.zxerp.bean.SwitchUserBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @desc 所有账号信息请求回调处理类
 */
class SwitchUserListCallback extends StringCallback {
    final SwitchUserActivity activity;

    SwitchUserListCallback(SwitchUserActivity activity) {
        this.activity = activity;
    }


    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);

        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {
            // 解析数据
            Gson gson = new Gson();
            SwitchUserBean result = gson.fromJson(response, SwitchUserBean.class);

            // 显示所有账号信息
            activity.accounts = result.getData().getList();
            // A new adapter is built on every load rather than refreshing an existing one.
            SwitchUserAdapter accountAdapter = new SwitchUserAdapter(activity,activity.accounts);
            activity.accountList.setAdapter(accountAdapter);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
