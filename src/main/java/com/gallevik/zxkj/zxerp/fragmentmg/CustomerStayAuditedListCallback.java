/*
 * Receives one page of CustomerStayAuditedFragment's customer list and appends it to the
 * fragment's customers list. Gson reads the parsed data into a MgCustomerBean. The first reply
 * creates a MgCustomerAdapter, whose tag clicks lead to an audit confirmation; later replies hand
 * the same list back to that adapter. The server's count, compared with the customers held, then
 * sets which pull directions stay on. The refresh listener reads these values on the next pull-up.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.MgCustomerAdapter;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class CustomerStayAuditedListCallback extends StringCallback {
    final CustomerStayAuditedFragment fragment;

    CustomerStayAuditedListCallback(CustomerStayAuditedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On network failure a toast is shown and the refresh is completed.
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        fragment.listView.onRefreshComplete();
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
            // Appending relies on a pull-down having emptied customers before a refresh.
            fragment.customers.addAll(list);

            if (fragment.customers.size() == 0) {
                fragment.headerLayout.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            } else {
                fragment.headerLayout.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
            }
            if (fragment.adapter == null) {
                fragment.adapter = new MgCustomerAdapter(fragment.customers, fragment.getActivity());
                // Tag clicks reach the fragment through this callback and call showAuditConfirm
                // with the view's tag as the customer id.
                fragment.adapter.setClickCallback(new CustomerStayAuditedTagClickListener(this));
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setCustomers(fragment.customers);
                fragment.adapter.notifyDataSetChanged();
            }
            //比较总数量和已加载数量，相等时只允许下拉刷新，否则上拉下拉都可用
            String countStr = mgCustomerBean.getData().getCount();
            // parseInt throws NumberFormatException for a null or non-numeric count, and the
            // exception leaves this method.
            fragment.totalCount = Integer.parseInt(countStr);

            // loadedPages takes the number of customers held. For example, 10 held with a count of
            // 30 keeps both pulls on, while 30 of 30 leaves only pull-down.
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
