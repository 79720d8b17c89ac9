/*
 * Turns the management cart-list reply into the StockCarActivity screen. On an accepted reply it
 * parses the data into StockCarBeanTwo and updates the checkout bar from the selected total and
 * count. It then swaps the select-all and deselect-all buttons by is_select and toggles the empty
 * and list views. Finally it fills or refreshes the expandable list and expands every group. The
 * adapter is created once and reused, so the other cart callbacks only need to call loadCart to
 * redraw through here.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.StockCarAdapter;
import com.gallevik.zxkj.zxerp.bean.StockCarBeanTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @desc 管理端订货车商品列表网络请求回调处理
 */
class StockCarListCallback extends StringCallback {
    final StockCarActivity activity;

    StockCarListCallback(StockCarActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response, int id) {

        Log.d("管理端订货车的response",response);

        activity.loadingView.setVisibility(View.GONE);
        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {
            Gson gson = new Gson();
            StockCarBeanTwo.DataBean result = gson.fromJson(data, StockCarBeanTwo.class).getData();

            result.getTotal_price();
            // shopId is set from the count and is shown below as the selected item count.
            activity.shopId = result.getCount();
            String hasSelected = result.getIs_select();
            activity.selectedTotal = result.getSelect_price();


            //订货车是否有已选中的商品
            if(null!=activity.selectedTotal){
                // A null selected total skips the whole checkout-bar update, leaving the previous
                // price and count on screen. Only the exact string "0" counts as nothing selected,
                // so "0.00" would take the orange branch and show "¥0.00".
                if(!activity.selectedTotal.equals("0")){
                    // 显示选中总额
                    activity.checkoutButton.setBackgroundResource(R.color.com_ff6800);
                    activity.totalPriceText.setText("¥" + activity.selectedTotal);
                    // 显示选中数量
                    activity.selectedCountText.setText("商品:" + activity.shopId + "件");
                }else{
                    activity.checkoutButton.setBackgroundResource(R.color.com_a6a6a6);
                    activity.totalPriceText.setText("¥" + "0.00");
                    // 显示选中数量
                    activity.selectedCountText.setText("商品:" + 0 + "件");
                }
            }

            // Only "1" shows the deselect-all button; any other value, including "0", shows
            // select-all.
            if (hasSelected.equals("1")) {//有已选中的商品，显示——取消全选按钮
                activity.selectAllButton.setVisibility(View.GONE);
                activity.deselectAllButton.setVisibility(View.VISIBLE);
            } else {// 未选中商品，显示——全选按钮
                activity.selectAllButton.setVisibility(View.VISIBLE);
                activity.deselectAllButton.setVisibility(View.GONE);
            }

            // 显示商品列表
            activity.cartItems  = result.getList();
            //订货车中是否有商品
            if (activity.cartItems.size() == 0) {//购物车没数据 去逛逛
                // With no items the shop button is shown and the scroll view is hidden.
                // emptyCartLayout follows the scroll view's visibility in both branches.
                activity.shopButton.setVisibility(View.VISIBLE);
                activity.scrollView.setVisibility(View.GONE);
                activity.emptyCartLayout.setVisibility(View.GONE);
            } else {//有数据，正常显示
                activity.shopButton.setVisibility(View.GONE);
                activity.cartList.setVisibility(View.VISIBLE);
                activity.scrollView.setVisibility(View.VISIBLE);
                activity.emptyCartLayout.setVisibility(View.VISIBLE);
            }

            // 显示商品列表
            if (activity.cartAdapter == null) {
                // The first load builds the adapter and attaches the row listener. Later loads
                // replace the adapter's data and notify it, so the listener is attached only once.
                activity.cartAdapter = new StockCarAdapter(activity, activity.cartItems);
                activity.cartAdapter.setListener(new StockCarItemListener(this));
                activity.cartList.setAdapter(activity.cartAdapter);
            } else {
                activity.cartAdapter.setData(activity.cartItems);
                activity.cartAdapter.notifyDataSetChanged();
            }


            // This runs after every load so newly added groups open too. Together with the group
            // click listener below, it keeps every group expanded.
            for (int i = 0; i < activity.cartAdapter.getGroupCount(); i++) {
                activity.cartList.expandGroup(i);
            }  //默认展开所有列表项
            // A fresh listener replaces the previous one on each load.
            activity.cartList.setOnGroupClickListener(new StockCarGroupClickListener(this));

        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);

    }
}
