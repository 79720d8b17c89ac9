/*
 * Fills the goods-line screen from a server reply. The product lines go into the activity's list,
 * and the discount templates become a name-to-id map whose key set feeds the template picker.
 * Clicks on each row go to a ProductLineSelectListener2, which reads that map and key set back
 * through this callback's activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.GoodsLineAdapter;
import com.gallevik.zxkj.zxerp.bean.GoodsLineBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

class GoodsLineCallback extends StringCallback {
    final GoodsLineActivity activity;

    GoodsLineCallback(GoodsLineActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("", response);
        if (activity.responseParser.parse(response) != null) {
            // The full reply string is deserialized here, not the parser's result.
            GoodsLineBean goodsLineBean = (new Gson()).fromJson(response, GoodsLineBean.class);
            List templateList = goodsLineBean.getData().getTpl_list();
            List productLinesList = goodsLineBean.getData().getLine_list();
            // An empty line list hides the list view instead of showing an empty one.
            if (productLinesList.size() > 0) {
                activity.listView.setVisibility(View.VISIBLE);
            } else {
                activity.listView.setVisibility(View.GONE);
            }

            // A fresh map is made for each reply. If two templates share a name, the later one
            // overwrites the earlier id.
            activity.selectedMap = new HashMap<String, String>();
            for (Iterator iterator = templateList.iterator(); iterator.hasNext();) {
                com.gallevik.zxkj.zxerp.bean.GoodsLineBean.DataBean.TplListBean template = (com.gallevik.zxkj.zxerp.bean.GoodsLineBean.DataBean.TplListBean) iterator.next();
                activity.selectedMap.put(template.getTpl_name(), template.getDiscount_tpl_id());
            }

            // keySet is a live view of selectedMap, so the picker's names stay in step with the
            // map.
            activity.selectedKeys = activity.selectedMap.keySet();
            GoodsLineAdapter adapter = new GoodsLineAdapter(productLinesList, activity);
            adapter.setCallback(new ProductLineSelectListener2(this));
            activity.listView.setAdapter(adapter);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String)response,id);
    }
}
