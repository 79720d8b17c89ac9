// Part of the stand-in for Umeng push: tells a register callback its device token; posted to the
// main thread by PushAgent.register.
package com.umeng.message;

class RegisterSuccess implements Runnable {

    final IUmengRegisterCallback callback;
    final String deviceToken;

    RegisterSuccess(IUmengRegisterCallback callback, String deviceToken) {
        this.callback = callback;
        this.deviceToken = deviceToken;
    }

    @Override
    public void run() {
        callback.onSuccess(deviceToken);
    }
}
