/*
 * Handles the reply to a customer status update. A failure shows a toast. A reply that
 * parseResponse accepts shows a success toast and posts a ResultStatus built with 210 on the
 * default EventBus, so subscribers to that event type on that bus receive it.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class CustomerStayAuditedUpdateCallback extends StringCallback {
    final CustomerStayAuditedFragment fragment;

    CustomerStayAuditedUpdateCallback(CustomerStayAuditedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        Log.d("更新分销商账号response", response);

        String data = fragment.responseParser.parseResponse(response);
        if (data != null) {
            Toast.makeText(fragment.getActivity(), "审核成功", Toast.LENGTH_SHORT).show();
            //发送一个事件
            EventBus.getDefault().post(new ResultStatus(210));
        }
    }
}
