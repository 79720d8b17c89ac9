/*
 * Receives the order search reply, parses it into OrderFormBean rows and shows them on the order
 * search screen. Rows are appended to activity.results, so callers clear it before a new search.
 * The adapter is made on the first successful reply and refreshed later. A failed request hides
 * the list behind the empty layout with a retry message.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.OrderFormAdapter;
import com.gallevik.zxkj.zxerp.bean.OrderFormBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class OrderSearchCallback extends StringCallback {
    final SearchOrderMgActivity activity;

    OrderSearchCallback(SearchOrderMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleSearchResponse((String) response, id);
    }

    public void handleSearchResponse(String response, /** 没有使用此id */
                               int id) {
        // Hidden first, so it clears even when the parser returns null and nothing else runs.
        activity.loadingView.setVisibility(View.GONE);
        Log.d("管理端订货单搜索的response:", response);
        String result = activity.responseParser.parse(response);
        if (result != null) {
            Gson gson = new Gson();
            List<OrderFormBean.DataBean.ListBean> responseList = gson.fromJson(result, OrderFormBean.class).getData().getList();
            activity.results.addAll(responseList);
            // Counted after appending. With a cleared list, an empty reply leaves size 0 and shows
            // the empty state.
            if (activity.results.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.emptyText.setText("没有搜到此订单");
                activity.resultList.setVisibility(View.GONE);
                Toast.makeText(activity, "没有此订单信息", Toast.LENGTH_SHORT).show();
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                // The history panel is hidden only when orders are found.
                activity.historyLayout.setVisibility(View.GONE);
                activity.resultList.setVisibility(View.VISIBLE);
            }
            // Built once around the activity's results list. Later replies pass the same list back
            // and notify.
            if (activity.resultAdapter == null) {
                activity.resultAdapter = new OrderFormAdapter(activity.results, activity);
                // Unlike the customer callbacks, this one attaches no row click bridge to the
                // adapter.
                activity.resultList.setAdapter(activity.resultAdapter);
            } else {
                activity.resultAdapter.setOrders(activity.results);
                activity.resultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.emptyText.setText("请稍后重试");
        activity.resultList.setVisibility(View.GONE);
    }
}
