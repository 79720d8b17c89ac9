package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.cart.SortSelectListener;

class SortSelectHandler implements SortSelectListener {
    final ProductSelectActivity activity;

    SortSelectHandler(ProductSelectActivity paramProductSelectActivity) {
        this.activity = paramProductSelectActivity;
    }

    @Override
    public void onSortSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        this.activity.productList.clear();
        this.activity.listPage = 1;
        if (paramInt == 0) {
            this.activity.sortOrder = "sale_num";
            this.activity.sortType = "";
            this.activity.loadProducts("" + this.activity.currentPage);
            return;
        }
        if (paramInt == 1) {
            this.activity.sortOrder = "sale_num";
            this.activity.sortType = "desc";
            this.activity.loadProducts("" + this.activity.currentPage);
            return;
        }
        if (paramInt == 2) {
            this.activity.sortOrder = "whole_price";
            this.activity.sortType = "";
            this.activity.loadProducts("" + this.activity.currentPage);
            return;
        }
        if (paramInt == 3) {
            this.activity.sortOrder = "whole_price";
            this.activity.sortType = "desc";
            this.activity.loadProducts("" + this.activity.currentPage);
            return;
        }
        if (paramInt == 4) {
            this.activity.sortOrder = "created_at";
            this.activity.sortType = "desc";
            this.activity.loadProducts("" + this.activity.currentPage);
        }
    }
}
