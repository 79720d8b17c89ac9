/*
 * Binds product beans to rows that show an image, the name, a stock count, a struck-through
 * wholesale price, a sold-out overlay and a price range. The range comes from the step prices when
 * there are any, and otherwise from the purchase price bounds. PriceTextUtil renders the range
 * across four text views. Picasso loads the images in the background and shows a default image
 * while loading and on error. setDataList only replaces the list reference, so the caller
 * refreshes the list afterwards.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;
import com.gallevik.zxkj.zxerp.utils.PriceTextUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {

    private List<MgGoodsBean.DataBean.ListBean> dataList;
    private Activity activity;

    public GoodsListAdapter(List<MgGoodsBean.DataBean.ListBean> list, Activity activity) {
        this.dataList = list;
        this.activity = activity;
    }

    public MgGoodsBean.DataBean.ListBean getBean(int position){
        return dataList.get(position);
    }

    public void setDataList(List<MgGoodsBean.DataBean.ListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsListHolder holder = null;

        // Inflates the row layout only when no recycled view is offered, and caches all nine
        // looked-up views in the holder.
        if (convertView == null) {
            holder = new GoodsListHolder(this);
            convertView = View.inflate(activity, R.layout.cycle_goods_list_item, null);
            holder.pictureImage = (ImageView) convertView.findViewById(R.id.avatar_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.goods_name_text);
            holder.priceText1 = (TextView) convertView.findViewById(R.id.price_text1);
            holder.priceText2 = (TextView) convertView.findViewById(R.id.price_text2);

            holder.priceText3 = (TextView) convertView.findViewById(R.id.price_text3);
            holder.priceText4 = (TextView) convertView.findViewById(R.id.price_text4);
            holder.originalPriceText = (TextView) convertView.findViewById(R.id.original_price_text);

            holder.stockText = (TextView) convertView.findViewById(R.id.stock_text);

            holder.soldOutLayout = (RelativeLayout) convertView.findViewById(R.id.soldOut_layout);
            convertView.setTag(holder);
        } else {
            holder = (GoodsListHolder) convertView.getTag();
        }

        MgGoodsBean.DataBean.ListBean tempBean = dataList.get(position);

        holder.nameText.setText(tempBean.getProduct_name());
        holder.stockText.setText("库存" + tempBean.getStock_num() + "件");
        // setFlags makes strike-through the paint's only flag, and doing it on every bind also
        // covers recycled views.
        holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originalPriceText.setText("¥" + tempBean.getWhole_price());

        // The overlay shows only for the exact string "0". A null stock hides it.
        if (tempBean.getStock_num() != null) {
            if (tempBean.getStock_num().equals("0")) {
                holder.soldOutLayout.setVisibility(View.VISIBLE);
            } else {
                holder.soldOutLayout.setVisibility(View.GONE);
            }
        } else {
            holder.soldOutLayout.setVisibility(View.GONE);
        }

        // Main_pic must be non-null. Calling into() again on a recycled ImageView makes Picasso
        // drop that view's earlier request, so a stale image does not arrive late.
        Picasso.with(activity).load(tempBean.getMain_pic().getReal_path()).placeholder(R.mipmap.advert_default)
                .error(R.mipmap.advert_default).into(holder.pictureImage);

        String minPrice, maxPrice;

        // Each step price must be non-null here, because equals is called on all three.
        if (tempBean.getStep_price() != null) {
            String p1 = tempBean.getStep_price().getStep1_price();
            String p2 = tempBean.getStep_price().getStep2_price();
            String p3 = tempBean.getStep_price().getStep3_price();

            String p2n = tempBean.getStep_price().getStep2_num();
            String p3n = tempBean.getStep_price().getStep3_num();

            // A zero step price means that step is unused; the range ends at the last non-zero step
            if (p1.equals("0") || p2.equals("0") || p3.equals("0")) {
                // maxPrice is always p1 and minPrice is the last non-zero step. Examples: p1 "50",
                // p2 "40", p3 "30" gives 30 to 50; p3 "0" gives 40 to 50; p2 "0" gives 50 to 50;
                // p1 "0" gives 0 to 0 whatever the other steps hold.
                if (p1.equals("0") || p2.equals("0")) {

                    if (p1.equals("0")) {
                        minPrice = "0";
                        maxPrice = "0";
                    } else {
                        minPrice = p1;
                        maxPrice = p1;
                    }

                } else {
                    minPrice = p2;
                    maxPrice = p1;
                }
            } else {
                minPrice = p3;
                maxPrice = p1;
            }
        } else {
            // Without step prices, both bounds come straight from pur_price, which must then be
            // non-null.
            minPrice = tempBean.getPur_price().getMin_price();
            maxPrice = tempBean.getPur_price().getMax_price();
        }

        // The bounds are passed on as unformatted strings; PriceTextUtil decides how they are laid
        // out across the four views.
        PriceTextUtil.setPriceRange(minPrice, maxPrice, holder.priceText1, holder.priceText2, holder.priceText3, holder.priceText4);

        return convertView;
    }
}
