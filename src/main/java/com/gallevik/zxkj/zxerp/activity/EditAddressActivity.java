/*
 * Edits one saved shipping address. start packs the current address into Intent extras, onCreate
 * copies them into fields, and initViews shows them in the form. Tapping the region row hides the
 * keyboard and requests the area tree, whose reply goes to AddressListCallback; showAreaPicker
 * then builds a three-level picker from addressData. Tapping update reads the text fields back
 * into the same fields and checks the required ones, and saveAddress posts every field. These
 * fields are the state shared by the form, the picker listener and the save request.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.AllAddressBean.AllProvinceBean;
import com.gallevik.zxkj.zxerp.bean.AllAddressBean.AllProvinceBean.CityBean;
import com.gallevik.zxkj.zxerp.bean.AllAddressBean.AllProvinceBean.CityBean.DistrictBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.AddressHierarchy;
import com.gallevik.zxkj.zxerp.view.pickerview.AddressPickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.TreeMap;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

    private EditText consigneeEditText, mobileEditText, telephoneEditText, detailAddressEditText;
    View loadingView;
    TextView regionTextView;
    AddressHierarchy addressData;

    private CheckBox defaultCheckBox;
    private Button updateButton;
    /**
     * "1" marks the default address: initViews ticks the checkbox only for exactly "1", and
     * saveAddress sends this value as is_default.
     */
    String isDef = "0";

    //传递过来的值定义
    private String addressId = "", consignee = "", mobile = "", telephone = "", detailAddress = "";
    /**
     * These start as empty strings, but onCreate replaces them with the Intent extras, and
     * getStringExtra yields null for any extra that was not put.
     */
    String  provinc_e = "",provinceCode = "", city = "", cityCode = "", district = "", districtCode = "";

    /**
     * Each argument becomes one extra, and the keys must match the ones onCreate reads, including
     * the mixed-case "province_Code", "city_Code" and "district_Code".
     */
    public static void start(Context context,
                             String id, String province, String city, String district, String detail,
                             String consignee, String mobile, String telephone, String is_default,
                             String provinceNo, String cityNo, String districtNo) {
        Intent intent = new Intent();
        intent.setClass(context, EditAddressActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        intent.putExtra("detail_address", detail);
        intent.putExtra("consignee", consignee);
        intent.putExtra("mobile", mobile);
        intent.putExtra("telephone", telephone);
        intent.putExtra("is_def", is_default);
        intent.putExtra("province_Code", provinceNo);
        intent.putExtra("city_Code", cityNo);
        intent.putExtra("district_Code", districtNo);
        context.startActivity(intent);
    }

    private void initViews() {
        loadingView = findViewById(R.id.progressBar);
        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        //初始化相关控件
        consigneeEditText= (EditText) findViewById(R.id.edit_address_consignee);
        mobileEditText = (EditText) findViewById(R.id.edit_address_mobile);
        telephoneEditText = (EditText) findViewById(R.id.edit_address_telephone);
        regionTextView = (TextView) findViewById(R.id.edit_address_region);
        detailAddressEditText = (EditText) findViewById(R.id.edit_address_detail);
        updateButton = (Button) findViewById(R.id.update_address_button);
        updateButton.setOnClickListener(this);

        consigneeEditText.setText(consignee);
        mobileEditText.setText(mobile);
        telephoneEditText.setText(telephone);
        // Joins the three region names with single spaces, e.g. province A, city B and district C
        // show as "A B C".
        regionTextView.setText(provinc_e + " " + city +  " " + district);
        regionTextView.setOnClickListener(this);
        detailAddressEditText.setText(detailAddress);

        defaultCheckBox = (CheckBox) findViewById(R.id.edit_address_default_switch);
        // The listener is attached before setChecked below, so CompoundButton calls it whenever
        // that call changes the state, e.g. when isDef is "1" and the box goes from unchecked to
        // checked.
        defaultCheckBox.setOnCheckedChangeListener(new DefaultCheckListener(this));
        if (isDef.equals("1")){
            defaultCheckBox.setChecked(true);
        }else{
            defaultCheckBox.setChecked(false);
        }
    }

    /**
     * 请求地址库
     */
    private void loadAreas() {
        loadingView.setVisibility(View.VISIBLE);
        // No parameters are sent, but the empty map still goes through buildSignedUrlWithUser
        // together with the route and userToken.
        TreeMap<String, String> params = new TreeMap<>();

        String urlWithRouteAndSignature = AppHelper.buildSignedUrlWithUser(params, appScrectCode, "front.area.areamap.index", userToken);
        Log.d("三级联动的url",urlWithRouteAndSignature);

        OkHttpUtils.post().url(urlWithRouteAndSignature).build().execute(new AddressListCallback(this));
    }

    /**
     * 弹出省市区选择器
     */
    final void showAreaPicker() {


        // addressData must be set before this runs, or these getter calls throw
        // NullPointerException. The three lists are parallel: cities are indexed by province, and
        // districts by province and then city.
        ArrayList<AllProvinceBean> provinceItems = addressData.getProvinces();
        ArrayList<ArrayList<CityBean>> cityItems = addressData.getCities();
        ArrayList<ArrayList<ArrayList<DistrictBean>>> districtItems = addressData.getDistricts();

        AddressPickerView addressPicker = new AddressPickerView(EditAddressActivity.this);
        addressPicker.setData(provinceItems, cityItems, districtItems, true);

        // The wheels stop at their ends instead of wrapping around.
        addressPicker.setCyclic(false, false, false);
        //设置默认选中的地址（省、市、区）
        addressPicker.setSelectedItem(0, 0, 0);
        addressPicker.setTextSize(20.0F);
        addressPicker.setOnAddressPickListener(new EditAddressPickListener(this, provinceItems, cityItems, districtItems));
        addressPicker.show();
    }

    /**
     * 保存收件地址
     */
    private void saveAddress() {

        loadingView.setVisibility(View.VISIBLE);
        // The TreeMap holds the fields in key order and is passed to buildSignedUrlWithUser. The
        // same twelve fields are posted again below as form parameters, so both lists must name
        // the same keys with the same values.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("address_id", addressId);
        params.put("consignee", consignee);
        params.put("city", city);
        params.put("city_code", cityCode);
        params.put("district", district);
        params.put("district_code", districtCode);
        params.put("province", this.provinc_e);
        params.put("province_code", provinceCode);
        params.put("mobile", mobile);
        params.put("telephone", telephone);
        params.put("address", detailAddress);
        params.put("is_default", isDef);

        String urlWithRouteAndSignature = AppHelper.buildSignedUrlWithUser(params, appScrectCode, "customer.customer.customerAddress.update", userToken);

        // Each addParams call mirrors one TreeMap entry above, and the reply is handled by
        // EditAddressCallback.
        OkHttpUtils.post().url(urlWithRouteAndSignature).addParams("address_id", addressId).addParams("consignee", consignee).addParams("city", city)
                .addParams("city_code",cityCode).addParams("district",district).addParams("district_code",districtCode).addParams("province", this.provinc_e)
                .addParams("province_code",provinceCode).addParams("mobile", mobile).addParams("telephone",telephone).addParams("address",detailAddress)
                .addParams("is_default",isDef)
                .build().execute(new EditAddressCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.edit_address_region:
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard for the window of the tapped row before the area request
                // starts.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                loadAreas();
                break;
            case R.id.update_address_button:
                // The form values are copied into the fields first because saveAddress reads the
                // fields, not the views. They stay overwritten even if the check below fails.
                consignee = consigneeEditText.getText().toString();
                mobile = mobileEditText.getText().toString();
                telephone = telephoneEditText.getText().toString();
                detailAddress = detailAddressEditText.getText().toString();
                // Only addressId, consignee, mobile and the three region names must be non-empty;
                // telephone and detailAddress may be blank. For example, an empty mobile field
                // shows the toast and nothing is sent.
                if (addressId.length() > 0 && consignee.length() > 0 && mobile.length() > 0 && provinc_e.length() > 0 && city.length() > 0 && district.length() > 0) {
                    saveAddress();
                } else {
                    Toast.makeText(this, "请完善信息", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * 页面初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);

        //接受传递来的值
        addressId = getIntent().getStringExtra("id");
        provinc_e = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        district = getIntent().getStringExtra("district");
        detailAddress = getIntent().getStringExtra("detail_address");
        consignee = getIntent().getStringExtra("consignee");
        mobile = getIntent().getStringExtra("mobile");
        telephone = getIntent().getStringExtra("telephone");
        isDef = getIntent().getStringExtra("is_def");
        provinceCode = getIntent().getStringExtra("province_Code");
        cityCode = getIntent().getStringExtra("city_Code");
        districtCode = getIntent().getStringExtra("district_Code");
        initViews();
    }
}
