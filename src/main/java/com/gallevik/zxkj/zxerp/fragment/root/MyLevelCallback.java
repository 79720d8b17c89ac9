/*
 * Puts the level name from the user-info reply into FragmentMy's levelNameText. Gson parses the
 * raw response, not the checked string, and only after the check returns non-null. On error a
 * toast is shown and the text is left unchanged.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.MyInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MyLevelCallback extends StringCallback {
    final FragmentMy fragment;

    MyLevelCallback(FragmentMy fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleLevelName(String response, int id) {
        String msg = fragment.responseHelper.checkResponse(response);
        if (msg != null) {
            MyInfoBean result = (new Gson()).fromJson(response, MyInfoBean.class);
            final String levelName = result.getData().getLevel_name();
            fragment.levelNameText.setText(levelName);
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleLevelName((String) response, id);
    }
}
