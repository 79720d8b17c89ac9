/*
 * Loads the full address list for AddressEditMgActivity. On an accepted reply it parses the raw
 * response into AllAddressBean, rebuilds the activity's areaData hierarchy from it and shows the
 * region picker. A network error only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AllAddressBean;
import com.gallevik.zxkj.zxerp.utils.AddressHierarchy;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AddressListCallback2 extends StringCallback {

    final AddressEditMgActivity activity;

    AddressListCallback2(AddressEditMgActivity activity) {
        this.activity = activity;
    }

    public void showAddresses(String response, int id) {
        String data = activity.resultHelper.parseResult(response);
        if (data != null) {
            AllAddressBean allAddr = new Gson().fromJson(response, AllAddressBean.class);
            activity.areaData = new AddressHierarchy();
            activity.areaData.loadAddresses(allAddr);
            activity.showRegionPicker();
            // dataReady is set only after the picker has been built and shown. A rejected reply
            // leaves both dataReady and areaData unchanged.
            activity.dataReady = true;
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        showAddresses((String) response, id);
    }
}
