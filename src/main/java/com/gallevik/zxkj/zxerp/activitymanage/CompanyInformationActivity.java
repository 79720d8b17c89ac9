/*
 * Loads the supplier's company profile, for which ten text views are bound. initViews puts the
 * screen into its loading state, then loadCompanyInfo requests the named fields;
 * CompanyInformationCallback, built with this activity, handles the reply. The back arrow only
 * finishes the activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 公司信息展示页面
 */
public class CompanyInformationActivity extends BaseMgActivity implements View.OnClickListener {
    TextView companyName, mainCategory, statusName, website,domainName, email, province, city,district,address;
    ScrollView contentScroll;
    View loadingLayout;
    private void initViews() {
        loadingLayout = findViewById(R.id.login_mine_loading_layout);
        contentScroll = (ScrollView) findViewById(R.id.supplier_info_scroll_view);
        // Starts in the loading state, with the loading view visible and the content scroll
        // hidden.
        loadingLayout.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.GONE);


        // Despite its variable name this is the back arrow, R.id.iv_back, handled in onClick.
        ImageView phoneCallBtn = (ImageView) findViewById(R.id.iv_back);
        phoneCallBtn.setOnClickListener(this);
        companyName = (TextView) findViewById(R.id.tv_supplier_company_name);
        mainCategory = (TextView) findViewById(R.id.tv_supplier_main_category);
        statusName = (TextView) findViewById(R.id.tv_supplier_status_name);
        website = (TextView) findViewById(R.id.tv_supplier_website);
        domainName = (TextView) findViewById(R.id.tv_supplier_domain_name);
        email = (TextView) findViewById(R.id.tv_supplier_email);
        province = (TextView) findViewById(R.id.tv_province);
        city = (TextView) findViewById(R.id.tv_supplier_city);
        district = (TextView) findViewById(R.id.tv_supplier_district);
        address = (TextView) findViewById(R.id.tv_supplier_address);
    }
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CompanyInformationActivity.class);
        context.startActivity(intent);
    }
    private void loadCompanyInfo(){
        TreeMap<String, String> map = new TreeMap<>();
        // Comma-separated list of the thirteen fields requested; the same string is put in the
        // signed map and sent as the fields form parameter.
        String fieldStr = "company_name,main_cat_name,status_name,website,domain_name,email,province," +
                "city,district,address,contact_user,mobile,telephone";
        map.put("fields",fieldStr);
        // The signed URL is built from a map holding only fields, together with the account and
        // token fields available here.
        String url = AppHelper.buildSignedUrlWithUser(map,account,"supplier.supplier.supplier.info",token);
        OkHttpUtils.post().url(url).addParams("fields",fieldStr).build().execute(new CompanyInformationCallback(this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mg_info_supplier_corporate);
        // initViews must run before loadCompanyInfo so the loading state is already showing when
        // the request starts.
        initViews();
        loadCompanyInfo();
    }
}
