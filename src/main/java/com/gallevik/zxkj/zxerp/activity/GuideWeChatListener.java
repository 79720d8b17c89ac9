/*
 * Page-click callback for the guide screen: a click on any page starts WXEntryActivity from
 * GuideActivity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.adapter.PageClickCallback;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;

class GuideWeChatListener implements PageClickCallback {

    final GuideActivity activity;

    GuideWeChatListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageClick(View view) {
        // The clicked view is ignored, so every page leads to the same screen.
        activity.startActivity(new Intent(activity, WXEntryActivity.class));
    }
}
