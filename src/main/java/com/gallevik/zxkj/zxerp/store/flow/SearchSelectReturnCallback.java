/*
 * Renders a return-order search into SearchSelectReturnActivity. Unlike the other list callbacks,
 * it replaces the list contents: the shared returnList is cleared on every response, then refilled
 * from the Gson-decoded response if responseParser accepts it. One ReturnAdapter over returnList
 * is created on the first accepted response and only refreshed after that.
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

class SearchSelectReturnCallback extends StringCallback {
    final SearchSelectReturnActivity activity;

    SearchSelectReturnCallback(SearchSelectReturnActivity activity) {
        this.activity = activity;
    }

    public void showSearchResult(String response, int id) {
        Log.d("退货单列表的response", response);
        this.activity.progressView.setVisibility(View.GONE);
        // The list is cleared before the parser check, so a rejected response leaves the list
        // empty; the adapter is told at once.
        this.activity.returnList.clear();
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
        if (this.activity.responseParser.parse(response) != null) {
            SelectReturnBean bean = new Gson().fromJson(response, SelectReturnBean.class);
            this.activity.returnList.addAll(bean.getData().getList());
            // The empty layout is updated only for an accepted response; a rejected one leaves the
            // layout as it was even though the list is now empty.
            if (this.activity.returnList.size() == 0) {
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                this.activity.emptyLayout.setVisibility(View.GONE);
            }
            if (this.activity.adapter == null) {
                ReturnAdapter returnAdapter = new ReturnAdapter(this.activity, this.activity.returnList);
                this.activity.adapter = returnAdapter;
                this.activity.listView.setAdapter(returnAdapter);
                return;
            }
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On error the previous results stay visible, because the list is cleared only on the
        // response path.
        this.activity.progressView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showSearchResult(response, id);
    }
}
