/*
 * Handles the server reply for one allocation order's detail screen. The reply is checked, parsed
 * with Gson into header info and a list of lines, and written into the owning activity's text
 * views and its shared detailList. It works only through fields of the activity (loadingView,
 * responseChecker, the text views, detailList, adapter, listView), so the activity must have set
 * them up before the request is sent. The adapter is built on the first accepted reply and
 * refreshed on later ones.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AllocationDetailBean;
import com.gallevik.zxkj.zxerp.store.adapter.AllocationDetailAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class AllocationDetailCallback extends StringCallback {
    final StoreAllocationDetailActivity activity;

    AllocationDetailCallback(StoreAllocationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        showAllocationDetail((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure only shows a short toast and hides the loading view; the list and
        // header texts stay as they were.
        Toast.makeText(activity, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void showAllocationDetail(String response, int id) {
        Log.d(activity.TAG, "\u95e8\u5e97\u8c03\u62e8\u5355\u8be6\u60c5\u7684response" + response);
        activity.loadingView.setVisibility(View.GONE);
        // check's result is the payload that gets parsed. A null result skips all parsing and view
        // updates, so only the loading view is hidden.
        String resultData = activity.responseChecker.check(response);
        AllocationDetailBean.DataBean.AllotInfoBean allotInfo;
        List<AllocationDetailBean.DataBean.DetailBean> list;
        if (resultData != null) {
            Gson gson = new Gson();
            AllocationDetailBean allocationBean = gson.fromJson(resultData, AllocationDetailBean.class);
            allotInfo = allocationBean.getData().getAllot_info();
            list = allocationBean.getData().getDetail();

            activity.orderNoText.setText(allotInfo.getAllot_sn());
            activity.warehouseNameText.setText(allotInfo.getCreated_by());
            activity.statusText.setText(allotInfo.getCreated_at());

            // Lines are appended, not swapped in, so detailList keeps any rows it already held
            // before this reply.
            activity.detailList.addAll(list);
            // An empty list shows emptyView in place of listView; any rows swap them back.
            if (activity.detailList.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }

            // The adapter is created and bound to listView only once. Later replies hand it the
            // same list again and notify it so the rows redraw.
            if (activity.adapter == null) {
                activity.adapter = new AllocationDetailAdapter(activity.detailList, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setData(activity.detailList);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
