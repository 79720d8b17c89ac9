/*
 * Builds the pull-to-refresh header in code: an outer layout holds a bottom-aligned container that
 * starts at height 0, and inside it a fixed-height area centres the hint and time texts. While the
 * user pulls, the owner grows the container with setVisibleHeight, compares getVisiableHeight with
 * getHeaderHeight, and sets the text with setState. Because the container aligns its child to the
 * bottom, a partly opened header shows the lower part of the content first.
 */
package com.gallevik.zxkj.zxerp.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

/**
 * 下拉刷新的头部：可见高度随下拉变化，提示文字随状态变化（0 下拉刷新，1 松开刷新，2 正在刷新）。
 */
public class XListViewHeader extends LinearLayout {
    // 头部内容的高度（dp）
    private static final int HEADER_HEIGHT_DP = 60;

    private final LinearLayout container;
    private final TextView hintText;
    private final int headerHeight;

    public XListViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 60 dp in pixels, for example 180 at density 3; the same value is the content area's
        // fixed height and the release threshold.
        headerHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);

        // 高度从 0 开始，由 setVisibleHeight 改变
        container = new LinearLayout(context);
        container.setGravity(Gravity.BOTTOM);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        RelativeLayout content = new RelativeLayout(context);
        // The content area and the time text get resource ids so that other code can find them;
        // the time text is left empty here.
        content.setId(R.id.head_container);
        container.addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        textLayout.setGravity(Gravity.CENTER);
        hintText = new TextView(context);
        hintText.setText("下拉刷新");
        hintText.setTextColor(Color.DKGRAY);
        textLayout.addView(hintText);
        TextView timeText = new TextView(context);
        timeText.setId(R.id.xlistview_header_time);
        timeText.setTextSize(12);
        textLayout.addView(timeText);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.addView(textLayout, textParams);
    }

    public void setState(int state) {
        // States other than 1 and 2 fall back to the state 0 text.
        if (state == 1) {
            hintText.setText("松开刷新");
        } else if (state == 2) {
            hintText.setText("正在刷新...");
        } else {
            hintText.setText("下拉刷新");
        }
    }

    public void setVisibleHeight(int height) {
        LayoutParams params = (LayoutParams) container.getLayoutParams();
        // Negative heights are clamped to 0, which closes the header fully.
        params.height = Math.max(0, height);
        container.setLayoutParams(params);
    }

    /**
     * Returns the height stored in the params, which is the last value setVisibleHeight set, not a
     * measured height.
     */
    public int getVisiableHeight() {
        return container.getLayoutParams().height;
    }

    /**
     * 松手即刷新的高度
     */
    public int getHeaderHeight() {
        return headerHeight;
    }
}
