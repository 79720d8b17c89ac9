/*
 * Handles the reply for the order count request. A failure shows a network-error toast. A success
 * is logged and passed through the fragment's response parser. When that returns non-null, Gson
 * turns it into a statBean, which is stored on the fragment and shown in the stat popup.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.BatchMgPwdBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 *  管理端接口获取返回的数据
 */
class OverViewCountCallback extends StringCallback{
    final OverViewFragment fragment;

    OverViewCountCallback(OverViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response,int id) {
        handleResponse(response,id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }


    public void handleResponse(String response, int id) {
        Log.d("管理端订单相关数量接口response",response);
        String data = fragment.responseParser.parse(response);
        if (data != null) {
            Gson gson = new Gson();
            // 获取订单相关数量.
            fragment.statBean = gson.fromJson(data,BatchMgPwdBean.class);
            fragment.showStatPopup(fragment.statBean);
        }
    }
}
