/*
 * Shows return-form search results on SearchReturnMgActivity. Each accepted reply is appended to
 * the results list and the adapter is bound or refreshed. Either the result list or an empty
 * layout with a message is made visible. A network error shows the empty layout with a retry hint.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.ReturnFormAdapter;
import com.gallevik.zxkj.zxerp.bean.ReturnFormBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class SearchReturnCallback extends StringCallback {
    final SearchReturnMgActivity activity;

    SearchReturnCallback(SearchReturnMgActivity searchReturnMgActivity) {
        this.activity = searchReturnMgActivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On error the list is hidden and the empty layout carries the retry text, so earlier
        // results are no longer visible.
        this.activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.emptyText.setText("请稍后重试");
        this.activity.resultList.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        renderResults(response, id);
    }

    public void renderResults(String response, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("管理端退货单搜索的response:", response);
        // Gson decodes the string returned by the parser, so that string must hold the whole
        // ReturnFormBean JSON.
        String data = this.activity.responseParser.parse(response);
        if (data != null) {
            List<ReturnFormBean.DataBean.ListBean> list = new Gson().fromJson(data, ReturnFormBean.class).getData().getList();
            this.activity.results.addAll(list);
            // With no results at all, the adapter is still created or refreshed, so the hidden
            // list stays bound to the empty results list.
            if (this.activity.results.size() == 0) {
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.emptyText.setText("没有搜到此退货单");
                this.activity.resultList.setVisibility(View.GONE);
                Toast.makeText(this.activity, "没有此退货单信息", Toast.LENGTH_SHORT).show();
                // On first use the adapter is built around the results list itself, and the method
                // returns; later replies only set the list and notify.
                if (this.activity.resultAdapter == null) {
                    this.activity.resultAdapter = new ReturnFormAdapter(this.activity.results, this.activity);
                    this.activity.resultList.setAdapter(this.activity.resultAdapter);
                    return;
                }
                this.activity.resultAdapter.setReturns(this.activity.results);
                this.activity.resultAdapter.notifyDataSetChanged();
                return;
            }
            this.activity.emptyLayout.setVisibility(View.GONE);
            // The history layout is hidden only once results exist; an empty search leaves it as
            // it was.
            this.activity.historyLayout.setVisibility(View.GONE);
            this.activity.resultList.setVisibility(View.VISIBLE);
            if (this.activity.resultAdapter == null) {
                this.activity.resultAdapter = new ReturnFormAdapter(this.activity.results, this.activity);
                this.activity.resultList.setAdapter(this.activity.resultAdapter);
                return;
            }
            this.activity.resultAdapter.setReturns(this.activity.results);
            this.activity.resultAdapter.notifyDataSetChanged();
        }
    }
}
