/*
 * Applies a choice from the sort list. It clears the loaded goods, resets paging to 1, sets
 * sortOrder and sortType on the fragment, then requests the fragment's pageNumber page.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.view.View;
import android.widget.AdapterView;

/**
 * Description :排序选中
 */
class SortSelectListener implements com.gallevik.zxkj.zxerp.cart.SortSelectListener {
    final GoodsFragment fragment;

    SortSelectListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    public void onSortSelected(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.goodsList.clear();
        // Both resets happen before any load, so even a position with no matching branch leaves
        // the list emptied.
        this.fragment.pageCount = 1;
        // Positions map as follows: 0 is sale_num with an empty type, 1 is sale_num desc, 2 is
        // whole_price with an empty type, 3 is whole_price desc, and 4 is created_at desc. Any
        // other position sends no request.
        if(position == 0) {
            //综合销量，从上往下排列
            this.fragment.sortOrder = "sale_num";
            this.fragment.sortType = "";
            this.fragment.loadGoods("" + this.fragment.pageNumber);
        }
        else if(position == 1) {
            //综合销量，从下往上排列
            fragment.sortOrder = "sale_num";
            fragment.sortType = "desc";
            fragment.loadGoods("" + fragment.pageNumber);
        }
        else if(position == 2) {
            //商品价格，从上往下排列
            fragment.sortOrder = "whole_price";
            fragment.sortType = "";
            fragment.loadGoods("" + fragment.pageNumber);
        }
        else if(position == 3) {
            //商品价格，从下往上排列
            fragment.sortOrder = "whole_price";
            fragment.sortType = "desc";
            fragment.loadGoods("" + fragment.pageNumber);
        }
        else if(position == 4){
            //上新时间比较，越新的排列在越前
            fragment.sortOrder = "created_at";
            fragment.sortType = "desc";
            fragment.loadGoods("" + fragment.pageNumber);
        }
    }
}
