/*
 * Plain Activity, not a BaseActivity, whose only actions close it: the back arrow through
 * FinishWithAnimationClickListener, the reload text through FinishClickListener, and the hardware
 * back key through onKeyDown.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.gallevik.zxkj.zxerp.R;

public class NetworkActivity extends Activity {

    private void bindViews() {
        ImageView goBack = (ImageView) findViewById(R.id.iv_back_network);
        // The null check lets a layout leave out the back arrow; tv_reload below has no such check
        // and must be present.
        if (goBack != null) goBack.setOnClickListener(new FinishWithAnimationClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);

        bindViews();

        findViewById(R.id.tv_reload).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press here; every other key falls through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
