/*
 * Lets the user choose a company or one of its customers. onCreate reads the company name from the
 * "company_name" extra that start() supplies, shows it in the header and requests the customer
 * list in a single call. Tapping the header posts a ResultStatus with code 310 that carries the
 * company name on EventBus and closes the screen; the back button only closes it. The search
 * button requires non-empty text, then stores it in keyword, clears the shown list and requests
 * again. Item clicks and editor actions go to listener objects that hold this activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.CustomerAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class SelectUserActivity extends BaseActivity implements View.OnClickListener {

    ListView userList;
    RelativeLayout container;

    View loadingView;

    /**
     * Not assigned in this class, so onClick checks it for null before use.
     */
    CustomerAdapter adapter;
    List<MgCustomerBean.DataBean.ListBean> customers;

    String keyword = "";
    EditText searchInput;

    private String companyName;
    private RelativeLayout headerView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView hintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectuser);
        companyName = getIntent().getStringExtra("company_name");
        customers = new ArrayList<>();
        initViews();
        showCompany();
    }
    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        headerView = (RelativeLayout) findViewById(R.id.layout_company);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.tv_type);
        hintView = (TextView) findViewById(R.id.tv_hint);
        ((ImageView)findViewById(R.id.backLayout)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.selectCustomerBtn)).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.SearchInputEditText);
        searchInput.setOnEditorActionListener(new SelectUserSearchListener(this));
        searchInput.setFocusableInTouchMode(true);

        userList = (ListView) findViewById(R.id.lv_user);
        userList.setOnItemClickListener(new SelectUserItemClickListener(this));
        container = (RelativeLayout) findViewById(R.id.listContainer);
        headerView.setOnClickListener(this);
    }
    public static void start(Context context, String companyName) {
        Intent intent = new Intent();
        intent.putExtra("company_name", companyName);
        intent.setClass(context, SelectUserActivity.class);
        context.startActivity(intent);
    }
    private void showCompany() {
        titleView.setText(companyName);
        loadCustomers();
    }
    /**
     * 获取客户列表
     */
    final void loadCustomers() {
        // A page_size of 2000 with no page key asks for the whole list in one request instead of
        // paging; status sends the values 1, 2 and 3, and every key is repeated in the POST body.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("fields", "username,mobile,province,city,district,address,user_id,customer_id,customer_name");
        params.put("status", "1,2,3");
        params.put("page_size", "2000");

        String API_GET_CUSTOMERS = "supplier.customer.customer.index";
        String url = AppHelper.buildSignedUrl(params, appId, API_GET_CUSTOMERS, appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("page_size", "2000")
                .addParams("fields", "username,mobile,province,city,district,address,user_id,customer_id,customer_name")
                .addParams("status", "1,2,3")
                .build()
                .execute(new SelectUserListCallback(this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLayout:
                this.finish();
                break;
            case R.id.selectCustomerBtn:
                keyword = searchInput.getText().toString();
                // Empty input only shows a toast asking for a customer name or phone number, and
                // no request is made.
                if (keyword.length() == 0) {
                    Toast.makeText(SelectUserActivity.this, "请输入客户名称或手机号!", Toast.LENGTH_SHORT).show();
                } else {
                    customers.clear();
                    // Notifying right after clearing empties the list on screen while the new
                    // request runs; the null check covers the case where no adapter has been
                    // assigned yet.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    loadCustomers();
                }
                break;
            case R.id.layout_company:
                // Code 310 with the company name as payload goes to every EventBus subscriber for
                // ResultStatus; the screen then closes without setting a result code.
                EventBus.getDefault().post(new ResultStatus(310,"",companyName));
                finish();
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
