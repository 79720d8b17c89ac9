/*
 * Handles a tap on a SKU row's minus button. When the displayed count is above 0 it lowers it by
 * one in skuCounts, in every matching SKU bean and in the local cart table. It then notifies the
 * change listener, posts two ResultStatus events and redraws the list. At a count of 0 it only
 * resets the buttons and shows 0.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.database.Cursor;
import android.view.View;

import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.utils.NumberUtil;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import de.greenrobot.event.EventBus;

class InputDialog implements View.OnClickListener {
    final SkuAdapter adapter;
    final GoodsDetailBean.DataBean.SkuListBean bean;
    final SkuViewHolder holder;

    InputDialog(SkuAdapter adapter, GoodsDetailBean.DataBean.SkuListBean bean, SkuViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        String skuId = adapter.skuList.get(position).getSku_id();
        String wholePrice = bean.getWhole_price();
        String limitPrice = bean.getLimit_price();
        // When the limit price is non-null, it replaces the wholesale price used for the stored
        // total.
        String price = wholePrice;
        if (limitPrice != null) {
            price = limitPrice;
        }
        String countText = holder.countText.getText().toString();

        if (countText.equals("")) {
            countText = "0";
        }
        int number = Integer.parseInt(countText);

        // A blank count, which getView shows for 0, also lands in this branch.
        if (number == 0) {
            holder.emptyAddButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
            holder.countText.setText("" + number);
        } else {
            number -= 1;
            adapter.skuCounts.put(skuId, "" + number);
            for (GoodsDetailBean.DataBean.SkuListBean sku : adapter.skuList) {
                if (sku.getSku_id().equals(skuId)) {
                    sku.setNum(number);
                }
            }

            String[] whereValue = {skuId};
            Cursor cursor = MyApplication.storeManager.queryBySkuIds(whereValue);
            if (cursor.moveToFirst()) {
                // Lowered from the stored Number, so a stored 3 becomes 2 whatever the view
                // showed.
                int afterNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Number"))) - 1;
                String afterPrice = NumberUtil.multiplyToString(afterNumber, price);
                MyApplication.storeManager.updateCount(skuId, afterNumber, afterPrice);
            } else {
                // With no matching row, updateCount is still called, using the decremented
                // displayed count.
                String afterPrice = NumberUtil.multiplyToString(number, price);
                MyApplication.storeManager.updateCount(skuId, number, afterPrice);
            }
            cursor.close();
            // Called without a null check, so the adapter's change listener must already be set.
            adapter.changeListener.onCartChanged();
            EventBus.getDefault().post(new ResultStatus(600));
            EventBus.getDefault().post(new ResultStatus(300));


            adapter.notifyDataSetChanged();
        }
    }

}
