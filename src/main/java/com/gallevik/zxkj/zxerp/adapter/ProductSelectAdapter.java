/*
 * Binds the product list of ProductSelectActivity. Each row shows the name, the sold-out state, a
 * single price or a price range split into whole and decimal parts, a struck-through original
 * price, the sales count and an image. The range comes either from the three tier prices, when
 * present, or from the min/max purchase price. Both bounds and the tier flag are handed to a
 * ProductSelectClickListener, which passes them to the activity's loadProductDetail when the
 * add-to-cart button is tapped. setItems only swaps the list reference, so the caller must call
 * notifyDataSetChanged afterwards.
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

public class ProductSelectAdapter extends BaseAdapter {
    private List<CommodityListBean.DataBean.ListBean> items;

    /**
     * Package-private so ProductSelectClickListener can reach loadProductDetail through the
     * adapter.
     */
    ProductSelectActivity activity;

    public ProductSelectAdapter(List<CommodityListBean.DataBean.ListBean> items, ProductSelectActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    public CommodityListBean.DataBean.ListBean getItemAt(int index) {
        return items.get(index);
    }

    /**
     * Replaces the reference only; rows already on screen keep their old content until
     * notifyDataSetChanged triggers new getView calls.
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

        ProductSelectViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ProductSelectViewHolder(this);
            convertView = convertView.inflate(activity, R.layout.goods_item, null);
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
            // A recycled row still shows the previous item, so every view below is set on every
            // bind, in both branches of each condition.
            viewHolder = (ProductSelectViewHolder) convertView.getTag();
        }

        CommodityListBean.DataBean.ListBean item = items.get(position);
        String name = item.getProduct_name();
        viewHolder.nameView.setText(name);

        // A null stock shows the row as not sold out.
        if (item.getStock_num() != null) {
            // The test compares strings, so only the exact text "0" counts as sold out; "0.00"
            // would show the row as in stock.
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
        // Boxed so it can go straight into the listener's Boolean field.
        Boolean hasStepPrice = false;
        if (item.getStep_price() != null) {
            hasStepPrice = true;
            // the third tier's price is shown first, the first tier's after the tilde
            lastPrice = item.getStep_price().getStep1_price();
            String secondPrice = item.getStep_price().getStep2_price();
            firstPrice = item.getStep_price().getStep3_price();

            item.getStep_price().getStep2_num();
            item.getStep_price().getStep3_num();

            // A "0" tier counts as missing, and the tier prices must be non-null or equals throws.
            // With step1 "10", step2 "8", step3 "0" the row shows 8~10. With step1 "10", step2
            // "0", step3 "6" it falls to the second branch and shows just 10. With step1 "0" both
            // bounds become "0".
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
            // With no tiers, the purchase price object must be non-null, and its min and max
            // become the two bounds.
            firstPrice = item.getPur_price().getMin_price();
            lastPrice = item.getPur_price().getMax_price();
        }

        // Equal bounds show one price, and the max views are cleared so a recycled row drops its
        // old upper bound.
        if (firstPrice.equals(lastPrice)) {
            // Splits at the first dot: "12.50" shows "¥12." in the price view and "50" in the
            // decimal view, while "12" shows "¥12" and an empty decimal view.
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
            // Different bounds show both ends. For example, "8.5" and "10" show as "¥8." plus "5",
            // then "~¥10" with an empty decimal view.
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
        // Set on every bind, so each row, recycled or new, draws the original price struck
        // through.
        viewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        viewHolder.originalPriceView.setText("¥" + originalPrice);

        String salesStr = item.getSale_num();
        // The sales count is wrapped in a fixed label prefix and suffix; null would show as
        // "null".
        viewHolder.salesView.setText("已售" + salesStr + "件");

        // The main picture object must be non-null; its path is loaded, and this adapter's own
        // placeholder covers loading and failure.
        Picasso.with(activity)
                .load(item.getMain_pic().getReal_path())
                .placeholder(R.mipmap.product_select_placeholder)
                .error(R.mipmap.product_select_placeholder)
                .into(viewHolder.productImage);

        // A fresh listener on each bind captures this row's item and its computed bounds, so a
        // recycled button reports the current product. firstPrice goes in as the minimum and
        // lastPrice as the maximum.
        viewHolder.addToCartButton.setOnClickListener(new ProductSelectClickListener(this, item, firstPrice, lastPrice, hasStepPrice));
        return convertView;
    }
}
