/*
 * On every scroll change, this ScrollView keeps one chosen descendant pinned at the top once it
 * would scroll out of view, then forwards the scroll to an optional listener. The pinned view is
 * looked up by id on each change, so setTopView works even before that view exists.
 */
package com.gallevik.zxkj.zxerp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

/**
 * 滚动容器：setTopView 指定的控件滚到顶部后悬停在顶部，滚动位置通过监听回调出去。
 */
public class HoveringScrollView extends ScrollView {

    private HoveringScrollListener scrollViewListener;
    // 悬停控件的 id，0 表示没有
    private int topViewId;

    public HoveringScrollView(Context context) {
        super(context);
    }

    public HoveringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoveringScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopView(int viewId) {
        this.topViewId = viewId;
    }

    public void setScrollViewListener(HoveringScrollListener listener) {
        this.scrollViewListener = listener;
    }

    /**
     * 平滑滚动到指定位置
     */
    public void scrollToPosition(int x, int y) {
        // onScrollChanged fires throughout the animation, so the pinned view follows the smooth
        // scroll too.
        smoothScrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The pin is updated before the listener runs, so the listener sees the view already in
        // place.
        updateTopView(y);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    // 悬停控件滚过顶部时把它往下平移，让它停在可见区域的顶部
    private void updateTopView(int scrollY) {
        if (topViewId == 0) {
            return;
        }
        View topView = findViewById(topViewId);
        if (topView == null) {
            return;
        }
        int originalTop = 0;
        View view = topView;
        // Sums getTop up the parent chain to get the view's offset inside this scroll view. getTop
        // ignores translation, so the offset applied below never feeds back into this sum.
        while (view != null && view != this) {
            originalTop += view.getTop();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        // Example: a view 400 px down with scrollY 550 is shifted 150 px, keeping it at the
        // visible top. At scrollY 300 the offset is 0 and the view sits in place.
        int offset = Math.max(0, scrollY - originalTop);
        topView.setTranslationY(offset);
        // 悬停时画在后面的控件之上
        topView.setTranslationZ(offset > 0 ? 1f : 0f);
    }
}
