/*
 * Completes a FragmentStockCar request whose only visible effect is a fresh cart. The loading view
 * is hidden first, and a failure brings a network toast. A non-null parseResponse result triggers
 * loadCartList, exactly as StockCarRefreshCallback does step for step.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class StockCarSimpleCallback extends StringCallback
{
    private final FragmentStockCar stockCar;

    StockCarSimpleCallback(FragmentStockCar stockCar)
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
        stockCar.loadingView.setVisibility(View.GONE);
        String jsonData = stockCar.api.parseResponse(response);
        if (jsonData != null)
        {
            stockCar.loadCartList();
        }
    }
}
