/*
 * Receives the brand filter popup's events: confirm and reset clicks, plus selections in its
 * product-tag and brand-tag layouts, each passed with the parent layout and the selected
 * positions.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

import com.gallevik.zxkj.zxerp.library.FlowTagLayout;

import java.util.List;

public interface BrandFilterCallback {
    public void onConfirm(View v);
    public void onProductTagSelected(FlowTagLayout parent, List<Integer> selectedList, int limit, boolean isAddOperation);
    public void onReset(View v);
    public void onBrandTagSelected(FlowTagLayout parent, List<Integer> selectedList, int limit, boolean isAddOperation);
}
