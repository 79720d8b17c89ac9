/*
 * Handles the account-information reply for DistributorActivity. onResponse casts the body to a
 * String and passes it to handleAccountInfo, which first swaps the loading view for the content
 * layout. Once the activity's responseChecker accepts the body, it parses the body with Gson
 * twice: first as PersonCheckBean to read two status codes, then as PersonBean to read the data.
 * The user and "my" sections decide which of each pair of "value shown" and "bind or prompt" views
 * is visible, and they fill the text fields. All state lives in the activity's view fields, which
 * this class writes directly.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PersonBean;
import com.gallevik.zxkj.zxerp.bean.PersonCheckBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AccountInfoCallback extends StringCallback {
    /**
     * Activity whose view fields every handler here reads and writes directly.
     */
    final DistributorActivity activity;

    AccountInfoCallback(DistributorActivity distributorActivity) {
        this.activity = distributorActivity;
    }

    /**
     * The int is the request id passed on from onResponse and is not read. Loading is hidden
     * before any check, so the screen leaves its loading state even when the body is rejected.
     */
    public void handleAccountInfo(String response, int i) {
        Log.d("账户管理请求成功了", response);
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.contentLayout.setVisibility(View.VISIBLE);
        if (this.activity.responseChecker.checkResponse(response) != null) {
            Gson gson = new Gson();
            PersonCheckBean personCheckBean = gson.fromJson(response, PersonCheckBean.class);
            PersonCheckBean.PersonData.MyBean myBean = personCheckBean.getData().getMymap();
            PersonCheckBean.PersonData.UserBean userBean = personCheckBean.getData().getUsermap();
            // Both the mymap and usermap sections must report code 0. If either is non-zero,
            // nothing below runs and every view keeps its previous state.
            if (myBean.getCode() == 0 && userBean.getCode() == 0) {
                // The same JSON is parsed a second time, now as PersonBean, to reach the typed
                // data of each section.
                PersonBean.PersonData personData = gson.fromJson(response, PersonBean.class).getData();
                PersonBean.PersonData.UserBean.UserDataBean userData = personData.getUsermap().getData();
                String center_mobile = userData.getCenter_mobile();
                String center_email = userData.getCenter_email();
                String username = userData.getUsername();
                this.activity.headerView.setText(username);
                // A non-empty center mobile shows the number and hides the label, bind button and
                // icon. An empty string flips all five of those views.
                if (!center_mobile.equals("")) {
                    this.activity.verifyMobileView.setVisibility(View.VISIBLE);
                    this.activity.mobileValueView.setVisibility(View.VISIBLE);
                    this.activity.mobileValueView.setText(center_mobile);
                    this.activity.mobileLabelView.setVisibility(View.GONE);
                    this.activity.bindMobileView.setVisibility(View.GONE);
                    this.activity.mobileIcon.setVisibility(View.GONE);
                } else {
                    this.activity.verifyMobileView.setVisibility(View.GONE);
                    this.activity.mobileValueView.setVisibility(View.GONE);
                    this.activity.bindMobileView.setVisibility(View.VISIBLE);
                    this.activity.mobileLabelView.setVisibility(View.VISIBLE);
                    this.activity.mobileIcon.setVisibility(View.VISIBLE);
                }
                // Same pairing for the center email: a non-empty value shows it and hides the
                // account, bind and avatar views, and an empty one does the reverse.
                if (!center_email.equals("")) {
                    this.activity.emailBindView.setVisibility(View.VISIBLE);
                    this.activity.emailValueView.setVisibility(View.VISIBLE);
                    this.activity.accountView.setVisibility(View.GONE);
                    this.activity.bindEmailView.setVisibility(View.GONE);
                    this.activity.emailValueView.setText(center_email);
                    this.activity.avatarView.setVisibility(View.GONE);
                } else {
                    this.activity.emailBindView.setVisibility(View.GONE);
                    this.activity.emailValueView.setVisibility(View.GONE);
                    this.activity.bindEmailView.setVisibility(View.VISIBLE);
                    this.activity.accountView.setVisibility(View.VISIBLE);
                    this.activity.avatarView.setVisibility(View.VISIBLE);
                }
                PersonBean.PersonData.MyBean.MyDataBean myDataBean = personData.getMymap().getData();
                String position = myDataBean.getPosition();
                String qq = myDataBean.getQq();
                String customer_name = myDataBean.getCustomer_name();
                String mobile = myDataBean.getMobile();
                myDataBean.getEmail();
                // This mobile comes from the "my" section and switches between the number row and
                // the binding prompt with its arrow.
                if (!mobile.equals("")) {
                    this.activity.myMobileView.setVisibility(View.VISIBLE);
                    this.activity.myMobileValueView.setVisibility(View.VISIBLE);
                    this.activity.myMobileValueView.setText(mobile);
                    this.activity.mobileBindingView.setVisibility(View.GONE);
                    this.activity.wechatBindView.setVisibility(View.GONE);
                    this.activity.mobileArrow.setVisibility(View.GONE);
                } else {
                    this.activity.myMobileView.setVisibility(View.GONE);
                    this.activity.myMobileValueView.setVisibility(View.GONE);
                    this.activity.wechatBindView.setVisibility(View.VISIBLE);
                    this.activity.mobileBindingView.setVisibility(View.VISIBLE);
                    this.activity.mobileArrow.setVisibility(View.VISIBLE);
                }
                // For position, QQ and name, an empty string puts a Chinese input prompt in the
                // field instead of the value. For example, an empty qq shows the QQ prompt text.
                if (!position.equals("")) {
                    this.activity.positionValueView.setText(position);
                } else {
                    this.activity.positionValueView.setText("请输入职位");
                }
                if (!qq.equals("")) {
                    this.activity.qqValueView.setText(qq);
                } else {
                    this.activity.qqValueView.setText("请输入QQ");
                }
                if (!customer_name.equals("")) {
                    this.activity.nameValueView.setText(customer_name);
                } else {
                    this.activity.nameValueView.setText("请输入分销商姓名");
                }
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        // Failure restores the same loading and content visibility as success, then shows a
        // network-error toast.
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.contentLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int i) {
        // The cast relies on StringCallback delivering the body as a String.
        handleAccountInfo((String) response, i);
    }
}
