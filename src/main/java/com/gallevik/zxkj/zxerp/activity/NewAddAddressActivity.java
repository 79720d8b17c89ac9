/*
 * Form for adding a delivery address. loadAreaData requests area data, and showAreaPicker builds a
 * three-level picker from areaProvider. The parse button runs AddressParser over pasted text and
 * fills consignee, mobile, region and street. The parse section is shown only once
 * WRITE_EXTERNAL_STORAGE is held: onCreate checks for it, requests it with code 100 if missing,
 * and the result arrives in getYes or getNo. OK copies the inputs into fields, validates them, and
 * submitAddress posts eight fields to "customer.customer.customerAddress.add".
 */
package com.gallevik.zxkj.zxerp.activity;

import android.Manifest;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.AddressDisTwo;
import com.gallevik.zxkj.zxerp.bean.AllAddressBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.AddressHierarchy;
import com.gallevik.zxkj.zxerp.utils.AddressParser;
import com.gallevik.zxkj.zxerp.view.pickerview.AddressPickerView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

// 新增地址
public class NewAddAddressActivity extends BaseActivity implements View.OnClickListener {

    View progressView;
    private EditText consigneeInput, mobileInput, telephoneInput, addressInput, parseInput;
    TextView regionView;
    RelativeLayout permissionLayout;

    /**
     * These start empty so the length checks in onClick work before any input; btn_ok overwrites
     * them from the inputs right before submitAddress reads them.
     */
    private String consignee = "", mobile = "", telephone = "";
    /**
     * In this class only a successful parse writes these; they are package-private so other
     * classes in the package can set them. An empty value blocks submission.
     */
    String province = "", city = "", district = "";
    private String address = "";
    /**
     * Sent as is_default; starts at "0" and is not changed in this class.
     */
    String isDefault = "0";

    AddressHierarchy areaProvider;
    private String logTag = "NewAddAddressActivity";
    boolean permissionGranted = false;


    private void initViews() {
        progressView = findViewById(R.id.progress_bar_view);

        ImageView goBack = (ImageView) findViewById(R.id.iv_goBack);
        goBack.setOnClickListener(this);

        consigneeInput = (EditText) findViewById(R.id.et_consignee);
        mobileInput = (EditText) findViewById(R.id.et_mobile);
        telephoneInput = (EditText) findViewById(R.id.et_telephone);

        regionView = (TextView) findViewById(R.id.tv_region);
        regionView.setOnClickListener(this);

        addressInput = (EditText) findViewById(R.id.et_address);
        parseInput = (EditText) findViewById(R.id.et_parse);

        CheckBox defaultCb = (CheckBox) findViewById(R.id.cb_default);
        defaultCb.setOnCheckedChangeListener(new DefaultAddressCheckListener(this));

        permissionLayout = (RelativeLayout) findViewById(R.id.rl_parse_permission);

        Button parseBtn = (Button) findViewById(R.id.btn_parse);
        parseBtn.setOnClickListener(this);

        Button okBtn = (Button) findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(this);
    }

    private void requestStoragePermission() {
        // If the permission is already held, the parse section appears at once; otherwise it stays
        // hidden until getYes runs.
        if (AndPermission.hasPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            permissionGranted = true;
            permissionLayout.setVisibility(View.VISIBLE);
        } else {
            // Request code 100 must match the 100 in @PermissionYes and @PermissionNo, which
            // AndPermission uses to route the result to getYes or getNo.
            AndPermission.with(this).requestCode(100)
                    .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).send();
            permissionLayout.setVisibility(View.GONE);
            Log.d(logTag, "我来申请权限了");
        }
    }

    private void loadAreaData() {
        progressView.setVisibility(View.VISIBLE);

        // Shows the progress view, then posts an empty parameter map; the reply goes to
        // AddressCallback along with this activity.
        String sign = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), k, "front.area.areamap.index", j);
        OkHttpUtils.post().url(sign).build().execute(new AddressCallback(this));
    }

    final void showAreaPicker() {
        // areaProvider is not assigned in this class, so other code must set it before this method
        // runs.
        ArrayList<AllAddressBean.AllProvinceBean> provinces = areaProvider.getProvinces();
        ArrayList<ArrayList<AllAddressBean.AllProvinceBean.CityBean>> cities = areaProvider.getCities();
        ArrayList<ArrayList<ArrayList<AllAddressBean.AllProvinceBean.CityBean.DistrictBean>>> districts = areaProvider.getDistricts();

        AddressPickerView<AllAddressBean.AllProvinceBean> pvOptions = new AddressPickerView<>(this);
        pvOptions.setPicker(provinces, cities, districts, true);

        // Passes false for all three cyclic flags and 0 for all three start positions; the chosen
        // item goes to AddressPickerListener along with the same three lists.
        pvOptions.setCyclic(false, false, false);
        pvOptions.setSelectOptions(0, 0, 0);
        pvOptions.setTextSize(20.0F);
        pvOptions.setOnOptionsSelectListener(new AddressPickerListener(this, provinces, cities, districts));
        pvOptions.show();
    }

    private void submitAddress() {
        progressView.setVisibility(View.VISIBLE);

        // The map and the POST body carry the same eight pairs; the values are the fields captured
        // by btn_ok, not re-read from the inputs.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("consignee", consignee);
        map.put("mobile", mobile);
        map.put("telephone", telephone);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        map.put("is_default", isDefault);

        String sign = AppHelper.buildSignedUrlWithUser(map, k, "customer.customer.customerAddress.add", j);

        OkHttpUtils.post().url(sign)
                .addParams("consignee", consignee)
                .addParams("mobile", mobile)
                .addParams("telephone", telephone)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("district", district)
                .addParams("address", address)
                .addParams("is_default", isDefault)
                .build().execute(new NewAddressCallback(this));
    }

    @PermissionNo(100)
    private void getNo(List<String> deniedList) {
        // Only a permanent denial opens the settings dialog; after a plain denial nothing happens,
        // so the parse section stays hidden.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedList)) {
            AndPermission.defaultSettingDialog(this, 1).setNegativeButton("取消", new HideAddressDialogListener(this)).show();
        }
    }

    @PermissionYes(100)
    private void getYes(List<String> grantedList) {
        // Same effect as the already-granted branch of requestStoragePermission.
        permissionGranted = true;
        permissionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_region:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                loadAreaData();
                break;
            case R.id.btn_parse:
                String rawText = parseInput.getText().toString();
                AddressParser parser = new AddressParser();
                SQLiteDatabase db = parser.openDatabase(this);
                AddressDisTwo addressDis = parser.parseAddress(db, rawText);

                // Consignee and mobile are copied whatever the parse result; telephone is never
                // touched by parsing.
                consigneeInput.setText(addressDis.getConsignee());
                mobileInput.setText(addressDis.getMobile());

                // The region is taken only when province, city and district are all non-empty, and
                // then the street is filled too. Example: a result with an empty district leaves
                // region and street as they were and shows 请检查地址, but consignee and mobile have
                // already been overwritten.
                if (addressDis.getProvince().length() > 0 && addressDis.getCity().length() > 0
                        && addressDis.getDistrict().length() > 0 && addressDis.getDistrict().length() > 0) {
                    regionView.setText(addressDis.getProvince() + addressDis.getCity() + addressDis.getDistrict());
                    addressInput.setText(addressDis.getAddress());

                    province = addressDis.getProvince();
                    city = addressDis.getCity();
                    district = addressDis.getDistrict();
                } else {
                    Toast.makeText(this, "请检查地址", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_ok:
                consignee = consigneeInput.getText().toString();
                mobile = mobileInput.getText().toString();
                telephone = telephoneInput.getText().toString();
                address = addressInput.getText().toString();
                // Telephone is the only optional field. Example: everything filled except
                // telephone submits with telephone ""; any other empty value shows 请完善信息 instead.
                if (consignee.length() > 0 && mobile.length() > 0 && province.length() > 0
                        && city.length() > 0 && district.length() > 0 && address.length() > 0) {
                    submitAddress();
                } else {
                    Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);

        // initViews must come first, because requestStoragePermission sets permissionLayout's
        // visibility.
        initViews();

        requestStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        com.yanzhenjie.permission.a.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
