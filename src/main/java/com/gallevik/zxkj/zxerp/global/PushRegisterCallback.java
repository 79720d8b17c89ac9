/*
 * Receives the result of registering this device with the push service and only logs it: the
 * device token on success, or the error code and message on failure; nothing is stored.
 */
package com.gallevik.zxkj.zxerp.global;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.common.UmLog;

class PushRegisterCallback implements IUmengRegisterCallback {
    final MyApplication app;

    PushRegisterCallback(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onSuccess(String deviceToken) {
        UmLog.i("my_token", "device token: " + deviceToken);
    }

    @Override
    public void onFailure(String code, String message) {
        UmLog.i("my_token","register failed: " + code + " " + message);
    }
}
