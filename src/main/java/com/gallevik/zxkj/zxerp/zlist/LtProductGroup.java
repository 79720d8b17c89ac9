/*
 * Groups LtProductTwo items under a name and an expanded flag. It keeps three lists: all products,
 * the first two, and the list currently shown, which updateVisibleItems fills.
 */
package com.gallevik.zxkj.zxerp.zlist;

import com.gallevik.zxkj.zxerp.bean.LtProductTwo;

import java.util.ArrayList;

public class LtProductGroup {
    public String name;
    public boolean expanded;
    public ArrayList<LtProductTwo> products = new ArrayList<>();//listview中一个productgroup的所有product
    public ArrayList<LtProductTwo> visibleProducts = new ArrayList<>();//listview中可见的前2条product
    public ArrayList<LtProductTwo> expandedProducts = new ArrayList<>();//当前显示的product

    public LtProductGroup(String name, boolean expanded, ArrayList<LtProductTwo> products){
        this.name = name;
        this.expanded = expanded;
        this.products = products;
    }

    public void updateVisibleItems(){
        // These lists are appended to and never cleared, so a second call adds the items again.
        // With 5 products, visibleProducts and expandedProducts get products 0 and 1, and expanded
        // becomes true. With 2 or fewer, all products are copied and the flag is left unchanged.
        if(products.size()>2){
            visibleProducts.add(products.get(0));
            visibleProducts.add(products.get(1));
            expandedProducts.addAll(visibleProducts);
            expanded=true;
        }else {
            expandedProducts.addAll(products);
        }

    }
}
