/*
 * Activity that hands its launching Intent, and any later one, to the wxApi object with itself as
 * handler, then turns the response into a ResultStatus event on the default EventBus. Only
 * responses whose a() returns 5 are handled. For those, an a field of 0, -1 or -2 posts 900, 901
 * or 902 and closes the screen; any other value posts nothing and leaves the screen open.
 */
package com.gallevik.zxkj.zxerp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import de.greenrobot.event.EventBus;

/**
 * 微信支付结果的回调界面，微信平台回调其SDK中实现的方法，再通过EventBus把支付结果传给其他界面
 */

public class WXPayEntryActivity extends Activity implements com.b.a.b.g.b {

    private com.b.a.b.g.a wxApi;

    //界面被复用时，把新的Intent交给微信SDK处理
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the Intent that is passed on next, for any
        // later reader.
        setIntent(intent);
        wxApi.a(intent, this);
    }

    // 创建微信API并处理启动的Intent
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = com.b.a.b.g.c.a(this, "YOUR_WECHAT_APP_ID");
        wxApi.a(getIntent(), this);
    }

    @Override
    public void a(com.b.a.b.d.a req) {

    }

    @Override
    public void a(com.b.a.b.d.b resp) {
        //此方法用于接收微信支付之后微信返回的支付结果，app可以在此方法中获得支付结果信息
        if (resp.a() == 5) {
            if (resp.a == 0) {
                EventBus.getDefault().post(new ResultStatus(900));

                finish();
            } else if (resp.a == -1) {
                EventBus.getDefault().post(new ResultStatus(901));
                finish();
            } else if (resp.a == -2) {
                EventBus.getDefault().post(new ResultStatus(902));
                finish();
            }
        }
    }
}
