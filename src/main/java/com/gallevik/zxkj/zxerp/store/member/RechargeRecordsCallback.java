/*
 * Loads the recharge-records list on the store member-details screen. The extracted data is
 * parsed, and the number of records to display is capped at two. A new adapter is then set on the
 * list with a click listener that sends a tapped record to confirmRecharge.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.RechargeBean;
import com.gallevik.zxkj.zxerp.store.adapter.RechargeAdapter2;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class RechargeRecordsCallback extends StringCallback {
    final MemberDetailsStoreActivity activity;
    RechargeRecordsCallback(MemberDetailsStoreActivity activity) {
        this.activity = activity;
    }
    public void handleRecords(String response, int id) {
        Log.d(activity.TAG, "获取充值记录的response" + response);

        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            Gson gson = new Gson();
            RechargeBean rechargeBean = gson.fromJson(data, RechargeBean.class);
            // pageNo caps the shown count: one record gives 1, and five records give 2.
            List<RechargeBean.DataBean.ListBean> recordsList = rechargeBean.getData().getList();
            // 最多显示两条记录
            if(recordsList.size() <= 2)
                activity.pageNo = recordsList.size();
            else
                activity.pageNo = 2;
            // The adapter receives the full list plus the capped count, so with five records it
            // gets all five and pageNo 2.
            RechargeAdapter2 adapter = new RechargeAdapter2(activity, recordsList, activity.pageNo);
            activity.rechargeList.setAdapter(adapter);

            // A fresh adapter and listener are created on every reply, replacing the previous
            // ones.
            adapter.setListener(new RechargeRecordClickListener(RechargeRecordsCallback.this));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleRecords((String)response, id);
    }
}
