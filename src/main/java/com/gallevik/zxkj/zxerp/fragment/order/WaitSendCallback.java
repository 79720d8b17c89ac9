/*
 * Applies one page response to FragmentWaitSend. A success merges parsed orders into orderList,
 * creates or refreshes the adapter, records totalCount and loadedCount, and sets the empty view
 * and pull mode. A failure shows a toast and takes back a pull-up's step of currentPage.
 * WaitSendRefreshListener later compares the two counts stored here.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.OrderListAdapter;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @Description: 异步回调处理刷新
 *
 */
class WaitSendCallback extends StringCallback {

    final FragmentWaitSend fragment;
    final String page;

    WaitSendCallback(FragmentWaitSend f, String p) {

        this.fragment = f;
        this.page = p;
    }

    public void handleResponse(String response, int id) {
        fragment.loadingView.setVisibility(View.GONE);
        // The list is cleared before the check, so a failed page-1 reply leaves it empty.
        if (Integer.parseInt(page) == 1) {
            // 如果为1，则是下拉刷新
            fragment.orderList.clear();
        }

        // Only a non-null parseResponse result counts as success; otherwise the counts and the
        // mode stay as they were.
        if (fragment.api.parseResponse(response) != null) {

            OrderIndexBean order = new Gson().fromJson(response, OrderIndexBean.class);
            fragment.orderList.addAll(order.getData().getList());

            // The adapter is built once around orderList itself, so later pages only notify it.
            if (fragment.adapter == null) {
                fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orderList, fragment.appKey, fragment.sessionKey);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }

            String orderCount = order.getData().getCount();
            // A count that is not an integer string throws NumberFormatException.
            fragment.totalCount = Integer.parseInt(orderCount);
            fragment.loadedCount = fragment.orderList.size();
            // The next check always overrides this branch's mode; count 0 with 0 rows ends as
            // PULL_FROM_START.
            if (fragment.loadedCount == 0) {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);

                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {

                fragment.emptyView.setVisibility(View.GONE);
            }

            // With ten per page and a count of 25, pages 1 and 2 leave 10 and 20 rows and mode
            // BOTH; page 3 reaches 25 and sets PULL_FROM_START.
            if (fragment.loadedCount == fragment.totalCount) {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.listView.onRefreshComplete();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On a network error the loading view is hidden and the refresh completed; the list,
        // counts and pull mode are left as they were.
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        fragment.loadingView.setVisibility(View.GONE);
        fragment.listView.onRefreshComplete();
        // A page that a pull-up advanced to is taken back, so the next pull asks for it again.
        if (fragment.currentPage > 1) {
            fragment.currentPage--;
        }
    }

    @Override
    public void onResponse(Object response, int id) {
        // A non-String response throws ClassCastException.
        handleResponse((String) response, id);
    }
}
