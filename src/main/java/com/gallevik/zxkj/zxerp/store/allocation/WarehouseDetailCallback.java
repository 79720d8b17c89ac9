/*
 * Fills the inbound screen with an allocation's lines. The reply is checked and parsed into an
 * AllocationDetailBean, and its lines are appended to the activity's detailList. Each row's qty is
 * then preset to its actual_out_qty, so the editable AllocationDetailEditAdapter starts from the
 * shipped amount. The adapter is created on the first accepted reply and refreshed on later ones,
 * and a network error only shows a toast and hides the loading view.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AllocationDetailBean;
import com.gallevik.zxkj.zxerp.store.adapter.AllocationDetailEditAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class WarehouseDetailCallback extends StringCallback {
    final StoreAllocationWarehouseActivity activity;

    WarehouseDetailCallback(StoreAllocationWarehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        showWarehouseDetail((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void showWarehouseDetail(String response, int id) {
        Log.d(activity.TAG, "\u95e8\u5e97\u8c03\u62e8\u5355\u8be6\u60c5\u7684response" + response);
        activity.loadingView.setVisibility(View.GONE);
        String resultData = activity.responseChecker.check(response);
        if (resultData != null) {
            Gson gson = new Gson();
            AllocationDetailBean allocationBean = gson.fromJson(resultData, AllocationDetailBean.class);
            allocationBean.getData().getAllot_info();
            List<AllocationDetailBean.DataBean.DetailBean> list = allocationBean.getData().getDetail();

            activity.detailList.addAll(list);
            // Preset quantities are only filled when there is at least one row; an empty list just
            // shows emptyView.
            if (activity.detailList.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);

                // This loop covers the whole detailList, including rows kept from earlier replies.
                // For example, a line with actual_out_qty 12 starts with qty 12.
                for (AllocationDetailBean.DataBean.DetailBean detailBean : activity.detailList) {
                    detailBean.setQty(detailBean.getActual_out_qty());
                }
            }

            // The adapter is bound only once. Later replies pass the same list and notify it so
            // edited rows redraw.
            if (activity.adapter == null) {
                activity.adapter = new AllocationDetailEditAdapter(activity.detailList, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setData(activity.detailList);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
