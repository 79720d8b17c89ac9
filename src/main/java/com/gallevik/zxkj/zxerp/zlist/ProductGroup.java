/*
 * Groups ProductTwo items under a name and an expanded flag. It holds all products, the first two,
 * and the list currently shown; updateVisibleItems fills the last two lists.
 */
package com.gallevik.zxkj.zxerp.zlist;

import com.gallevik.zxkj.zxerp.bean.ProductTwo;

import java.util.ArrayList;

public class ProductGroup {
public String name;
public boolean expanded;
public ArrayList<ProductTwo> products = new ArrayList<>();//listview中一个productgroup的所有product
public ArrayList<ProductTwo> visibleProducts = new ArrayList<>();//listview中可见的前2条product
public ArrayList<ProductTwo> expandedProducts = new ArrayList<>();//当前显示的product

 public   ProductGroup(String name, boolean expanded, ArrayList<ProductTwo> products){
        this.name = name;
        this.expanded = expanded;
        this.products = products;
    }

    public void updateVisibleItems(){
        // Nothing is cleared first, so calling this twice duplicates entries. With 4 products,
        // products 0 and 1 are copied and expanded becomes true. With 2 or fewer, every product is
        // copied and the flag keeps its constructor value.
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
