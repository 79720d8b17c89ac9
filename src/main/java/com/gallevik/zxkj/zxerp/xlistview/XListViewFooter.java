/*
 * Builds the load-more footer in code as one centred hint TextView inside a vertical layout. The
 * owner changes the text with setState and stretches the footer by raising the text's bottom
 * margin while the user pulls up, reading the current value back with getBottomMargin. hide and
 * show toggle only the text; the outer layout stays attached.
 */
package com.gallevik.zxkj.zxerp.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 上拉加载的底部：上拉时底边距变大，提示文字随状态变化（0 查看更多，1 松开加载，2 正在加载）。
 */
public class XListViewFooter extends LinearLayout {
    private final TextView hintText;

    public XListViewFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 12 dp turned into pixels with the screen density, for example 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        hintText = new TextView(context);
        hintText.setText("查看更多");
        hintText.setTextColor(Color.DKGRAY);
        hintText.setGravity(Gravity.CENTER);
        hintText.setPadding(0, padding, 0, padding);
        addView(hintText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setState(int state) {
        // Any state other than 1 or 2 shows the default text, the same as state 0.
        if (state == 1) {
            hintText.setText("松开加载更多");
        } else if (state == 2) {
            hintText.setText("正在加载...");
        } else {
            hintText.setText("查看更多");
        }
    }

    public void setBottomMargin(int height) {
        // A negative height leaves the margin at its last value instead of clamping it to 0.
        if (height < 0) {
            return;
        }
        // These are the LinearLayout params given in the constructor, so the cast holds.
        LayoutParams params = (LayoutParams) hintText.getLayoutParams();
        params.bottomMargin = height;
        hintText.setLayoutParams(params);
    }

    public int getBottomMargin() {
        return ((LayoutParams) hintText.getLayoutParams()).bottomMargin;
    }

    public void hide() {
        // GONE takes the text out of layout, so the footer shrinks to no height while staying in
        // the list.
        hintText.setVisibility(View.GONE);
    }

    public void show() {
        hintText.setVisibility(View.VISIBLE);
    }
}
