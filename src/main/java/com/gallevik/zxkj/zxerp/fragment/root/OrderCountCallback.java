/*
 * Turns an order-count reply into the five count badges of FragmentMy. The reply is unwrapped by
 * the fragment's responseHelper and parsed with Gson into OrderNumCheckBean to read the status
 * code of each of the five sections. Only when all five codes are "0" is it parsed again into
 * OrderNumBean to read the counts. Each section then drives one badge: it is hidden for a count of
 * "0", reads "99+" above 99, and otherwise shows the count text as received. A failed request only
 * logs and shows a toast, leaving every badge as it was.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.OrderNumBean;
import com.gallevik.zxkj.zxerp.bean.OrderNumCheckBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Parses the order counts (checked with OrderNumCheckBean, read with OrderNumBean)
 * and updates the badge views of the My fragment.
 */
class OrderCountCallback extends StringCallback {
    /**
     * This is the fragment whose badge text views this callback updates.
     */
    final FragmentMy fragment;

    OrderCountCallback(FragmentMy fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors are logged and toasted only; no badge visibility or text is changed.
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        // The raw response is logged before unwrapping, including replies that extractData then
        // turns into null.
        Log.d("请求订单数量的response", response);
        String json = fragment.responseHelper.extractData(response);
        // A null result from extractData ends the callback with no badge changes.
        if (json != null) {
            Gson gson = new Gson();
            // This first parse is used only to read the five section codes checked below.
            OrderNumCheckBean checkBean = gson.fromJson(json, OrderNumCheckBean.class);
            OrderNumCheckBean.DataBeanXXXX dataBeanXXXX = checkBean.getData();
            OrderNumCheckBean.DataBeanXXXX.DaifuInfoBean daifuInfoBean = dataBeanXXXX.getDaifuInfo();
            OrderNumCheckBean.DataBeanXXXX.DaishenInfoBean daishenInfoBean = dataBeanXXXX.getDaishenInfo();
            OrderNumCheckBean.DataBeanXXXX.DaifaInfoBean daifaInfoBean = dataBeanXXXX.getDaifaInfo();
            OrderNumCheckBean.DataBeanXXXX.DaishouInfoBean daishouInfoBean = dataBeanXXXX.getDaishouInfo();
            OrderNumCheckBean.DataBeanXXXX.ReturnInfoBean returnInfoBean = dataBeanXXXX.getReturnInfo();

            // All five codes must be "0" together. If even one differs, no badge is updated at
            // all, including those whose own section returned "0".
            if (daifuInfoBean.getCode().equals("0") && daishenInfoBean.getCode().equals("0")
                    && daifaInfoBean.getCode().equals("0") && daishouInfoBean.getCode().equals("0")
                    && returnInfoBean.getCode().equals("0")) {
                // 执行订单通知数量逻辑
                OrderNumBean orderNumBean = gson.fromJson(json, OrderNumBean.class);
                // The same json is read a second time, now through OrderNumBean, and its sections
                // supply the count strings used for the badges.
                OrderNumBean.DataBeanXXXX dataBean = orderNumBean.getData();
                OrderNumBean.DataBeanXXXX.DaifuInfoBean daifuBean = dataBean.getDaifuInfo();
                OrderNumBean.DataBeanXXXX.DaishenInfoBean daishenBean = dataBean.getDaishenInfo();
                OrderNumBean.DataBeanXXXX.DaifaInfoBean daifaBean = dataBean.getDaifaInfo();
                OrderNumBean.DataBeanXXXX.DaishouInfoBean daishouBean = dataBean.getDaishouInfo();
                OrderNumBean.DataBeanXXXX.ReturnInfoBean returnBean = dataBean.getReturnInfo();

                // The count is first compared as a string, so "0" hides the badge without parsing.
                // Any other value is parsed as an int to choose between the capped label and the
                // plain one.
                if (daifuBean.getCode().equals("0") && !daifuBean.getData().getCount().equals("0")) {
                    // For example, "150" parses to 150, which is over 99, so the badge reads
                    // "99+". "99" is not over the cap and is shown as "99".
                    if (Integer.parseInt(daifuBean.getData().getCount()) > 99) {
                        fragment.waitPayCountText.setVisibility(View.VISIBLE);
                        fragment.waitPayCountText.setText("99+");
                    } else {
                        fragment.waitPayCountText.setVisibility(View.VISIBLE);
                        fragment.waitPayCountText.setText(daifuBean.getData().getCount());
                    }
                } else {
                    // Setting GONE here also clears a badge that an earlier response showed, once
                    // its count drops to "0".
                    fragment.waitPayCountText.setVisibility(View.GONE);
                }

                // The daishen section uses the same rule to drive waitReviewCountText.
                if (daishenBean.getCode().equals("0") && !daishenBean.getData().getCount().equals("0")) {
                    if (Integer.parseInt(daishenBean.getData().getCount()) > 99) {
                        fragment.waitReviewCountText.setVisibility(View.VISIBLE);
                        fragment.waitReviewCountText.setText("99+");
                    } else {
                        fragment.waitReviewCountText.setVisibility(View.VISIBLE);
                        fragment.waitReviewCountText.setText(daishenBean.getData().getCount());
                    }
                } else {
                    fragment.waitReviewCountText.setVisibility(View.GONE);
                }

                // The daifa section drives waitShipCountText.
                if (daifaBean.getCode().equals("0") && !daifaBean.getData().getCount().equals("0")) {
                    if (Integer.parseInt(daifaBean.getData().getCount()) > 99) {
                        fragment.waitShipCountText.setVisibility(View.VISIBLE);
                        fragment.waitShipCountText.setText("99+");
                    } else {
                        fragment.waitShipCountText.setVisibility(View.VISIBLE);
                        fragment.waitShipCountText.setText(daifaBean.getData().getCount());
                    }
                } else {
                    fragment.waitShipCountText.setVisibility(View.GONE);
                }

                // The daishou section drives waitReceiveCountText.
                if (daishouBean.getCode().equals("0") && !daishouBean.getData().getCount().equals("0")) {
                    if (Integer.parseInt(daishouBean.getData().getCount()) > 99) {
                        fragment.waitReceiveCountText.setVisibility(View.VISIBLE);
                        fragment.waitReceiveCountText.setText("99+");
                    } else {
                        fragment.waitReceiveCountText.setVisibility(View.VISIBLE);
                        fragment.waitReceiveCountText.setText(daishouBean.getData().getCount());
                    }
                } else {
                    fragment.waitReceiveCountText.setVisibility(View.GONE);
                }

                // The return section, the last of the five, drives returnCountText in the same
                // way.
                if (returnBean.getCode().equals("0") && !returnBean.getData().getCount().equals("0")) {
                    if (Integer.parseInt(returnBean.getData().getCount()) > 99) {
                        fragment.returnCountText.setVisibility(View.VISIBLE);
                        fragment.returnCountText.setText("99+");
                    } else {
                        fragment.returnCountText.setVisibility(View.VISIBLE);
                        fragment.returnCountText.setText(returnBean.getData().getCount());
                    }
                } else {
                    fragment.returnCountText.setVisibility(View.GONE);
                }
            }
        }
    }
}
