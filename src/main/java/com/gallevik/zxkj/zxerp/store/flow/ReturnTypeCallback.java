/*
 * Fetches the refund methods and stores them as a name-to-id map on the activity. Their names are
 * then shown in a wheel picker popup over rootLayout. The popup's callback is a
 * ReturnTypeSelectListener, which maps the chosen name back to its id through the same map.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StoreReturnTypeBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

class ReturnTypeCallback extends StringCallback {

    final StoreReturnMoneyActivity activity;

    ReturnTypeCallback(StoreReturnMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleTypes(response, id);
    }

    public void handleTypes(String response, int id) {
        Log.d("退款方式response", response);
        if (activity.responseChecker.check(response) == null) {
            return;
        }
        StoreReturnTypeBean bean =
                new Gson().fromJson(response, StoreReturnTypeBean.class);
        List<StoreReturnTypeBean.DataBean> payTypeBeans = bean.getData();
        // 保存
        activity.payTypeMap = new HashMap<>();
        for (StoreReturnTypeBean.DataBean item : payTypeBeans) {
            activity.payTypeMap.put(item.getPay_type_name(), item.getPay_type_id());
        }
        Set typeNameSet = activity.payTypeMap.keySet();
        final WheelPickerPopup popup = new WheelPickerPopup(activity, "退款方式");
        popup.show(typeNameSet, activity.rootLayout);
        popup.setCallback(new ReturnTypeSelectListener(this, popup));
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
