/*
 * Same two-exit confirmation as PaySuccessActivity, but it inflates the offline payment success
 * layout. Back is swallowed, so the user leaves only through the order list or home buttons.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;

public class PaySuccessOffLineActivity extends BaseActivity implements View.OnClickListener {
    private void bindClicks() {
        ((TextView) findViewById(R.id.look_order)).setOnClickListener(this);
        ((TextView) findViewById(R.id.return_mian)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_order:
                // Opens the order list with 0, 0 and an empty string, exactly as the other success
                // screen does, and leaves this screen in place.
                OrderActivity.start(this, 0, 0, "");
                break;
            case R.id.return_mian:
                MainActivity.start(this, "openHome");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_pay_success);
        bindClicks();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here keeps the user from going back to the payment screen from
        // this confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
