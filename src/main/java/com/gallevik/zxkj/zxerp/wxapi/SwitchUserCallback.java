/*
 * Handles the account list requested by fetchAccountInfo after a login. The progress view is
 * always hidden first. A response that loadingDialog.checkResponse rejects ends there; an accepted
 * one fills activity.dataList and chooses the next screen. A list of exactly one account whose
 * user_type is "3" is stored in preferences and opens MainActivity directly; any other list opens
 * SwitchUserActivity.
 */
package com.gallevik.zxkj.zxerp.wxapi;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.MainActivity;
import com.gallevik.zxkj.zxerp.activity.SwitchUserActivity;
import com.gallevik.zxkj.zxerp.bean.SwitchUserBean;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SwitchUserCallback extends StringCallback {
    final WXEntryActivity activity;

    SwitchUserCallback(WXEntryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        //关闭加载动画
        activity.progressView.setVisibility(View.GONE);
        activity.showToast(e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        handleSwitchUserResponse(response, id);
    }


    public void handleSwitchUserResponse(String response, int id) {
        //关闭加载动画
        activity.progressView.setVisibility(View.GONE);
        Log.d(activity.logTag, "关联列表的response" + response);

        if (activity.loadingDialog.checkResponse(response) != null) {
            SwitchUserBean switchUser = new Gson().fromJson(response, SwitchUserBean.class);
            // One account of type "2", or two accounts of type "3", both go to SwitchUserActivity;
            // only a one-entry list of type "3" skips it.
            activity.dataList = switchUser.getData().getList();
            //取出所有的关联用户，如果只有一个账号且用户类型为3，
            if (activity.dataList.size() == 1 && activity.dataList.get(0).getUser_type().equals("3")) {
                //直接进入首页
                //保存用户id
                SpUtil.putStringPreference(activity, "operate_user_id", "operate_user_id", activity.dataList.get(0).getUser_id());
                SpUtil.putStringPreference(activity, "operate_user_name", "operate_user_name", activity.dataList.get(0).getUsername());
                SpUtil.putStringPreference(activity, "supplier_company_name", "supplier_company_name", activity.dataList.get(0).getSupplier_company_name());

                MainActivity.start(activity, "openHome");
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            } else {
                //进入关联用户界面
                Intent intent = new Intent(activity, SwitchUserActivity.class);
                // The Intent carries no extras; the list is not passed from here.
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

            }
        }
    }
}
