/*
 * Handles the reply to a cart quantity change in FragmentStockCar. It hides the loading view on
 * success and on failure, and it logs the raw reply. When parseResponse returns data, it posts a
 * ResultStatus with code 108 on the default EventBus and reloads the cart list, so the totals
 * reflect the new quantity.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBeanTwo;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ModifyCartCountCallback extends StringCallback
{
    private final FragmentStockCar stockCar;

    ModifyCartCountCallback(FragmentStockCar stockCar)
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
        Log.d("修改购物车数量的response", response);
        String jsonData = stockCar.api.parseResponse(response);
        // A null result skips both the event and the reload, leaving the previous quantities on
        // screen.
        if (jsonData != null)
        {
            AddCartResponseBeanTwo bean = new Gson().fromJson(jsonData, AddCartResponseBeanTwo.class);
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(108));
            stockCar.loadCartList();
        }
    }
}
