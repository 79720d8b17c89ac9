/*
 * Receives the category list for FragmentCommodity and opens the sort popup with it.
 * handleClassifyList runs on the reply, and only when responseHelper's check returns non-null does
 * it parse the raw response with Gson and show sortPopup at anchorLayout. onError logs and toasts
 * without opening anything.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class ClassifyCallback extends StringCallback {
    final FragmentCommodity fragment;

    ClassifyCallback(FragmentCommodity fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleClassifyList(String response, int id) {
        String msg = fragment.responseHelper.checkResponse(response);
        if (msg != null) {
            CommodityClassifyBean result = new Gson().fromJson(response, CommodityClassifyBean.class);
            List<CommodityClassifyBean.DataBean> classifyList = result.getData();
            // The list is passed exactly as parsed, in server order, with no placeholder entry
            // added.
            fragment.sortPopup.show(fragment.anchorLayout, classifyList);
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Log.d("Exception", "Exception =" + exception.toString());
        Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleClassifyList((String) response, id);
    }
}
