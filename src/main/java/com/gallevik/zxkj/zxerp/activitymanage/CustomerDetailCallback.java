/*
 * Fills the customer detail screen from a reply. The loading view is hidden first. A reply that
 * passes the response check is parsed with Gson into CustomerDetailBean, kept on the activity and
 * written field by field into its text views. A network failure hides the loading view and shows a
 * toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CustomerDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CustomerDetailCallback extends StringCallback {
    final CustomerDetailActivity activity;

    CustomerDetailCallback(CustomerDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        showCustomerInformation((String) response, id);
    }

    public void showCustomerInformation(String res, int id) {
        Log.d("客户信息的response", res);
        activity.loadingView.setVisibility(View.GONE);
        if (activity.responseHelper.checkResponse(res) != null) {
            Gson gson = new Gson();
            // Kept on the activity because CustomerEditClickListener passes this bean to
            // ModifyCustomerActivity; a rejected reply leaves the earlier value in place.
            activity.customerDetail = gson.fromJson(res, CustomerDetailBean.class);
            CustomerDetailBean.DataBean data = activity.customerDetail.getData();

            // The views are filled by position, not by name: telephoneView gets the username,
            // createdView the customer code, levelView the region, mobileView the joined address,
            // codeView the level, statusView the mobile number, regionView the status and
            // addressView the creation time.
            activity.nameView.setText(data.getCustomer_name());
            activity.telephoneView.setText(data.getUsername());
            activity.createdView.setText(data.getCustomer_code());
            activity.levelView.setText(data.getRegion_name());
            activity.mobileView.setText(data.getProvince()+data.getCity()+data.getDistrict()+data.getAddress());
            activity.codeView.setText(data.getLevel_name());
            activity.statusView.setText(data.getMobile());
            activity.regionView.setText(data.getStatus_name());
            activity.addressView.setText(data.getCreated_at());
        }
    }



}
