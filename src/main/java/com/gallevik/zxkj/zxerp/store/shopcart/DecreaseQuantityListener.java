/*
 * Handles a tap on a cart row's minus icon. It lowers the matching in-memory SQBean by one and
 * removes the bean when the count reaches zero. It then writes the lowered quantity and a
 * recomputed price to the store database and posts ResultStatus(600) on EventBus. The goods id
 * comes from the clicked view's tag, which onBindViewHolder sets. Unlike the increase path, it
 * does not call the adapter's change listener.
 */
package com.gallevik.zxkj.zxerp.store.shopcart;

import android.database.Cursor;
import android.view.View;

import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.store.cart.SQBean;
import com.gallevik.zxkj.zxerp.utils.NumberUtil;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import java.util.Iterator;

import de.greenrobot.event.EventBus;

class DecreaseQuantityListener implements View.OnClickListener {
    private CartItemViewHolder holder;
    private StoreShopCartAdapter adapter;

    DecreaseQuantityListener(StoreShopCartAdapter adapter, CartItemViewHolder itemHolder) {
        this.adapter = adapter;
        holder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        // The new count is taken from the displayed quantity text, not from the bean.
        String quantityStr = holder.quantityText.getText().toString();
        //商品数量
        int quantity = Integer.parseInt(quantityStr);
        // For example, a shown quantity of 1 gives a minusCount of 0, which removes the bean
        // below.
        int minusCount = quantity - 1;
        // An explicit Iterator is used because removing items inside a for-each loop would throw
        // ConcurrentModificationException.
        for (Iterator<SQBean> iterator = adapter.items.iterator(); iterator.hasNext(); ) {
            SQBean bean = iterator.next();
            if (bean.getGoodsId().equals(v.getTag())) {
                bean.setNumber("" + minusCount);
                if (minusCount == 0) {
                    iterator.remove();
                }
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
            //原数量减一后数量
            int quantityTmp = Integer.parseInt(numberStr) - 1;
            String plusTotalPriceStr = NumberUtil.multiplyToString(quantityTmp, totalPriceStr);
            MyApplication.storeManager.updateGoods((String) v.getTag(), quantityTmp, plusTotalPriceStr);
        }
        // The cursor is closed after the branch, so it is released whether or not a row matched.
        cursor.close();
        //刷新购物车状态
        EventBus.getDefault().post(new ResultStatus(600));
    }
}
