/*
 * Loads the products of a return order into the activity's productList and shows them in the list
 * view. An accepted reply is parsed with Gson and its return products are appended. The empty
 * layout follows the list's size. The adapter is created on the first accepted reply, even an
 * empty one, and is only notified after that.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StorePutawayBean;
import com.gallevik.zxkj.zxerp.store.adapter.ReturnProductAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class StorePutawayDetailCallback extends StringCallback {

    final StorePutawayActivity activity;

    StorePutawayDetailCallback(StorePutawayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        Log.d("退货商品详情的response", response);
        activity.progressView.setVisibility(View.GONE);
        if (activity.responseChecker.check(response) == null) {
            return;
        }
        StorePutawayBean bean = new Gson().fromJson(response, StorePutawayBean.class);
        List<StorePutawayBean.DataBeanX.ReturnProductBean> returnProductList = bean.getData().getReturn_product();
        // The list is appended to, not cleared first, so a second reply adds its rows after the
        // ones already there.
        activity.productList.addAll(returnProductList);
        if (activity.productList.size() == 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.GONE);
        }
        if (activity.adapter == null) {
            // ReturnProductAdapter holds productList itself, so later appends reach it through
            // notifyDataSetChanged.
            activity.adapter = new ReturnProductAdapter(activity, activity.productList);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
