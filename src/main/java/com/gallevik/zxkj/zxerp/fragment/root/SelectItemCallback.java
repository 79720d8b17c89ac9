/*
 * Completes a selection request for FragmentStockCar. It hides the loading view and logs either
 * the reply or the error. When parseResponse returns data, it reloads the cart list, so the
 * checkboxes and the selected total come from the fresh list and not from local state.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SelectItemCallback extends StringCallback
{
    private final FragmentStockCar stockCar;

    SelectItemCallback(FragmentStockCar stockCar)
    {
        this.stockCar = stockCar;
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        Log.d("请求失败", e.toString());
        Toast.makeText(stockCar.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        stockCar.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id)
    {
        stockCar.loadingView.setVisibility(View.GONE);
        Log.d("选中的response", response);
        String jsonData = stockCar.api.parseResponse(response);
        if (jsonData != null)
        {
            stockCar.loadCartList();
        }
    }
}
