/*
 * Fills the refund log screen from the server reply. The loading view is hidden first. An accepted
 * body is parsed with Gson into a RefundLogBean, and its data list either shows the empty layout
 * or becomes the content of a new RefundLogAdapter. Network errors hide the loading view and show
 * a toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.RefundLogAdapter;
import com.gallevik.zxkj.zxerp.bean.RefundLogBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class RefundLogCallback extends StringCallback {
  final RefundLogActivity activity;

  RefundLogCallback(RefundLogActivity activity) {
    this.activity = activity;
  }

  public void handleResponse(String string, int i) {
    this.activity.loadingView.setVisibility(View.GONE);
    Log.d("退款记录的response", string);
    // A rejected body only hides the loading view and leaves both the empty layout and the list
    // untouched.
    if (activity.checker.check(string) != null) {
      RefundLogBean refundLogBean = new Gson().fromJson(string, RefundLogBean.class);
      List<RefundLogBean.DataBean> dataBeanList = refundLogBean.getData();
      // An empty list swaps the list view for the empty layout. getData() is used without a null
      // check, so a body with no data array throws here.
      if (dataBeanList.isEmpty()) {
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.logListView.setVisibility(View.GONE);
        return;
      }
      this.activity.emptyLayout.setVisibility(View.GONE);
      this.activity.logListView.setVisibility(View.VISIBLE);
      // A new adapter is built on every accepted reply and replaces any earlier one.
      RefundLogAdapter refundLogAdapter = new RefundLogAdapter(this.activity, dataBeanList);
      this.activity.logListView.setAdapter(refundLogAdapter);
    }
  }

  @Override
  public void onError(Call call, Exception exception, int i) {
    this.activity.loadingView.setVisibility(View.GONE);
    Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(String response, int i) {
    handleResponse(response, i);
  }
}
