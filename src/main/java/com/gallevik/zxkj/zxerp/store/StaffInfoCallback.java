/*
 * Loads the current staff member's details. After responseParser accepts the reply, Gson maps it
 * to StaffInfoBean, and the position and real name are shown in staffText. The staff id, discount
 * percentage and name are saved through SpUtil for other screens to read. Network errors only show
 * a toast.
 */
package com.gallevik.zxkj.zxerp.store;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StaffInfoBean;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class StaffInfoCallback extends StringCallback {
  final StoreActivity activity;

  StaffInfoCallback(StoreActivity activity) {
    this.activity = activity;
  }

  public void handleStaffResponse(String response, int id) {
    Log.d(activity.TAG, "门店店员信息response:" + response);
    if (activity.responseParser.parse(response) != null) {

      Gson gson = new Gson();
      StaffInfoBean staffInfoBean = gson.fromJson(response,StaffInfoBean.class);
      StaffInfoBean.DataBean dataBean = staffInfoBean.getData();
      String realname = dataBean.getReal_name();
      String staff_id = dataBean.getStaff_id();

      String position_name = dataBean.getPosition_name();
      String discount_percentage = dataBean.getDiscount_percentage();//折扣

      // For example, position "A" and name "B" display as "A:B".
      activity.staffText.setText(position_name+":"+realname);
      // Each value goes into its own preference file, named the same as its key, so anything
      // reading it must use that same name pair.
      SpUtil.putStringPreference(activity, "sale_user_id", "sale_user_id", staff_id);
      SpUtil.putStringPreference(activity, "discount_percentage", "discount_percentage", discount_percentage);
      SpUtil.putStringPreference(activity, "sale_user_name", "sale_user_name", realname);
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Object response, int id) {
    handleStaffResponse((String)response,id);
  }
}
