/*
 * Fills the inventory-line list from a server reply. When the parser accepts the reply, the raw
 * string is deserialized, and the list view is shown or hidden depending on whether any lines came
 * back. A new StockLineAdapter is then stored on the activity, and it reports selections through
 * an InventoryLineSelectListener, which writes them to the activity's selectedIds.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.StockLineAdapter;
import com.gallevik.zxkj.zxerp.bean.StockLineBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class InventoryLineCallback extends StringCallback {
    final InventoryLineActivity activity;

    InventoryLineCallback(InventoryLineActivity activity) {
        this.activity = activity;
    }

    public void handleLineResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("", response);
        String data =   activity.responseParser.parse(response);

        if ( data != null) {
            StockLineBean stockLineBean = (new Gson()).fromJson(response, StockLineBean.class);

            List stockLines = stockLineBean.getData();
            if (stockLines.size() > 0)
                 activity.listView.setVisibility(View.VISIBLE);
            else
                 activity.listView.setVisibility(View.GONE);
             // Every accepted reply replaces any earlier adapter, so the list shows only the
             // latest data.
             activity.adapter = new StockLineAdapter(stockLines,  activity);

             activity.adapter.setCallback(new InventoryLineSelectListener(this));
             activity.listView.setAdapter(  activity.adapter);
        }
    }

    /**
     * On failure a toast is shown and the loading view hidden; the list keeps what it already had.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleLineResponse((String)response,id);
    }


}
