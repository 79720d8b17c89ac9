/*
 * Fills StoreGoodsDetailActivity from a goods detail reply. It hides the mask and toolbar layout,
 * then on a successful parse stores the bean's data in activity.detail. From that data it sets the
 * banner, name, tags, prices, step-price ladder, style header and web view. The ladder shows one
 * of three layouts, chosen by how many leading step prices are not the string "0". Network errors
 * only show a toast and leave the mask showing.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

class GoodsDetailCallback extends StringCallback {
    final StoreGoodsDetailActivity activity;

    GoodsDetailCallback(StoreGoodsDetailActivity storeGoodsDetailActivity) {
        this.activity = storeGoodsDetailActivity;
    }

    public void handleGoodsDetail(String response,int id) {
        Log.d("商品详情的response", response);
        // Both overlays are hidden before parsing, so a failed parse still leaves the page
        // uncovered.
        activity.maskView.setVisibility(View.GONE);

        activity.toolbarLayout.setVisibility(View.GONE);

        if (activity.jsonUtil.parseResponse(response) != null) {
            Gson gson = new Gson();
            CommodityDetailBean detailBean = gson.fromJson(response, CommodityDetailBean.class);

            activity.detail = detailBean.getData();

            // activity.detail must be assigned first, because the adapter reads
            // activity.detail.getPic_list() for both its page count and its images.
            GoodsPicPagerAdapter adapter = new GoodsPicPagerAdapter(activity);
            activity.bannerPager.setAdapter(adapter);

            activity.shopName = activity.detail.getProduct_name();
            activity.productNameView.setText(activity.shopName);


            ArrayList<String> itemTagList = activity.detail.getProduct_tag();
            // An empty tag list hides the whole tag layout instead of showing an empty one.
            if (itemTagList.size() > 0) {
                activity.tagAdapter.setTags(itemTagList);
                activity.tagLayout.setVisibility(View.VISIBLE);
            } else {
                activity.tagLayout.setVisibility(View.GONE);
            }
            Log.d("商品详情 设置标签后 长度 在外面的", itemTagList.size() + "");

            // The maximum and minimum purchase prices are passed together, and setPriceText
            // decides how to show the range.
            String piecePrice = activity.detail.getPur_price().getMax_price();
            String pricePrice = activity.detail.getPur_price().getMin_price();
            activity.setPriceText(piecePrice, pricePrice);

            String marketPriceStr = activity.detail.getMarket_price();
            String wholePriceStr = activity.detail.getWhole_price();
            // The whole price string is kept in the activity's customerPhone field as it stands.
            activity.customerPhone = wholePriceStr;

            activity.marketPriceView.setText("¥" + marketPriceStr);

            // With step prices present, the ladder replaces the customer content block; without
            // them, the else branch shows the reverse.
            if (activity.detail.getStep_price() != null) {
                activity.findViewById(R.id.detail_ladder_ll).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.detail_customer_centent).setVisibility(View.GONE);

                String ladder1PriceStr = activity.detail.getStep_price().getStep1_price();
                String ladder2PriceStr = activity.detail.getStep_price().getStep2_price();
                String ladder3PriceStr = activity.detail.getStep_price().getStep3_price();
                String ladder2NumStr = activity.detail.getStep_price().getStep2_num();
                String ladder3NumStr = activity.detail.getStep_price().getStep3_num();

                // Three tiers apply only when all three step prices are something other than the
                // string "0".
                if (!ladder1PriceStr.equals("0") && !ladder2PriceStr.equals("0") && !ladder3PriceStr.equals("0")) {
                    ((TextView) activity.findViewById(R.id.detail_ladder_tv1)).setText("¥" + ladder1PriceStr);
                    ((TextView) activity.findViewById(R.id.detail_ladder_tv2)).setText("¥" + ladder2PriceStr);
                    ((TextView) activity.findViewById(R.id.detail_ladder_tv3)).setText("¥" + ladder3PriceStr);
                    // Step quantities can arrive with a decimal part, so only the text before the
                    // first dot is parsed. For example, "10.00" gives "10", and the upper bound of
                    // the previous tier is 9. Text whose integer part is not a number makes
                    // parseInt throw NumberFormatException.
                    String ladder2NumStr_1 = ladder2NumStr.split("\\.")[0] + "";
                    int ladder2NumStrNum = Integer.parseInt(ladder2NumStr_1) - 1;
                    String ladder3NumStr_1 = ladder3NumStr.split("\\.")[0] + "";
                    int ladder3NumStrNum = Integer.parseInt(ladder3NumStr_1) - 1;

                    // A bound of 1 is shown as "1件" rather than "1-1件". For example, step2_num
                    // "10" and step3_num "50" give the labels "1-9件", "10-49件" and ">=50件".
                    if (ladder2NumStrNum == 1) {
                        ((TextView) activity.findViewById(R.id.detail_ladder_tv_number2)).setText(ladder2NumStrNum + "件");
                    } else {
                        ((TextView) activity.findViewById(R.id.detail_ladder_tv_number2)).setText("1-" + ladder2NumStrNum + "件");
                    }

                    ((TextView) activity.findViewById(R.id.detail_ladder_tv_number3)).setText(ladder2NumStr_1 + "-" + ladder3NumStrNum + "件");
                    ((TextView) activity.findViewById(R.id.detail_ladder_tv_morenumber)).setText(">=" + ladder3NumStr_1 + "件");

                } else if (!ladder1PriceStr.equals("0") && !ladder2PriceStr.equals("0")) {
                    // With two tiers, the middle row is hidden and the second price moves into the
                    // last slot. That slot's label then reads ">=" followed by step2_num.
                    activity.findViewById(R.id.li_ladder2).setVisibility(View.GONE);
                    ((TextView) activity.findViewById(R.id.detail_ladder_tv1)).setText("¥" + ladder1PriceStr);
                    ((TextView) activity.findViewById(R.id.detail_ladder_tv3)).setText("¥" + ladder2PriceStr);
                    String ladder2NumStr_1 = ladder2NumStr.split("\\.")[0] + "";
                    int ladder2NumStrNum = Integer.parseInt(ladder2NumStr_1) - 1;
                    if (ladder2NumStrNum == 1) {
                        ((TextView) activity.findViewById(R.id.detail_ladder_tv_number2)).setText(ladder2NumStrNum + "件");
                    } else {
                        ((TextView) activity.findViewById(R.id.detail_ladder_tv_number2)).setText("1-" + ladder2NumStrNum + "件");
                    }

                    ((TextView) activity.findViewById(R.id.detail_ladder_tv_morenumber)).setText(">=" + ladder2NumStr_1 + "件");

                } else if (!ladder1PriceStr.equals("0")) {
                    // With one tier, both upper rows are hidden and the single price applies from
                    // one piece up. If step1_price is also "0", no branch runs and the ladder
                    // texts keep their layout defaults.
                    activity.findViewById(R.id.li_ladder2).setVisibility(View.GONE);
                    activity.findViewById(R.id.li_ladder1).setVisibility(View.GONE);
                    ((TextView) activity.findViewById(R.id.detail_ladder_tv3)).setText("¥" + ladder1PriceStr);
                    ((TextView) activity.findViewById(R.id.detail_ladder_tv_morenumber)).setText(">= 1件");
                }

                ((TextView) activity.findViewById(R.id.detail_ladder_tv_customer)).setOnClickListener(activity);
                ((TextView) activity.findViewById(R.id.detail_one_order_customserv)).setOnClickListener(activity);
            } else {
                // Without step prices, the customer block shows a one-piece dropshipping notice,
                // and the ladder's customer button is hidden.
                activity.findViewById(R.id.detail_ladder_ll).setVisibility(View.GONE);
                activity.findViewById(R.id.detail_customer_centent).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.detail_ladder_tv_customer).setVisibility(View.GONE);

                ((TextView) activity.findViewById(R.id.detail_customer_tv)).setText("该商品支持一件代发");
            }

            // The header uses the first style name. The string form of the first sku entry is
            // appended only when that list exists, is non-empty and its first entry renders as
            // non-empty text.
            if (activity.detail.getStyle_name().size() > 0) {
                String styleName = activity.detail.getStyle_name().get(0);
                if (activity.detail.getSku_info() != null) {
                    if (activity.detail.getSku_info().size() > 0) {
                        String skuStr = activity.detail.getSku_info().get(0).toString();
                        if (skuStr == null || skuStr.equals("")) {
                            activity.detailHeaderView.setText(styleName);
                        } else {
                            activity.detailHeaderView.setText(styleName + skuStr);
                        }
                    } else {
                        activity.detailHeaderView.setText(styleName);
                    }
                } else {
                    activity.detailHeaderView.setText(styleName);
                }
            }

            // The detail URL is kept on the activity and loaded into the description web view.
            activity.mainPicUrl = activity.detail.getDetail_url();
            Log.d("商品详情的detail_url", activity.mainPicUrl);
            activity.detailWebView.loadUrl(activity.mainPicUrl);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The mask is not hidden here, unlike the success path.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        // The library's raw response object is cast to String; this relies on StringCallback
        // delivering the body as text.
        handleGoodsDetail((String) response,id);
    }
}
