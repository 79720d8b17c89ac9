/*
 * Shows or hides FragmentMy's message badge from the message-count reply. After responseHelper's
 * check passes, the checked body is parsed and four counts are added up, and the badge is visible
 * whenever the sum is non-zero. onError only logs and toasts, leaving the badge as it was.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.MsgCountBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MsgCountCallback extends StringCallback {
    final FragmentMy fragment;

    MsgCountCallback(FragmentMy fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleMsgCount(String response, int id) {
        Log.d("", response);
        String msg = fragment.responseHelper.checkResponse(response);
        if (msg != null) {
            MsgCountBean result = (new Gson()).fromJson(msg, MsgCountBean.class);
            MsgCountBean.DataBean dataBean = result.getData();
            int messageCount = dataBean.getBusiness_message_count() + dataBean.getMessage_count()
                    + dataBean.getSys_message_count();
            // Example: business 0, message 2, system 0 and upgrade 0 sum to 2, so the badge shows;
            // all four at 0 hide it.
            if (dataBean.getUpgrade_message_count() + messageCount != 0) {
                fragment.messageCountText.setVisibility(View.VISIBLE);
            } else {
                fragment.messageCountText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Log.d("Exception", "Exception =" + exception.toString());
        Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleMsgCount((String) response, id);
    }
}
