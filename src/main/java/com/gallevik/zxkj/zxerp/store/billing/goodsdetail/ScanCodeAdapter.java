/*
 * List adapter that draws one row per scanned product, showing name, whole and market prices,
 * sales count, stock, up to two activity labels and a main picture. Rows are recycled through a
 * view holder stored in each row's tag. Each row's add button and sold-out image carry the row
 * position in their tag. Tapping either one sends the product's first sku to the listener set by
 * setListener: SkuPickClickListener reports the market price and WholeSkuPickClickListener the
 * whole price. Those listeners index straight into items by position, so items must stay in step
 * with the rows on screen.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ScanCodeAdapter extends BaseAdapter
{

    /**
     * Package-private and read by the click listeners; it must be set before any row is tapped,
     * since they call it without a null check.
     */
    SkuSelectListener listener;
    private Activity activity;
    /**
     * Shared with SkuPickClickListener and WholeSkuPickClickListener, which look up the tapped
     * product by position in this list.
     */
    ArrayList<ScanCodeBean.DataBean.ListBean> items;

    public ScanCodeAdapter(Activity activity, ArrayList<ScanCodeBean.DataBean.ListBean> items)
    {
        this.activity = activity;
        this.items = items;
    }

    public void setListener(SkuSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position boxed as an Integer rather than the bean, so callers that want the
        // product must read items themselves.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is simply the position, so ids are not stable if items change order.
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ScanItemViewHolder holder;
        // No recycled row: inflate a new one and cache its child views in a holder, so later binds
        // skip the findViewById lookups.
        if(convertView == null)
        {
            holder = new ScanItemViewHolder(this);
            convertView = View.inflate(activity, R.layout.item_scan_code_product, null);
            holder.addButton = (ImageView)convertView.findViewById(R.id.add_prod_item_btn);
            holder.soldOutImage = (ImageView)convertView.findViewById(R.id.prod_item_sold_out);
            holder.productImage = (ImageView)convertView.findViewById(R.id.prod_item_img_img);
            holder.nameText = (TextView)convertView.findViewById(R.id.prod_item_name_text);
            holder.marketPriceText = (TextView)convertView.findViewById(R.id.prod_item_market_price_text);
            holder.priceText = (TextView)convertView.findViewById(R.id.prod_item_price_text);
            holder.stockUnitText = (TextView)convertView.findViewById(R.id.prod_item_stock_text_unit);
            holder.priceUnitText = (TextView)convertView.findViewById(R.id.prod_item_price_text_unit);
            holder.stockText = (TextView)convertView.findViewById(R.id.prod_item_stock_text);
            holder.soldNumText = (TextView)convertView.findViewById(R.id.prod_item_sold_num_text);
            holder.realStockText = (TextView)convertView.findViewById(R.id.prod_item_real_text);
            holder.activityTab1 = (TextView)convertView.findViewById(R.id.activity_tab_1);
            holder.activityTab2 = (TextView)convertView.findViewById(R.id.activity_tab_2);
            holder.maskLayout = (RelativeLayout)convertView.findViewById(R.id.mask);
            // The holder is stored in the row's tag, where the else branch reads it back when the
            // row is recycled.
            convertView.setTag(holder);
        } else
        {
            // Recycled row: reuse the holder saved in its tag.
            holder = (ScanItemViewHolder)convertView.getTag();
        }
        ScanCodeBean.DataBean.ListBean item = items.get(position);
        ScanCodeBean.DataBean.ListBean.ActivityInfo activityInfo = item.getActivity_info();
        // No activity info, so both label tabs are hidden.
        if(activityInfo == null)
        {
            holder.activityTab1.setVisibility(View.GONE);
            holder.activityTab2.setVisibility(View.GONE);
        } else
        {
            // A raw List; each label is cast to CharSequence when set, so entries are expected to
            // be strings.
            List labels = activityInfo.getLabels();
            if(labels != null)
            {
                // Two or more labels fill both tabs from indexes 0 and 1, and any further labels
                // are not shown. For example, three labels show the first two.
                if(labels.size() >= 2)
                {
                    holder.activityTab1.setVisibility(View.VISIBLE);
                    holder.activityTab2.setVisibility(View.VISIBLE);
                    holder.activityTab1.setText((CharSequence)labels.get(0));
                    holder.activityTab2.setText((CharSequence)labels.get(1));
                } else
                if(labels.size() < 2 && labels.size() > 0)
                {
                    holder.activityTab1.setVisibility(View.VISIBLE);
                    holder.activityTab2.setVisibility(View.GONE);
                    holder.activityTab1.setText((CharSequence)labels.get(0));
                } else
                if(labels.size() == 0)
                {
                    holder.activityTab1.setVisibility(View.GONE);
                    holder.activityTab2.setVisibility(View.GONE);
                }
            }
        }
        holder.nameText.setText(item.getProduct_name());
        // Appending to an empty string turns the value into text, and a null value shows as the
        // text null.
        holder.priceText.setText((new StringBuilder()).append(item.getWhole_price()).append("").toString());
        holder.marketPriceText.getPaint().setFlags(16);
        holder.marketPriceText.setText((new StringBuilder()).append(item.getMarket_price()).append("").toString());
        // Sales count and stock are shown as text in the same way as the prices.
        holder.soldNumText.setText((new StringBuilder()).append(item.getSale_num()).append("").toString());
        holder.realStockText.setText((new StringBuilder()).append(item.getStock_num()).append("").toString());
        // Stock is compared as text: exactly "0" shows the mask and sold-out image and hides the
        // add button; any other value, such as "5" or "00", shows the add button.
        if(item.getStock_num() != null)
            if(item.getStock_num().equals("0"))
            {
                holder.maskLayout.setVisibility(View.VISIBLE);
                holder.soldOutImage.setVisibility(View.VISIBLE);
                holder.addButton.setVisibility(View.GONE);
            } else
            {
                holder.maskLayout.setVisibility(View.GONE);
                holder.soldOutImage.setVisibility(View.GONE);
                holder.addButton.setVisibility(View.VISIBLE);
            }
        else
        {
            holder.maskLayout.setVisibility(View.GONE);
            holder.soldOutImage.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        }
        holder.addButton.setTag(item.getProduct_id());
        // This second setTag replaces the product id set just before it, so the tag holds the
        // Integer row position that the click listeners cast back to int.
        holder.addButton.setTag(Integer.valueOf(position));
        // A new listener is made on each bind; it reads the position from the tapped view's tag
        // rather than capturing it, so it stays correct when the row is recycled.
        holder.addButton.setOnClickListener(new SkuPickClickListener(this));
        holder.soldOutImage.setTag(item.getProduct_id());
        holder.soldOutImage.setTag(Integer.valueOf(position));
        // The sold-out image is clickable too, and it reports the sku with its whole price instead
        // of its market price.
        holder.soldOutImage.setOnClickListener(new WholeSkuPickClickListener(this));
         // Picasso loads the main picture asynchronously and shows the default image while loading
         // and on error; loading into the holder's ImageView replaces any pending load left from
         // the row's previous product. getMain_pic() must return non-null.
         Picasso.with(activity).load(item.getMain_pic().getReal_path()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(holder.productImage);
        return convertView;
    }

}
