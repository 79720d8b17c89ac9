/*
 * Rebuilds FragmentStockCar's cart screen from the cart list reply. It first hides the loading
 * view and passes the reply through api.parseResponse. It then maps the JSON to StockCarBeanTwo
 * and pushes its fields into the fragment: the selected price and count go to the footer, the
 * overall select flag goes to the select-all icons, and the list goes to the adapter. The adapter
 * is created once and wired to StockCarAdapterCallback, which sends row actions back to the
 * fragment.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.StockCarAdapter;
import com.gallevik.zxkj.zxerp.bean.StockCarBeanTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class StockCarListCallback extends StringCallback
{
    /**
     * Package-visible so that StockCarAdapterCallback and StockCarGroupClickListener can reach the
     * fragment through this callback.
     */
    final FragmentStockCar stockCar;

    StockCarListCallback(FragmentStockCar stockCar)
    {
        this.stockCar = stockCar;
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        Toast.makeText(stockCar.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        stockCar.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id)
    {
        Log.d("购物车fragment的response", response);
        stockCar.loadingView.setVisibility(View.GONE);
        String jsonData = stockCar.api.parseResponse(response);
        if (jsonData != null)
        {
            StockCarBeanTwo bean = new Gson().fromJson(jsonData, StockCarBeanTwo.class);
            StockCarBeanTwo.DataBean data = bean.getData();

            data.getTotal_price();

            stockCar.addressId = data.getCount();
            String isSelect = data.getIs_select();
            stockCar.totalPrice = data.getSelect_price();
            // A null select price leaves the footer as it was. Only the exact string "0" greys the
            // settle button and shows a zero price and count. For example, "12.50" with a count of
            // "3" shows ¥12.50 and 商品:3件.
            if (stockCar.totalPrice != null)
            {
                if (!stockCar.totalPrice.equals("0"))
                {
                    stockCar.settleText.setBackgroundResource(R.color.button_selector);
                    stockCar.priceText.setText("¥" + stockCar.totalPrice);
                    stockCar.countText.setText("商品:" + stockCar.addressId + "件");
                } else
                {
                    stockCar.settleText.setBackgroundResource(R.color.button_selector_two);
                    stockCar.priceText.setText("¥0.00");
                    stockCar.countText.setText("商品:0件");
                }
            }
            // An is_select of "1" shows the checked select-all icon and any other value shows the
            // unchecked one; a missing value throws NullPointerException here.
            if (isSelect.equals("1"))
            {
                stockCar.selectAllUncheckedIcon.setVisibility(View.GONE);
                stockCar.selectAllCheckedIcon.setVisibility(View.VISIBLE);
            } else
            {
                stockCar.selectAllUncheckedIcon.setVisibility(View.VISIBLE);
                stockCar.selectAllCheckedIcon.setVisibility(View.GONE);
            }

            stockCar.cartItems = data.getList();
            // With no rows, the shop-now prompt replaces the scroll view; otherwise the scroll
            // view and emptyLayout are shown together.
            if (stockCar.cartItems.size() == 0)
            {
                stockCar.shopNowLayout.setVisibility(View.VISIBLE);
                stockCar.scrollView.setVisibility(View.GONE);
                stockCar.emptyLayout.setVisibility(View.GONE);
            } else
            {
                stockCar.shopNowLayout.setVisibility(View.GONE);
                stockCar.scrollView.setVisibility(View.VISIBLE);
                stockCar.emptyLayout.setVisibility(View.VISIBLE);
            }

            // The first reply builds the adapter and attaches the action listener. Later replies
            // hand it the new list and refresh it, so the listener is attached only once.
            if (stockCar.cartAdapter == null)
            {
                stockCar.cartAdapter = new StockCarAdapter(stockCar.getActivity(), stockCar.cartItems);
                stockCar.cartAdapter.setListener(new StockCarAdapterCallback(this));
                stockCar.cartListView.setAdapter(stockCar.cartAdapter);
            } else
            {
                stockCar.cartAdapter.setData(stockCar.cartItems);
                stockCar.cartAdapter.notifyDataSetChanged();
            }

            // Groups are expanded after every reload because the list may contain new groups. The
            // click listener set below keeps them open.
            for (int i = 0; i < stockCar.cartAdapter.getGroupCount(); i++)
            {
                stockCar.cartListView.expandGroup(i);
            }

            // This runs on every successful reply, and each new listener replaces the previous
            // one.
            stockCar.cartListView.setOnGroupClickListener(new StockCarGroupClickListener(this));
        }
    }

}
