/*
 * Fills the payment screen of PayOrderMgActivity from the payment-account reply. The loader is
 * hidden and the content shown before the reply is checked. A reply that passes resultChecker is
 * parsed with Gson, and its offline list goes to activity.offlineBeans for
 * OfflineAccountAdapter-style lists. Each account named "预付款账户" or "返点账户" sets its own amount,
 * account id, label and layout. Accounts with any other name are skipped.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PayAccountBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

 class PayAccountCallback  extends StringCallback {
    final PayOrderMgActivity activity;

    PayAccountCallback(PayOrderMgActivity activity) {
        this.activity = activity;
    }
    public void handlePayAccounts(String response, int id){
        activity.loadingView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        Log.d("订单支付账户的response", response);
        if (activity.resultChecker.check(response) != null) {
            PayAccountBean bean = new Gson().fromJson(response, PayAccountBean.class);
            List<PayAccountBean.DataBean.AccountBean> accountBeans = bean.getData().getAccount();

            // The offline list is replaced whenever the reply passes the check, even when the
            // account list below is empty.
            activity.offlineBeans = bean.getData().getOffline();
            // A null or empty account list skips the loop, so both balance sections keep whatever
            // visibility and text they had.
            if (accountBeans != null && accountBeans.size() > 0) {
                for (PayAccountBean.DataBean.AccountBean accountBean : accountBeans) {

                    // Names are matched exactly. If two accounts share a name, the later one
                    // overwrites the earlier one's amount and id.
                    if (accountBean.getAccount_name().equals("预付款账户")) {
                        activity.balanceAmount = accountBean.getTotal_money();
                        activity.balanceAccountId = accountBean.getAccount_id();
                        // A null or empty total shows as "¥0.00". Any other value is shown as
                        // sent, after "¥", with no reformatting; for example, a total of "12.5" is
                        // shown as "¥12.5".
                        if (activity.balanceAmount == null || activity.balanceAmount.equals("")) {
                            activity.balanceText.setText("¥0.00");
                        } else {
                            activity.balanceText.setText("¥" + accountBean.getTotal_money());
                        }
                        activity.balanceLayout.setVisibility(View.VISIBLE);
                    } else if (accountBean.getAccount_name().equals("返点账户")) {
                        activity.secondBalanceAmount = accountBean.getTotal_money();
                        activity.secondAccountId = accountBean.getAccount_id();
                        if (activity.secondBalanceAmount == null || activity.secondBalanceAmount.equals("")) {
                            activity.secondBalanceText.setText("¥0.00");
                        } else {
                            activity.secondBalanceText.setText("¥" + accountBean.getTotal_money());
                        }
                        activity.secondBalanceLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handlePayAccounts((String)response, id);
    }
}
