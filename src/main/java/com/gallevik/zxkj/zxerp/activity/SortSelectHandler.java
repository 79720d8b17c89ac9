/*
 * Applies a sort choice on the product selection screen. Every choice clears productList and
 * resets listPage to 1, then sets sortOrder and sortType by position and requests products at
 * currentPage.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.cart.SortSelectListener;

class SortSelectHandler implements SortSelectListener {
    final ProductSelectActivity activity;

    SortSelectHandler(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSortSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.productList.clear();
        this.activity.listPage = 1;
        // Positions 0 and 1 sort by sale_num, 2 and 3 by whole_price, and 4 by created_at.
        // Positions 0 and 2 send an empty sortType, while 1, 3 and 4 send "desc".
        if (position == 0) {
            this.activity.sortOrder = "sale_num";
            this.activity.sortType = "";
            this.activity.loadProducts("" + this.activity.currentPage);
            return;
        }
        if (position == 1) {
            this.activity.sortOrder = "sale_num";
            this.activity.sortType = "desc";
            this.activity.loadProducts("" + this.activity.currentPage);
            return;
        }
        if (position == 2) {
            this.activity.sortOrder = "whole_price";
            this.activity.sortType = "";
            this.activity.loadProducts("" + this.activity.currentPage);
            return;
        }
        if (position == 3) {
            this.activity.sortOrder = "whole_price";
            this.activity.sortType = "desc";
            this.activity.loadProducts("" + this.activity.currentPage);
            return;
        }
        // Any other position clears the list but sends no request and keeps the previous sort
        // fields.
        if (position == 4) {
            this.activity.sortOrder = "created_at";
            this.activity.sortType = "desc";
            this.activity.loadProducts("" + this.activity.currentPage);
        }
    }
}
