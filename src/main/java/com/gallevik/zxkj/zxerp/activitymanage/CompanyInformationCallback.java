/*
 * Fills the company information screen from a reply. The loading layout is hidden and the
 * scrolling content shown first. Then, when the reply passes the response check, it is parsed with
 * Gson into CompanyInformationBean and its data fields are written into the activity's text views.
 * On a network failure the loading layout is hidden but the content is not shown, so the screen
 * stays blank apart from the toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CompanyInformationBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CompanyInformationCallback extends StringCallback {
    final CompanyInformationActivity activity;

    CompanyInformationCallback(CompanyInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        showCompanyInformation((String) response, id);
    }

    public void showCompanyInformation(String res, int id) {
        Log.d("公司信息的response", res);
        // These two run before the check, so a rejected reply still reveals the content area with
        // whatever text it already held.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.contentScroll.setVisibility(View.VISIBLE);
        if (activity.responseHelper.checkResponse(res) != null) {
            Gson gson = new Gson();
            CompanyInformationBean companyInformationBean = gson.fromJson(res, CompanyInformationBean.class);
            CompanyInformationBean.DataBean data = companyInformationBean.getData();
            activity.companyName.setText(data.getCompany_name());
            activity.mainCategory.setText(data.getMain_cat_name());
            activity.statusName.setText(data.getStatus_name());
            activity.website.setText(data.getWebsite());
            activity.domainName.setText(data.getDomain_name());
            activity.email.setText(data.getEmail());
            // Province, city, district and street are joined with no separator into one string.
            activity.province.setText(data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());
            // The views are filled by position, not by their names: city shows the contact user,
            // district the mobile number and address the telephone.
            activity.city.setText(data.getContact_user());
            activity.district.setText(data.getMobile());
            activity.address.setText(data.getTelephone());
        }
    }
}
