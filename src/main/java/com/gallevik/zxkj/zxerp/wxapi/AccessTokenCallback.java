/*
 * Handles the reply to a token request. The JSON string is parsed and six fields must all be
 * present. Only the openid is passed on to the activity's checkOpenId, and network failures are
 * shown as a toast.
 */
package com.gallevik.zxkj.zxerp.wxapi;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class AccessTokenCallback extends StringCallback {
    final WXEntryActivity activity;

    AccessTokenCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    /**
     * A missing field or malformed JSON ends in the catch, so checkOpenId is never called and the
     * user sees nothing.
     */
    public void parseResponse(String response, int id) {
        try {
            JSONObject object = new JSONObject(response);
            // 其余字段只校验是否存在, 缺失时抛出JSONException
            object.getString("access_token");
            object.getString("expires_in");
            object.getString("refresh_token");
            String openid = object.getString("openid");
            object.getString("scope");
            object.getString("unionid");
            activity.checkOpenId(openid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(e.getMessage());
    }

    @Override
    public void onResponse(Object response, int id) {
        parseResponse((String) response, id);
    }
}
