/*
 * Starts an inventory search when the soft keyboard's search action fires in the query field. It
 * passes the typed query together with every filter id the query screen has collected to
 * InventoryListActivity.start.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class QueryEditorActionListener implements TextView.OnEditorActionListener {
    final InventoryQueryActivity activity;

    QueryEditorActionListener(InventoryQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String query = activity.searchInput.getText().toString();
                // An empty query shows a prompt toast instead of searching; filter ids that were
                // never picked are passed as they stand.
                if (query.length() > 0) {
                    InventoryListActivity.start(activity, activity.productTypeId, query,
                            activity.warehouseId, activity.warehouseTypeId,
                            activity.supplierId, activity.inventoryLineId,
                            activity.availableStockId, activity.occupancyStockId,
                            activity.goodsLineId);
                    break;
                } else {
                    Toast.makeText(activity, "请输入查询码", Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                break;
        }
        // Returning false tells the framework the action was not consumed, for the search action
        // as well as any other.
        return false;
    }
}
