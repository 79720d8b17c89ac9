/*
 * Receives the shared map of switched-on lines, either with the tapped discount label or after any
 * toggle change.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.ProductLineStoreBean;

import java.util.HashMap;

public interface GoodsLineCallback {
    void onLineClick(View view, HashMap<String, ProductLineStoreBean> checkedStores);
    void onStoresChanged(HashMap<String, ProductLineStoreBean> checkedStores);
}
