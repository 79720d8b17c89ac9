/*
 * Renders the return-order list response into SearchReturnOrderActivity. The progress view is
 * hidden first. If responseParser accepts the response, Gson decodes the whole response and its
 * rows are appended to the activity's returnList. The empty layout is toggled on the list's total
 * size, and one ReturnAdapter over that list is created on first use and only refreshed after
 * that.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SelectReturnBean;
import com.gallevik.zxkj.zxerp.store.adapter.ReturnAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ReturnOrderListCallback extends StringCallback {
    final SearchReturnOrderActivity activity;

    ReturnOrderListCallback(SearchReturnOrderActivity activity) {
        this.activity = activity;
    }

    public void showReturnList(String response, int id) {
        Log.d("退货单列表的response", response);
        this.activity.progressView.setVisibility(View.GONE);
        if (this.activity.responseParser.parse(response) != null) {
            SelectReturnBean bean = new Gson().fromJson(response, SelectReturnBean.class);
            // Rows are appended, so ReturnOrderEditorListener clears returnList before each new
            // search.
            this.activity.returnList.addAll(bean.getData().getList());
            if (this.activity.returnList.size() == 0) {
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                this.activity.emptyLayout.setVisibility(View.GONE);
            }
            if (this.activity.adapter == null) {
                ReturnAdapter returnAdapter = new ReturnAdapter(this.activity, this.activity.returnList);
                this.activity.adapter = returnAdapter;
                this.activity.resultList.setAdapter(returnAdapter);
                return;
            }
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // An error shows the empty layout and a toast but leaves returnList and the adapter
        // unchanged.
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.progressView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showReturnList(response, id);
    }
}
