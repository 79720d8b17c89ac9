/*
 * Fragment counterpart of BaseActivity with fewer aliases. The fields are filled in onAttach, so
 * they are set before onCreate and onCreateView.
 */
package com.gallevik.zxkj.zxerp.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.gallevik.zxkj.zxerp.utils.CommonResponseChecker;
import com.gallevik.zxkj.zxerp.utils.SpUtil;

/**
 * 所有碎片的基类：读出登录令牌和当前操作用户，提供响应检查。
 */
public class BaseFragment extends Fragment {
    // 当前操作用户的 id（SpUtil operate_user_id）
    public String userId, uuid, appKey, appType, signKey, secretKey;
    // 登录令牌（SpUtil token）
    public String token, userToken, sessionKey, appSecret, userKey;

    public CommonResponseChecker api, responseHelper, responseParser, responseHandler, dataParser, responseChecker;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The checker takes getActivity(), while the preferences use the passed context; once the
        // fragment is attached, both are the host activity.
        api = responseHelper = responseParser = responseHandler = dataParser = responseChecker
                = new CommonResponseChecker(getActivity());
        // Read once per attach, so an operator changed later through getUserPermissions is not
        // seen until the fragment attaches again.
        userId = uuid = appKey = appType = signKey = secretKey = SpUtil.getPreference(context, "operate_user_id", "operate_user_id");
        token = userToken = sessionKey = appSecret = userKey
                = SpUtil.getPreference(context, "token", "token");
    }
}
