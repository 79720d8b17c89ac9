/*
 * Fills the call-center screen's contact fields from a contact-list reply. Once the activity's
 * resultChecker accepts the reply, the whole raw response is parsed as a ContactBean. Each entry
 * is then routed by its contact_type code to one TextView on CallCenterActivity. A failure is
 * logged and shown as a short "网络异常" toast, and the fields keep their previous text.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ContactBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class CallCenterContactCallback extends StringCallback {
    final CallCenterActivity activity;

    CallCenterContactCallback(CallCenterActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response, int id) {
        Log.d("客户列表的response", response);

        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {

            Gson gson = new Gson();
            // This parses response rather than the checked data string, so ContactBean must model
            // the full reply envelope around its data list.
            List<ContactBean.DataBean> list = gson.fromJson(response, ContactBean.class).getData();


            // When the list is missing, every field keeps its previous text.
            if (list != null) {

                // The code-to-field mapping is 1 qqText, 2 enterpriseQqText, 3 dailyAccountText, 4
                // weixinText, 5 telephoneText and 6 mobileText, and any other code is skipped.
                // When two entries share a code, the later one wins because it overwrites the same
                // field.
                for (ContactBean.DataBean contactBean : list) {

                    if (contactBean.getContact_type().equals("1")) {

                        activity.qqText.setText(contactBean.getContact_number());

                    } else if (contactBean.getContact_type().equals("2")) {

                        activity.enterpriseQqText.setText(contactBean.getContact_number());

                    } else if (contactBean.getContact_type().equals("3")) {

                        activity.dailyAccountText.setText(contactBean.getContact_number());

                    } else if (contactBean.getContact_type().equals("4")) {

                        activity.weixinText.setText(contactBean.getContact_number());

                    } else if (contactBean.getContact_type().equals("5")) {

                        activity.telephoneText.setText(contactBean.getContact_number());

                    } else if (contactBean.getContact_type().equals("6")) {

                        activity.mobileText.setText(contactBean.getContact_number());

                    }

                }

            }
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();

    }
}
