/*
 * Handles the store category reply for ChooseGoodsFm. The loading view is always hidden, and a
 * failure shows a toast. A reply that the fragment's responseParser accepts replaces the shared
 * categories list, which is then handed to a freshly built CategoryAdapter. Every group is
 * expanded, and the first group is selected, which in turn starts the goods request.
 */
package com.gallevik.zxkj.zxerp.store.billing_fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.ChooseGoodsMenuBean;
import com.gallevik.zxkj.zxerp.store.adapter.CategoryAdapter;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 分类列表回调：展开全部大类，选中第一个大类并加载它的商品
 */
class CategoryListCallback extends StringCallback {
    final ChooseGoodsFm fragment;

    CategoryListCallback(ChooseGoodsFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.loadingView.setVisibility(View.GONE);
        // getActivity() returns null once the fragment is detached, and the toast needs that
        // context.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.d(fragment.tag, "门店商品分类的response" + response);
        fragment.loadingView.setVisibility(View.GONE);
        // The loading view is hidden even for a detached fragment; only the list work below needs
        // the activity.
        if (fragment.getActivity() == null) {
            return;
        }
        String data = fragment.responseParser.parseResponse(response);
        if (data != null) {
            // Gson reads the whole reply, not the data string; the parseResponse result only
            // serves as the go-ahead.
            ChooseGoodsMenuBean menuBean = new Gson().fromJson(response, ChooseGoodsMenuBean.class);
            // The list is cleared first, so a reply without data leaves no categories and shows
            // the empty view.
            fragment.categories.clear();
            if (menuBean.getData() != null) {
                fragment.categories.addAll(menuBean.getData());
            }
            fragment.categoryAdapter = new CategoryAdapter(fragment.getActivity(), fragment.categories);
            fragment.categoryListView.setAdapter(fragment.categoryAdapter);
            // Groups stay expanded; a tap on a group header selects it instead of collapsing it.
            for (int i = 0; i < fragment.categoryAdapter.getGroupCount(); i++) {
                fragment.categoryListView.expandGroup(i);
            }
            if (fragment.categories.size() > 0) {
                fragment.selectCategory(0, -1);
            } else {
                // No goods request is sent when there are no categories.
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
