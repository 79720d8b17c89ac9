/*
 * Turns the product-line reply for EditorGoodsActivity into a wheel picker of line names. It keeps
 * a name-to-id map that ProductLineSelectListener reads on confirm to store lineId.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ProductLineBean;
import com.gallevik.zxkj.zxerp.bean.ProductLineBean.DataBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

class ProductLineLoadCallback extends StringCallback {

  final EditorGoodsActivity activity;

  ProductLineLoadCallback(EditorGoodsActivity activity) {
    this.activity = activity;
  }

  @Override public void onError(Call call, Exception e, int id) {
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
  }

  @Override public void onResponse(Object response, int id) {
    handleProductLineResponse((String) response, id);
  }

  public void handleProductLineResponse(String response, int id) {
    // No picker opens when the helper rejects the reply.
    String data = activity.responseHelper.checkResponse(response);

    if (data != null) {
      Gson gson = new Gson();
      ProductLineBean catBean = gson.fromJson(response, ProductLineBean.class);
      List<DataBean> dataBeanList = catBean.getData();
      HashMap<String, String> dataset = new HashMap<>();
      // Duplicate line names keep only the last id. For example, two lines with the same name and
      // ids 3 and 7 leave one row mapped to 7.
      for (DataBean bean : dataBeanList) {
        dataset.put(bean.getLine_name(), bean.getLine_id());
      }
      // Rows follow HashMap order, not server order.
      Set keys = dataset.keySet();
      WheelPickerPopup popup = new WheelPickerPopup(activity, "");
      popup.show(keys, activity.rootLayout);
      popup.setCallback(new ProductLineSelectListener(this, popup, dataset));
    }
  }
}
