/*
 * Handles the server reply to the ship submission of ReturnGoodsDetailTwoActivity. On a network
 * error it only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * After a ship submit passes the check, shows success, posts status 403 and returns to the return
 * list.
 */
class DeliveryCallback extends StringCallback {
  final ReturnGoodsDetailTwoActivity activity;

  DeliveryCallback(ReturnGoodsDetailTwoActivity returnGoodsDetailTwoActivity) {
    this.activity = returnGoodsDetailTwoActivity;
  }

  public void handleResponse(String string, int i) {
    Log.d("退货单发货response", string);
    // A null from the checker means the reply was rejected. In that case nothing further happens
    // here.
    if(activity.checker.check(string) != null) {
      Toast.makeText(this.activity, "提交成功", Toast.LENGTH_SHORT).show();
      // The same 403 status as the cancel path is posted, so listeners refresh alike.
      de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(403));
      // The return list is started before finish, and the overridePendingTransition call right
      // after finish sets the animation for that switch.
      ReturnGoodsActivity.start(this.activity, 1);
      this.activity.finish();
      this.activity.overridePendingTransition(R.anim.return_enter, R.anim.return_exit);
    }
  }

  @Override
  public void onError(Call call, Exception exception, int i) {
    Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(String response, int i) {
    // onResponse only delegates, so the handling can also be run directly on a raw string.
    handleResponse(response, i);
  }
}
