/*
 * Loads customers into the selection screen. Parsed entries are appended to the activity's shared
 * customers list, and the empty placeholder is shown only while that list is still empty. The
 * adapter is created on first use and only notified afterwards. A failed request shows the
 * placeholder and a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.CustomerAdapter;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class SelectUserListCallback extends StringCallback {
    final SelectUserActivity activity;

    SelectUserListCallback(SelectUserActivity activity) {
        super();
        this.activity = activity;
    }

    public void loadCustomers(String res, int id) {
        Log.d("退货单列表的response", res);
        activity.loadingView.setVisibility(View.GONE);
        String dataStr = activity.parser.parse(res);
        if (dataStr != null) {
            MgCustomerBean mgCustomerBean = new Gson().fromJson(dataStr, MgCustomerBean.class);
            List<MgCustomerBean.DataBean.ListBean> customerList = mgCustomerBean.getData().getList();
            // Entries are appended, not replaced; SelectUserSearchListener clears the list before
            // a new search so results do not mix.
            activity.customers.addAll(customerList);
            if (activity.customers.size() == 0) {
                activity.container.setVisibility(View.VISIBLE);
            } else {
                activity.container.setVisibility(View.GONE);
            }
            // Later responses reuse this adapter, which was given the same customers list, so a
            // notify is enough.
            if (activity.adapter == null) {
                activity.adapter = new CustomerAdapter(activity, activity.customers);
                activity.userList.setAdapter(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.container.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        String res = (String) response;
        loadCustomers(res, id);
    }
}
