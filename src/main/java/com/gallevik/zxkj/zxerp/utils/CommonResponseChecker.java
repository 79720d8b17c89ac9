/*
 * Checks the code field of a JSON reply before the caller uses it. Code 0 passes the original
 * string through, and any other code shows a toast and yields null. Code 40002 tells the user they
 * are logged in on another device, opens WXEntryActivity and finishes the current activity.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommonBean;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;

public class CommonResponseChecker {
    private Activity activity;

    public CommonResponseChecker(Activity aContext) {
        this.activity = aContext;
    }

    /**
     * A null result means the user has already been told, and for 40002 the activity is closing.
     * Call this from the main thread, because it shows toasts and starts an activity.
     */
    public String checkResponse(String json) {
        CommonBean mCommonBean = new Gson().fromJson(json, CommonBean.class);
        if (mCommonBean.getCode() != 0) {
            if (mCommonBean.getCode() == 40002) {
                Toast.makeText(activity, "在其他设备登录", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, WXEntryActivity.class));
                activity.finish();
            } else {
                // For every other nonzero code, the server's msg is shown for the long duration.
                Toast.makeText(activity, mCommonBean.getMsg(), Toast.LENGTH_LONG).show();
            }
            return null;
        }
        return json;
    }

    // 调用方用的其他名字，都是 checkResponse
    public String check(String json) {
        return checkResponse(json);
    }

    public String parse(String json) {
        return checkResponse(json);
    }

    public String parseResponse(String json) {
        return checkResponse(json);
    }

    public String extractData(String json) {
        return checkResponse(json);
    }

    public String parseResult(String json) {
        return checkResponse(json);
    }

    public String checkResult(String json) {
        return checkResponse(json);
    }

    public String decode(String json) {
        return checkResponse(json);
    }
}
