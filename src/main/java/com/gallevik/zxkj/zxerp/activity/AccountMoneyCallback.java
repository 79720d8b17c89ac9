/*
 * Handles the account-balance reply for PayActivity. On either a network error or a reply, it
 * hides the loading view and shows the balance and cashback sections. For a reply the parser
 * accepts, it copies each account's balance and id into the activity's fields. Type "1" entries
 * fill the prepaid fields and reveal the offline layout; type "2" entries fill the cashback fields
 * and reveal the cashback card layout.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AccountMoneyBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AccountMoneyCallback extends StringCallback {
    final PayActivity activity;

    AccountMoneyCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The failure path sets the same visibility as a reply, so the screen is not left on the
        // spinner.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
        activity.balanceLayout.setVisibility(View.VISIBLE);
        activity.cashbackLayout.setVisibility(View.VISIBLE);
    }

    public void handleResponse(String response, int id) {

        // Visibility is reset before parsing, so the sections appear even when the parser rejects
        // the reply.
        activity.loadingView.setVisibility(View.GONE);
        activity.balanceLayout.setVisibility(View.VISIBLE);
        activity.cashbackLayout.setVisibility(View.VISIBLE);

        // A null parse result means the reply was rejected, and no balance or id is written.
        if (activity.responseParser.parse(response) != null) {
            Gson gson = new Gson();
            AccountMoneyBean accountMoneyBean = gson
                    .fromJson(response, AccountMoneyBean.class);
            // Entries are applied in order, so if two share a type the last one's balance and id
            // win; types other than "1" and "2" are skipped.
            for (AccountMoneyBean.DataBean dataBean : accountMoneyBean
                    .getData()) {
                if (dataBean.getAccount_type().equals("1")) {
                    activity.prepaidAvailable = dataBean.getBalance_money();
                    activity.prepaidAccountId = dataBean.getAccount_id();
                    // A null or empty balance shows ¥0.00; otherwise the raw string is prefixed as
                    // it is, so "35.8" displays as ¥35.8 with no reformatting.
                    if (activity.prepaidAvailable != null
                            && !activity.prepaidAvailable.equals("")) {
                        activity.prepaidAccountText.setText("¥"
                                + activity.prepaidAvailable);
                    } else {
                        activity.prepaidAccountText.setText("¥0.00");
                    }
                    activity.offlineLayout.setVisibility(View.VISIBLE);
                } else if (dataBean.getAccount_type().equals("2")) {
                    activity.cashbackAvailable = dataBean.getBalance_money();
                    activity.cashbackAccountId = dataBean.getAccount_id();
                    if (activity.cashbackAvailable != null
                            && !activity.cashbackAvailable.equals("")) {
                        activity.cashbackAccountText.setText("¥"
                                + activity.cashbackAvailable);
                    } else {
                        activity.cashbackAccountText.setText("¥0.00");
                    }
                    activity.cashbackCardLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
