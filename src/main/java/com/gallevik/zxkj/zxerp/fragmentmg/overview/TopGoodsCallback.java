/*
 * Handles the top goods HTTP response for OvGoodsFragment. A non-null result from the fragment's
 * responseParser is read with Gson. A non-empty list reveals the top goods layout in the
 * fragment's root view and is shown through a new TopGoodsAdapter set on secondListView.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.overview;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.TopGoodsAdapter;
import com.gallevik.zxkj.zxerp.bean.TopStatBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class TopGoodsCallback extends StringCallback {

    final OvGoodsFragment fragment;

    TopGoodsCallback(OvGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Unlike the statistics callbacks, this one hides no loading view on failure and only
        // shows a toast.
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        Log.d("管理端商品Top的response:", response);
        String data = fragment.responseParser.parse(response);
        if (data != null) {
            Gson gson = new Gson();
            TopStatBean topStatBean = gson.fromJson(data, TopStatBean.class);
            List<TopStatBean.DataBean.ListBean> beans = topStatBean.getData().getList();

            // An empty list leaves the layout's visibility as it was, so a layout revealed earlier
            // stays visible.
            if (beans.size() > 0) {
                fragment.rootView.findViewById(R.id.top_goods_layout).setVisibility(View.VISIBLE);

                // A new adapter wraps this response's list each time, replacing whatever
                // secondListView showed before.
                TopGoodsAdapter topAdapter = new TopGoodsAdapter(fragment.getActivity(), beans);
                fragment.secondListView.setAdapter(topAdapter);
            }
        }
    }

}
