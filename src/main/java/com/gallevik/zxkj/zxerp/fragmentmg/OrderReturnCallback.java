/*
 * Handles the reply to one page request for return forms. On failure it toasts and stops the pull
 * indicator. On success it appends the page to the fragment's item list, shows or hides the empty
 * view, creates or updates the adapter, and picks the pull directions left from the server's total
 * count.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.ReturnFormAdapter;
import com.gallevik.zxkj.zxerp.bean.ReturnFormBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

 class OrderReturnCallback extends StringCallback {
     final OrderReturnFormFragment fragment;

    OrderReturnCallback(OrderReturnFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A toast is shown and the refresh indicator is stopped.
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        String jsonStr = response;
        Log.d("管理端退货单的response:", jsonStr);

        // checkResponse returns null for a reply it rejects, and then no list, adapter or
        // pull-mode change is made here.
        jsonStr = fragment.responseHandler.checkResponse(jsonStr);
        if (jsonStr != null) {

            ReturnFormBean returnFormBean = new Gson().fromJson(jsonStr, ReturnFormBean.class);
            List<ReturnFormBean.DataBean.ListBean> list = returnFormBean.getData().getList();
            // Rows are appended, not replaced, which is why every reset path clears items before
            // asking for page 1.
            fragment.items.addAll(list);
            if (fragment.items.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
            // The first good reply builds and attaches the adapter. Later replies hand over the
            // current list, which may be a new instance after loadData.
            if (fragment.adapter == null) {
                fragment.adapter = new ReturnFormAdapter(fragment.items, fragment.getActivity());
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setReturns(fragment.items);
                fragment.adapter.notifyDataSetChanged();
            }
            String count = returnFormBean.getData().getCount();
            // A count that is not a decimal integer makes parseInt throw NumberFormatException out
            // of onResponse.
            fragment.totalCount = Integer.parseInt(count);
            fragment.loadedCount = fragment.items.size();
            if (fragment.loadedCount == 0) {

                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            // With a count of 23 and ten rows a page, pages 1 and 2 give 20 of 23, so the mode is
            // BOTH and pull-up can load more. After page 3 all 23 are loaded, so only pull-down
            // refresh stays on.
            if (fragment.loadedCount == fragment.totalCount) {

                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {

                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
