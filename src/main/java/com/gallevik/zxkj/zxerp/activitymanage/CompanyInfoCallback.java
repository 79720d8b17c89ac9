/*
 * Handles the company information response for the management screen. A reply that parses is
 * deserialized, and its logo URL is loaded by Picasso into the activity's logo view. A network
 * failure only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CompanyInformationBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CompanyInfoCallback extends StringCallback {
        final ManagementActivity activity;

        CompanyInfoCallback(ManagementActivity activity) {
            this.activity = activity;
        }

        public void showCompanyLogo(String response, int id) {
            Log.d(activity.logTag, "公司信息的response" + response);
            String parseSuccess = activity.responseParser.parse(response);
            // Continues only when the parser returns a non-null string; Gson then reads the raw
            // response, not that returned string.
            if (parseSuccess != null) {
                Gson gson = new Gson();
                CompanyInformationBean companyInformationBean = gson.fromJson(response, CompanyInformationBean.class);
                CompanyInformationBean.DataBean data = companyInformationBean.getData();
                // The login logo resource is shown while the image loads and again if the load
                // fails.
                Picasso.with(activity)
                        .load(data.getLogo())
                        .placeholder(R.mipmap.ic_login_logo)
                        .error(R.mipmap.ic_login_logo)
                        .into(activity.logoView);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            showCompanyLogo(response, id);
        }
    }
