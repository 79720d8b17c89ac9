/*
 * Handles the member-info reply on the member details screen. The parsed bean is stored on the
 * activity as userInfo, and the nickname and mobile are shown. The user id then starts the
 * follow-up loadLastTrade request. A network error shows a toast and hides the loader.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MemberDetailsInfoCallback extends StringCallback {
    final MemberDetailsActivity activity;
    MemberDetailsInfoCallback(MemberDetailsActivity activity) {
        this.activity = activity;
    }
    public void handleMemberInfo(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "获取会员信息的response" + response);

        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            Gson gson = new Gson();
            activity.userInfo = gson.fromJson(data, ShopUserInfoBean.class);

            ShopUserInfoBean.DataBean dataBean = activity.userInfo.getData();
            // activity.totalPrice receives the member's user id, and any later reader of that
            // field sees this value.
            activity.totalPrice = dataBean.getUser_id();
            activity.balanceText.setText(dataBean.getDetail().getNickname());
            activity.titleText.setText(dataBean.getMobile());
            // The second request runs only after member info arrives, because it needs the user id
            // from this reply.
            activity.loadLastTrade(dataBean.getUser_id());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleMemberInfo((String)response, id);
    }
}
