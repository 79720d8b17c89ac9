/*
 * Applies one page response to the wait-pay screen. A success merges parsed orders into the shared
 * list, creates or refreshes the adapter, records the total in tabPosition and held rows in
 * selectedIndex, and sets the empty view and pull mode. A failure shows a toast and takes back a
 * pull-up's page step.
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
class WaitPayCallback extends StringCallback {

    final FragmentWaitPay fragment;
    final String page;

    WaitPayCallback(FragmentWaitPay f, String p) {

        this.fragment = f;
        this.page = p;
    }

    public void handleResponse(String response, int id) {
        fragment.progressView.setVisibility(View.GONE);
        // Clearing before the check means a failed page-1 reply leaves the list empty.
        if (Integer.parseInt(page) == 1) {
            // 如果为1，则是下拉刷新
            fragment.orders.clear();
        }

        // Only a non-null parseResponse result counts as success; the else branch just notifies
        // any adapter and stops the spinner.
        if (fragment.api.parseResponse(response) != null) {

            OrderIndexBean order = new Gson().fromJson(response, OrderIndexBean.class);
            fragment.orders.addAll(order.getData().getList());

            // The adapter wraps the same orders list, so each later page only needs a notify.
            if (fragment.adapter == null) {
                fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orders, fragment.appKey, fragment.sessionKey);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }

            String orderCount = order.getData().getCount();
            // NumberFormatException is thrown if the count is not an integer string.
            fragment.tabPosition = Integer.parseInt(orderCount);
            fragment.selectedIndex = fragment.orders.size();
            // The next check always replaces the mode set in this branch; count 0 with 0 rows ends
            // as PULL_FROM_START.
            if (fragment.selectedIndex == 0) {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);

                fragment.emptyLayout.setVisibility(View.VISIBLE);
            } else {

                fragment.emptyLayout.setVisibility(View.GONE);
            }

            // For example, count 25 with 10 rows held gives BOTH; 25 held allows only pull-down.
            if (fragment.selectedIndex == fragment.tabPosition) {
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
        // On a network error the progress view is hidden and the refresh completed; the list,
        // counts and pull mode are left as they were.
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        fragment.progressView.setVisibility(View.GONE);
        fragment.listView.onRefreshComplete();
        // A page that a pull-up advanced to is taken back, so the next pull asks for it again.
        if (fragment.page > 1) {
            fragment.page--;
        }
    }

    @Override
    public void onResponse(Object response, int id) {
        // A response that is not a String throws ClassCastException.
        handleResponse((String) response, id);
    }
}
