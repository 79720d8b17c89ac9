/*
 * Binds cart SQBean items to RecyclerView rows, with one CartItemViewHolder per row. Its item list
 * is the same object the dialog passed in. The quantity listeners change that list in place and
 * then call notifyDataSetChanged. Each bind tags the row's plus and minus icons with the item's
 * goods id, and the listeners use that id to find both the bean and the database row.
 */
package com.gallevik.zxkj.zxerp.store.shopcart;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.store.cart.SQBean;

import java.util.ArrayList;

public class StoreShopCartAdapter extends RecyclerView.Adapter {
    /**
     * Set by ShopCartDialog and used only by the increase listener. It may be null.
     */
    CartChangeListener changeListener;
    /**
     * Package-private so that the quantity listeners can edit beans and remove them directly.
     */
    ArrayList<SQBean> items;

    public StoreShopCartAdapter(ArrayList<SQBean> items) {
        this.items = items;
    }

    public void setChangeListener(CartChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartItemViewHolder cart = (CartItemViewHolder) holder;
        SQBean bean = items.get(position);
        cart.nameText.setText(bean.getName());
        cart.specText.setText(bean.getAttr());
        cart.quantityText.setText(bean.getNumber());
        cart.priceText.setText(bean.getPrice());

        // The goods id stored as the tag is what IncreaseQuantityListener matches against the
        // beans and uses as the database key.
        cart.plusButton.setTag(bean.getGoodsId());
        String sku = bean.getSku();
        //商品sku
        if (sku != null) {
            if (!sku.equals("")) {
                // When the sku contains a comma, only its first two parts are shown. For example,
                // "Red,XL,Cotton" shows Red and XL. "Red," shows Red and an empty second label,
                // because split with -1 keeps trailing empty strings.
                if (sku.contains(",")) {
                    cart.attrOneText.setVisibility(View.VISIBLE);
                    cart.attrTwoText.setVisibility(View.VISIBLE);
                    String[] split = sku.split(",", -1);
                    cart.attrOneText.setText(split[0]);
                    cart.attrTwoText.setText(split[1]);
                } else {
                    cart.attrOneText.setVisibility(View.VISIBLE);
                    cart.attrTwoText.setVisibility(View.GONE);
                    cart.attrOneText.setText(sku);
                }

            } else {
                // An empty or null sku hides both attribute labels, so a recycled row does not
                // keep an earlier item's values.
                cart.attrOneText.setVisibility(View.GONE);
                cart.attrTwoText.setVisibility(View.GONE);
            }
        } else {
            cart.attrOneText.setVisibility(View.GONE);
            cart.attrTwoText.setVisibility(View.GONE);
        }


        // New listeners are created on every bind and replace those of a recycled row, so each one
        // always points at the row's current holder.
        cart.plusButton.setOnClickListener(new IncreaseQuantityListener(this, cart));

        cart.minusButton.setTag(bean.getGoodsId());
        cart.minusButton.setOnClickListener(new DecreaseQuantityListener(this, cart));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated with attachToRoot false, so the RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.home_item_store_cut, parent, false);
        return new CartItemViewHolder(this, view);
    }
}
