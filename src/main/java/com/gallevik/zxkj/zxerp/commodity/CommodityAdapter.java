/*
 * Binds commodity rows into grid cards for a list view: getView inflates item_commodity_grid_card
 * only when no view is recycled, caches its child views in a ViewHolder stored as the view's tag,
 * then fills in the name, sold-out state, price range, struck-through whole price, sale count and
 * picture. The price range comes from the step prices when present, otherwise from getPur_price's
 * min and max. The same pair is handed to an ItemBuyListener, so tapping the buy icon opens the
 * fragment's SKU popup with the range the row displays.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.fragment.FragmentPager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommodityAdapter extends BaseAdapter {
    /**
     * getCount, getBean and getView index this list directly, so it must not be null, and a
     * position outside it throws.
     */
    private List<CommodityListBean.DataBean.ListBean> items;
    /**
     * Supplies the Activity used for inflation and image loading, and ItemBuyListener reads it to
     * open the SKU popup, so it must be attached to an Activity while rows are bound.
     */
    FragmentPager fragment;

    public CommodityAdapter(List<CommodityListBean.DataBean.ListBean> items, FragmentPager fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    public CommodityListBean.DataBean.ListBean getBean(int position) {
        return items.get(position);
    }

    /**
     * Only the reference is swapped; the caller must then call notifyDataSetChanged for the list
     * view to redraw with the new rows.
     */
    public void setItems(List<CommodityListBean.DataBean.ListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they do not stay with an item across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A new view has its children looked up once and cached as the tag, while a recycled one
        // reuses that holder, so every field below is reset on each call to clear the previous
        // row's state.
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = View.inflate(fragment.getActivity(), R.layout.item_commodity_grid_card, null);
            viewHolder.picImage = (ImageView) convertView.findViewById(R.id.item_pic);
            viewHolder.buyImage = (ImageView) convertView.findViewById(R.id.item_buy);
            viewHolder.soldOutImage = (ImageView) convertView.findViewById(R.id.item_soldout);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.wholePriceText = (TextView) convertView.findViewById(R.id.item_price_whole_del);
            viewHolder.minPriceHeadText = (TextView) convertView.findViewById(R.id.item_price_block1_head);
            viewHolder.minPriceTailText = (TextView) convertView.findViewById(R.id.item_price_block1_tail);
            viewHolder.maxPriceHeadText = (TextView) convertView.findViewById(R.id.item_price_block2_head);
            viewHolder.maxPriceTailText = (TextView) convertView.findViewById(R.id.item_price_block2_tail);
            viewHolder.saleNumText = (TextView) convertView.findViewById(R.id.item_sale_num);
            viewHolder.soldOutLayout = (RelativeLayout) convertView.findViewById(R.id.item_overlay);
            convertView.setTag(viewHolder);

        } else
            viewHolder = (ViewHolder) convertView.getTag();
        final CommodityListBean.DataBean.ListBean item = items.get(position);
        viewHolder.nameText.setText(item.getProduct_name());

        // With a null stock, the row is shown as not sold out.
        if(item.getStock_num()!=null) {
            // Stock is compared as text, so only the exact string "0" marks the row sold out,
            // which shows the overlay and badge and hides the buy icon.
            if (item.getStock_num().equals("0")) {
                viewHolder.soldOutLayout.setVisibility(View.VISIBLE);
                viewHolder.soldOutImage.setVisibility(View.VISIBLE);
                viewHolder.buyImage.setVisibility(View.GONE);
            } else {
                viewHolder.soldOutLayout.setVisibility(View.GONE);
                viewHolder.soldOutImage.setVisibility(View.GONE);
                viewHolder.buyImage.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.soldOutLayout.setVisibility(View.GONE);
            viewHolder.soldOutImage.setVisibility(View.GONE);
            viewHolder.buyImage.setVisibility(View.VISIBLE);
        }
        //设置价格文字
        Boolean hasStep=false;
        String maxPrice,minPrice;
        // With step pricing, step1 is the high end and step3 the low end, and a zero tier falls
        // back to the next higher nonzero tier.
        if(item.getStep_price()!=null){
            hasStep=true;
            maxPrice=item.getStep_price().getStep1_price();
            minPrice=item.getStep_price().getStep3_price();
            String mid=item.getStep_price().getStep2_price();
            String step2num=item.getStep_price().getStep2_num();
            String step3num=item.getStep_price().getStep3_num();
            // Example: step1 "12.50", step2 "11.00" and step3 "0" give min "11.00" and max
            // "12.50"; step2 "0" gives min = max = step1; step1 "0" sets both to "0".
            if(maxPrice.equals("0")||mid.equals("0")||minPrice.equals("0")){
                if(!maxPrice.equals("0")&&!mid.equals("0")){
                    minPrice=mid;
                }else if(!maxPrice.equals("0")){
                    minPrice=maxPrice;
                }else{
                    minPrice="0";
                    maxPrice="0";
                }

            }
        }else{
            // Without step prices, getPur_price must be non-null and carry both bounds, because
            // equals is called on them below.
            minPrice=item.getPur_price().getMin_price();
            maxPrice=item.getPur_price().getMax_price();
        }

        // Equal bounds show a single price split at the decimal point so that head and tail can be
        // styled apart, e.g. "12.50" becomes "¥12." and "50"; the max fields are blanked for
        // recycled views.
        if(minPrice.equals(maxPrice)){
            if(minPrice.contains(".")){
                String integerPart = minPrice.substring(0, minPrice.indexOf("."));
                viewHolder.minPriceHeadText.setText("¥"+integerPart+".");
                String decimalPart = minPrice.substring(minPrice.indexOf(".") + 1, minPrice.length());
                viewHolder.minPriceTailText.setText(decimalPart);
                viewHolder.maxPriceHeadText.setText("");
                viewHolder.maxPriceTailText.setText("");
            }else{
                viewHolder.minPriceHeadText.setText("¥"+minPrice);
                viewHolder.minPriceTailText.setText("");
                viewHolder.maxPriceHeadText.setText("");
                viewHolder.maxPriceTailText.setText("");
            }
        }else{
            // Different bounds show a range, e.g. min "9.9" and max "15" give "¥9." and "9", then
            // "~¥15" with an empty tail.
            if (minPrice.contains(".")) {
                String integerPart = minPrice.substring(0, minPrice.indexOf("."));
                viewHolder.minPriceHeadText.setText("¥"+integerPart+".");
                String decimalPart = minPrice.substring(minPrice.indexOf(".") + 1, minPrice.length());
                viewHolder.minPriceTailText.setText(decimalPart);
            } else {
                viewHolder.minPriceHeadText.setText("¥"+minPrice);
                viewHolder.minPriceTailText.setText("");
            }
            if (maxPrice.contains(".")) {
                String integerPart = maxPrice.substring(0, maxPrice.indexOf("."));
                viewHolder.maxPriceHeadText.setText("~¥"+integerPart+".");
                String decimalPart = maxPrice.substring(maxPrice.indexOf(".") + 1, maxPrice.length());
                viewHolder.maxPriceTailText.setText(decimalPart);
            } else {
                viewHolder.maxPriceHeadText.setText("~¥"+maxPrice);
                viewHolder.maxPriceTailText.setText("");
            }
        }



        // The whole price is drawn struck through beside the current price.
        viewHolder.wholePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        viewHolder.wholePriceText.setText("¥"+item.getWhole_price());
        viewHolder.saleNumText.setText("已售" + item.getSale_num() + "件");
        // Picasso loads the main picture asynchronously into the cached ImageView and shows
        // main_default while loading and on failure; getMain_pic must be non-null.
        Picasso.with(fragment.getActivity()).load(item.getMain_pic().getReal_path())
                .placeholder(R.drawable.main_default).error(R.drawable.main_default).into(viewHolder.picImage);
        final String finalMinPrice = minPrice;
        final String finalMaxPrice = maxPrice;
        final Boolean finalHasStep = hasStep;
        // A fresh listener replaces the one left on a recycled row, so a buy tap carries this
        // row's product and the same price pair shown above.
        viewHolder.buyImage.setOnClickListener(new ItemBuyListener(this,item, finalMinPrice, finalMaxPrice, finalHasStep));
        return convertView;
    }

}
