/*
 * Handles a tap on a cart row's plus icon. It raises the matching in-memory SQBean by one and
 * writes the raised quantity and a recomputed price to the store database. It then posts
 * ResultStatus(600) on EventBus and notifies the adapter's change listener, which animates the
 * cart icon in ShopCartDialog.
 */
package com.gallevik.zxkj.zxerp.store.shopcart;

import android.database.Cursor;
import android.view.View;

import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.store.cart.SQBean;
import com.gallevik.zxkj.zxerp.utils.NumberUtil;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import de.greenrobot.event.EventBus;

class IncreaseQuantityListener implements View.OnClickListener {
    private StoreShopCartAdapter adapter;
    private CartItemViewHolder holder;

    IncreaseQuantityListener(StoreShopCartAdapter adapter, CartItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String quantityStr = holder.quantityText.getText().toString();
        //商品数量
        int quantity = Integer.parseInt(quantityStr);
        // For example, a shown quantity of 2 gives a plusCount of 3.
        int plusCount = quantity + 1;
        // A for-each loop is enough here, because nothing is removed.
        for (SQBean bean : adapter.items) {
            if (bean.getGoodsId().equals(v.getTag())) {
                bean.setNumber("" + plusCount);
            }
        }
        adapter.notifyDataSetChanged();

        //更新购物车
        String goodsId = (String) v.getTag();
        String[] whereArgs = new String[]{goodsId};
        Cursor cursor = MyApplication.storeManager.queryGoods(whereArgs);
        if (cursor.moveToFirst()) {
            String numberStr = cursor.getString(cursor.getColumnIndex("Number"));
            String totalPriceStr = cursor.getString(cursor.getColumnIndex("Price"));
            //原数量加一后数量
            int quantityTmp = Integer.parseInt(numberStr) + 1;
            String plusTotalPriceStr = NumberUtil.multiplyToString(quantityTmp, totalPriceStr);
            MyApplication.storeManager.updateGoods((String) v.getTag(), quantityTmp, plusTotalPriceStr);
        }
        // The cursor is closed whether or not a row matched.
        cursor.close();
        //刷新购物车状态
        EventBus.getDefault().post(new ResultStatus(600));
        // The listener is set only through setChangeListener, so it can be null for an adapter
        // that has none.
        if (adapter.changeListener != null) {
            adapter.changeListener.onCartChanged();
        }
    }
}
