/*
 * Completes a select-all request for FragmentStockCar. The loading view is hidden whatever the
 * result. When parseResponse returns data, the cart list is reloaded and a ResultStatus with code
 * 108 is posted on the default EventBus. No body is parsed here; the new check state comes from
 * the reloaded list.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SelectAllCallback extends StringCallback
{
    private final FragmentStockCar stockCar;

    SelectAllCallback(FragmentStockCar stockCar)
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
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(108));
        }
    }
}
