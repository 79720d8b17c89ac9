/*
 * Collects a new customer's login, contact and grouping details and registers the customer through
 * a signed POST. Tapping the region or level text fetches the choices from the server, and
 * AddCustomerRegionCallback and CustomerLevelCallback each receive this activity. regionId and
 * levelId start empty and nothing in this class assigns them, yet submit refuses to send while
 * either is empty, so they must be filled from outside before a registration can go out. On
 * submit, onClick checks the required fields and that both password entries match, and then
 * submitRegistration sends the form to AddCustomerCallback.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.TreeMap;

public class AddCustomerActivity extends BaseMgActivity implements View.OnClickListener {
    RelativeLayout headerLayout;
    View progressView;
    HashMap<String, String> levels;
    HashMap<String, String> regionMap;
    /**
     * An empty string means "not chosen"; the submit check in onClick treats either being "" as an
     * incomplete form.
     */
    String levelId = "", regionId = "";
    private EditText usernameEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    private EditText customerNameEdit;
    private EditText emailEdit;
    private EditText mobileEdit;
    private EditText addressEdit;
    private EditText zipCodeEdit;
    private EditText phoneEdit;
    private EditText companyEdit;
    private EditText remarkEdit;
    private EditText faxEdit;
    private ToggleButton sendMsgToggle;
    /**
     * Set inside submitRegistration from the toggle just before both the signed map and the POST
     * body read it, so it is always "true" or "false" when sent.
     */
    private String sendMsgValue;
    TextView regionView, levelView;

    private void initViews() {
        progressView = findViewById(R.id.progress);
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        ((ImageView) findViewById(R.id.header_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.header_submit)).setOnClickListener(this);
        usernameEdit = (EditText) findViewById(R.id.et_username);
        passwordEdit = (EditText) findViewById(R.id.et_pwd);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_pwd_confirm);
        customerNameEdit = (EditText) findViewById(R.id.et_customer_name);
        emailEdit = (EditText) findViewById(R.id.et_email);
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        addressEdit = (EditText) findViewById(R.id.et_detail_address);
        zipCodeEdit = (EditText) findViewById(R.id.et_zipcode);
        phoneEdit = (EditText) findViewById(R.id.et_telephone);
        companyEdit = (EditText) findViewById(R.id.et_company);
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        faxEdit = (EditText) findViewById(R.id.et_fax);
        regionView = (TextView) findViewById(R.id.tv_region);
        regionView.setOnClickListener(this);
        levelView = (TextView) findViewById(R.id.tv_level);
        levelView.setOnClickListener(this);
        sendMsgToggle = (ToggleButton) findViewById(R.id.toggle_send_msg);
        CheckBox showPwdCheckBox = (CheckBox) findViewById(R.id.cb_show_pwd);
        // The checkbox is kept only as a local variable; its listener gets this activity, which
        // gives it access to the password fields.
        showPwdCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddCustomerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends only the signature, user and method name, with no business parameters; each tap on the
     * region text issues a fresh request.
     */
    private void loadRegions() {
        String url = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), userId, "supplier.customer.customer.getRegion", token);
        OkHttpUtils.post().url(url).build().execute(new AddCustomerRegionCallback(this));
    }

    private void loadLevels() {
        String url = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), userId, "supplier.customer.customer.getLevel", token);
        OkHttpUtils.post().url(url).build().execute(new CustomerLevelCallback(this));
    }

    /**
     * Only eight pairs are sent, each built twice: once into the signed TreeMap and once as a POST
     * parameter. The address, zip code, telephone, company, remark and fax entries are not part of
     * the request. The password sent is the confirmation entry, which onClick has already checked
     * against the first entry.
     */
    private void submitRegistration() {
        progressView.setVisibility(View.VISIBLE);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("username", usernameEdit.getText().toString());
        map.put("password", confirmPasswordEdit.getText().toString());
        map.put("customer_name", customerNameEdit.getText().toString());
        map.put("email", emailEdit.getText().toString());
        map.put("mobile", mobileEdit.getText().toString());
        map.put("region_id", regionId);
        map.put("level", levelId);
        // The toggle state becomes the literal string "true" or "false" rather than a boolean
        // parameter.
        if (sendMsgToggle.isChecked())
            sendMsgValue = "true";
        else
            sendMsgValue = "false";
        map.put("send_msg", sendMsgValue);
        String url = AppHelper.buildSignedUrlWithUser(map, userId, "supplier.customer.customer.regist", token);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("username", usernameEdit.getText().toString())
                .addParams("password", confirmPasswordEdit.getText().toString())
                .addParams("customer_name", customerNameEdit.getText().toString())
                .addParams("email", emailEdit.getText().toString())
                .addParams("mobile", mobileEdit.getText().toString())
                .addParams("region_id", regionId)
                .addParams("level", levelId)
                .addParams("send_msg", sendMsgValue)
                .build()
                .execute(new AddCustomerCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_submit:
                // The six text fields and both picks must be non-empty. equals("") rejects only an
                // empty string, so a username of a single space passes this check.
                if (!usernameEdit.getText().toString().equals("") && !passwordEdit.getText().toString().equals("") && !confirmPasswordEdit.getText().toString().equals("") && !customerNameEdit.getText().toString().equals("") && !emailEdit.getText().toString().equals("") && !mobileEdit.getText().toString().equals("") && !regionId.equals("") && !levelId.equals("")) {
                    // Checked only after all fields are filled; for example, "abc" against "abd"
                    // shows the mismatch toast and nothing is sent.
                    if (passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                        submitRegistration();
                    } else {
                        Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                }
                break;
            // Region and level taps do not open a picker here; they only start a request, and each
            // tap starts another one.
            case R.id.tv_region:
                loadRegions();
                break;
            case R.id.tv_level:
                loadLevels();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks up every field by id in this layout, so it must follow setContentView.
        setContentView(R.layout.activity_add_customer);
        initViews();
    }
}
