/*
 * Passes label changes to the LoadingLayouts it was given. Each setter writes the label into every
 * layout, and a layout redraws at once if that label is the one showing. If no layout was added,
 * the setters do nothing.
 */
package com.gallevik.zxkj.zxerp.library;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets labels on the header, the footer or both, as chosen in
 * {@link PullToRefreshBase#getLoadingLayoutProxy(boolean, boolean)}.
 */
public class LoadingLayoutProxy {

    /**
     * Holds direct references to the live header and footer, so labels set here stay until they
     * are set again.
     */
    private final List<LoadingLayout> layouts = new ArrayList<LoadingLayout>();

    void addLayout(LoadingLayout layout) {
        layouts.add(layout);
    }

    /** 拉动中、还没到松开距离时的文字 */
    public void setPullLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setPullLabel(label);
        }
    }

    /** 刷新（加载）进行中的文字 */
    public void setRefreshingLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setRefreshingLabel(label);
        }
    }

    /** 拉过阈值、松开即刷新时的文字 */
    public void setReleaseLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setReleaseLabel(label);
        }
    }
}
