/*
 * Maps a flat grid position onto header rows, wrapped-adapter items and footer rows, using the
 * grid's live view lists and current column count. Each lookup recomputes the boundaries, so the
 * counts follow header, footer and data changes once the adapter is notified. Header and footer
 * views are each placed once into a cached FullWidthLayout, and every other filler cell is a fresh
 * invisible view.
 */
package com.gallevik.zxkj.zxerp.xlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.HashMap;

/**
 * Lays out the grid's cells: one row per header, the wrapped adapter's items (the last row padded
 * with empty cells), then one row per footer. The first cell of a header or footer row holds the
 * view at full width; the other cells of that row are empty.
 */
class HeaderFooterAdapter extends BaseAdapter {
    final GridViewWithHeaderAndFooter grid;
    final ListAdapter adapter;
    /**
     * One container per header or footer view, reused on every getView, so each view keeps a
     * single parent across layouts.
     */
    private final HashMap<View, FullWidthLayout> containers = new HashMap<>();

    HeaderFooterAdapter(GridViewWithHeaderAndFooter grid, ListAdapter adapter) {
        this.grid = grid;
        this.adapter = adapter;
        // Data changes in the wrapped adapter are relayed to this wrapper, so the grid refreshes
        // without a separate call.
        adapter.registerDataSetObserver(new HeaderFooterDataObserver(this));
    }

    // 数据格子数，补满最后一行
    private int dataCells() {
        int columns = grid.getColumnCount();
        int count = adapter.getCount();
        // Rounds the item count up to whole rows: 7 items in 3 columns gives (7 + 2) / 3 * 3 = 9
        // cells, and 0 items gives 0.
        return (count + columns - 1) / columns * columns;
    }

    @Override
    public int getCount() {
        int columns = grid.getColumnCount();
        // Example: 1 header, 7 items, 1 footer and 3 columns give 3 + 9 + 3 = 15 cells.
        return grid.headerViews.size() * columns + dataCells() + grid.footerViews.size() * columns;
    }

    // 数据的位置，不是数据格子时为 -1
    private int dataPosition(int position) {
        // With 1 header and 3 columns, position 3 is item 0; header cells, row padding and footer
        // cells all give -1.
        int index = position - grid.headerViews.size() * grid.getColumnCount();
        if (index >= 0 && index < adapter.getCount()) {
            return index;
        }
        return -1;
    }

    @Override
    public Object getItem(int position) {
        int index = dataPosition(position);
        return index < 0 ? null : adapter.getItem(index);
    }

    @Override
    public long getItemId(int position) {
        int index = dataPosition(position);
        return index < 0 ? -1 : adapter.getItemId(index);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False because header, footer and padding cells are never enabled; isEnabled decides per
        // position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int index = dataPosition(position);
        return index >= 0 && adapter.isEnabled(index);
    }

    @Override
    public int getViewTypeCount() {
        // Only data cells report a type; all others return ITEM_VIEW_TYPE_IGNORE, so the wrapped
        // adapter's count is enough.
        return adapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        int index = dataPosition(position);
        // 头部、底部和空格子不复用
        return index < 0 ? AdapterView.ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(index);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int columns = grid.getColumnCount();
        int headerCells = grid.headerViews.size() * columns;
        if (position < headerCells) {
            // position / columns picks the header and position % columns the cell. For example,
            // position 4 with 3 columns is header 1, cell 1, which is blank.
            return rowCell(grid.headerViews.get(position / columns), position % columns, parent);
        }
        int index = position - headerCells;
        if (index < dataCells()) {
            if (index < adapter.getCount()) {
                // convertView goes only to the wrapped adapter, because header, footer and padding
                // cells are typed IGNORE and the grid does not recycle them.
                return adapter.getView(index, convertView, parent);
            }
            return emptyCell(parent);
        }
        index -= dataCells();
        // Once the header and data cells are subtracted, the rest picks the footer row and the
        // cell in the same way as for headers.
        return rowCell(grid.footerViews.get(index / columns), index % columns, parent);
    }

    private View rowCell(View view, int column, ViewGroup parent) {
        if (column > 0) {
            return emptyCell(parent);
        }
        FullWidthLayout container = containers.get(view);
        if (container == null) {
            container = new FullWidthLayout(parent.getContext(), grid);
            // A view can have only one parent, so it is taken from any earlier parent before going
            // into its container.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            containers.put(view, container);
        }
        return container;
    }

    private View emptyCell(ViewGroup parent) {
        // A new invisible view keeps the cell's space in the row without drawing anything or
        // taking part in recycling.
        View view = new View(parent.getContext());
        view.setVisibility(View.INVISIBLE);
        return view;
    }
}
