/*
 * A vertical LinearLayout holding one TextView whose text is picked from three stored labels by
 * the current pull state. PullToRefreshBase sets the state and changes the height. The label
 * setters and setState both end in updateLabel, so the text shown always matches the latest state
 * and labels.
 */
package com.gallevik.zxkj.zxerp.library;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header or footer of a {@link PullToRefreshBase}: one label whose text follows the pull state.
 */
class LoadingLayout extends LinearLayout {

    final TextView labelView;
    CharSequence pullLabel;
    CharSequence releaseLabel;
    CharSequence refreshingLabel;
    int state = PullToRefreshBase.STATE_RESET;

    LoadingLayout(Context context, boolean isHeader) {
        super(context);
        setOrientation(VERTICAL);
        // 头部的文字贴着列表（底部），尾部的贴着顶部，拉出一点就能看到
        setGravity((isHeader ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL);
        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelView.setTextColor(Color.GRAY);
        labelView.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels, for example 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        labelView.setPadding(padding, padding, padding, padding);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (isHeader) {
            pullLabel = "下拉刷新";
            releaseLabel = "松开刷新";
            refreshingLabel = "正在刷新...";
        } else {
            pullLabel = "上拉加载";
            releaseLabel = "松开加载";
            refreshingLabel = "正在加载...";
        }
        // The pull label shows until the first setState or label change.
        labelView.setText(pullLabel);
    }

    void setPullLabel(CharSequence label) {
        pullLabel = label;
        updateLabel();
    }

    void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
        updateLabel();
    }

    void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
        updateLabel();
    }

    /** One of the PullToRefreshBase.STATE_* values. */
    void setState(int state) {
        this.state = state;
        updateLabel();
    }

    CharSequence getLabelText() {
        return labelView.getText();
    }

    /**
     * STATE_RESET and STATE_PULL_TO_REFRESH both fall through to the last branch and show the pull
     * label.
     */
    private void updateLabel() {
        if (state == PullToRefreshBase.STATE_RELEASE_TO_REFRESH) {
            labelView.setText(releaseLabel);
        } else if (state == PullToRefreshBase.STATE_REFRESHING) {
            labelView.setText(refreshingLabel);
        } else {
            labelView.setText(pullLabel);
        }
    }
}
