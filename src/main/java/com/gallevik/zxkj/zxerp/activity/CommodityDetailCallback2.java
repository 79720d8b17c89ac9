/*
 * Fills the commodity detail screen from the product-detail reply. It stores the parsed product on
 * the activity, where the picture pager adapter reads it, then sets the name, tags, price range
 * and market price. It next lays out either the tiered step-price block or the single-price block,
 * builds the style and sku text, and loads the detail page into the web view. The header and
 * bottom bar are hidden before the reply is checked, so they stay hidden even when validation
 * fails.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

class CommodityDetailCallback2 extends StringCallback {
  CommodityDetailCallback2(final CommodityDetailActivity activity) {
    this.activity = activity;
  }

  final CommodityDetailActivity activity;

  @Override public void onError(Call call, Exception e, int id) {
    activity.showMessage(e.getMessage());
  }

  @Override public void onResponse(String response, int id) {
    handleDetailResponse(response, id);
  }

  public void handleDetailResponse(String response, int id) {
    Log.d("商品详情的response", response);
    activity.headerView.setVisibility(View.GONE);
    activity.bottomBar.setVisibility(View.GONE);

    if (activity.validator.check(response) != null) {
      Gson gson = new Gson();
      CommodityDetailBean bean = gson.fromJson(response, CommodityDetailBean.class);
      // activity.product must be set before the pager adapter is attached, because
      // ProductPicPagerAdapter reads the picture list from it in getCount and getView.
      activity.product = bean.getData();

      ProductPicPagerAdapter pagerAdapter = new ProductPicPagerAdapter(activity);
      activity.bannerPager.setAdapter(pagerAdapter);

      activity.productName = activity.product.getProduct_name();
      activity.priceText.setText(activity.productName);

      ArrayList<String> product_tag = activity.product.getProduct_tag();
      if (product_tag.size() > 0) {
        activity.tagAdapter.setTags(product_tag);
        activity.tagLayout.setVisibility(View.VISIBLE);
      } else {
        activity.tagLayout.setVisibility(View.GONE);
      }

      String max_price = activity.product.getPur_price().getMax_price();
      String min_price = activity.product.getPur_price().getMin_price();
      activity.setPrice(max_price, min_price);

      String market_price = activity.product.getMarket_price();

      activity.originalPriceText.setText("¥" + market_price);

      // A non-null step price selects the tiered layout and sets specExpanded. Without one, the
      // single-price layout is shown with the note that the product can be shipped one piece at a
      // time.
      if (activity.product.getStep_price() != null) {
        activity.specExpanded = true;
        activity.findViewById(R.id.detail_step_cost_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.detail_single_cost_layout).setVisibility(View.GONE);

        String step1_price = activity.product.getStep_price().getStep1_price();
        String step2_price = activity.product.getStep_price().getStep2_price();
        String step3_price = activity.product.getStep_price().getStep3_price();

        String step2_num = activity.product.getStep_price().getStep2_num();
        String step3_num = activity.product.getStep_price().getStep3_num();

        // Up to three price steps; a step priced "0" is not offered
        if ((!step1_price.equals("0")) && (!step2_price.equals("0")) && (!step3_price.equals(
            "0"))) {
          // filterStart and filterEnd keep the first and last offered step prices; with only one
          // step, both hold step1_price.
          activity.filterStart = step1_price;
          activity.filterEnd = step3_price;
          TextView cost1 = (TextView) activity.findViewById(R.id.detail_step_cost1);
          cost1.setText("¥" + step1_price);
          TextView cost2 = (TextView) activity.findViewById(R.id.detail_step_cost2);
          cost2.setText("¥" + step2_price);
          TextView cost3 = (TextView) activity.findViewById(R.id.detail_step_cost3);
          cost3.setText("¥" + step3_price);

          // Only the text before the first dot is parsed, so quantities may carry a decimal part.
          // Each tier's upper bound is the next tier's start minus one: step2_num "10.00" and
          // step3_num "50.00" give the rows "1-9件", "10-49件" and ">=50件".
          String substring = step2_num.split("\\.")[0];
          int i = Integer.parseInt(substring);
          i = i - 1;
          String substring1 = step3_num.split("\\.")[0];
          int j = Integer.parseInt(substring1);
          j = j - 1;
          // When the second tier starts at 2, the first tier covers a single item, so its row
          // reads "1件" instead of "1-1件".
          if (i == 1) {
            TextView num1 = (TextView) activity.findViewById(R.id.detail_step_num1);
            num1.setText(i + "件");
          } else {
            TextView num1 = (TextView) activity.findViewById(R.id.detail_step_num1);
            num1.setText("1-" + i + "件");
          }
          TextView num2 = (TextView) activity.findViewById(R.id.detail_step_num2);
          num2.setText(substring + "-" + j + "件");
          TextView num3 = (TextView) activity.findViewById(R.id.detail_step_num3);
          num3.setText(">=" + substring1 + "件");
        } else if ((!step1_price.equals("0")) && (!step2_price.equals("0"))) {
          activity.filterStart = step1_price;
          activity.filterEnd = step2_price;
          activity.findViewById(R.id.detail_step_layout2).setVisibility(View.GONE);

          TextView cost1 = (TextView) activity.findViewById(R.id.detail_step_cost1);
          cost1.setText("¥" + step1_price);
          TextView cost2 = (TextView) activity.findViewById(R.id.detail_step_cost3);
          cost2.setText("¥" + step2_price);

          String substring = step2_num.split("\\.")[0];
          int i = Integer.parseInt(substring);
          i = i - 1;
          if (i == 1) {
            TextView num1 = (TextView) activity.findViewById(R.id.detail_step_num1);
            num1.setText(i + "件");
          } else {
            TextView num1 = (TextView) activity.findViewById(R.id.detail_step_num1);
            num1.setText("1-" + i + "件");
          }
          TextView num2 = (TextView) activity.findViewById(R.id.detail_step_num3);
          num2.setText(">=" + substring + "件");
        } else if (!step1_price.equals("0")) {
          activity.filterStart = step1_price;
          activity.filterEnd = step1_price;
          activity.findViewById(R.id.detail_step_layout2).setVisibility(View.GONE);
          activity.findViewById(R.id.detail_step_layout1).setVisibility(View.GONE);
          TextView cost1 = (TextView) activity.findViewById(R.id.detail_step_cost3);
          cost1.setText("¥" + step1_price);
          TextView num1 = (TextView) activity.findViewById(R.id.detail_step_num3);
          num1.setText(">= 1件");
        }

        ((TextView) activity.findViewById(R.id.item_detail_spec_left)).setOnClickListener(activity);
        ((TextView) activity.findViewById(R.id.item_detail_spec_detail_hide)).setOnClickListener(activity);
      } else {
        activity.findViewById(R.id.detail_step_cost_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.detail_single_cost_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.item_detail_spec_left).setVisibility(View.GONE);
        TextView text = (TextView) activity.findViewById(R.id.detail_single_num);
        text.setText("该商品支持一件代发");
      }

      // The stock text starts with the first style name and appends the first sku entry's toString
      // when that text is non-empty. If there are no style names, stockText is left untouched.
      if (activity.product.getStyle_name().size() > 0) {
        String stockPile = activity.product.getStyle_name().get(0);
        if (activity.product.getSku_info() != null) {
          if (activity.product.getSku_info().size() > 0) {
            String skuText = activity.product.getSku_info().get(0).toString();
            if (skuText == null || skuText.equals("")) {
              activity.stockText.setText(stockPile);
            } else {
              activity.stockText.setText(stockPile + skuText);
            }
          } else {
            activity.stockText.setText(stockPile);
          }
        } else {
          activity.stockText.setText(stockPile);
        }
      }
      // selectedSku ends up holding the product's detail page URL, which is then loaded into
      // detailWebView.
      activity.selectedSku = activity.product.getDetail_url();
      activity.detailWebView.loadUrl(activity.selectedSku);
    }
  }
}
