/*
 * Lists the SKUs of one product in the goods detail popup, one row per SKU with spec text, stock,
 * wholesale price and cart count. The SKU of the first limited-time activity also shows an
 * activity price and a countdown. getView attaches AddClickListener, InputDialog and
 * VipPriceClickListener to each row, and the first two change counts through this adapter's fields
 * and then call notifyDataSetChanged. A TickHandler started in the constructor redraws the list
 * every second so the countdown moves, and the tag listeners replace the rows through updateSkus.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.store.shopcart.CartChangeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情弹窗中商品规格
 */
public class SkuAdapter extends BaseAdapter {


    List<GoodsDetailBean.DataBean.SkuListBean> skuList;
    Context context;
    /**
     * Maps a SKU id to its count as text; the plus and minus handlers write it.
     */
    HashMap<String, String> skuCounts = new HashMap<>();

    String productName;
    private String productId;
    private LayoutInflater inflater;
    private GoodsDetailPopup panel;
    /**
     * Activity labels, which AddClickListener joins into one string for new cart rows; may be null
     * or empty.
     */
    List<String> labels;
    /**
     * Passed unchanged to storeManager.insertItem when a SKU is first added.
     */
    String uniqueId;

    public SkuAdapter(Context context, List<GoodsDetailBean.DataBean.SkuListBean> skuList, String productId, GoodsDetailPopup panel, String productName, List<String> labels, String uniqueId, List<GoodsDetailBean.DataBean.LimitActivity> limitActivities) {
        this.context = context;
        this.productId = productId;
        inflater = LayoutInflater.from(context);
        this.skuList = skuList;
        this.panel = panel;
        this.productName = productName;
        this.labels = labels;
        this.uniqueId = uniqueId;
        this.limitActivities = limitActivities;

        // The first tick comes one second after construction; TickHandler re-posts itself after
        // each tick.
        ticker.sendEmptyMessageDelayed(0, 1000);
    }
    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone into epoch milliseconds; text in any
     * other form throws ParseException, which getView catches.
     */
    public long parseTime(String dateStr) throws ParseException {
        /**
         * 字符串转为时间戳
         */

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date date = sdf.parse(dateStr);
        long time = date.getTime();
        System.out.println(time);
        return time ;
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. For 3,725,000 ms: 3725 s
     * gives seconds 5, minutes (3725 - 5) / 60 % 60 = 2, and hours (3725 - 5 - 120) / 3600 = 1,
     * shown as 01, 02, 05.
     */
    public void updateCountdown(long remainTime,SkuViewHolder holder) {
        //倒计时
        long second = remainTime / 1000 % 60;
        String secondStr = "";
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = "" + second;
        }
        long minute = (remainTime / 1000 - second) / 60 % 60;
        String minuteStr = "";
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }
        // Hours are not wrapped at 24, so 100 hours or more show three digits.
        long hour = (remainTime / 1000 - second - minute * 60) / 60 / 60;
        String hourStr = "";
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }

        holder.hourText.setText(hourStr);
        holder.minuteText.setText(minuteStr);
        holder.secondText.setText(secondStr);
    }

    /**
     * Required: both count handlers call it without a null check.
     */
    CountUpdateCallback changeListener;

    public void setChangeListener(CountUpdateCallback changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Optional: only AddClickListener calls it, and it checks for null first.
     */
    CartChangeListener cartView;

    public void setCartView(CartChangeListener listener) {
        this.cartView = listener;
    }

    @Override
    public int getCount() {
        return skuList.size();
    }

    /**
     * Returns null for every position; handlers reach SKUs through skuList, using the position
     * stored as a view tag.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SkuViewHolder holder;

        if (convertView == null) {
            holder = new SkuViewHolder(this);
            convertView = View.inflate(context, R.layout.item_sku, null);
            holder.specText = (TextView) convertView.findViewById(R.id.text_spec);
            holder.priceText = (TextView) convertView.findViewById(R.id.text_price);
            holder.vipPriceText = (TextView) convertView.findViewById(R.id.text_vip_price);
            holder.soldOutLayout = (RelativeLayout) convertView.findViewById(R.id.rl_out_of_stock);//已售完布局
            holder.inStockLayout = (RelativeLayout) convertView.findViewById(R.id.rl_in_stock);//库存不为0
            holder.limitLayout = (RelativeLayout) convertView.findViewById(R.id.rl_limit_activity);//限时活动
            holder.stockText = (TextView) convertView.findViewById(R.id.text_status);
            holder.emptyAddButton = (TextView) convertView.findViewById(R.id.text_add_empty);
            holder.minusButton = (TextView) convertView.findViewById(R.id.text_minus);
            holder.addButton = (TextView) convertView.findViewById(R.id.text_add);
            holder.countText = (TextView) convertView.findViewById(R.id.text_count);
            holder.activityPriceText=(TextView)convertView.findViewById(R.id.activity_price);
            holder.hourText=(TextView)convertView.findViewById(R.id.tv_hour);
            holder.minuteText=(TextView)convertView.findViewById(R.id.tv_minute);
            holder.secondText=(TextView)convertView.findViewById(R.id.tv_second);
            holder.activityTimeText=(TextView)convertView.findViewById(R.id.tv_activity_time);
            holder.normalLabel=(TextView)convertView.findViewById(R.id.normal_label);
            holder.countdownLayout=(LinearLayout)convertView.findViewById(R.id.ll_countdown_layout);

            convertView.setTag(holder);

        } else {
            holder = (SkuViewHolder) convertView.getTag();
        }

        GoodsDetailBean.DataBean.SkuListBean bean = skuList.get(position);


        // With no limited-time activity, limitLayout keeps whatever visibility the inflated or
        // recycled row already had.
        if (0 < limitActivities.size()) {
            // Only the first activity is checked, so only SKUs whose id matches it get the
            // activity layout.
            if (bean.getSku_id().equals(limitActivities.get(0).getSku_id())) {//显示限时活动
                holder.limitLayout.setVisibility(View.VISIBLE);
                String activity_price = limitActivities.get(0).getActivity_price();
                holder.activityPriceText.setText(""+activity_price);

                // Read fresh from the clock on every bind, which replaces the seconds TickHandler
                // adds.
                currentTime = System.currentTimeMillis();
                String started_at = limitActivities.get(0).getStarted_at();
                String ended_at = limitActivities.get(0).getEnded_at();
                try {
                    long staertTime=parseTime(started_at);
                    long endTime= parseTime(ended_at);
                    long startDiff= currentTime-staertTime;
                    long endDiff=currentTime-endTime;
                    // Running: counts down to the end time. Not started: counts down to the start.
                    // Ended: hides the countdown and shows the normal label. A time exactly equal
                    // to the start or end matches no branch and leaves the views as they were.
                    if (startDiff>0&&endDiff<0){//活动中
                        holder.countdownLayout.setVisibility(View.VISIBLE);
                        holder.normalLabel.setVisibility(View.GONE);
                        long remainTime=endTime-currentTime;
                        holder.activityTimeText.setText("");
                        updateCountdown(remainTime,holder);
                    }else if(startDiff<0){//活动未开始
                        holder.countdownLayout.setVisibility(View.VISIBLE);
                        holder.normalLabel.setVisibility(View.GONE);
                        holder.activityTimeText.setText("");
                        long remainTime=staertTime-currentTime;
                        updateCountdown(remainTime,holder);
                    }else if(endDiff>0){//已结束
                        holder.countdownLayout.setVisibility(View.GONE);
                        holder.normalLabel.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {

                    e.printStackTrace();
                }
            } else {//正常售卖
                holder.limitLayout.setVisibility(View.GONE);

            }
        }

        /**
         * 规格
         */
        if (!bean.getStyle1_value().isEmpty()) {
            if (!bean.getStyle2_value().isEmpty()) {
                if (!bean.getStyle3_value().isEmpty()) {
                    holder.specText.setText(bean.getStyle3_value());
                } else {
                    holder.specText.setText(bean.getStyle2_value());
                }
            } else {
                holder.specText.setText(bean.getStyle1_value());
            }
        } else {
            holder.specText.setText("");
        }

        String stock = bean.getStock();//库存
        // Stock must be numeric text; this value becomes the plus button's upper limit.
        final int stockCount = Integer.parseInt(stock);
        holder.stockText.setText("" + stock);
        // Sold out is detected only by the exact text 0.
        if (stock.equals("0")) {//商品售空
            holder.stockText.setText("");
            holder.stockText.setVisibility(View.GONE);
            holder.soldOutLayout.setVisibility(View.VISIBLE);
            holder.inStockLayout.setVisibility(View.GONE);

        } else {//此处显示库存数量
            holder.stockText.setText("" + stock);
            holder.stockText.setVisibility(View.VISIBLE);
            holder.soldOutLayout.setVisibility(View.GONE);
            holder.inStockLayout.setVisibility(View.VISIBLE);
        }

        final String whole_price = bean.getWhole_price();
        String limit_price = bean.getLimit_price();//限时特价，不为空则按此价格出售
        holder.priceText.setText("" + whole_price);




        // A count of 0 is shown blank, and both count handlers read blank back as 0.
        if (bean.getNum()==0){
            holder.countText.setText("");
        }else{

            holder.countText.setText(""+(int)(bean.getNum()));
        }

        final String vip_level_price = bean.getVip_level_price();

        holder.vipPriceText.setOnClickListener(new VipPriceClickListener(this, vip_level_price));

        // Each bind creates new listeners and stores the row position in the buttons' tags, which
        // the handlers use to find the SKU id.
        holder.addButton.setTag(position);

        holder.addButton.setOnClickListener(new AddClickListener(this, bean, holder, stockCount));
        holder.minusButton.setTag(position);
        holder.minusButton.setOnClickListener(new InputDialog(this, bean, holder));

        return convertView;
    }

    private int selectedPosition = -1;

    private List<GoodsDetailBean.DataBean.LimitActivity> limitActivities;

    long currentTime;
    Handler ticker = new TickHandler(this);




    /**
     * Clears and refills the list given to the constructor in place, so the caller's list changes
     * too; passing in that same list would leave it empty.
     */
    public void updateSkus(List<GoodsDetailBean.DataBean.SkuListBean> skus) {
        skuList.clear();
        this.skuList.addAll(skus);
        notifyDataSetChanged();
    }

}
