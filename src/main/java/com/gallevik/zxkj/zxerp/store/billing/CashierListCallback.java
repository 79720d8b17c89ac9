/*
 * Fetches the store's staff list and lets the cashier pick the salesperson from a wheel picker.
 * Each member is stored in the activity's offlineParams map under a "name - staffId" label that
 * points to the staff id. The labels become the picker items. On confirm, CashierPickListener
 * turns the chosen label back into an id through the same map.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SaleMemberBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * 收银员列表回调
 */
class CashierListCallback extends StringCallback {
    final StoreSettlementActivity activity;

    CashierListCallback(StoreSettlementActivity activity) {
        this.activity = activity;
    }

    public void onMemberList(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "获取会员信息的response" + response);
        String resultJson = activity.responseHelper.parseResponse(response);
        if (resultJson != null) {
            Gson gson = new Gson();
            SaleMemberBean bean = gson.fromJson(resultJson, SaleMemberBean.class);
            List<SaleMemberBean.DataBean.ListBean> memberList = bean.getData().getList();
            // The map is cleared first so that labels from an earlier request do not show up in
            // this picker.
            activity.offlineParams.clear();
            for (SaleMemberBean.DataBean.ListBean member : memberList) {
                // The staff id is added to the label so two staff with the same real name still
                // get separate picker entries. For example, "Li - 12" and "Li - 15" are two keys.
                // A repeated staff id would overwrite the earlier entry.
                activity.offlineParams.put(member.getReal_name() + " - " + member.getStaff_id(), member.getStaff_id());
            }
            Set<String> strings = activity.offlineParams.keySet();
            WheelPickerPopup pickerPopup = new WheelPickerPopup(activity, "请选择收银员");
            pickerPopup.show(strings, activity.rootLayout);
            // The full member list is handed to the confirm listener so it can look up the chosen
            // member's discount percentage.
            pickerPopup.setCallback(new CashierPickListener(this, pickerPopup, memberList));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        activity.showMessage("网络异常!");
    }

    @Override
    public void onResponse(Object response, int id) {
        onMemberList((String) response, id);
    }
}
