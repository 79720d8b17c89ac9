/*
 * Fetches the account-balance response for PayActivityTwo. Success and failure both hide the
 * loading view and reveal the bank and credit pay sections. A valid response copies each account's
 * balance and id into the activity's prepaid or rebate fields and shows the matching row.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AccountMoneyBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class AccountBalanceCallback extends StringCallback {
    final PayActivityTwo payActivity;

    AccountBalanceCallback(PayActivityTwo activity) {
        this.payActivity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(payActivity, "网络异常", Toast.LENGTH_SHORT).show();
        payActivity.loadingView.setVisibility(View.GONE);
        payActivity.bankPayLayout.setVisibility(View.VISIBLE);
        payActivity.creditPayLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(String response, int i) {
        updateAccountBalances(response,i);
    }

    public void updateAccountBalances(String response, int id){
        payActivity.loadingView.setVisibility(View.GONE);
        payActivity.bankPayLayout.setVisibility(View.VISIBLE);
        payActivity.creditPayLayout.setVisibility(View.VISIBLE);
        // Nothing below runs unless checkResponse returns non-null. The JSON is then parsed from
        // the raw response, not from res.
        String res = payActivity.responseHandler.checkResponse(response);
        if(res!=null){
            AccountMoneyBean bean = new Gson().fromJson(response,AccountMoneyBean.class);
            List<AccountMoneyBean.DataBean> dataBeanList = bean.getData();
            // Each entry is matched by account_type: "1" fills the prepaid fields and "2" fills
            // the rebate fields. Any other type is skipped. If two entries share a type, the later
            // one overwrites the earlier one's balance and id.
            for(final AccountMoneyBean.DataBean dataBean:dataBeanList){
                if(dataBean.getAccount_type().equals("1")){
                    payActivity.prepaidBalance = dataBean.getBalance_money();
                    payActivity.prepaidAccountId = dataBean.getAccount_id();
                    // A null or empty balance still shows the row, as ¥0.00. For example,
                    // balance_money "" displays ¥0.00, while "120.5" displays ¥120.5.
                    if(payActivity.prepaidBalance!=null&&!payActivity.prepaidBalance.equals("")){
                        payActivity.prepaidText.setText("¥"+dataBean.getBalance_money());

                    }else {
                        payActivity.prepaidText.setText("¥0.00");

                    }
                    // The prepaid row is made visible only when a type "1" entry arrives, so an
                    // account missing from the list keeps its row in whatever state the layout
                    // gave it.
                    payActivity.prepaidLayout.setVisibility(View.VISIBLE);
                }else if(dataBean.getAccount_type().equals("2")){
                    payActivity.rebateBalance = dataBean.getBalance_money();
                    payActivity.rebateAccountId = dataBean.getAccount_id();
                    if(payActivity.rebateBalance!=null&&!payActivity.rebateBalance.equals("")){
                        payActivity.rebateText.setText("¥"+dataBean.getBalance_money());
                    }else {
                        payActivity.rebateText.setText("¥0.00");

                    }
                    payActivity.rebateLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
