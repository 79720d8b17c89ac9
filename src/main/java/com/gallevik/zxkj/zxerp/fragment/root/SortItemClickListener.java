/*
 * Maps the picked sort row to FragmentCommodity's sortOrder and sortType and reloads the product
 * list from scratch.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.cart.SortSelectListener;

class SortItemClickListener implements SortSelectListener {
    final FragmentCommodity fragment;

    SortItemClickListener(FragmentCommodity fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSortSelected(AdapterView<?> parent, View view, int position, long id) {
        // The list is cleared and initialPage reset for every position, even one above 4, which
        // sets no sort and loads nothing.
        fragment.commodities.clear();
        fragment.initialPage = 1;
        // Rows 0 and 2 leave sortType empty, while rows 1, 3 and 4 use "desc"; for example, row 3
        // sorts by whole_price descending.
        if (position == 0) {
            fragment.sortOrder = "sale_num";
            fragment.sortType = "";
            fragment.loadProducts("" + fragment.currentPage);
        } else if (position == 1) {
            fragment.sortOrder = "sale_num";
            fragment.sortType = "desc";
            fragment.loadProducts("" + fragment.currentPage);
        } else if (position == 2) {
            fragment.sortOrder = "whole_price";
            fragment.sortType = "";
            fragment.loadProducts("" + fragment.currentPage);
        } else if (position == 3) {
            fragment.sortOrder = "whole_price";
            fragment.sortType = "desc";
            fragment.loadProducts("" + fragment.currentPage);
        } else if (position == 4) {
            fragment.sortOrder = "created_at";
            fragment.sortType = "desc";
            fragment.loadProducts("" + fragment.currentPage);
        }

    }
}
