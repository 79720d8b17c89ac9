/*
 * Lists the user's delivery addresses and offers signed requests to set one as the default or
 * delete one, each showing the loading view while it runs. The "flag" extra from the intent
 * decides whether address items can be tapped. Only the value "ConfirmOrderActivity" attaches a
 * tap listener. The list reloads whenever an EventBus ResultStatus with code 117 arrives, between
 * onCreate and onDestroy.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.TreeMap;

public class ReceiverAddressActivity extends BaseActivity implements View.OnClickListener {
    View loadingView;
    private RelativeLayout addButton;
    RelativeLayout addressBar;
    ListView addressList;
    private String flag;

    /**
     * Relies on flag having been read from the intent first, as onCreate does.
     */
    private void initViews() {
        this.loadingView = this.findViewById(R.id.loadingView);
        ((ImageView) this.findViewById(R.id.backImg)).setOnClickListener(this);
        this.addressBar = ((RelativeLayout) this.findViewById(R.id.address_action_bar));
        this.addButton = ((RelativeLayout) this.findViewById(R.id.add));
        this.addButton.setOnClickListener(this);
        this.addressList = ((ListView) this.findViewById(R.id.address_default_list));
        // Items respond to taps only when the screen was opened with this flag; otherwise the list
        // is display-only.
        if(this.flag.equals("ConfirmOrderActivity")) {
            this.addressList.setOnItemClickListener(new AddressItemClickListener(this));
        }

    }

    /**
     * Sends address_id both in the signed parameters and as a form field. The reply goes to the
     * callback named below.
     */
    final void setDefaultAddress(String addressId) {
        this.loadingView.setVisibility(View.VISIBLE);
        TreeMap params = new TreeMap();
        params.put("address_id", addressId);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.customer.customerAddress.setDefault", userToken);
        OkHttpUtils.post().url(url)
                .addParams("address_id", addressId)
                .build()
                .execute(new DeleteAddressCallback(this));
    }

    /**
     * Sends no parameters of its own; AddressListCallback2 handles the reply.
     */
    final void loadAddresses() {
        this.loadingView.setVisibility(View.VISIBLE);
        TreeMap params = new TreeMap();
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.customer.customerAddress.index", userToken);
        OkHttpUtils.post().url(url)
                .build()
                .execute(new AddressListCallback2(this));
    }

    /**
     * Uses the same request shape as setDefaultAddress, with the delete endpoint.
     */
    void deleteAddress(String addressId) {
        this.loadingView.setVisibility(View.VISIBLE);
        TreeMap params = new TreeMap();
        params.put("address_id", addressId);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.customer.customerAddress.delete", userToken);
        OkHttpUtils.post().url(url)
                .addParams("address_id", addressId)
                .build()
                .execute(new SetDefaultAddressCallback(this));
    }

    /**
     * The add button opens the new-address screen. The back button closes this one.
     */
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.add:
                Intent backImg = new Intent(this, NewAddAddressActivity.class);
                this.startActivity(backImg);
                break;
            case R.id.backImg:
                this.finish();
        }

    }

    /**
     * flag is read before initViews because initViews checks it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_receiver_address);
        this.flag = this.getIntent().getStringExtra("flag");
        EventBus.getDefault().register(this);
        this.initViews();
        this.loadAddresses();
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only code 117 is handled, and it reloads the address list.
     */
    public void onEventMainThread(ResultStatus rs) {
        switch(rs.getCode()) {
            case 117:
                this.loadAddresses();
        }

    }

}
