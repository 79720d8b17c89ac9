/*
 * Receives one page of OrderFormFragment's order list and appends it to the fragment's orders
 * list. Gson reads the parsed data into an OrderFormBean. The first reply creates an
 * OrderFormAdapter and sets it on the list view; later replies hand the same list back to that
 * adapter. The server's count, compared with the orders held, then picks the allowed pull
 * directions. The loadedPages and totalCount written here are what the refresh listener reads on
 * the next pull-up.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.OrderFormAdapter;
import com.gallevik.zxkj.zxerp.bean.OrderFormBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class OrderFormListCallback extends StringCallback {
    final OrderFormFragment fragment;

    OrderFormListCallback(OrderFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed request shows a toast and ends the refresh state.
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        Log.d("管理端订货单列表的response:", response);

        String data = fragment.responseParser.parseResponse(response);
        if (data != null) {
            Gson gson = new Gson();
            OrderFormBean orderFormBean = gson.fromJson(data, OrderFormBean.class);
            //拿到所有的订货单对象集合
            List<OrderFormBean.DataBean.ListBean> list = orderFormBean.getData().getList();
            // Orders are appended. A pull-down clears the list first, so a refresh does not keep
            // old rows.
            fragment.orders.addAll(list);

            if (fragment.orders.size() == 0) {
                // Only the header layout is toggled here; the list view's visibility is not
                // changed when no order is held.
                fragment.headerLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.headerLayout.setVisibility(View.GONE);
            }
            if (fragment.adapter == null) {
                fragment.adapter = new OrderFormAdapter(fragment.orders, fragment.getActivity());
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setOrders(fragment.orders);
                fragment.adapter.notifyDataSetChanged();
            }

            //比较总数量和已加载数量，相等时只允许下拉刷新，否则上拉下拉都可用
            String countStr = orderFormBean.getData().getCount();
            // parseInt throws NumberFormatException for a null or non-numeric count.
            fragment.totalCount = Integer.parseInt(countStr);

            // For example, 40 held orders with a count of 40 leave only pull-down; with a count of
            // 55, both pulls stay on.
            fragment.loadedPages = fragment.orders.size();

            if (fragment.loadedPages == 0) {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            if (fragment.loadedPages == fragment.totalCount) {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
