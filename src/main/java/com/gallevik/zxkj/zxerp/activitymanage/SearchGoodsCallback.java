/*
 * Handles each goods search reply. It hides the loading view, decodes and parses the body, appends
 * the rows to the activity's goods and toggles the empty layout. On first use it builds the
 * adapter with a tag-click callback that calls loadGoodsDetail. It then stores the server count in
 * offset and the held-row count in totalCount, which SearchGoodsRefreshListener compares before
 * loading another page.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.MgGoodsAdapter;
import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class SearchGoodsCallback extends StringCallback {

    final CustomerSearchGoodsActivity activity;

    SearchGoodsCallback(CustomerSearchGoodsActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Log.d("管理端商品列表的response:", response);

        activity.loadingView.setVisibility(View.GONE);

        String json = activity.decoder.decode(response);

        if (json != null) {
            MgGoodsBean data = new Gson().fromJson(json, MgGoodsBean.class);

            List<MgGoodsBean.DataBean.ListBean> list = data.getData().getList();

            // Rows are appended here; the refresh task and the search action clear goods before
            // they request.
            activity.goods.addAll(list);

            if (activity.goods.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
            }

            if (activity.adapter == null) {
                activity.adapter = new MgGoodsAdapter(activity.goods, activity);
                // The click callback is attached only when the adapter is first built, so one
                // listener serves every later page.
                activity.adapter.setClickCallback(new SearchGoodsTagClickListener(this));
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setGoods(activity.goods);
                activity.adapter.notifyDataSetChanged();
            }

            String count = data.getData().getCount();
            // offset takes the server count and totalCount the held rows; count 30 with 20 rows
            // gives BOTH, and pull-up then loads the next page.
            activity.offset = Integer.parseInt(count);
            activity.totalCount = activity.goods.size();

            // The DISABLED mode here is replaced by the next check in every case.
            if (activity.totalCount == 0) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            if (activity.totalCount == activity.offset) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);   // 说明数据加载完毕
            } else {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
