/*
 * Keeps header and footer view lists that HeaderFooterAdapter reads on every count and position
 * lookup. setAdapter wraps the caller's adapter in one, and adding a view later tells that wrapper
 * to refresh. The column count reported here drives all of the wrapper's row arithmetic.
 */
package com.gallevik.zxkj.zxerp.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * GridView with full-width header and footer rows. Each header or footer takes one row; the
 * adapter passed to setAdapter is wrapped so the rows sit before and after its items.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * Read live by the wrapper on every call; list order is the top-to-bottom row order.
     */
    final ArrayList<View> headerViews = new ArrayList<>();
    final ArrayList<View> footerViews = new ArrayList<>();
    private HeaderFooterAdapter wrapperAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Views added after setAdapter appear on the notified refresh, because the wrapper has no copy
     * of these lists.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter also clears the wrapper, so later addHeaderView and addFooterView calls
        // skip notifying.
        wrapperAdapter = adapter == null ? null : new HeaderFooterAdapter(this, adapter);
        super.setAdapter(wrapperAdapter);
    }

    // 列数，自动列数还没算出来时按 1 列
    int getColumnCount() {
        int columns = getNumColumns();
        // The floor of 1 keeps the wrapper's divisions and modulos by the column count from
        // failing on 0.
        return columns > 0 ? columns : 1;
    }
}
