/*
 * Receives the reply to a cancel-return request made from ReturnGoodsDetailOneActivity. When the
 * body is accepted, it shows a toast, posts a ResultStatus carrying 403 on the default EventBus
 * and opens ReturnGoodsActivity with 1. It then finishes the current screen with the return
 * animations. On a network error it shows the empty layout, hides the loading view and shows a
 * toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CancelReturnCallback extends StringCallback {
  final ReturnGoodsDetailOneActivity activity;

  CancelReturnCallback(ReturnGoodsDetailOneActivity returnGoodsDetailOneActivity) {
    this.activity = returnGoodsDetailOneActivity;
  }

  /**
   * Success is shown only when the checker accepts the body; a refusal shows the server's message
   * and the screen stays.
   */
  public void handleResponse(String string, int i) {
    Log.d("取消退货的response", string);
    if (this.activity.checker.check(string) != null) {
      Toast.makeText(this.activity, "取消成功", Toast.LENGTH_SHORT).show();
      // The event is posted before the screen finishes, while the detail activity still exists.
      de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(403));
      ReturnGoodsActivity.start(this.activity, 1);
      this.activity.finish();
      // Android applies this transition only when it is called right after finish(), so the exit
      // uses return_enter and return_exit rather than the default animation.
      this.activity.overridePendingTransition(R.anim.return_enter, R.anim.return_exit);
    }
  }

  @Override
  public void onError(Call call, Exception exception, int i) {
    this.activity.emptyLayout.setVisibility(View.VISIBLE);
    this.activity.loadingView.setVisibility(View.GONE);
    Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(String response, int i) {
    handleResponse(response, i);
  }
}
