/*
 * Demo screen for the time picker. Each of six labels opens PickerUtils.showTimePicker with its
 * own picker type and matching date pattern, and the result goes to TestWheelToastListener.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.gallevik.zxkj.zxerp.view.pickerview.TimePickerView;

public class TestWheelActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_wheel);
        findViewById(R.id.tv_all).setOnClickListener(this);
        findViewById(R.id.tv_ymdh).setOnClickListener(this);
        findViewById(R.id.tv_ymd).setOnClickListener(this);
        findViewById(R.id.tv_mdhm).setOnClickListener(this);
        findViewById(R.id.tv_hm).setOnClickListener(this);
        findViewById(R.id.tv_ym).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // These defaults would only survive for an id outside the six registered in onCreate, and
        // onClick is attached to no other view.
        TimePickerView.Type type = null;
        String pattern = "";
        switch (view.getId()){
            // Each case pairs a picker type with a pattern whose fields follow the type name. For
            // example, YEAR_MONTH_DAY_HOUR goes with yyyy-MM-dd HH.
            case R.id.tv_all:
                pattern = "yyyy-MM-dd HH:mm";
                type = TimePickerView.Type.ALL;
                break;
            case R.id.tv_ymdh:
                pattern = "yyyy-MM-dd HH";
                type = TimePickerView.Type.YEAR_MONTH_DAY_HOUR;
                break;
            case R.id.tv_ymd:
                pattern = "yyyy-MM-dd";
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
            case R.id.tv_mdhm:
                pattern = "MM-dd HH:mm";
                type = TimePickerView.Type.MONTH_DAY_HOUR_MIN;
                break;
            case R.id.tv_hm:
                pattern = "HH:mm";
                type = TimePickerView.Type.HOURS_MINS;
                break;
            case R.id.tv_ym:
                pattern = "yyyy-MM";
                type = TimePickerView.Type.YEAR_MONTH;

                break;
        }
        PickerUtils.showTimePicker(this,type,pattern,new TestWheelToastListener(this));
    }
}
