/*
 * Renders the management cart from the cart-list reply. The checked result is parsed into
 * StockCarBeanTwo. The selected price and count drive the total line and the settle button,
 * is_select picks which select button shows, and the item list drives the empty view and the
 * expandable list. The adapter is built once with an OrderCarAdapterListener and afterwards only
 * given new data.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.StockCarAdapter;
import com.gallevik.zxkj.zxerp.bean.StockCarBeanTwo;
import com.zhy.http.okhttp.callback.StringCallback;

// 管理端购物车 回调
class OrderCarListCallback extends StringCallback {
    final OrderCarActivity activity;

    OrderCarListCallback(OrderCarActivity activity) {
        this.activity = activity;
    }

    public void handleCartResponse(String response, int id) {
        Log.d("管理端购物车的response", response);
        activity.loadingView.setVisibility(View.GONE);
        String result = activity.responseChecker.check(response);
        if (result != null) {

            StockCarBeanTwo cartBean = new Gson().fromJson(result, StockCarBeanTwo.class);
            StockCarBeanTwo.DataBean cartData = cartBean.getData();
            cartData.getTotal_price();
            activity.itemCount = cartData.getCount(); // 选购品种
            String choose = cartData.getIs_select();
            activity.totalAmount = cartData.getSelect_price(); // 选购总价

            // A null select price leaves the total line and button as they were after the previous
            // render.
            if (activity.totalAmount != null) {

                // The comparison is on text, so only the exact string "0" counts as nothing
                // selected; for example "12.50" gives ¥12.50 and the com_ff5a5a background.
                if (!activity.totalAmount.equals("0")) {

                    activity.settleButton.setBackgroundResource(R.color.com_ff5a5a);
                    activity.totalPriceText.setText("¥" + activity.totalAmount);
                    activity.selectedCountText.setText("商品" + ":" + activity.itemCount + "件");

                } else {

                    activity.settleButton.setBackgroundResource(R.color.com_a6a6a6);
                    activity.totalPriceText.setText("¥0.00");
                    activity.selectedCountText.setText("商品:0件");

                }
            }

            // An is_select of "1" hides select-all and shows deselect-all; any other value does
            // the opposite.
            if (choose.equals("1")) {

                activity.selectAllButton.setVisibility(View.GONE);
                activity.deselectAllButton.setVisibility(View.VISIBLE);

            } else {

                activity.selectAllButton.setVisibility(View.VISIBLE);
                activity.deselectAllButton.setVisibility(View.GONE);

            }

            // 购物车数据
            activity.cartItems = cartData.getList();

            // 检查列表项数量是否为0
            if (activity.cartItems.size() == 0) {
                // An empty list hides both the scroll view and the bottom bar, so only the empty
                // layout remains.
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.scrollView.setVisibility(View.GONE);
                activity.bottomLayout.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.scrollView.setVisibility(View.VISIBLE);
                activity.cartList.setVisibility(View.VISIBLE);
                activity.bottomLayout.setVisibility(View.VISIBLE);
            }

            // 适配器
            if (activity.cartAdapter == null) {
                // On the first reply the listener is set before the adapter is attached to
                // cartList.
                activity.cartAdapter = new StockCarAdapter(activity, activity.cartItems);
                activity.cartAdapter.setListener(new OrderCarAdapterListener(this));
                activity.cartList.setAdapter(activity.cartAdapter);
            } else {
                // Later replies reuse the adapter, so the listener and the list binding stay in
                // place.
                activity.cartAdapter.setData(activity.cartItems);
                activity.cartAdapter.notifyDataSetChanged();
            }

            // 展开所有分组
            for (int i = 0; i < activity.cartAdapter.getGroupCount(); i++) {
                // This runs after the adapter has this reply's data, so getGroupCount is current;
                // with 3 groups, groups 0, 1 and 2 are expanded.
                activity.cartList.expandGroup(i);
            }

            //禁止分组伸缩
            activity.cartList.setOnGroupClickListener(new OrderCarGroupClickListener(this));

        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        // The error path only hides loading; the cart already on screen stays as it was.
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        handleCartResponse(response, id);
    }
}
