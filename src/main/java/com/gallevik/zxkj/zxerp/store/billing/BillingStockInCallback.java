/*
 * Handles the stock-in response for one SKU on BillingActivity and mirrors the result in the local
 * cart store. When responseParser returns non-null, it looks the SKU up through
 * MyApplication.storeManager. An existing row gets its Number raised by one and its total
 * recomputed; otherwise a new row with count 1 is inserted. It then calls onCartChanged and posts
 * ResultStatus(600) on EventBus's default bus.
 */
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
    final String skuId;
    final String sellPrice;
    final String productName;
    final String productId;
    final String skuStr;
    final String activityLabel;
    final String uniqueId;

    BillingStockInCallback(BillingActivity activity, String skuId, String sellPrice, String productName, String productId, String skuStr, String activityLabel, String uniqueId) {
        this.activity = activity;
        this.skuId = skuId;
        this.sellPrice = sellPrice;
        this.productName = productName;
        this.productId = productId;
        this.skuStr = skuStr;
        this.activityLabel = activityLabel;
        this.uniqueId = uniqueId;
    }

    public void handleStockInResponse(String response, int id) {
        Log.d(activity.tag, "" + response);
        // A null result skips the toast, the store update and the event.
        String msg = activity.responseParser.parse(response);
        if (msg != null) {
            Toast.makeText(activity, "自动入库成功", Toast.LENGTH_SHORT).show();
            // 更新入库商品的数据库
            String[] whereArgs = {skuId};
            Cursor cursor = MyApplication.storeManager.queryProduct(whereArgs);
            // Only the first matching row is used. For example, Number "2" becomes 3, and the
            // total is computed by NumberUtil.multiplyToString from 3 and sellPrice.
            if (cursor.moveToFirst()) {
                String count = cursor.getString(cursor.getColumnIndex("Number"));
                int number = Integer.parseInt(count);
                int newNumber = number + 1;
                String totalPrice = NumberUtil.multiplyToString(newNumber, sellPrice);
                MyApplication.storeManager.updateProduct(
                        skuId, newNumber, totalPrice
                );
            } else {
                // sellPrice is passed both after the name and again in the eighth position, and
                // the count is the string "1".
                MyApplication.storeManager.insertProduct(productName, sellPrice, "1",
                        productId,
                        skuId, skuStr, activityLabel, sellPrice, uniqueId);
            }
            // The cursor is closed after either branch and before the cart is refreshed.
            cursor.close();
            activity.onCartChanged();
            EventBus.getDefault().post(new ResultStatus(600));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On a network failure the local store, the cart and the event bus are not touched.
        Toast.makeText(activity, "", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleStockInResponse((String) response, id);
    }
}
