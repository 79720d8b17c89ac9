/*
 * List adapter for the choose-goods screen. Each row shows a product's name, prices, sales, stock,
 * up to two activity labels and its picture, which is loaded with Picasso. Row views are recycled
 * through GoodsViewHolder tags. getView sets the visibility of the labels, the sold-out markers
 * and the buy button from the item's data. Taps on the buy button go through
 * GoodsItemClickListener to the GoodsClickListener set by setListener.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.store.billing_fragment.ChooseGoodsFm;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    private List<ListBean> goods;
    /**
     * Supplies the Activity used to inflate rows and to start Picasso loads.
     */
    private ChooseGoodsFm fragment;
    /**
     * Package-private so GoodsItemClickListener can reach it; it must be set before a buy button
     * is tapped.
     */
    GoodsClickListener listener;

    public GoodsListAdapter(List<ListBean> goods, ChooseGoodsFm fragment) {
        this.goods = goods;
        this.fragment = fragment;
    }

    public ListBean getGoods(int position){
        return goods.get(position);
    }

    public void setListener(GoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the backing list without notifying; call notifyDataSetChanged afterwards for the
     * ListView to pick up the new rows.
     */
    public void setGoods(List<ListBean> goods) {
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
        GoodsViewHolder holder = null;
        if (convertView == null){
            holder = new GoodsViewHolder(this);
            convertView = View.inflate(fragment.getActivity(), R.layout.goods_item, null);
            holder.buyButton = (ImageView) convertView.findViewById(R.id.img_cart);
            holder.soldOutBadge = (ImageView) convertView.findViewById(R.id.sold_out_badge);
            holder.picture = (ImageView) convertView.findViewById(R.id.goods_img);
            holder.nameText = (TextView) convertView.findViewById(R.id.goods_name);
            holder.marketPriceText = (TextView) convertView.findViewById(R.id.tv_market_price);
            holder.wholePriceText = (TextView) convertView.findViewById(R.id.tv_whole_price);
            holder.codeText = (TextView) convertView.findViewById(R.id.goods_code);
            holder.unitText = (TextView) convertView.findViewById(R.id.goods_unit);
            holder.specText = (TextView) convertView.findViewById(R.id.goods_sku);
            holder.saleNumText = (TextView) convertView.findViewById(R.id.goods_sale_num);
            holder.stockText = (TextView) convertView.findViewById(R.id.goods_balance);
            holder.label1Text = (TextView) convertView.findViewById(R.id.goods_label1);
            holder.label2Text = (TextView) convertView.findViewById(R.id.goods_label2);
            holder.soldOutLayout = (RelativeLayout) convertView.findViewById(R.id.rl_out_stock);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        ListBean item = goods.get(position);
        ListBean.ActivityInfo activityInfo = item.getActivity_info();
        // No activity info hides both labels. Otherwise the first two labels are shown: three
        // labels show only the first two, one label shows label1 alone, and an empty list hides
        // both.
        if (activityInfo == null){
            holder.label1Text.setVisibility(View.GONE);
            holder.label2Text.setVisibility(View.GONE);
        }else{
            List<String> labels = activityInfo.getLabels();
            if (labels != null){
                if (labels.size() >= 2){
                    holder.label1Text.setVisibility(View.VISIBLE);
                    holder.label2Text.setVisibility(View.VISIBLE);
                    holder.label1Text.setText(labels.get(0));
                    holder.label2Text.setText(labels.get(1));
                }else if (labels.size() < 2 && labels.size() > 0){
                    holder.label1Text.setVisibility(View.VISIBLE);
                    holder.label2Text.setVisibility(View.GONE);
                    holder.label1Text.setText(labels.get(0));
                }else if (labels.size() == 0){
                    holder.label1Text.setVisibility(View.GONE);
                    holder.label2Text.setVisibility(View.GONE);
                }
            }
        }

        String wholePrice = item.getWhole_price();
        String marketPrice = item.getMarket_price();
        String saleNum = item.getSale_num();
        String name = item.getProduct_name();
        String stockNum = item.getStock_num();
        holder.nameText.setText(name);
        // Plain concatenation turns a null price, sales or stock value into the text null after
        // its prefix.
        holder.wholePriceText.setText("¥"+wholePrice);
        // The market price is drawn struck through next to the wholesale price.
        holder.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.marketPriceText.setText("¥"+marketPrice);
        holder.saleNumText.setText("已售"+saleNum);
        holder.stockText.setText("库存"+stockNum);

        // Only the exact string 0 marks the product sold out, which shows the overlay and badge
        // and hides the buy button. A null stock or any other text, such as 0.0, keeps the buy
        // button visible.
        if (item.getStock_num() != null){
            if (item.getStock_num().equals("0")){
                holder.soldOutLayout.setVisibility(View.VISIBLE);
                holder.soldOutBadge.setVisibility(View.VISIBLE);
                holder.buyButton.setVisibility(View.GONE);
            }else{
                holder.soldOutLayout.setVisibility(View.GONE);
                holder.soldOutBadge.setVisibility(View.GONE);
                holder.buyButton.setVisibility(View.VISIBLE);
            }
        }else{
            holder.soldOutLayout.setVisibility(View.GONE);
            holder.soldOutBadge.setVisibility(View.GONE);
            holder.buyButton.setVisibility(View.VISIBLE);
        }

        // The product id rides on the button's tag so the shared click path can tell which product
        // was tapped; a fresh listener is attached on each bind.
        holder.buyButton.setTag(item.getProduct_id());
        holder.buyButton.setOnClickListener(new GoodsItemClickListener(this));
        // The default logo shows while the picture loads and also when loading fails.
        Picasso.with(fragment.getActivity()).load(item.getMain_pic().getReal_path()).placeholder(R.mipmap.default_logo).error(R.mipmap.default_logo)
                .into(holder.picture);
        return convertView;
    }
}
