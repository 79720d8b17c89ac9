/*
 * Lists the items of one order that can be shipped and keeps that list current. onCreate registers
 * with the default EventBus, reads the order number and delivery name, binds the views and calls
 * loadOrderItems at once; the reply goes to DeliveryListCallback2 and item taps go to
 * SendListItemClickListener. Whenever a ResultStatus with code 220 is posted, onEventMainThread
 * runs on the main thread and reloads the list. onDestroy unregisters, so a destroyed screen
 * receives no further events.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class SendListActivity extends BaseMgActivity implements View.OnClickListener{

    ListView listView;
    View loadingView;
    RelativeLayout rlContent;
    LinearLayout llContent;

    String orderSn;
    String deliveryName;

    private void initViews(){
        loadingView = findViewById(R.id.loading_view);
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new SendListItemClickListener(this));
        rlContent = (RelativeLayout) findViewById(R.id.rl_content);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
    }

    public static void start(Context context, String orderSn, String deliveryName){
        Intent intent = new Intent();
        intent.setClass(context, SendListActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("delivery_name", deliveryName);
        context.startActivity(intent);
    }

    /**
     * Shows the loading view before the request goes out. The same order_sn goes into the map that
     * is signed and into the post body, so both must change together.
     */
    private void loadOrderItems(){
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String , String > treeMap = new TreeMap<>();
        treeMap.put("order_sn", orderSn);
        String url_s = AppHelper.buildSignedUrlWithUser(treeMap, api, "supplier.order.order.out", userToken);
        OkHttpUtils
                .post()
                .url(url_s)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new DeliveryListCallback2(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_list);
        // Paired with the unregister in onDestroy; registering before loadOrderItems means a 220
        // event posted during the first load still triggers a reload.
        EventBus.getDefault().register(this);
        orderSn = getIntent().getStringExtra("order_sn");
        deliveryName = getIntent().getStringExtra("delivery_name");
        initViews();
        loadOrderItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only code 220 is acted on; any other ResultStatus code matches no case and is ignored.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 220:
                loadOrderItems();
                break;
        }
    }
}
