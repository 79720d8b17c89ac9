/*
 * Applies one page of the member list to VipFragment. A page 1 reply clears the shared customers
 * list, and each successful reply appends its entries. The fragment's adapter, counters, empty
 * view and pull-to-refresh mode are then brought up to date. The page string given at construction
 * is the page that was requested, which tells the handler whether to replace or append. The
 * loadedCount and totalCount written here are what VipRefreshListener reads to decide whether
 * pulling up loads more.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.MgCustomerAdapter2;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class CustomerListCallback extends StringCallback
{
    private final VipFragment vipFragment;
    /**
     * Requested page number as a decimal string; Integer.parseInt reads it, so a non-numeric value
     * throws NumberFormatException.
     */
    final private String page;

    CustomerListCallback(VipFragment vipFragment, String page)
    {
        this.vipFragment = vipFragment;
        this.page = page;
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        Toast.makeText(vipFragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id)
    {
        Log.d("管理端客户列表的response:", response);
        // Clearing runs before parsing, so on page 1 the old rows are removed even when
        // parseResponse returns null.
        if (Integer.parseInt(page) == 1)
        {
            vipFragment.customers.clear();
        }
        String jsonData = vipFragment.api.parseResponse(response);
        if (jsonData != null)
        {
            MgCustomerBean bean = new Gson().fromJson(jsonData, MgCustomerBean.class);
            List<MgCustomerBean.DataBean.ListBean> list = bean.getData().getList();
            vipFragment.customers.addAll(list);
            if (vipFragment.customers.size() == 0)
            {
                vipFragment.emptyLayout.setVisibility(View.VISIBLE);
                vipFragment.listView.setVisibility(View.GONE);
            } else
            {
                vipFragment.emptyLayout.setVisibility(View.GONE);
                vipFragment.listView.setVisibility(View.VISIBLE);
            }

            // The adapter is built once, on the first successful reply, around the same customers
            // list, so later pages only need notifyDataSetChanged.
            if (vipFragment.adapter == null)
            {
                vipFragment.adapter = new MgCustomerAdapter2(vipFragment.getActivity(), vipFragment.customers, vipFragment.getActivity());
                vipFragment.listView.setAdapter(vipFragment.adapter);
            } else
            {
                vipFragment.adapter.notifyDataSetChanged();
            }
            String countStr = bean.getData().getCount();
            vipFragment.totalCount = Integer.parseInt(countStr);
            vipFragment.totalText.setText("会员总数: " + vipFragment.totalCount);
            vipFragment.loadedCount = vipFragment.customers.size();
            if (vipFragment.loadedCount == 0)
            {
                vipFragment.listView.onRefreshComplete();
                vipFragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Example: a count of "25" with 20 rows loaded selects BOTH, so pulling up fetches
            // more; at 25 of 25 only pull-down remains. An empty result also reaches this test, so
            // a count of 0 ends in PULL_FROM_START rather than the DISABLED set just above.
            if (vipFragment.loadedCount == vipFragment.totalCount)
            {
                vipFragment.listView.onRefreshComplete();
                vipFragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else
            {
                vipFragment.listView.onRefreshComplete();
                vipFragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
