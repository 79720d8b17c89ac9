/*
 * Receives the brand list for FragmentCommodity's filter. The raw reply goes through the
 * fragment's api.parseResponse, and Gson maps the result to CommodityBrandListBean. Its data goes
 * to tagPopup, which shows the filter anchored at anchorLayout.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityBrandListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CommodityBrandCallback extends StringCallback
{
    private final FragmentCommodity commodity;

    CommodityBrandCallback(FragmentCommodity commodity)
    {
        this.commodity = commodity;
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        // On a network failure only a toast appears and no popup opens.
        Toast.makeText(commodity.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id)
    {
        String jsonData = commodity.api.parseResponse(response);
        // A null result from parseResponse leaves the filter closed.
        if (jsonData != null)
        {
            CommodityBrandListBean brandListBean = new Gson().fromJson(jsonData, CommodityBrandListBean.class);
            CommodityBrandListBean.DataBeanXX data = brandListBean.getData();
            commodity.tagPopup.showFilter(commodity.anchorLayout, data);
        }
    }
}
