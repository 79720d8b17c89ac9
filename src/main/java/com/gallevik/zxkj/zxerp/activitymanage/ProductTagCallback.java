/*
 * Fetches product tags for AddGoodsActivity and opens a multi-select popup over them, anchored to
 * headerLayout. ProductTagPickListener then copies the chosen tags into tagView. A network error
 * only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ProductTagBean;
import com.gallevik.zxkj.zxerp.region.popup.MultiSelectPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

class ProductTagCallback extends StringCallback {

    final AddGoodsActivity activity;

    ProductTagCallback(AddGoodsActivity activity) {
        this.activity = activity;
    }

    public void showProductTags(String response, int id) {
        String data = activity.resultHelper.parseResult(response);
        if (data != null) {
            ArrayList<String> tags = new Gson().fromJson(response, ProductTagBean.class).getData();
            // A fresh empty list is passed on every load, so no tags are handed to the popup as
            // preselected.
            ArrayList<String> chosenTags = new ArrayList<String>();
            MultiSelectPopup tagPicker = new MultiSelectPopup(activity, tags, chosenTags);
            tagPicker.show(activity.headerLayout);
            tagPicker.setListener(new ProductTagPickListener(this, tagPicker));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        showProductTags((String) response, id);
    }
}
