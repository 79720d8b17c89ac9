package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class BindMobileCallback extends StringCallback {
    final BindMobileActivity activity;
    final ProgressDialog dialog;

    BindMobileCallback(BindMobileActivity paramBindMobileActivity, ProgressDialog paramProgressDialog) {
        this.activity = paramBindMobileActivity;
        this.dialog = paramProgressDialog;
    }

    public void onBindSuccess(String paramString, int paramInt) {
        Log.d("", paramString);
        this.dialog.dismiss();
        String str = this.activity.responseHelper.checkResponse(paramString);
        if (str != null) {
            Toast.makeText(this.activity, "", 0).show();
            EventBus.getDefault().post(new ResultStatus(130));
            this.activity.finish();
        }
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
        Toast.makeText(this.activity, "", 0).show();
        this.dialog.dismiss();
    }

    @Override
    public void onResponse(String response, int paramInt) {
        onBindSuccess(response, paramInt);
    }
}
