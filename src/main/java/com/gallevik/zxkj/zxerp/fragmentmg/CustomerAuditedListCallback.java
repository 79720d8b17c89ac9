/*
 * Receives one page of CustomerAuditedFragment's customer list, appends it to the fragment's
 * customers list and updates the views around it. Gson reads the parsed data into a
 * MgCustomerBean. The first reply builds a CustomerListAdapter and sets it on the list view; later
 * replies hand the same list back to that adapter. The server's count, compared with the customers
 * now held, then sets which pull directions stay on. The pageNo, customers, totalCount and
 * loadedPages fields written here are the ones the refresh listener and its tasks read.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.CustomerListAdapter;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class CustomerAuditedListCallback extends StringCallback {
    final CustomerAuditedFragment fragment;

    CustomerAuditedListCallback(CustomerAuditedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure shows a toast and completes the refresh. The list and the counts are
        // left as they were, and a page that a pull-up advanced to is taken back so the next pull
        // asks for it again.
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        fragment.listView.onRefreshComplete();
        // The check keeps a failed first-page load from taking pageNo below 1.
        if (fragment.pageNo > 1) {
            fragment.pageNo--;
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.d("管理端客户列表的response:", response);

        String data = fragment.responseParser.parseResponse(response);
        if (data != null) {
            Gson gson = new Gson();
            MgCustomerBean mgCustomerBean = gson.fromJson(data, MgCustomerBean.class);
            //拿到所有的客户对象集合
            List<MgCustomerBean.DataBean.ListBean> list = mgCustomerBean.getData().getList();
            // Items are appended, not replaced. A pull-down empties customers beforehand, so a
            // refresh rebuilds the list from an empty start.
            fragment.customers.addAll(list);

            if (fragment.customers.size() == 0) {
                fragment.headerLayout.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            } else {
                fragment.headerLayout.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
            }
            if (fragment.adapter == null) {
                fragment.adapter = new CustomerListAdapter(fragment.customers, fragment.getActivity());
                // The listener reaches the fragment through this callback, so a click in a row
                // calls fragment.clearCart with that view's tag as the position.
                fragment.adapter.setClickListener(new CustomerAuditedRemoveClickListener(this));
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setDataList(fragment.customers);
                fragment.adapter.notifyDataSetChanged();
            }
            //比较总数量和已加载数量，相等时只允许下拉刷新，否则上拉下拉都可用
            String countStr = mgCustomerBean.getData().getCount();
            // Integer.parseInt throws NumberFormatException for a null or non-numeric count, and
            // the exception leaves this method.
            fragment.totalCount = Integer.parseInt(countStr);

            // loadedPages takes the number of customers held. For example, 20 held against a count
            // of 25 leaves BOTH on; once a third page brings the total to 25, the mode drops to
            // PULL_FROM_START.
            fragment.loadedPages = fragment.customers.size();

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
