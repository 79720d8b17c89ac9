/*
 * Handles the server reply to a request that adds goods to the cart in FragmentStockCar. On both
 * success and failure it hides the fragment's loading view. When the fragment's api.parseResponse
 * yields data, it posts a ResultStatus with code 106 on the default EventBus and reloads the cart
 * list.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddCartResponseBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AddCartCallback extends StringCallback
{
    private final FragmentStockCar stockCar;

    AddCartCallback(FragmentStockCar stockCar)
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
        // A null result from parseResponse skips both the event and the reload, so the cart on
        // screen stays as it was.
        if (jsonData != null)
        {
            AddCartResponseBean bean = new Gson().fromJson(jsonData, AddCartResponseBean.class);
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(106));
            //加入购物车成功
            stockCar.loadCartList();
        }
    }
}
