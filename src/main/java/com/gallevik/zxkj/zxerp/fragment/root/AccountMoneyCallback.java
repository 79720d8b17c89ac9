/*
 * Handles the reply to an account-balance request for FragmentMy. Both outcomes first take the
 * fragment out of its loading state. A successful reply is then unwrapped by the fragment's
 * responseHelper and parsed with Gson into AccountMoneyBean. Each returned account row is routed
 * by its account_type to one of three text and layout pairs on the fragment, setting the balance
 * text, the stored account id and the layout visibility. The callback writes straight into the
 * fragment's package-private fields, so those views must already be bound when the request
 * completes.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AccountMoneyBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Shows the scroll view of the My fragment, parses AccountMoneyBean and updates
 * the account balance texts.
 */
class AccountMoneyCallback extends StringCallback {
    /**
     * This is the fragment whose views and account id fields this callback writes to.
     */
    final FragmentMy fragment;

    AccountMoneyCallback(FragmentMy fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure the scroll view is still shown and its refresh ended, so the user is not left
        // on the loading view; the network-error toast is the only difference from success here.
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        fragment.scrollView.setVisibility(View.VISIBLE);
        fragment.scrollView.refreshComplete();
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        // The loading state is cleared before parsing, so it ends even when extractData yields
        // null.
        fragment.scrollView.setVisibility(View.VISIBLE);
        fragment.scrollView.refreshComplete();
        fragment.loadingView.setVisibility(View.GONE);
        String json = fragment.responseHelper.extractData(response);
        // A null result stops here, leaving the previous balance texts, ids and layouts as they
        // were.
        if (json != null) {
            Gson gson = new Gson();
            AccountMoneyBean accountMoneyBean = gson.fromJson(json, AccountMoneyBean.class);
            // Rows are applied in order, so if two rows share an account_type the later one's
            // balance and id win. Rows with a type other than "1", "2" or "3" are skipped.
            for (AccountMoneyBean.DataBean dataBean : accountMoneyBean.getData()) {
                String balanceMoney;
                if (dataBean.getAccount_type().equals("1")) {
                    balanceMoney = dataBean.getBalance_money();
                    // The balance string is shown as received after the ¥ sign, so "12.5" becomes
                    // "¥12.5" and "5" becomes "¥5"; only a null or empty balance gets the fixed
                    // "¥0.00".
                    if (balanceMoney != null && !balanceMoney.equals("")) {
                        fragment.prepaidAmountText.setText("¥" + dataBean.getBalance_money());
                    } else {
                        fragment.prepaidAmountText.setText("¥0.00");
                    }
                    // The account id is kept on the fragment. The layout is only made visible by
                    // this callback and is never hidden again here.
                    fragment.prepayAccountId = dataBean.getAccount_id();
                    fragment.prepaidLayout.setVisibility(View.VISIBLE);
                } else if (dataBean.getAccount_type().equals("2")) {
                    balanceMoney = dataBean.getBalance_money();
                    if (balanceMoney != null && !balanceMoney.equals("")) {
                        fragment.rebateAmountText.setText("¥" + dataBean.getBalance_money());
                    } else {
                        fragment.rebateAmountText.setText("¥0.00");
                    }
                    fragment.rebateAccountId = dataBean.getAccount_id();
                    fragment.rebateLayout.setVisibility(View.VISIBLE);
                } else if (dataBean.getAccount_type().equals("3")) {
                    balanceMoney = dataBean.getBalance_money();
                    if (balanceMoney != null && !balanceMoney.equals("")) {
                        fragment.depositAmountText.setText("¥" + dataBean.getBalance_money());
                    } else {
                        fragment.depositAmountText.setText("¥0.00");
                    }
                    fragment.depositAccountId = dataBean.getAccount_id();
                    fragment.depositLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
