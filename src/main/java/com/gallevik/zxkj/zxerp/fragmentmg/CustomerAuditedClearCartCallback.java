/*
 * Handles the reply to a request tied to one row of CustomerAuditedFragment's customer list. A
 * failure shows a toast. A reply that parseResponse accepts opens SelectGoodsActivity for the
 * customer at the stored position.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.activitymanage.SelectGoodsActivity;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CustomerAuditedClearCartCallback extends StringCallback {
    final CustomerAuditedFragment fragment;
    /**
     * Index into fragment.customers. It is read only when the reply arrives, so it picks whatever
     * entry holds that slot at that moment.
     */
    final int position;

    CustomerAuditedClearCartCallback(CustomerAuditedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        Log.d("管理端清空购物车的response:", response);

        String data = fragment.responseParser.parseResponse(response);
        // A null result from parseResponse leaves the screen as it is, with no message.
        if (data != null) {
            MgCustomerBean.DataBean.ListBean listBean = fragment.customers.get(position);
            SelectGoodsActivity.start(fragment.getActivity(), listBean);
        }
    }
}
