/*
 * Fills the goods detail screen from the server's detail reply. On both error and reply it hides
 * the progress view and the content layout. A reply that the response checker accepts is parsed
 * and its data stored on the activity, then used to set the name, stock, sales, code, listing
 * status, category, spec lines and tags. It then builds the thumbnail strip and the large picture
 * pager, linking them through AdCarouselItemListener and GoodsDetailTwoPageChangeListener, and
 * finally fills the tiered price rows. The goodsDetail, skuInfo and picList values it sets are
 * read later by the touch, SKU and status-toggle handlers.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.SpacesItemDecoration;
import com.gallevik.zxkj.zxerp.adaptermg.AdViewPagerAdapter;
import com.gallevik.zxkj.zxerp.adaptermg.RvAdapter;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.utils.PriceTextUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

class GoodsDetailCallback3 extends StringCallback {
    /**
     * Package-visible so that AdCarouselItemListener can reach the activity's pager through this
     * callback.
     */
    final GoodsDetailTwoActivity activity;

    GoodsDetailCallback3(GoodsDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.progressView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        Log.d("管理端商品详情的response：", response);
        activity.progressView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        // When the checker returns null, progress and content stay hidden and nothing on the
        // screen is filled in.
        if (activity.responseChecker.check(response) != null) {
            GoodsDetailBean goodsDetailBean;
            Gson gson = new Gson();
            goodsDetailBean = gson.fromJson(response, GoodsDetailBean.class);
            // Stored on the activity because later handlers, such as the picture touch listener
            // and the SKU handler, read goodsDetail again.
            activity.goodsDetail = goodsDetailBean.getData();
            //通用信息
            activity.productNameText.setText(activity.goodsDetail.getProduct_name());
            PriceTextUtil.setPrice(activity.goodsDetail.getWhole_price(), activity.marketPriceText,
                    activity.costPriceText);
            //活动库存和累计销量
            activity.stockNumText.setText(activity.goodsDetail.getStock_num());
            activity.purPriceText.setText(activity.goodsDetail.getSale_num());
            //编码、所属分类和上下架状态
            activity.stepPriceText.setText("商品编码: " + activity.goodsDetail.getProduct_code());
            // skuInfo holds the listing status: "1" sets the label to 下架 and "2" to 上架, while any
            // other value leaves the label unchanged. StatusToggleDialogListener uses the same
            // value to choose between soldOut and putaway.
            activity.skuInfo = activity.goodsDetail.getPutaway_status();
            if (activity.skuInfo.equals("1")) {
                activity.putawayText.setText("下架");
            } else if (activity.skuInfo.equals("2")) {
                activity.putawayText.setText("上架");
            }
            activity.brandText.setText(activity.goodsDetail.getCat_name());
            //展示规格
            StringBuilder spec = new StringBuilder();
            // Each style name is followed by the sku_info entry at its own index, if present,
            // and the lines are joined with newlines, with none after the last.
            for (int i = 0; i < activity.goodsDetail.getStyle_name().size(); i++) {
                spec.append(activity.goodsDetail.getStyle_name().get(i));
                if (i < activity.goodsDetail.getSku_info().size()) {
                    spec.append(activity.goodsDetail.getSku_info().get(i).toString());
                }
                // For example, style names "Color" and "Size" with a single sku_info entry X
                // produce "ColorX" on the first line and "Size" on the second.
                if (i != activity.goodsDetail.getStyle_name().size() - 1) {
                    spec.append("\n");
                }
            }
            activity.unitText.setText(spec.toString());
            //标签
            ArrayList<String> product_tag = activity.goodsDetail.getProduct_tag();
            // An empty tag list hides the tag row. A null list would throw NullPointerException at
            // size().
            if (product_tag.size() > 0) {
                activity.tagAdapter.setTags(product_tag);
                activity.tagLayout.setVisibility(View.VISIBLE);
            } else {
                activity.tagLayout.setVisibility(View.GONE);
            }
            //商品图文详情链接及图片列表
            activity.detailUrl = activity.goodsDetail.getDetail_url();
            activity.picList = activity.goodsDetail.getPic_list();
            //图片轮播
            activity.picRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            activity.picRecyclerView.addItemDecoration(new SpacesItemDecoration(8));
            // The thumbnail adapter and the pager adapter both receive the same picList.
            activity.picAdapter = new RvAdapter(activity, activity.picList);
            // Tapping a thumbnail moves the pager through AdCarouselItemListener, and paging in
            // turn moves and highlights the thumbnail through the page change listener.
            activity.picAdapter.setItemClickCallback(new AdCarouselItemListener(this));
            activity.picRecyclerView.setAdapter(activity.picAdapter);

            AdViewPagerAdapter adViewPagerAdapter = new AdViewPagerAdapter(activity.picList,
                    activity);
            activity.picPager.setAdapter(adViewPagerAdapter);
            /*初始化指示器*/
            activity.setIndicatorCount(activity.picList.size());
            /*设置pager改变监听，当pager切换时，处理小圆点指示器的切换*/
            activity.picPager.addOnPageChangeListener(new GoodsDetailTwoPageChangeListener(activity));
            // Starting at the middle of the adapter's range leaves room to swipe both ways. The
            // page listener maps each position back to a picture with position % picList.size().
            activity.picPager.setCurrentItem(activity.picPager.getAdapter().getCount() / 2);
            //计算价格，若有阶梯价显示阶梯价，没有显示默认价格
            //根据条件是否显示阶梯价
            if (activity.goodsDetail.getStep_price() != null) {
                String step1Price = activity.goodsDetail.getStep_price().getStep1_price();
                String step2Price = activity.goodsDetail.getStep_price().getStep2_price();
                String step3Price = activity.goodsDetail.getStep_price().getStep3_price();
                String step2Num = activity.goodsDetail.getStep_price().getStep2_num();
                String step3Num = activity.goodsDetail.getStep_price().getStep3_num();
                // Tiers are chosen by which prices are not the string "0". With all three set,
                // three rows are shown. With only the first two set, the middle row is hidden.
                // With only the first set, a single row is shown. If step1 is "0", no branch runs
                // and the filters reach setPriceRange unchanged.
                if (!step1Price.equals("0") && !step2Price.equals("0") && !step3Price.equals("0")) {
                    // statusFilter takes the first-tier price and typeFilter the price of the last
                    // active tier. Both feed the header price range below.
                    activity.statusFilter = step1Price;
                    activity.typeFilter = step3Price;
                    TextView tvPrice1 = (TextView) activity.findViewById(R.id.step1_price_text);
                    TextView tvPrice2 = (TextView) activity.findViewById(R.id.step2_price_text);
                    TextView tvPrice3 = (TextView) activity.findViewById(R.id.step3_price_text);
                    tvPrice1.setText("¥" + step1Price);
                    tvPrice2.setText("¥" + step2Price);
                    tvPrice3.setText("¥" + step3Price);
                    // Quantities may carry a decimal part, so only the text before the first dot
                    // is parsed: "10.00" gives 10, and tier one then ends at 9.
                    String step2Number = step2Num.split("\\.")[0];
                    int tier1Num2 = Integer.parseInt(step2Number) - 1;
                    String step3Number = step3Num.split("\\.")[0];
                    int tier1Num3 = Integer.parseInt(step3Number) - 1;
                    TextView tvNum1 = (TextView) activity.findViewById(R.id.step1_num_text);
                    TextView tvNum2 = (TextView) activity.findViewById(R.id.step2_num_text);
                    TextView tvNum3 = (TextView) activity.findViewById(R.id.step3_num_text);
                    // When tier two starts at 2, tier one is just quantity 1 and shows "1件"
                    // instead of "1-1件". For example, step2 10 and step3 50 give "1-9件", "10-49件"
                    // and ">=50件".
                    if (tier1Num2 == 1) {
                        tvNum1.setText(tier1Num2 + "件");
                    } else {
                        tvNum1.setText("1-" + tier1Num2 + "件");
                    }
                    tvNum2.setText(step2Number + "-" + tier1Num3 + "件");
                    tvNum3.setText(">=" + step3Number + "件");
                } else if (!step1Price.equals("0") && !step2Price.equals("0")) {
                    activity.statusFilter = step1Price;
                    activity.typeFilter = step2Price;
                    // With two tiers, the middle row is hidden and tier two's price and threshold
                    // go into the step3 views. For example, step2 "5" gives "1-4件" and ">=5件".
                    activity.findViewById(R.id.mid_layout).setVisibility(View.GONE);
                    TextView tvPrice1 = (TextView) activity.findViewById(R.id.step1_price_text);
                    TextView tvPrice2 = (TextView) activity.findViewById(R.id.step3_price_text);
                    tvPrice1.setText("¥" + step1Price);
                    tvPrice2.setText("¥" + step2Price);
                    String step2Number = step2Num.split("\\.")[0];
                    int tier1Num2 = Integer.parseInt(step2Number) - 1;
                    TextView tvNum1 = (TextView) activity.findViewById(R.id.step1_num_text);
                    TextView tvNum3 = (TextView) activity.findViewById(R.id.step3_num_text);
                    if (tier1Num2 == 1) {
                        tvNum1.setText(tier1Num2 + "件");
                    } else {
                        tvNum1.setText("1-" + tier1Num2 + "件");
                    }
                    tvNum3.setText(">=" + step2Number + "件");
                } else if (!step1Price.equals("0")) {
                    activity.statusFilter = step1Price;
                    activity.typeFilter = step1Price;
                    // With one tier, both the middle and first rows are hidden, and the single
                    // price applies from one item up.
                    activity.findViewById(R.id.mid_layout).setVisibility(View.GONE);
                    activity.findViewById(R.id.step1_layout).setVisibility(View.GONE);
                    TextView tvPrice2 = (TextView) activity.findViewById(R.id.step3_price_text);
                    tvPrice2.setText("¥" + step1Price);
                    TextView tvNum3 = (TextView) activity.findViewById(R.id.step3_num_text);
                    tvNum3.setText(">= 1件");
                }
                // Fills the header price views from the two filter prices chosen above.
                PriceTextUtil.setPriceRange(activity.typeFilter, activity.statusFilter, activity.marketPriceText,
                        activity.costPriceText, activity.wholePriceText, activity.saleNumText);
            } else {
                // Without step prices only the third row remains. typeFilter takes the maximum
                // purchase price and statusFilter the minimum.
                activity.findViewById(R.id.mid_layout).setVisibility(View.GONE);
                activity.findViewById(R.id.step1_layout).setVisibility(View.GONE);
                activity.typeFilter = activity.goodsDetail.getPur_price().getMax_price();
                activity.statusFilter = activity.goodsDetail.getPur_price().getMin_price();
                TextView tvNum3 = (TextView) activity.findViewById(R.id.step3_num_text);
                tvNum3.setText(">= 1件");
                TextView tvPriceLeft = (TextView) activity.findViewById(R.id.step3_price_text);
                TextView tvPriceDown = (TextView) activity.findViewById(R.id.second_price);
                TextView tvPriceRight = (TextView) activity.findViewById(R.id.third_price);
                TextView tvPriceMid = (TextView) activity.findViewById(R.id.fourth_price);

                // The same min-to-max range is written into the tier row views and then into the
                // header views.
                PriceTextUtil.setPriceRange(activity.statusFilter, activity.typeFilter, tvPriceLeft, tvPriceDown, tvPriceRight, tvPriceMid);
                PriceTextUtil.setPriceRange(activity.statusFilter, activity.typeFilter, activity.marketPriceText,
                        activity.costPriceText, activity.wholePriceText, activity.saleNumText);
            }
        }
    }
}
