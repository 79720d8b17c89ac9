/*
 * Shows the supplier's company name and the current operator id as an invite code, and copies one
 * invitation sentence to the clipboard. userId is filled by BaseActivity during super.onCreate, so
 * initViews must run after that. inviteText is built once from the same two values the screen
 * shows, so the copied text matches the display.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.utils.SpUtil;

/**
 * 邀请好友: 显示供应商名称和邀请码(当前操作用户id), 可复制邀请文字, 好友注册时填写邀请码.
 */
public class InviteActivity extends BaseMgActivity implements View.OnClickListener {

    TextView companyText;//供应商名称
    TextView inviteCodeText;//邀请码
    String inviteText;//复制到剪贴板的邀请文字

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InviteActivity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        companyText = (TextView) findViewById(R.id.tv_invite_company);
        inviteCodeText = (TextView) findViewById(R.id.tv_invite_code);
        ((TextView) findViewById(R.id.tv_invite_copy)).setOnClickListener(this);

        String companyName = SpUtil.getPreference(this, "supplier_company_name", "supplier_company_name");
        companyText.setText(companyName);
        inviteCodeText.setText(userId);
        // Example: company name "A" and user id "7" give "A 邀请您注册, 邀请码: 7".
        inviteText = companyName + " 邀请您注册, 邀请码: " + userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces whatever the clipboard held. "invite" is only the clip's label and is
                // not part of the copied text.
                clipboard.setPrimaryClip(ClipData.newPlainText("invite", inviteText));
                Toast.makeText(this, "邀请信息已复制", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
