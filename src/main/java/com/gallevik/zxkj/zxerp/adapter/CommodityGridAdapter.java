/*
 * Grid counterpart of the commodity list adapter: binds commodity beans to grid_commodity cells
 * and keeps each cell's child views in a CommodityGridHolder stored in its tag. Each bind sets the
 * name, struck-through wholesale price, sold count, image and stock state, then derives a minimum
 * and maximum price from the step prices or the purchase price range. Rendering the price is
 * handed to PriceTextUtil.setPriceRange along with the four price views. A
 * CommodityGridClickListener carrying the product id and the derived prices calls the fragment's
 * loadProductDetail when the cart icon is tapped.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.fragment.root.FragmentCommodity;
import com.gallevik.zxkj.zxerp.utils.PriceTextUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommodityGridAdapter extends BaseAdapter {

    private List<CommodityListBean.DataBean.ListBean> commodities;
    /**
     * Package-visible so the click listener can reach the fragment; its Activity is also the
     * context for inflation and Picasso.
     */
    FragmentCommodity fragment;

    public CommodityGridAdapter(List<CommodityListBean.DataBean.ListBean> commodities, FragmentCommodity fragment){

        this.commodities = commodities;
        this.fragment = fragment;
    }

    public CommodityListBean.DataBean.ListBean getCommodity(int position){
        return commodities.get(position);
    }

    /**
     * Replaces the list reference only; notifyDataSetChanged is still needed to redraw.
     */
    public void setCommodities(List<CommodityListBean.DataBean.ListBean> commodities) {
        this.commodities = commodities;
    }

    @Override
    public int getCount() {
        return commodities.size();
    }

    @Override
    public Object getItem(int position) {
        return getCommodity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommodityGridHolder holder;
        // Views are inflated and looked up only when no recycled cell is given; otherwise the
        // holder kept in the tag is reused.
        if(convertView == null){

            holder = new CommodityGridHolder(this);
            convertView = View.inflate(fragment.getActivity(), R.layout.grid_commodity, null);
            holder.image = (ImageView)convertView.findViewById(R.id.image);
            holder.cartIcon = (ImageView)convertView.findViewById(R.id.cart_icon);
            holder.soldOutIcon = (ImageView)convertView.findViewById(R.id.sold_out_icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.name);
            holder.oldPriceView = (TextView)convertView.findViewById(R.id.price_old);
            holder.priceView = (TextView)convertView.findViewById(R.id.price);
            holder.rangeView = (TextView)convertView.findViewById(R.id.price_range);
            holder.rangeDecimalView = (TextView) convertView.findViewById(R.id.price_range_decimal);
            holder.priceDecimalView = (TextView)convertView.findViewById(R.id.price_decimal);
            holder.soldView = (TextView)convertView.findViewById(R.id.sold);
            holder.stockLayout = (RelativeLayout) convertView.findViewById(R.id.stock_layout);

            convertView.setTag(holder);
        }else {
            holder = (CommodityGridHolder) convertView.getTag();
        }

        //init data
        CommodityListBean.DataBean.ListBean bean = commodities.get(position);
        holder.nameView.setText(bean.getProduct_name());
        holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through flag is set on every bind, and the old price shown is the wholesale
        // price after the yuan sign.
        holder.oldPriceView.setText("¥" + bean.getWhole_price());
        // Shows the sale count in the "sold N items" wording.
        holder.soldView.setText("已售" + bean.getSale_num() + "件");

        //main image
        Picasso.with(fragment.getActivity()).load(bean.getMain_pic().getReal_path()).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder).into(holder.image);

        //库存为0，“购物车”图标改为“缺货”
        if (bean.getStock_num() != null) {
            // Only the string "0" marks the cell sold out and a null stock counts as available;
            // all three visibilities are reset for recycled cells.
            if (bean.getStock_num().equals("0")) {
                holder.stockLayout.setVisibility(View.VISIBLE);
                holder.soldOutIcon.setVisibility(View.VISIBLE);
                holder.cartIcon.setVisibility(View.GONE);
            }else {
                holder.stockLayout.setVisibility(View.GONE);
                holder.soldOutIcon.setVisibility(View.GONE);
                holder.cartIcon.setVisibility(View.VISIBLE);
            }
        }else {
            holder.stockLayout.setVisibility(View.GONE);
            holder.soldOutIcon.setVisibility(View.GONE);
            holder.cartIcon.setVisibility(View.VISIBLE);
        }

        //price range
        String minPrice;
        String maxPrice;
        String price1;
        String price2;
        String price3;
        String num1;
        String num2;
        Boolean hasStepPrice = false;
        // Same rule as the list adapter: step 1 is the top of the range and the last non-zero step
        // is the bottom. Steps 8, 7.5, 7 give 7 to 8. Steps 8, 7.5, 0 give 7.5 to 8. Steps 8, 0, 7
        // give 8 to 8. A zero step 1 gives 0 to 0.
        if (bean.getStep_price() != null){
            hasStepPrice = true;
            price1 = bean.getStep_price().getStep1_price();
            price2 = bean.getStep_price().getStep2_price();
            price3 = bean.getStep_price().getStep3_price();
            num1 = bean.getStep_price().getStep2_num();
            num2 = bean.getStep_price().getStep3_num();
            //fall back when some step prices are 0
            if (price1.equals("0") || price2.equals("0") || price3.equals("0")){
                if (!price1.equals("0") && !price2.equals("0")){
                    minPrice = price2;
                    maxPrice = price1;
                }else if (!price1.equals("0")){
                    minPrice = price1;
                    maxPrice = price1;
                }else {
                    minPrice = "0";
                    maxPrice = "0";
                }
            }else {
                minPrice = price3;
                maxPrice = price1;
            }
        }else {
            // Without step prices, the purchase price min and max strings are used as they are.
            minPrice = bean.getPur_price().getMin_price();
            maxPrice = bean.getPur_price().getMax_price();
        }

        //binding price
        PriceTextUtil.setPriceRange(minPrice, maxPrice, holder.priceView, holder.priceDecimalView, holder.rangeView, holder.rangeDecimalView);

        // Only the id is captured for the click, whereas the list adapter's listener keeps the
        // whole bean.
        String productId = bean.getProduct_id();

        //set listener
        holder.cartIcon.setOnClickListener(new CommodityGridClickListener(this, productId, minPrice, maxPrice, hasStepPrice));

        return convertView;
    }

}
