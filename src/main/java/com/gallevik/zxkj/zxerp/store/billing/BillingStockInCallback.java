package com.gallevik.zxkj.zxerp.store.billing;

import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.utils.NumberUtil;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

/**
 * 收银页面自动入库回调
 * 入库成功后更新本地数据库，刷新购物车，并发送事件通知
 */
class BillingStockInCallback extends StringCallback {

    final BillingActivity activity;
    final String productId;
    final String unit;
    final String supplierId;
    final String productName;
    final String skuId;
    final String skuStr;
    final String activityId;

    BillingStockInCallback(BillingActivity activity, String productId, String unit, String supplierId, String productName, String skuId, String skuStr, String activityId) {
        this.activity = activity;
        this.productId = productId;
        this.unit = unit;
        this.supplierId = supplierId;
        this.productName = productName;
        this.skuId = skuId;
        this.skuStr = skuStr;
        this.activityId = activityId;
    }

    public void handleStockInResponse(String response, int id) {
        Log.d(activity.tag, "" + response);
        String msg = activity.responseParser.parse(response);
        if (msg != null) {
            Toast.makeText(activity, "自动入库成功", Toast.LENGTH_SHORT).show();
            // 更新入库商品的数据库
            String[] whereArgs = {productId};
            Cursor cursor = MyApplication.storeManager.queryProduct(whereArgs);
            if (cursor.moveToFirst()) {
                String count = cursor.getString(cursor.getColumnIndex("Number"));
                int number = Integer.parseInt(count);
                int newNumber = number + 1;
                String price = NumberUtil.multiplyToString(newNumber, unit);
                MyApplication.storeManager.updateProduct(
                        productId, newNumber, price
                );
            } else {
                MyApplication.storeManager.insertProduct(supplierId, unit, "1",
                        productName,
                        productId, skuId, skuStr, unit, activityId);
            }
            cursor.close();
            activity.onCartChanged();
            EventBus.getDefault().post(new ResultStatus(600));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleStockInResponse((String) response, id);
    }
}
