/*
 * Opens a multi-select popup of product tags for EditorGoodsActivity once the tag-list reply
 * passes the activity's response check. The full tag list comes from the reply, and the
 * preselected tags come from goodsDetail's product_tag. This means goodsDetail must be loaded
 * before this reply arrives. ProductTagSelectListener then copies the choice back to the activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ProductTagBean;
import com.gallevik.zxkj.zxerp.region.popup.MultiSelectPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

class ProductTagLoadCallback extends StringCallback {

  final EditorGoodsActivity activity;

  ProductTagLoadCallback(EditorGoodsActivity activity) {
    this.activity = activity;
  }

  @Override public void onError(Call call, Exception e, int id) {
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
  }

  @Override public void onResponse(Object response, int id) {
    handleProductTagResponse((String) response, id);
  }

  public void handleProductTagResponse(String response, int id) {
    String data = activity.responseHelper.checkResponse(response);

    if (data != null) {
      Gson gson = new Gson();
      ProductTagBean catBean = gson.fromJson(response, ProductTagBean.class);
      ArrayList<String> dataBeanList = catBean.getData();
      ArrayList<String> selectedItems = activity.goodsDetail.getProduct_tag();

      MultiSelectPopup popup = new MultiSelectPopup(activity, dataBeanList, selectedItems);
      popup.show(activity.rootLayout);
      // The listener receives the popup itself so it can dismiss it and read its selections.
      popup.setListener(new ProductTagSelectListener(this, popup));
    }
  }
}
