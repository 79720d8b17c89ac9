/*
 * Lets the user edit an existing customer. The CustomerDetailBean from the intent fills in the
 * name, mobile, region and level, and submit sends them to the server. Region and level are kept
 * as ids beside their display text, and tapping either text starts a signed request whose reply
 * goes to a callback that is given this activity. Submit checks that no value is empty, shows the
 * loading view and posts five fields, each one both in the signed map and as a post parameter.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.CustomerDetailBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * 修改客户页面
 */
public class ModifyCustomerActivity extends BaseMgActivity implements View.OnClickListener {

    /**
     * Made visible when an update is submitted; nothing in this class hides it again.
     */
    View loadingView;
    RelativeLayout containerLayout;
    HashMap<String, String> regionMap;
    private CustomerDetailBean customerDetail;
    private EditText nameEdit, mobileEdit;//用户名,手机号
    TextView regionText, levelText;//地区，级别
    /**
     * These ids, not the displayed text, are what submit sends. They start from the bean's values.
     */
    String regionId, levelId;//地区id，级别id
    private String customerId;//用户id
    HashMap<String, String> spareMap;

    /**
     * The bean goes into the intent as a Serializable extra under "customerDetailBean", which
     * onCreate reads back.
     */
    public static void start(Context context, CustomerDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyCustomerActivity.class);
        intent.putExtra("customerDetailBean", detailBean);
        context.startActivity(intent);
    }

    private void initViews() {
        loadingView = findViewById(R.id.layout_loading);
        containerLayout = (RelativeLayout) findViewById(R.id.rl_container);
        ImageView backButton = (ImageView) findViewById(R.id.btn_back);
        TextView submitButton = (TextView) findViewById(R.id.tv_submit);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // customerDetail must already be set, or the call to getData() fails; onCreate reads it
        // from the intent first.
        CustomerDetailBean.DataBean customer = customerDetail.getData();
        customerId = customer.getCustomer_id();
        nameEdit = (EditText) findViewById(R.id.et_username);
        nameEdit.setText(customer.getCustomer_name());
        // Moves the cursor to the end of the text; for example, a 5-character name puts it at
        // index 5.
        nameEdit.setSelection(nameEdit.getText().length());//设置光标位置为文字末尾
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        mobileEdit.setText(customer.getMobile());
        regionText = (TextView) findViewById(R.id.tv_region);
        regionText.setOnClickListener(this);
        regionText.setText(customer.getRegion_name());
        // The ids are copied from the bean, so a form left unchanged submits the customer's
        // current region and level.
        regionId = customer.getRegion_id();
        levelText = (TextView) findViewById(R.id.tv_level);
        levelText.setOnClickListener(this);
        levelText.setText(customer.getLevel_name());
        levelId = customer.getLevel();
    }

    /**
     * 请求所有地区的数据
     */
    private void loadRegions() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        String sign = AppHelper.buildSignedUrlWithUser(treeMap, user_id, "supplier.customer.customer.getRegion", app_id);
        // The reply to the region request goes to ModifyCustomerRegionCallback, which receives
        // this activity.
        OkHttpUtils.post().url(sign).build().execute(new ModifyCustomerRegionCallback(ModifyCustomerActivity.this));
    }

    /**
     * 获取所有级别的数据
     */
    private void loadLevels() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        String sign = AppHelper.buildSignedUrlWithUser(treeMap, user_id, "supplier.customer.customer.getLevel", app_id);
        // The reply to the level request goes to ModifyCustomerLevelCallback, which receives this
        // activity.
        OkHttpUtils.post().url(sign).build().execute(new ModifyCustomerLevelCallback(ModifyCustomerActivity.this));
    }

    /**
     * 将修改后的内容提交服务器
     */
    private void submitUpdate() {
        // Shown before the request goes out, while the reply is awaited.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Each value is written twice, once in the signed map and once as a post parameter; keep
        // the two lists matching.
        treeMap.put("customer_id", customerId);
        treeMap.put("customer_name", nameEdit.getText().toString());
        treeMap.put("mobile", mobileEdit.getText().toString());
        treeMap.put("region_id", regionId);
        treeMap.put("level", levelId);
        String sign = AppHelper.buildSignedUrlWithUser(treeMap, user_id, "supplier.customer.customer.update", app_id);
        OkHttpUtils.post().url(sign)
                .addParams("customer_id", customerId)
                .addParams("customer_name", nameEdit.getText().toString())
                .addParams("mobile", mobileEdit.getText().toString())
                .addParams("region_id", regionId)
                .addParams("level", levelId)
                .build().execute(new ModifyCustomerCallback(ModifyCustomerActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_region:
                loadRegions();
                break;
            case R.id.tv_level:
                loadLevels();
                break;
            case R.id.tv_submit:
                // All four values must be non-empty, and regionId and levelId must also be
                // non-null because equals is called on them. Example: a blank mobile number shows
                // the hint and nothing is sent.
                if (nameEdit.getText().toString().equals("") ||
                        mobileEdit.getText().toString().equals("") ||
                        regionId.equals("") || levelId.equals("")) {
                    Toast.makeText(ModifyCustomerActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
                } else {
                    submitUpdate();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_customer);
        // Read before initViews, which fills the form from this bean.
        customerDetail = (CustomerDetailBean) getIntent().getSerializableExtra("customerDetailBean");
        initViews();
    }
}
