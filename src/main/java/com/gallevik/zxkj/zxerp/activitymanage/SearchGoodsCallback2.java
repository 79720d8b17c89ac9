/*
 * Handles one page of goods search results. Parsed items are appended to the activity's shared
 * list, then the empty-state layout and the adapter are updated. The pull-to-refresh mode is set
 * by comparing the items loaded with the server's count. SearchRefreshListener reads totalPages
 * and totalCount to decide whether a pull-up loads more, and onError rolls back the page number
 * that a pull-up advanced.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.GoodsListAdapter;
import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class SearchGoodsCallback2 extends StringCallback {
    final GoodsSearchActivity activity;

    SearchGoodsCallback2(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    public void handleListResponse(String response, int id) {
        String data;
        MgGoodsBean goodsBean;
        String temp;
        Log.d("管理端商品列表的response:", response);
        activity.loadingView.setVisibility(View.GONE);
        data = activity.responseParser.parse(response);
        if (data != null) {
            // Unlike the goods-line callback, this deserializes the parser's result rather than
            // the raw reply.
            goodsBean = (new Gson()).fromJson(data, MgGoodsBean.class);
            List items = goodsBean.getData().getList();
            // Appending is what builds up paging; a new search or a pull-down clears items before
            // asking for the first page.
            activity.items.addAll(items);
            if ( activity.items.size() == 0) {
                activity.contentLayout.setVisibility(View.VISIBLE);

            } else {
                activity.contentLayout.setVisibility(View.GONE);
            }
             // The adapter is created once; after that it is only given the list again and told to
             // refresh.
             if (activity.adapter == null) {
                activity.adapter = new GoodsListAdapter( activity.items, activity);
                 activity.listView.setAdapter( activity.adapter);
            } else {
                 activity.adapter.setDataList( activity.items);
                 activity.adapter.notifyDataSetChanged();
            }
            temp = goodsBean.getData().getCount();
            // The server's count is stored as totalPages. A count that is not numeric throws
            // NumberFormatException out of this handler.
            activity.totalPages = Integer.parseInt(temp);
            activity.totalCount =  activity.items.size();
            if ( activity.totalCount == 0) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // For example, a count of 45 with 20 items loaded gives BOTH, so a pull-up can fetch
            // more, while 45 of 45 gives PULL_FROM_START. This if/else runs after the zero check
            // and always sets the final mode.
            if ( activity.totalCount ==  activity.totalPages) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {

                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
        // A page that a pull-up advanced to is taken back, so the next pull asks for it again.
        if (activity.page > 1) {
            activity.page--;
        }
    }

    @Override
    public void onResponse(Object response, int id) {
        handleListResponse((String)response,id);
    }

}
