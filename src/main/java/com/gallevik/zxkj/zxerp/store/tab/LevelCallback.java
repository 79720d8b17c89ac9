/*
 * Handles the reply to the customer-level request started from the print screen. It rebuilds the
 * activity's shared level list, which starts with a placeholder entry whose level id is empty. It
 * then appends the levels parsed from the checked response and opens a wheel picker over that
 * list, whose selection LevelSelectListener applies. Network failures only show a toast.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.UserLevelBean;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class LevelCallback extends StringCallback {
    final PrintTableActivity activity;

    LevelCallback(PrintTableActivity activity) {
        this.activity = activity;
    }

    public void onLevelsResponse(String response, int id) {
        Log.d(activity.logTag, "获取会员信息的response" + response);
        // Clearing first keeps repeated taps from stacking entries; the empty-id entry sits at
        // index 0, so picking it requests prices with no level.
        activity.levels.clear();
        UserLevelBean.DataBean defaultLevel = new UserLevelBean.DataBean();
        defaultLevel.setLevel_name("默认价");
        defaultLevel.setLevel_id("");
        activity.levels.add(defaultLevel);
        // When checkResponse returns null nothing more happens: the list holds only the
        // placeholder and no picker opens.
        String json = activity.responseChecker.checkResponse(response);

        if (json != null) {
            Gson gson = new Gson();
            UserLevelBean result = gson.fromJson(json, UserLevelBean.class);
            activity.levels.addAll(result.getData());
            if (activity.levels.size() > 0) {
                PickerUtils.showWheelPicker(activity, activity.levels, new LevelSelectListener(this));
            } else {
                Toast.makeText(activity, "暂时没有会员价", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        onLevelsResponse(response, id);
    }
}
