/*
 * Adds a product-less line to the cart from a typed amount. The add button calls addToCart, which
 * checks the amount, inserts one line with quantity 1 into MyApplication.storeManager, clears the
 * input, posts an event and tells the host BillingActivity. The host is told only if setHost was
 * called before the tap; the event is posted either way.
 */
package com.gallevik.zxkj.zxerp.store.billing_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.store.billing.BillingActivity;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import de.greenrobot.event.EventBus;

/**
 * 收银的“无码收银”页：没有条码的商品直接输入金额加入购物车。
 * 这样的行 SkuId 为负数，结算时按输入的价格计价（见 BillingActivity.goToSettlement）。
 */
public class NoCodeCashCollectionFm extends BaseFragment implements View.OnClickListener {

    private BillingActivity host;
    private EditText amountInput;

    public void setHost(BillingActivity host) {
        this.host = host;
    }

    /**
     * 把输入的金额作为一件无码商品加入购物车
     */
    private void addToCart() {
        // Input such as "abc" or "" fails to parse and becomes 0. It is then refused with the same
        // toast as "0" or a negative amount.
        String amount = amountInput.getText().toString().trim();
        double price;
        try {
            price = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price <= 0) {
            Toast.makeText(getActivity(), "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // A negative SkuId marks a line without a product; each one gets its own id so lines of
        // the same amount stay apart in the cart.
        String skuId = "-" + (System.currentTimeMillis() % 1000000000L);
        // The trimmed text, not the parsed double, is stored as the price, so "12.50" stays
        // "12.50".
        MyApplication.storeManager.insertItem("无码商品", amount, "1", "0", skuId, "", "", amount, skuId);
        amountInput.setText("");
        EventBus.getDefault().post(new ResultStatus(600));
        if (host != null) {
            host.onCartChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_code_add_button:
                addToCart();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_no_code_cash_collection, container, false);
        amountInput = (EditText) rootView.findViewById(R.id.no_code_amount_input);
        rootView.findViewById(R.id.no_code_add_button).setOnClickListener(this);
        return rootView;
    }
}
