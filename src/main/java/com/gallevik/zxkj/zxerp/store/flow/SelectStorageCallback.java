/*
 * Loads the return orders for storage selection into the activity's stockInList and keeps the list
 * view in step with it. Each reply hides the progress view and empties the shared list. An
 * accepted reply is parsed with Gson and appended. The adapter is created on the first non-empty
 * result and only notified after that. A network failure shows the empty layout and a toast.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SelectReturnBean;
import com.gallevik.zxkj.zxerp.store.adapter.PurchaseAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SelectStorageCallback extends StringCallback {

    final SelectStorageActivity activity;

    SelectStorageCallback(SelectStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        Log.d("退货单列表的response", response);
        activity.progressView.setVisibility(View.GONE);
        // The list is cleared before the check, so a rejected response also leaves it empty; an
        // earlier adapter is told at once, so it drops its last rows.
        activity.stockInList.clear();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        if (activity.responseChecker.check(response) == null) {
            return;
        }
        SelectReturnBean bean = new Gson().fromJson(response, SelectReturnBean.class);
        activity.stockInList.addAll(bean.getData().getList());
        // An empty list shows the empty layout.
        if (activity.stockInList.size() == 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.GONE);
            // The adapter wraps stockInList itself, so later clear and addAll calls change its
            // data directly and need only a notify.
            if (activity.adapter == null) {
                activity.adapter = new PurchaseAdapter(activity, activity.stockInList);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure the list is left as it was; only the empty layout and the toast change.
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
