/*
 * Handles a tap on a SKU row's plus button. It reads the row's displayed count, and if that count
 * is below the row's stock limit it raises it by one in three places: the adapter's skuCounts map,
 * every matching SKU bean, and the local cart table through MyApplication.storeManager. It then
 * notifies the adapter's change listener, posts two ResultStatus events and redraws the list, and
 * the redraw is what shows the new count.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.utils.NumberUtil;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import org.apache.commons.lang3.StringUtils;

import de.greenrobot.event.EventBus;

class AddClickListener implements View.OnClickListener {
    final SkuAdapter adapter;
    final GoodsDetailBean.DataBean.SkuListBean bean;
    final SkuViewHolder holder;
    /**
     * Stock count parsed by SkuAdapter.getView; the count can only be raised while it is below
     * this value.
     */
    final int maxCount;

    AddClickListener(SkuAdapter adapter, GoodsDetailBean.DataBean.SkuListBean bean, SkuViewHolder holder, int maxCount) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.maxCount = maxCount;
    }

    @Override
    public void onClick(View view) {
        String activityLabel = "";
        if (adapter.labels != null && adapter.labels.size() > 0) {
            // Labels are joined with no separator, so labels A and B give AB; only a newly
            // inserted cart row stores this string.
            activityLabel = StringUtils.join(adapter.labels.toArray(), "");
        }
        int position = (int) view.getTag();
        GoodsDetailBean.DataBean.SkuListBean skuBean = adapter.skuList.get(position);
        String skuId = skuBean.getSku_id();

        String wholeprice = bean.getWhole_price();
        String price;
        String limitPrice = bean.getLimit_price();

        // A non-null limit price wins over the wholesale price, even if it is empty.
        if (limitPrice != null) {
            price = limitPrice;//限时特价
        } else {
            price = wholeprice;
        }

        String countText = holder.countText.getText().toString();//购物车中当前商品数量

        // getView leaves the count blank for a SKU count of 0, so blank is read as 0.
        if (countText.equals("")) {
            countText = "0";
        }
        int number = Integer.parseInt(countText);
        if (number==0){
            holder.emptyAddButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.GONE);
        }

        // With maxCount 5, a blank count becomes 1, while a count of 5 shows a toast and changes
        // nothing.
        if (number < maxCount) {
            number += 1;
            adapter.skuCounts.put(skuId, String.valueOf(number));

            holder.emptyAddButton.setVisibility(View.GONE);
            holder.minusButton.setVisibility(View.VISIBLE);

            for (GoodsDetailBean.DataBean.SkuListBean sku : adapter.skuList) {
                if (sku.getSku_id().equals(skuId)) {
                    sku.setNum(number);
                }
            }
            String[] whereValue = {skuId};
            Cursor cursor = MyApplication.storeManager.queryBySkuIds(whereValue);
            if (cursor.moveToFirst()) {
                // The stored Number is raised from its own value, not from the displayed count, so
                // a stored 2 becomes 3 whatever the view showed.
                int afterNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Number"))) + 1;
                String afterPrice = NumberUtil.multiplyToString(afterNumber, price);
                MyApplication.storeManager.updateCount(skuId, afterNumber, afterPrice);
            } else {

                MyApplication.storeManager.insertItem(adapter.productName, price, "1", skuBean.getProduct_id(), skuBean.getSku_id(), skuBean.getSku_str(), activityLabel, price, adapter.uniqueId);
            }

            cursor.close();
            adapter.changeListener.onCartChanged();
            EventBus.getDefault().post(new ResultStatus(600));
            EventBus.getDefault().post(new ResultStatus(300));
            if (adapter.cartView != null) {
                adapter.cartView.onCartChanged();
            }
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.context, "", Toast.LENGTH_SHORT).show();
        }

    }
}
