/*
 * Handles the reply to the logistics-company request of ReturnGoodsDetailTwoActivity. It fills the
 * activity's name-to-id map and opens a picker of names anchored to detailScroll. Picking is then
 * handled by LogisticsPickerListener, which gets this callback and the popup.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.LogisticsIndexBean;
import com.gallevik.zxkj.zxerp.bean.LogisticsIndexBean.DataBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * Loads the logistics companies and opens a wheel picker with their names.
 */
class LogisticsListCallback extends StringCallback {
  final ReturnGoodsDetailTwoActivity activity;

  LogisticsListCallback(ReturnGoodsDetailTwoActivity returnGoodsDetailTwoActivity) {
    this.activity = returnGoodsDetailTwoActivity;
  }

  public void handleResponse(String string, int i) {
    List<DataBean> logisticsBeanList;
    Log.d("快递公司response", string);
    if (this.activity.checker.check(string) != null) {
      // The checker's result serves only as a pass or fail test; the list comes from parsing the
      // raw body again with Gson.
      logisticsBeanList = new Gson().fromJson(string, LogisticsIndexBean.class).getData();
      // The map is rebuilt on each response; a name that appears twice keeps the last id.
      this.activity.logisticsMap = new HashMap<>();
      // An empty list still opens the picker, with an empty set of names.
      for (DataBean dataBean : logisticsBeanList) {
        String logistics_name = dataBean.getLogistics_name();
        String logistics_id = dataBean.getLogistics_id();
        this.activity.logisticsMap.put(logistics_name, logistics_id);
      }
      // HashMap key order is not the server order, so the picker's order is not fixed.
      Set logisticsNames = this.activity.logisticsMap.keySet();
      WheelPickerPopup wheelPickerPopup = new WheelPickerPopup(this.activity, "物流公司");
      // The picker shows names only; the ids stay in logisticsMap, keyed by the shown name.
      wheelPickerPopup.show(logisticsNames, this.activity.detailScroll);
      // The callback is set after show; a confirm must not come before this line runs.
      wheelPickerPopup.setCallback(new LogisticsPickerListener(this, wheelPickerPopup));
    }
  }

  @Override
  public void onError(Call call, Exception exception, int i) {
    Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(String response, int i) {
    // onResponse only delegates, so the same handling can be run on any raw string.
    handleResponse(response, i);
  }
}
