/*
 * List click handler for WarehousingAddActivity that returns the clicked item to the caller as
 * "location_name" with RESULT_OK and then finishes. The caller therefore must have started this
 * screen with startActivityForResult.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class WarehousingAddItemClickListener implements AdapterView.OnItemClickListener {

    final WarehousingAddActivity activity;

    WarehousingAddItemClickListener(WarehousingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter items must be Strings, or this cast throws ClassCastException.
        String location = (String) parent.getAdapter().getItem(position);
        Intent data = new Intent();
        data.putExtra("location_name", location);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
