/*
 * Edits a shipping address (consignee, mobile, province/city/district with their codes, and a
 * detail line) and returns it to the caller through setResult. The launch extra "openStyle"
 * decides what is prefilled: "0" copies consignee and mobile, and "1" also copies the region
 * names, codes and detail address. loadAreas requests the area tree on start, and
 * AddressListCallback2 receives this activity. areaData and dataReady are never assigned in this
 * class, and a region tap opens the picker only while dataReady is true. Save returns result code
 * 0 with every field; both back paths return 1 with an empty Intent.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.AllAddressBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.AddressHierarchy;
import com.gallevik.zxkj.zxerp.view.pickerview.AddressPickerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.TreeMap;

public class AddressEditMgActivity extends BaseMgActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by all instances and holds the latest launch's value; onCreate and
     * initViews call equals on it, so a launch without "openStyle" throws.
     */
    private static String openStyle;
    AddressHierarchy areaData;
    /**
     * Starts false; this class only reads it, as the guard before showing the region picker.
     */
    boolean dataReady;
    private EditText consigneeEdit, mobileEdit, addressEdit;
    private AddressPickerView regionPicker;
    private String consignee, mobile;
    TextView regionView;
    /**
     * null means no region is chosen yet; the save check tests these three for null rather than
     * for an empty string.
     */
    String province, city, district;
    String provinceCode, cityCode, districtCode;
    private String detailAddress;

    private void initViews() {
        ((ImageView) findViewById(R.id.iv_address_back)).setOnClickListener(this);
        consigneeEdit = (EditText) findViewById(R.id.et_consignee);
        mobileEdit = (EditText) findViewById(R.id.et_consignee_mobile);
        regionView = (TextView) findViewById(R.id.tv_region_picker);
        regionView.setOnClickListener(this);
        addressEdit = (EditText) findViewById(R.id.et_address_detail);
        consigneeEdit.setText(consignee);
        mobileEdit.setText(mobile);
        // In mode "1" the region text is the three names joined with no separator: province "A",
        // city "B" and district "C" display as "ABC".
        if (openStyle.equals("1")) {
            regionView.setText(province + city + district);
            addressEdit.setText(detailAddress);
        }
        ((Button) findViewById(R.id.btn_save)).setOnClickListener(this);
    }

    private void loadAreas() {
        String url = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), userId, "front.area.areamap.index", token);
        OkHttpUtils.post().url(url).build().execute(new AddressListCallback2(this));
    }

    @SuppressWarnings("unchecked")
    final void showRegionPicker() {
        ArrayList<AllAddressBean.AllProvinceBean> provinceData = areaData.getProvinces();
        ArrayList<ArrayList<AllAddressBean.AllProvinceBean.CityBean>> cityData = areaData.getCities();
        ArrayList<ArrayList<ArrayList<AllAddressBean.AllProvinceBean.CityBean.DistrictBean>>> districtData = areaData.getDistricts();
        regionPicker = new AddressPickerView<>(this);
        regionPicker.setPicker(provinceData, cityData, districtData, true);
        regionPicker.setCyclic(false, false, false);
        regionPicker.setSelectOptions(0, 0, 0);
        regionPicker.setTextSize(20.0F);
        regionPicker.setOnOptionsSelectListener(new AddressPickListener(this, provinceData, cityData, districtData));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_edit_address);
        Intent intent = getIntent();
        // Must be read before initViews, which checks it and writes the prefilled values into the
        // views.
        openStyle = intent.getStringExtra("openStyle");
        if (openStyle.equals("0")) {
            consignee = intent.getStringExtra("consignee");
            mobile = intent.getStringExtra("mobile");
        } else if (openStyle.equals("1")) {
            consignee = intent.getStringExtra("consignee");
            mobile = intent.getStringExtra("mobile");
            province = intent.getStringExtra("province");
            provinceCode = intent.getStringExtra("provinceCode");
            city = intent.getStringExtra("city");
            cityCode = intent.getStringExtra("cityCode");
            district = intent.getStringExtra("district");
            districtCode = intent.getStringExtra("districtCode");
            detailAddress = intent.getStringExtra("detail_address");
        }
        initViews();
        loadAreas();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_address_back:
                Intent intent = new Intent();
                setResult(1, intent);
                finish();
                break;
            case R.id.tv_region_picker:
                // Before the area data is ready, a tap shows a wait toast and does not touch
                // regionPicker.
                if (dataReady) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);  // 隐藏软键盘
                    regionPicker.show();
                } else {
                    Toast.makeText(this, "请稍等", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_save:
                // The values are read from the edit fields at save time, so earlier Intent values
                // are replaced by whatever is typed now.
                consignee = consigneeEdit.getText().toString();
                mobile = mobileEdit.getText().toString();
                detailAddress = addressEdit.getText().toString();
                // Any empty text field or any null region name blocks the save; for example, a
                // blank detail address stops it even when a region is set.
                if (consignee.equals("") || mobile.equals("") || province == null || city == null || district == null || detailAddress.equals("")) {
                    Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("consignee", consignee);
                    intent1.putExtra("mobile", mobile);
                    intent1.putExtra("province", province);
                    // The result keys are snake case ("province_code") while the launch extras are
                    // camelCase ("provinceCode"), so the caller must read these exact names.
                    intent1.putExtra("province_code", provinceCode);
                    intent1.putExtra("city", city);
                    intent1.putExtra("city_code", cityCode);
                    intent1.putExtra("district", district);
                    intent1.putExtra("district_code", districtCode);
                    intent1.putExtra("address", detailAddress);
                    // Result code 0 marks a completed save; the region codes are passed through as
                    // they are, without a check.
                    setResult(0, intent1);
                    finish();
                }
                break;
        }
    }
}
