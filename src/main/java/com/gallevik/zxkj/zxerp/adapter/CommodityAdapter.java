/*
 * Binds a list of commodity beans to row_commodity rows for a list owned by a FragmentCommodity.
 * getView inflates a row once, keeps its child views in a CommodityHolder stored as the view's
 * tag, and on every bind fills in the name, stock state, price range, struck-through wholesale
 * price, sold count and a Picasso image. The shown minimum and maximum come from the step prices
 * when present, otherwise from the purchase price range. The same pair goes to a
 * CommodityClickListener, so tapping the cart icon calls the fragment's loadProductDetail with
 * exactly what the row shows. The fragment's Activity is the context for both inflation and image
 * loading.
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
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommodityAdapter extends BaseAdapter {

    /**
     * Backing list read directly by getCount and getView; setCommodities replaces the reference
     * rather than copying it.
     */
    private List<CommodityListBean.DataBean.ListBean> commodities;
    /**
     * Package-visible so CommodityClickListener can reach loadProductDetail through the adapter.
     */
    FragmentCommodity fragment;

    public CommodityAdapter(List<CommodityListBean.DataBean.ListBean> commodities, FragmentCommodity fragment){

        this.commodities = commodities;
        this.fragment = fragment;
    }

    public CommodityListBean.DataBean.ListBean getCommodity(int position){
        return commodities.get(position);
    }

    /**
     * Swaps the data source only; the caller must still call notifyDataSetChanged for the list to
     * redraw.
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

        CommodityHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // views looked up once; recycled rows reuse the holder kept in their tag.
        if(convertView == null){

            holder = new CommodityHolder(this);
            convertView = View.inflate(fragment.getActivity(), R.layout.row_commodity, null);
            holder.image = (ImageView)convertView.findViewById(R.id.image);
            holder.cartIcon = (ImageView)convertView.findViewById(R.id.cart_icon);
            holder.soldOutIcon = (ImageView)convertView.findViewById(R.id.sold_out_icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.name);
            holder.oldPriceView = (TextView)convertView.findViewById(R.id.price_old);
            holder.priceView = (TextView)convertView.findViewById(R.id.price);
            holder.rangeView = (TextView)convertView.findViewById(R.id.price_range);
            holder.rangeDecimalView = (TextView)convertView.findViewById(R.id.price_range_decimal);
            holder.priceDecimalView = (TextView)convertView.findViewById(R.id.price_decimal);
            holder.soldView = (TextView)convertView.findViewById(R.id.sold);
            holder.stockLayout = (RelativeLayout) convertView.findViewById(R.id.stock_layout);

            convertView.setTag(holder);
        }else {
            holder = (CommodityHolder) convertView.getTag();
        }

        //init data
        CommodityListBean.DataBean.ListBean bean = commodities.get(position);
        holder.nameView.setText(bean.getProduct_name());

        //库存为0，“购物车”图标改为“缺货”
        if (bean.getStock_num() != null){
            // Only the exact string "0" counts as sold out, and a null stock number is treated as
            // in stock. Every branch sets all three visibilities because the row may be recycled
            // from a product in the other state.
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
        // Boxed flag passed on to the click listener; it is true whenever the bean has a step
        // price object, whatever range is derived from it.
        Boolean hasStepPrice = false;
        // With step prices, step 1 is the top of the range and the last non-zero step is the
        // bottom. Steps 12.5, 11, 10 give 10 to 12.5. Steps 12.5, 11, 0 give 11 to 12.5. Steps
        // 12.5, 0, 10 give 12.5 to 12.5 because step 2 is zero. A zero step 1 gives "0" for both.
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
            // Without step prices, the range comes straight from the purchase price min and max
            // strings.
            minPrice = bean.getPur_price().getMin_price();
            maxPrice = bean.getPur_price().getMax_price();
        }

        // Equal bounds show a single price, and the range views are cleared so a recycled row does
        // not keep an old upper bound.
        if (minPrice.equals(maxPrice)) {
            // Prices are split at the first dot so the fraction can be styled on its own: "12.50"
            // becomes "¥12." in priceView and "50" in priceDecimalView.
            if (minPrice.contains(".")) {
                String left = minPrice.substring(0, minPrice.indexOf("."));
                holder.priceView.setText("¥" + left + ".");
                String right = minPrice.substring(minPrice.indexOf(".") + 1, minPrice.length());
                holder.priceDecimalView.setText(right);
                holder.rangeView.setText("");
                holder.rangeDecimalView.setText("");
            } else {
                holder.priceView.setText("¥" + minPrice);
                holder.priceDecimalView.setText("");
                holder.rangeView.setText("");
                holder.rangeDecimalView.setText("");
            }
        }else {
            // Different bounds show the minimum in the price views and the maximum, prefixed with
            // "~¥", in the range views, each split at the dot the same way; 10 and 12.5 give "¥10"
            // and "~¥12." plus "5".
            if (minPrice.contains(".")) {
                String left = minPrice.substring(0, minPrice.indexOf("."));
                holder.priceView.setText("¥" + left + ".");
                String right = minPrice.substring(minPrice.indexOf(".") + 1, minPrice.length());
                holder.priceDecimalView.setText(right);
            } else {
                holder.priceView.setText("¥" + minPrice);
                holder.priceDecimalView.setText("");

            }
            if (maxPrice.contains(".")){
                String left = maxPrice.substring(0, maxPrice.indexOf("."));
                holder.rangeView.setText("~¥" + left + ".");
                String right = maxPrice.substring(maxPrice.indexOf(".") + 1, maxPrice.length());
                holder.rangeDecimalView.setText(right);
            }else {
                holder.rangeView.setText("~¥" + maxPrice);
                holder.rangeDecimalView.setText("");
            }
        }

        //old price
        holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The wholesale price is printed as-is after the yuan sign and struck through by the paint
        // flag set just before; the image falls back to the commodity placeholder while loading
        // and on error.
        holder.oldPriceView.setText("¥" + bean.getWhole_price());

        //sold number
        holder.soldView.setText("已售" + bean.getSale_num() + "件");

        //main image
        Picasso.with(fragment.getActivity()).load(bean.getMain_pic().getReal_path()).placeholder(R.mipmap.ic_placeholder_commodity).error(R.mipmap.ic_placeholder_commodity).into(holder.image);

        //set listener
        holder.cartIcon.setOnClickListener(new CommodityClickListener(this, bean, minPrice, maxPrice, hasStepPrice));

        // By this point the cart icon has a fresh CommodityClickListener, so a recycled row never
        // opens the product it showed before.
        return convertView;
    }

}
