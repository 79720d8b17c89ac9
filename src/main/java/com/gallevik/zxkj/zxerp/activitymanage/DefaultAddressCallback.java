/*
 * Loads the default delivery address for the confirm order screen. A reply that passes the
 * response check is parsed with Gson into AddressDefault. The first entry of its data list is
 * copied into the activity's consignee, mobile, address name and code fields and shown in the
 * consignee, mobile and address views. A rejected reply, an empty list or a null first entry all
 * show the empty address hint and hide the address block instead. A network failure only shows a
 * toast and leaves both views as they were.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddressDefault;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class DefaultAddressCallback extends StringCallback {
    final ConfirmOrderMgActivity activity;

    DefaultAddressCallback(ConfirmOrderMgActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        showDefaultAddress((String) response, id);
    }

    public void showDefaultAddress(String res, int id) {
        Log.d("管理端默认地址的response", res);
        if (activity.responseHelper.checkResponse(res) != null) {
            Gson gson = new Gson();
            AddressDefault addressDefault = gson.fromJson(res, AddressDefault.class);
            // getData() must return a list here; an empty list goes to the hint branch.
            if (addressDefault.getData().size() > 0) {
                // Only the first entry is used; any further addresses in the list are ignored.
                AddressDefault.DataBean dataBean = addressDefault.getData().get(0);

                if (dataBean != null) {
                    activity.consignee = dataBean.getConsignee();//收件人名字
                    activity.mobile = dataBean.getMobile();//收件人号码
                    activity.province = dataBean.getProvince();//省份名称
                    activity.provinceCode = dataBean.getProvince_code();//省份ID
                    activity.city = dataBean.getCity();//城市名称
                    activity.cityCode = dataBean.getCity_code();//城市ID
                    activity.district = dataBean.getDistrict();//区/镇名称
                    activity.districtCode = dataBean.getDistrict_code();//区/镇ID
                    activity.address = dataBean.getAddress();//详细地址

                    activity.consigneeView.setText(activity.consignee);
                    activity.mobileView.setText(activity.mobile);
                    // The address names are joined with no separator, so province, city, district
                    // and street run together in one line.
                    activity.addressDetailView.setText(activity.province + activity.city + activity.district + activity.address);

                    // The hint and the address block are always toggled as a pair, so exactly one
                    // of them shows after any reply that reaches this method.
                    activity.emptyAddressHint.setVisibility(View.GONE);
                    activity.addressInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.emptyAddressHint.setVisibility(View.VISIBLE);
                    activity.addressInfoLayout.setVisibility(View.GONE);
                }
            } else {
                activity.emptyAddressHint.setVisibility(View.VISIBLE);
                activity.addressInfoLayout.setVisibility(View.GONE);
            }
        } else {
            activity.emptyAddressHint.setVisibility(View.VISIBLE);
            activity.addressInfoLayout.setVisibility(View.GONE);
        }
    }
}
