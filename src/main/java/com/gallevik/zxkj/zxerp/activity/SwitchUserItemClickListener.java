/*
 * Acts on a tap in the account list. The tapped entry of activity.accounts is saved to three
 * preferences and bound as the push alias. Its user_type then picks the next step. Types 3, 2 and
 * 4 open MainActivity or ManagementActivity and request permissions for that user id, while type 5
 * loads that user's shops instead.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;
import com.gallevik.zxkj.zxerp.utils.SpUtil;

class SwitchUserItemClickListener implements AdapterView.OnItemClickListener {

    final SwitchUserActivity activity;

    SwitchUserItemClickListener(SwitchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.accounts, which SwitchUserListCallback assigns from the same
        // list the adapter displays, so rows and entries line up.
        SpUtil.putStringPreference(activity, "operate_user_id", "operate_user_id", activity.accounts.get(position).getUser_id());
        SpUtil.putStringPreference(activity, "operate_user_name", "operate_user_name", activity.accounts.get(position).getUsername());
        SpUtil.putStringPreference(activity, "supplier_company_name", "supplier_company_name", activity.accounts.get(position).getSupplier_company_name());
        // 推送别名绑定到所选账户，退出登录时解除
        activity.bindAlias(activity.accounts.get(position).getUser_id());

        // Preferences and the alias are written before this check, so they change even when the
        // type falls through to the "暂不支持此账户类型" toast.
        if (activity.accounts.get(position).getUser_type().equals("3")) {
            MainActivity.start(activity, "openHome");
            activity.getUserPermissions(activity.accounts.get(position).getUser_id());
        } else if (activity.accounts.get(position).getUser_type().equals("2")) {
            ManagementActivity.start(activity, "SwitchUserActivity");
            activity.getUserPermissions(activity.accounts.get(position).getUser_id());
        } else if (activity.accounts.get(position).getUser_type().equals("4")) {
            ManagementActivity.start(activity, "SwitchUserActivity");
            activity.getUserPermissions(activity.accounts.get(position).getUser_id());
        } else if (activity.accounts.get(position).getUser_type().equals("5")) {
            // Type 5 only calls loadShops: no screen opens and no permissions are requested at
            // this point.
            activity.loadShops(
                    activity.accounts.get(position).getUser_id()
            );
        } else {
            Toast.makeText(activity, "暂不支持此账户类型", Toast.LENGTH_LONG).show();
        }

    }
}
