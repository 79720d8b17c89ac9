/*
 * Loads the return reasons and builds one radio button per reason inside reasonGroup. Any reply
 * hides the loading view. An accepted reply is parsed with Gson; a non-empty list shows
 * reasonContainer and an empty one hides it. Each button gets a ReturnReasonClickListener holding
 * the reason list and the button's index, so a tap records that reason's id on the activity.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ReturnResonBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class ReturnReasonCallback extends StringCallback {

    final StoreReturnGoodsDetailActivity activity;

    ReturnReasonCallback(StoreReturnGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleReasons(response, id);
    }

    public void handleReasons(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("门店退货原因response", response);
        if (activity.responseChecker.check(response) == null) {
            return;
        }

        ReturnResonBean bean = new Gson().fromJson(response, ReturnResonBean.class);
        List<ReturnResonBean.DataBean> reasons = bean.getData();
        if (reasons.size() > 0) {
            activity.reasonContainer.setVisibility(View.VISIBLE);
            // 创建单选按钮
            float density = activity.getResources().getDisplayMetrics().scaledDensity;
            for (int i = 0; i < reasons.size(); i++) {
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins and padding are given in raw pixels, so they look smaller on denser
                // screens.
                params.setMargins(0, 20, 0, 0);
                RadioButton rb = new RadioButton(activity);
                rb.setLayoutParams(params);
                rb.setButtonDrawable(R.drawable.check_box_selector);
                rb.setPadding(20, 0, 0, 0);
                rb.setText(reasons.get(i).getReason_name());
                rb.setTextSize(40 / density);
                rb.setTextColor(Color.GRAY);
                // The index i is passed by value, so each listener keeps its own position.
                rb.setOnClickListener(new ReturnReasonClickListener(this, reasons, i));
                activity.reasonGroup.addView(rb);
            }
        } else {
            activity.reasonContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }
}
