/*
 * Shows a list of activity detail entries handed over by the caller. start puts the list into the
 * intent as a serializable extra, and onCreate reads it back, finds the views and gives the list
 * to an ActivityDetailAdapter on the list view. Only the back arrow is wired, and tapping it
 * closes the screen.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.bean.SelectReturnBean;
import com.gallevik.zxkj.zxerp.store.adapter.ActivityDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    private RelativeLayout noDataLayout;
    private ArrayList<GoodsDetailBean.DataBean.ActivityDetail> activityDetails;
    private View loadingView;
    private String text = "";
    private List<SelectReturnBean.ReturnInfoBean> returnInfos = new ArrayList<>();


    private void initViews() {
        loadingView = findViewById(R.id.loading_layout);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.rl_listview_order_status);
        noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);

    }

    /**
     * The extra key "activityDetails" must match the key read in onCreate; the list travels as a
     * Serializable, so its elements must be serializable when the intent is marshalled.
     */
    public static void start(Context context, ArrayList<GoodsDetailBean.DataBean.ActivityDetail> activityDetail) {
        Intent intent = new Intent();
        intent.setClass(context, MoreActivity.class);
        intent.putExtra("activityDetails", activityDetail);
        context.startActivity(intent);
    }


    /**
     * Must run after initViews has found the list view and after onCreate has read
     * activityDetails, or setAdapter would run on a null list view.
     */
    private void setupAdapter() {
        ActivityDetailAdapter adapter = new ActivityDetailAdapter(this, activityDetails);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // The cast is unchecked; if the activity is opened without this extra,
        // getSerializableExtra returns null and the adapter is given null.
        activityDetails = (ArrayList<GoodsDetailBean.DataBean.ActivityDetail>) getIntent().getSerializableExtra("activityDetails");
        initViews();
        setupAdapter();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
