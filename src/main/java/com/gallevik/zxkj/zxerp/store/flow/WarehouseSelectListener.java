/*
 * Applies the warehouse picked in the wheel picker. It stores the warehouse's id on the activity
 * and shows its name in warehouseText.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.PutawayBean;
import com.gallevik.zxkj.zxerp.utils.OnWheelItemSelectedListener;

import java.util.ArrayList;

class WarehouseSelectListener implements OnWheelItemSelectedListener {

    final PutawayWarehouseCallback owner;
    final ArrayList warehouses;

    WarehouseSelectListener(PutawayWarehouseCallback owner, ArrayList warehouses) {
        this.owner = owner;
        this.warehouses = warehouses;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // The position indexes the same list the picker was built from, so both must stay in the
        // same order.
        PutawayBean.DataBean warehouse = (PutawayBean.DataBean) warehouses.get(position);
        owner.activity.warehouseId = warehouse.getWarehouse_id();
        owner.activity.warehouseText.setText(warehouse.getWarehouse_name());
    }
}
