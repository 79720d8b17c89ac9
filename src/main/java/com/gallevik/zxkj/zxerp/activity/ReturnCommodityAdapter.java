/*
 * List adapter over the activity's commodityList for the return commodity screen. getView reuses
 * rows through a ReturnProductViewHolder kept in the view's tag. It fills in name, sku, price,
 * quantity and returnable amount, and loads the sku picture with Picasso. It also tags the
 * clickable area with the row position, so that ReturnCommodityClickListener can find the product
 * and open its detail screen. The list is read live from the activity, so the count follows its
 * current size.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.squareup.picasso.Picasso;

class ReturnCommodityAdapter extends BaseAdapter {
  final ReturnCommodityActivity activity;

  ReturnCommodityAdapter(ReturnCommodityActivity returnCommodityActivity) {
    this.activity = returnCommodityActivity;
  }

  public ProductTwo getProduct(int position) {
    return this.activity.commodityList.get(position);
  }

  @Override
  public int getCount() {
    // The activity's list is read on every call, so after changing it notifyDataSetChanged is
    // needed for the list view to refresh.
    return activity.commodityList.size();
  }

  @Override
  public Object getItem(int i) {
    return getProduct(i);
  }

  @Override
  public long getItemId(int i) {
    // The position doubles as the id, so ids do not stay with a product when the list changes.
    return (long) i;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    ReturnProductViewHolder returnProductViewHolder;
    // Inflation and the findViewById lookups happen only for a new row; a recycled row gets its
    // holder back from the tag.
    if (view == null) {
      returnProductViewHolder = new ReturnProductViewHolder(this.activity);
      view = View.inflate(this.activity, R.layout.item_return_commodity, null);
      returnProductViewHolder.image = (ImageView) view.findViewById(R.id.commodity_pic_image);
      returnProductViewHolder.name = (TextView) view.findViewById(R.id.commodity_name_text);
      returnProductViewHolder.sku = (TextView) view.findViewById(R.id.commodity_sku_text);
      returnProductViewHolder.price = (TextView) view.findViewById(R.id.commodity_price_text);
      returnProductViewHolder.qty = (TextView) view.findViewById(R.id.commodity_qty_text);
      returnProductViewHolder.extra = (TextView) view.findViewById(R.id.spread_text);
      returnProductViewHolder.returnable = (TextView) view.findViewById(R.id.returnable_amount_text);
      returnProductViewHolder.clickArea = (RelativeLayout) view.findViewById(R.id.item_return_container);
      view.setTag(returnProductViewHolder);
    } else {
      returnProductViewHolder = (ReturnProductViewHolder) view.getTag();
    }
    ProductTwo product = this.activity.commodityList.get(position);
    returnProductViewHolder.name.setText(product.getName());
    returnProductViewHolder.sku.setText(product.getSku_str());
    String prefix = "¥";
    returnProductViewHolder.price.setText(prefix + product.getPrice());
    prefix = "  x";
    returnProductViewHolder.qty.setText(prefix + product.getQty());
    prefix = "可退数量：";
    returnProductViewHolder.returnable.setText(prefix + product.getCan_return_quantity());
    String sku_pic = product.getSku_pic();
    // Picasso cancels any earlier load into the same ImageView, so a recycled row does not end up
    // with the previous product's picture. default_image covers both loading and a failed load.
    Picasso.with(this.activity)
        .load(sku_pic)
        .placeholder(R.mipmap.default_image)
        .error(R.mipmap.default_image)
        .into(returnProductViewHolder.image);
    // The position is kept on the clickable area for the click listener.
    returnProductViewHolder.clickArea.setTag(Integer.valueOf(position));
    // A new listener is made on each bind. It reads the position from the tag set just above
    // rather than holding it in a field, so a recycled row opens the product it currently shows.
    returnProductViewHolder.clickArea.setOnClickListener(new ReturnCommodityClickListener(this));
    return view;
  }
}
