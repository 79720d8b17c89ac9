/*
 * Fills the goods detail screen from the server's detail reply. On an accepted reply it parses the
 * JSON with Gson, stores the data on the activity and fills the name, price, stock, code, shelf
 * state, category, style text and tags. It then builds the thumbnail strip and the looping picture
 * pager. Last, it fills the tiered price boxes, or a min-max price range when there are no step
 * prices. The activity fields it sets (goodsDetail, skuInfo, detailUrl, picList, picAdapter,
 * statusFilter, typeFilter) are read later by other handlers, such as the put-away toggle, the
 * picture touch listener and the SKU popup.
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

class GoodsDetailCallback2 extends StringCallback {

    /**
     * The screen whose views and fields this callback writes. BannerSelectHandler reaches the
     * picture pager through this field.
     */
    final GoodsDetailActivity activity;

    GoodsDetailCallback2(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On a network failure, both the progress view and the content layout are hidden, leaving
        // only the toast.
        activity.progressView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleDetailResponse(response, id);
    }

    /**
     * 处理产品库详情的response;
     */
    public void handleDetailResponse(String response, int id) {
        Log.d("管理端商品详情的response：", response);
        // The progress view is hidden before the reply is checked, so it goes away whether or not
        // the reply is accepted.
        activity.progressView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        // Nothing below runs unless checkResponse returns non-null. A rejected reply leaves every
        // activity field and view as it was.
        if (activity.responseChecker.checkResponse(response) != null) {
            GoodsDetailBean result = new Gson().fromJson(response, GoodsDetailBean.class);
            // Kept on the activity because GoodsSkuSelectListener and GoodsPictureTouchListener
            // later read the product name, SKU list and main picture from it.
            activity.goodsDetail = result.getData();
            //名字
            activity.productNameText.setText(activity.goodsDetail.getProduct_name());
            //四个数据
            PriceTextUtil.setPrice(activity.goodsDetail.getWhole_price(), activity.marketPriceText, activity.costPriceText);
            activity.stockNumText.setText(activity.goodsDetail.getStock_num());
            activity.purPriceText.setText(activity.goodsDetail.getSale_num());
            //商品编码
            activity.stepPriceText.setText("商品编码: " + activity.goodsDetail.getProduct_code());
            //上下架状态
            activity.skuInfo = activity.goodsDetail.getPutaway_status();
            // skuInfo holds the put-away status string, and PutawayToggleListener reads the same
            // field to choose soldOut or putaway. Status 1 labels the button 下架 and status 2
            // labels it 上架. Any other value leaves the label unchanged, and a null status makes
            // equals throw.
            if (activity.skuInfo.equals("1")) {
                activity.putawayText.setText("下架");
            } else if (activity.skuInfo.equals("2")) {
                activity.putawayText.setText("上架");
            }
            activity.brandText.setText(activity.goodsDetail.getCat_name());
            // Builds one line per style name. For example, names Color and Size with two sku_info
            // entries give Color followed by entry 0, a newline, then Size followed by entry 1,
            // with no trailing newline.
            StringBuilder sbBuilder = new StringBuilder();
            // Each style name gets the sku_info entry at its own index, if present.
            for (int getStyle_nameIndex = 0; getStyle_nameIndex < activity.goodsDetail.getStyle_name().size(); getStyle_nameIndex++) {
                sbBuilder.append(activity.goodsDetail.getStyle_name().get(getStyle_nameIndex));
                //第2层循环append
                if (getStyle_nameIndex < activity.goodsDetail.getSku_info().size()) {
                    sbBuilder.append(activity.goodsDetail.getSku_info().get(getStyle_nameIndex).toString());
                }
                //在每2个之间加一个换行
                if (getStyle_nameIndex != activity.goodsDetail.getStyle_name().size() - 1) {
                    sbBuilder.append("\n");
                }
            }
            activity.unitText.setText(sbBuilder.toString());
            //标签
            ArrayList<String> tagList = activity.goodsDetail.getProduct_tag();
            // An empty tag list hides the tag row. A null list would throw on size.
            if (tagList.size() > 0) {
                activity.tagAdapter.setTags(tagList);
                activity.tagLayout.setVisibility(View.VISIBLE);
            } else {
                activity.tagLayout.setVisibility(View.GONE);
            }
            //H5版页面
            activity.detailUrl = activity.goodsDetail.getDetail_url();

            //图片
            activity.picList = activity.goodsDetail.getPic_list();
            //图片最下面一排的recyclerview
            activity.picRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            activity.picRecyclerView.addItemDecoration(new SpacesItemDecoration(8));

            // The thumbnail adapter and the pager adapter share the same picList, so a strip
            // position and a picture index refer to the same image. A tapped thumbnail is routed
            // to BannerSelectHandler, which recentres the pager.
            activity.picAdapter = new RvAdapter(activity, activity.picList);
            //处理底下Rv的点击事件
            activity.picAdapter.setItemClickCallback(new BannerSelectHandler(this));
            activity.picRecyclerView.setAdapter(activity.picAdapter);

            AdViewPagerAdapter adapter = new AdViewPagerAdapter(activity.picList, activity);
            activity.picPager.setAdapter(adapter);
            //无限循环 - 首次设置图片的时候
            int pageRealNum = activity.picList.size();
            // The indicator gets the real picture count, not the adapter's page count.
            // BannerSelectHandler and the touch listener treat the page count as a looping range
            // and map it back.
            activity.setIndicatorCount(pageRealNum);

            // The listener is added after setAdapter and before the jump below, so it also
            // receives that first page selection.
            activity.picPager.addOnPageChangeListener(new GoodsDetailPageChangeListener(activity));

            //设置 无限循环 - 默认滑动
            activity.picPager.setCurrentItem(activity.picPager.getAdapter().getCount()/2);
            // A step price of "0" marks an unused tier, and the branches test three tiers, then
            // two, then one. If step1_price is "0", no branch runs, and the setPriceRange call
            // after them uses whatever statusFilter and typeFilter already held.
            if (activity.goodsDetail.getStep_price() != null) { //不为空才能往下判断
                //拿三级价格的所有数据
                String step1_price = activity.goodsDetail.getStep_price().getStep1_price();
                String step2_price = activity.goodsDetail.getStep_price().getStep2_price();
                String step3_price = activity.goodsDetail.getStep_price().getStep3_price();
                String step2_num = activity.goodsDetail.getStep_price().getStep2_num();
                String step3_num = activity.goodsDetail.getStep_price().getStep3_num();
                // Three tiers. For example, step2_num "10.00" and step3_num "50.00" give 1-9件 for
                // tier 1, 10-49件 for tier 2 and >=50件 for tier 3.
                if (!step1_price.equals("0") && !step2_price.equals("0") && !step3_price.equals("0")) {
                    activity.statusFilter = step1_price;
                    activity.typeFilter = step3_price;
                    //mTv1
                    ((TextView) activity.findViewById(R.id.mTv1)).setText("¥" + step1_price);
                    //mTv2
                    ((TextView) activity.findViewById(R.id.mTv2)).setText("¥" + step2_price);
                    //mTv3
                    ((TextView) activity.findViewById(R.id.mTv3)).setText("¥" + step3_price);
                    // Splitting on a literal dot keeps only the integer part, so "10.00" becomes
                    // "10". A part that is not an integer makes parseInt throw.
                    String step2Min = step2_num.split("\\.")[0];
                    //第2格数量
                    int step1Max = Integer.parseInt(step2Min) - 1;
                    //第三格数量
                    String step3Min = step3_num.split("\\.")[0];
                    // step2Max is one below tier 3's start, so the tiers meet without overlap.
                    // When tier 2 starts at 2, step1Max is 1 and tier 1 reads 1件 rather than 1-1件.
                    int step2Max = Integer.parseInt(step3Min) - 1;
                    //number2
                    if (step1Max == 1) {
                        ((TextView) activity.findViewById(R.id.number2)).setText(step1Max + "件");
                    } else {
                        ((TextView) activity.findViewById(R.id.number2)).setText("1-" + step1Max + "件");
                    }
                    //number3
                    ((TextView) activity.findViewById(R.id.number3)).setText(step2Min + "-" + step2Max + "件");
                    //number4
                    ((TextView) activity.findViewById(R.id.number4)).setText(">=" + step3Min + "件");
                } else if (!step1_price.equals("0") && !step2_price.equals("0")) {
                    // Two tiers: the middle box is hidden and tier 2's price goes into the third
                    // box. For example, step2_num "5" gives 1-4件 and >=5件.
                    activity.statusFilter = step1_price;
                    activity.typeFilter = step2_price;
                    //隐藏第2格
                    activity.findViewById(R.id.mark2).setVisibility(View.GONE);
                    //mTv1
                    ((TextView) activity.findViewById(R.id.mTv1)).setText("¥" + step1_price);
                    //mTv3
                    ((TextView) activity.findViewById(R.id.mTv3)).setText("¥" + step2_price);
                    // Only tier 2's start is needed here. It caps tier 1 and is the threshold
                    // shown in the last box.
                    String step2Min = step2_num.split("\\.")[0];
                    //第2格数量
                    int step1Max = Integer.parseInt(step2Min) - 1;
                    //number2
                    if (step1Max == 1) {
                        ((TextView) activity.findViewById(R.id.number2)).setText(step1Max + "件");
                    } else {
                        ((TextView) activity.findViewById(R.id.number2)).setText("1-" + step1Max + "件");
                    }
                    //number4
                    ((TextView) activity.findViewById(R.id.number4)).setText(">=" + step2Min + "件");
                } else if (!step1_price.equals("0")) {
                    // One tier: both filters take step1_price, and only a single row from one
                    // piece up is shown.
                    activity.statusFilter = step1_price;
                    activity.typeFilter = step1_price;
                    //隐藏第2,3格
                    activity.findViewById(R.id.mark2).setVisibility(View.GONE);
                    activity.findViewById(R.id.mark3).setVisibility(View.GONE);
                    //mTv3
                    ((TextView) activity.findViewById(R.id.mTv3)).setText("¥" + step1_price);
                    //number4
                    ((TextView) activity.findViewById(R.id.number4)).setText(">= 1件");
                }
                //statusFilter是第一级的价格
                //typeFilter是最高一级的价格
                PriceTextUtil.setPriceRange(activity.typeFilter, activity.statusFilter, activity.marketPriceText, activity.costPriceText, activity.wholePriceText,activity. saleNumText);
            } else {
                //价格，销量等信息
                //隐藏第2,3格
                activity.findViewById(R.id.mark2).setVisibility(View.GONE);
                activity.findViewById(R.id.mark3).setVisibility(View.GONE);
                // Without step prices, the range comes from pur_price: typeFilter gets the maximum
                // and statusFilter the minimum. pur_price must be non-null here, or this throws.
                activity.typeFilter = activity.goodsDetail.getPur_price().getMax_price();
                activity.statusFilter = activity.goodsDetail.getPur_price().getMin_price();
                //number4
                ((TextView) activity.findViewById(R.id.number4)).setText(">= 1件");
                //获取价格区间的4个TextView
                TextView rangeView1 = (TextView) activity.findViewById(R.id.mTv3);
                // mTv3 and the three price-part views below receive the min and max split by
                // setPriceRange.
                TextView rangeView2 = (TextView) activity.findViewById(R.id.tv_price_min_decimal);
                TextView rangeView3 = (TextView) activity.findViewById(R.id.tv_price_max_integer);
                TextView rangeView4 = (TextView) activity.findViewById(R.id.tv_price_max_decimal);
                PriceTextUtil.setPriceRange(activity.statusFilter, activity.typeFilter, rangeView1, rangeView2, rangeView3, rangeView4);
                // The same min-max pair is also written to the four header price views.
                PriceTextUtil.setPriceRange(activity.statusFilter, activity.typeFilter, activity.marketPriceText, activity.costPriceText, activity.wholePriceText,activity. saleNumText);
            }
        }
    }

}
