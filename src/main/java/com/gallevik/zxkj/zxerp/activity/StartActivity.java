/*
 * Shows the start layout, reads the launch mode from the LaunchManager singleton into mode, and
 * then runs DelayedStartRunnable on a new background thread, with a StartHandler bound to this
 * activity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.os.Handler;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.utils.LaunchManager;

public class StartActivity extends BaseActivity {
    int mode;
    Handler handler = new StartHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        loadData();
    }

    private void loadData() {
        mode = LaunchManager.getInstance().getLaunchMode();
        new Thread(new DelayedStartRunnable(this)).start();
    }
}
