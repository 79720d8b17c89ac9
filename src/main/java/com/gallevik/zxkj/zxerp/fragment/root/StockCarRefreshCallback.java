/*
 * Generic completion for a FragmentStockCar request. It hides the loading view on either outcome
 * and shows a toast on network failure. It reloads the cart list only when parseResponse returns
 * data; the reply body itself is not inspected.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class StockCarRefreshCallback extends StringCallback
{
    private final FragmentStockCar stockCar;

    StockCarRefreshCallback(FragmentStockCar stockCar)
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
