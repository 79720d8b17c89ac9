/*
 * Builds FragmentFirstPager's top tabs from the category reply. An accepted reply first puts a
 * placeholder category with an empty name and id in topCategories, then appends the server's
 * categories. Those with level "0" are copied into categories, and then the title bar is shown and
 * the tab fragments and tabs are built. A rejected reply hides the title bar and shows
 * contentLayout instead.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class FirstPagerClassifyCallback extends StringCallback {
    final FragmentFirstPager pager;

    FirstPagerClassifyCallback(FragmentFirstPager pager) {
        super();
        this.pager = pager;
    }

    public void handleFirstPagerClassify(String response, int id) {
        pager.loadingView.setVisibility(View.GONE);
        String msg = pager.responseHelper.checkResponse(response);
        if (msg != null) {
            CommodityClassifyBean result = (new Gson()).fromJson(msg, CommodityClassifyBean.class);
            CommodityClassifyBean.DataBean dataBean = new CommodityClassifyBean.DataBean();
            dataBean.setCat_name("");
            dataBean.setCat_id("");
            // The placeholder has level "0", so it always passes the filter below and becomes the
            // first tab.
            dataBean.setParent_id("0");
            dataBean.setLevel("0");
            pager.topCategories.add(dataBean);
            pager.topCategories.addAll(result.getData());
            // Example: server levels 0, 1, 0 give four entries in topCategories and three in
            // categories, so three tabs.
            for (int i = 0; i < pager.topCategories.size(); i++) {
                CommodityClassifyBean.DataBean category = pager.topCategories.get(i);
                if (category.getLevel().equals("0")) {
                    pager.categories.add(category);
                }
            }
            pager.titleLayout.setVisibility(View.VISIBLE);
            pager.contentLayout.setVisibility(View.GONE);
            // FirstPagerTabAdapter reads tabFragments at the same positions as categories, so one
            // fragment per category must exist before that adapter is asked for pages.
            pager.createTabFragments();
            pager.initTabs();
        } else {
            pager.titleLayout.setVisibility(View.GONE);
            pager.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Log.d("Exception", "Exception =" + exception.toString());
        Toast.makeText(pager.getActivity(), "", Toast.LENGTH_SHORT).show();
        pager.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleFirstPagerClassify((String) response, id);
    }
}
