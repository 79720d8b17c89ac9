/*
 * Receives each page of the address list for SelectAddressActivity and merges it into the
 * activity's shared addresses list. It binds or refreshes the adapter and stores total and
 * pageCount. SelectAddressRefreshListener reads those two values to decide whether a pull-up loads
 * more. The pull mode is then set so that pull-up is offered only while rows remain on the server.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.AddressListAdapter;
import com.gallevik.zxkj.zxerp.bean.AddressList;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AddressListCallback
        extends StringCallback
{
    final SelectAddressActivity activity;

    AddressListCallback(SelectAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        // On error a toast is shown, the refresh is completed, and the list keeps its previous contents.
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id)
    {
        showAddressList(response, id);
    }

    public void showAddressList(String response, int id)
    {
        // The loading view is hidden before the reply is checked, so it disappears even when the
        // parser rejects the reply.
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("管理端地址的response", response);
        if (this.activity.responseParser.parse(response) != null)
        {
            AddressList addressList = new Gson().fromJson(response, AddressList.class);
            // Each page is appended; a refresh has emptied the list before asking for page 1.
            this.activity.addresses.addAll(addressList.getData().getList());
            // The container shown for an empty result is visible only while no address has been
            // loaded at all, across every page so far.
            if ((this.activity.addresses == null) || (this.activity.addresses.size() == 0)) {
                this.activity.listContainer.setVisibility(View.VISIBLE);
            } else {
                this.activity.listContainer.setVisibility(View.GONE);
            }
            // The adapter is built once, on the first accepted reply, around the same addresses
            // list object. Later replies only swap in the list and notify the adapter.
            if (this.activity.adapter == null)
            {
                this.activity.adapter = new AddressListAdapter(this.activity.addresses, this.activity);
                this.activity.adapter.setClickListener(new AddressItemClickListener(this));
                this.activity.listView.setAdapter(this.activity.adapter);
            }
            else
            {
                this.activity.adapter.setDataList(this.activity.addresses);
                this.activity.adapter.notifyDataSetChanged();
            }
            // The count arrives as a string; Integer.parseInt throws NumberFormatException if it
            // is not numeric.
            String count = addressList.getData().getCount();
            this.activity.total = Integer.parseInt(count);
            // pageCount holds the number of rows loaded so far, not a number of pages.
            this.activity.pageCount = this.activity.addresses.size();
            // When pageCount is 0, DISABLED is set here but the next test replaces it at once. If
            // total is also 0 the mode becomes PULL_FROM_START; otherwise it becomes BOTH.
            if (this.activity.pageCount == 0)
            {
                this.activity.listView.onRefreshComplete();
                this.activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Example: count "25" with 10 rows loaded gives 10 != 25, so the mode is BOTH and
            // pull-up can load more. Once 25 rows are held, only pull-down refresh remains.
            if (this.activity.pageCount == this.activity.total)
            {
                this.activity.listView.onRefreshComplete();
                this.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            else
            {
                this.activity.listView.onRefreshComplete();
                this.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
