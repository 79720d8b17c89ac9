/*
 * Binds the ProductSelectActivity product list using the goods_item_alt row layout, with the
 * default image as its image placeholder. Each row shows the name, the sold-out state, a single
 * price or a price range split at the decimal point, a struck-through original price, the sales
 * count and a Picasso-loaded image. The bounds come from the three tier prices when present,
 * otherwise from the min/max purchase price, and go to a ProductSelectAltClickListener. That
 * listener hands the product id and bounds to the activity when add-to-cart is tapped. After
 * setItems the caller must call notifyDataSetChanged to redraw.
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
import com.gallevik.zxkj.zxerp.activity.ProductSelectActivity;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductSelectAltAdapter extends BaseAdapter {
    private List<CommodityListBean.DataBean.ListBean> items;

    /**
     * Package-private so ProductSelectAltClickListener can call the activity through this adapter.
     */
    ProductSelectActivity activity;

    public ProductSelectAltAdapter(List<CommodityListBean.DataBean.ListBean> items, ProductSelectActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    public CommodityListBean.DataBean.ListBean getItemAt(int index) {
        return items.get(index);
    }

    /**
     * Swaps the list reference without notifying the widget.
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
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductSelectAltViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ProductSelectAltViewHolder(this);
            convertView = convertView.inflate(activity, R.layout.goods_item_alt, null);
            viewHolder.productImage = (ImageView) convertView.findViewById(R.id.productImage);
            viewHolder.addToCartButton = (ImageView) convertView.findViewById(R.id.addToCart);
            viewHolder.soldOutImage = (ImageView) convertView.findViewById(R.id.soldOut);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.originalPriceView = (TextView) convertView.findViewById(R.id.originalPrice);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.priceInteger);
            viewHolder.priceDecimalView = (TextView) convertView.findViewById(R.id.priceDecimal);
            viewHolder.maxPriceView = (TextView) convertView.findViewById(R.id.maxPrice);
            viewHolder.maxPriceDecimalView = (TextView) convertView.findViewById(R.id.maxPriceDecimal);
            viewHolder.salesView = (TextView) convertView.findViewById(R.id.sales);
            viewHolder.soldOutLayout = (RelativeLayout) convertView.findViewById(R.id.bottom);
            convertView.setTag(viewHolder);
        } else {
            // Only rows inflated above carry a ProductSelectAltViewHolder tag; every field is
            // rebound below because the row may still show another item.
            viewHolder = (ProductSelectAltViewHolder) convertView.getTag();
        }

        CommodityListBean.DataBean.ListBean item = items.get(position);
        String name = item.getProduct_name();
        viewHolder.nameView.setText(name);


        // A null stock shows the row as not sold out.
        if (item.getStock_num() != null) {
            // Exact string match on "0" decides sold out; any other text, including "0.0", leaves
            // the add-to-cart button visible.
            if (item.getStock_num().equals("0")) {
                viewHolder.soldOutLayout.setVisibility(View.VISIBLE);
                viewHolder.soldOutImage.setVisibility(View.VISIBLE);
                viewHolder.addToCartButton.setVisibility(View.GONE);
            } else {
                viewHolder.soldOutLayout.setVisibility(View.GONE);
                viewHolder.soldOutImage.setVisibility(View.GONE);
                viewHolder.addToCartButton.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.soldOutLayout.setVisibility(View.GONE);
            viewHolder.soldOutImage.setVisibility(View.GONE);
            viewHolder.addToCartButton.setVisibility(View.VISIBLE);
        }

        String firstPrice = "";
        String lastPrice = "";
        // Records whether the bounds came from tier prices; the listener forwards it with them.
        Boolean hasStepPrice = false;
        if (item.getStep_price() != null) {
            hasStepPrice = true;
            // the third tier's price is shown first, the first tier's after the tilde
            lastPrice = item.getStep_price().getStep1_price();
            String secondPrice = item.getStep_price().getStep2_price();
            firstPrice = item.getStep_price().getStep3_price();

            item.getStep_price().getStep2_num();
            item.getStep_price().getStep3_num();

            // A tier price of exactly "0" is skipped, and none of the three may be null. For
            // example, step1 "20", step2 "15", step3 "0" gives 15~20; step1 "20", step2 "0" gives
            // 20 alone; step1 "0" sets both bounds to "0".
            if (lastPrice.equals("0") || secondPrice.equals("0") || firstPrice.equals("0")) {
                if (!lastPrice.equals("0") && !secondPrice.equals("0")) {
                    firstPrice = secondPrice;
                } else if (!lastPrice.equals("0")) {
                    firstPrice = lastPrice;
                } else {
                    firstPrice = "0";
                    lastPrice = "0";
                }
            }
        } else {
            // Used when no tiers exist; getPur_price must not be null here.
            firstPrice = item.getPur_price().getMin_price();
            lastPrice = item.getPur_price().getMax_price();
        }

        // If both bounds match, only the lower price views are filled and the upper ones are
        // blanked.
        if (firstPrice.equals(lastPrice)) {
            // Cuts at the first dot only: "7.05" shows "¥7." and "05"; a value with no dot shows
            // whole, with an empty decimal view.
            if (firstPrice.contains(".")) {
                String left = firstPrice.substring(0, firstPrice.indexOf("."));
                viewHolder.priceView.setText("¥" + left + ".");
                String right = firstPrice.substring(firstPrice.indexOf(".") + 1, firstPrice.length());
                viewHolder.priceDecimalView.setText(right);
                viewHolder.maxPriceView.setText("");
                viewHolder.maxPriceDecimalView.setText("");
            } else {
                viewHolder.priceView.setText("¥" + firstPrice);
                viewHolder.priceDecimalView.setText("");
                viewHolder.maxPriceView.setText("");
                viewHolder.maxPriceDecimalView.setText("");
            }
        } else {
            // For a range, each end is split on its own. For example, "3" and "4.8" show "¥3" then
            // "~¥4." and "8".
            if (firstPrice.contains(".")) {
                String left = firstPrice.substring(0, firstPrice.indexOf("."));
                viewHolder.priceView.setText("¥" + left + ".");
                String right = firstPrice.substring(firstPrice.indexOf(".") + 1, firstPrice.length());
                viewHolder.priceDecimalView.setText(right);
            } else {
                viewHolder.priceView.setText("¥" + firstPrice);
                viewHolder.priceDecimalView.setText("");
            }
            if (lastPrice.contains(".")) {
                String left = lastPrice.substring(0, lastPrice.indexOf("."));
                viewHolder.maxPriceView.setText("~¥" + left + ".");
                String right = lastPrice.substring(lastPrice.indexOf(".") + 1, lastPrice.length());
                viewHolder.maxPriceDecimalView.setText(right);
            } else {
                viewHolder.maxPriceView.setText("~¥" + lastPrice);
                viewHolder.maxPriceDecimalView.setText("");
            }
        }

        String originalPrice = item.getWhole_price();
        // Reapplied on every bind so reused rows keep the strike-through on the original price.
        viewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        viewHolder.originalPriceView.setText("¥" + originalPrice);

        String salesStr = item.getSale_num();
        // The sale count is shown between a fixed prefix and suffix without numeric checks.
        viewHolder.salesView.setText("已售" + salesStr + "件");

        // getMain_pic must be non-null; the default image shows while loading and on error.
        Picasso.with(activity)
                .load(item.getMain_pic().getReal_path())
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(viewHolder.productImage);

        // A new listener per bind ties the button to this row's item and bounds, so a recycled
        // button carries the current product.
        viewHolder.addToCartButton.setOnClickListener(new ProductSelectAltClickListener(this, item, firstPrice, lastPrice, hasStepPrice));
        return convertView;
    }
}
