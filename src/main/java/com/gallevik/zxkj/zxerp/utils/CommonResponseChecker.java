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

    public String checkResponse(String json) {
        CommonBean mCommonBean = new Gson().fromJson(json, CommonBean.class);
        if (mCommonBean.getCode() != 0) {
            if (mCommonBean.getCode() == 40002) {
                Toast.makeText(activity, "在其他设备登录", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, WXEntryActivity.class));
                activity.finish();
            } else {
                Toast.makeText(activity, mCommonBean.getMsg(), Toast.LENGTH_LONG).show();
            }
            return null;
        }
        return json;
    }
}
