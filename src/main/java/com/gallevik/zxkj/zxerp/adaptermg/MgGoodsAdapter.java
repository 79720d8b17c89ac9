/*
 * Backs a goods list whose rows show a name, product code, struck-through wholesale price,
 * thumbnail, stock state and price range. getView inflates a row and caches its views in an
 * MgGoodsViewHolder once, then rebinds everything from the goods bean at that position. The cart
 * button carries the product id as its tag and sends clicks through MgGoodsClickListener to the
 * GoodsClickCallback field. The price range comes from step prices when they are present,
 * otherwise from the purchase price bounds, and PriceTextUtil.setPriceRange draws it.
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

public class MgGoodsAdapter extends BaseAdapter{
    private List<MgGoodsBean.DataBean.ListBean> goods;
    /**
     * Package-visible so MgGoodsClickListener can read it when a cart button is clicked.
     */
    GoodsClickCallback clickCallback;
    private Activity activity;
    public MgGoodsAdapter(List<MgGoodsBean.DataBean.ListBean> goods, Activity activity){
        this.goods = goods;
        this.activity = activity;
    }

    public MgGoodsBean.DataBean.ListBean getGoods(int position){
        return goods.get(position);
    }

    public void setClickCallback(GoodsClickCallback clickCallback){
        this.clickCallback = clickCallback;
    }
    /**
     * Only replaces the list reference; rows change after notifyDataSetChanged.
     */
    public void setGoods(List<MgGoodsBean.DataBean.ListBean> goods){
        this.goods = goods;
    }
    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoods(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MgGoodsViewHolder holder;
        if (convertView == null){
            holder = new MgGoodsViewHolder(this);
            convertView = View.inflate(activity, R.layout.mg_goods_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.nameView = (TextView) convertView.findViewById(R.id.customer_name);
            holder.priceView1 = (TextView) convertView.findViewById(R.id.price1);
            holder.priceView3 = (TextView) convertView.findViewById(R.id.unit1);
            holder.priceView2 = (TextView) convertView.findViewById(R.id.price2);
            holder.priceView4 = (TextView) convertView.findViewById(R.id.unit2);
            holder.originalPriceView = (TextView) convertView.findViewById(R.id.original_price);
            holder.codeView = (TextView) convertView.findViewById(R.id.goods_code);
            holder.stockLayout = (RelativeLayout) convertView.findViewById(R.id.stock_num);
            holder.cartButton = (ImageView) convertView.findViewById(R.id.goods_cart_operation);
            holder.soldOutView = (ImageView) convertView.findViewById(R.id.sold_out);
            convertView.setTag(holder);
        }else {
            holder = (MgGoodsViewHolder) convertView.getTag();
        }

        MgGoodsBean.DataBean.ListBean good = goods.get(position);
        holder.nameView.setText(good.getProduct_name());
        holder.codeView.setText("商品编码："+good.getProduct_code());
        holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originalPriceView.setText("¥"+good.getWhole_price());

        // Only the exact string "0" counts as sold out; that hides the cart button. When stock_num
        // is null, the row is shown as not sold out.
        if (good.getStock_num() != null){
            // All three views are set in every branch because a recycled row keeps whatever
            // visibility its previous item left.
            if (good.getStock_num().equals("0")){
                holder.stockLayout.setVisibility(View.VISIBLE);
                holder.soldOutView.setVisibility(View.VISIBLE);
                holder.cartButton.setVisibility(View.GONE);
            }else {
                holder.stockLayout.setVisibility(View.GONE);
                holder.soldOutView.setVisibility(View.GONE);
                holder.cartButton.setVisibility(View.VISIBLE);
            }
        }else {
            holder.stockLayout.setVisibility(View.GONE);
            holder.soldOutView.setVisibility(View.GONE);
            holder.cartButton.setVisibility(View.VISIBLE);
        }

        // The product id rides on the cart button's tag, so the click callback can tell from the
        // view alone which goods was tapped.
        holder.cartButton.setTag(good.getProduct_id());
        holder.cartButton.setOnClickListener(new MgGoodsClickListener(this));
        // 加载图片
        Picasso.with(activity).load(good.getMain_pic().getReal_path()).placeholder(R.mipmap.app_instead).error(R.mipmap.app_instead).into(holder.imageView);

        // price2 is only read to choose fallbacks; price1 and price3 end up as the high and low
        // ends passed to setPriceRange.
        String price1 = null;
        String price2 = null;
        String price3 = null;

        // Step prices are compared as strings, so only the exact text "0" counts as zero, and
        // "0.00" is treated as a real price.
        if (good.getStep_price() != null){
            price1 = good.getStep_price().getStep1_price();
            price2 = good.getStep_price().getStep2_price();
            price3 = good.getStep_price().getStep3_price();
            String punit1 = good.getStep_price().getStep2_num();
            String punit2 = good.getStep_price().getStep3_num();

            // a zero step price falls back to the highest non-zero lower step
            if (price1.equals("0") || price2.equals("0") || price3.equals("0")){
                // Worked cases: steps 10, 8, 0 give low 8 and high 10; steps 10, 0, 5 give low 10
                // and high 10, dropping step 3; a step 1 of "0" turns both ends into "0" whatever
                // the other steps are.
                if (price1.equals("0") || price2.equals("0")){
                    if (!price1.equals("0")){
                        price3 = price1;
                    }else {
                        price1 = "0";
                        price3 = "0";
                    }
                }else {
                    price3 = price2;
                }
            }
        }else {
            // Without step prices the purchase price bounds are used, with max as the high end and
            // min as the low end.
            price1 = good.getPur_price().getMax_price();
            price3 = good.getPur_price().getMin_price();
        }

        // The arguments are the low end, the high end, then the views found by ids price1, price2,
        // unit1 and unit2, in that order.
        PriceTextUtil.setPriceRange(price3, price1, holder.priceView1, holder.priceView2, holder.priceView3, holder.priceView4);
        return convertView;
    }
}
