/*
 * Lists return requests for a fragment, one listview_return_goods row per request. Each row shows
 * the return number, the status text and the picture, name, price, SKU text and count of the
 * request's one_return_product. The type string given at construction picks the count label, the
 * button caption and which detail screen the button opens. The return number is stored as the
 * button's tag for the listener to read, and rows are recycled through a ReturnGoodsViewHolder
 * kept in the view tag.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.ReturnGoodsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReturnGoodsAdapter extends BaseAdapter {
    private List<ReturnGoodsBean.DataBean.ListBean> returns;
    /**
     * Package-visible so the click listeners can reach the fragment's activity to start screens.
     * getActivity also supplies the context for inflation and for Picasso.
     */
    BaseFragment fragment;
    /**
     * Compared as an exact string against "1", "3", "4" or "5,6". Any other value leaves the count
     * label and the button untouched.
     */
    private String type;

    public ReturnGoodsAdapter(BaseFragment fragment,
                              List<ReturnGoodsBean.DataBean.ListBean> returns, String type) {
        this.fragment = fragment;
        this.returns = returns;
        this.type = type;
    }

    public ReturnGoodsBean.DataBean.ListBean getReturnGoods(int position) {
        return returns.get(position);
    }

    @Override
    public int getCount() {
        return returns.size();
    }

    @Override
    public Object getItem(int position) {
        return getReturnGoods(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ReturnGoodsViewHolder holder;
        if (convertView == null) {
            holder = new ReturnGoodsViewHolder(this);
            convertView = View.inflate(fragment.getActivity(),
                    R.layout.listview_return_goods, null);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.returnSn = (TextView) convertView.findViewById(R.id.tv_return_sn);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_return_product_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.skuStr = (TextView) convertView.findViewById(R.id.tv_return_sku_str);
            // The count label lives in the view with id iv_top_home_badge.
            holder.detailText = (TextView) convertView.findViewById(R.id.iv_top_home_badge);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_return_status);
            holder.actionButton = (TextView) convertView.findViewById(R.id.tv_action_button);
            convertView.setTag(holder);
        } else {
            holder = (ReturnGoodsViewHolder) convertView.getTag();
        }

        ReturnGoodsBean.DataBean.ListBean aListBean = returns.get(position);
        String returnSn = aListBean.getReturn_sn();
        holder.returnSn.setText(returnSn);
        holder.statusText.setText(aListBean.getReturn_status_text());
        ReturnGoodsBean.DataBean.ListBean.OneReturnProductBean one_return_product = aListBean.getOne_return_product();
        String productPic = one_return_product.getProduct_pic();
        String productName = one_return_product.getProduct_name();
        String price = one_return_product.getPrice();
        String skuStr = one_return_product.getSku_str();
        String num = one_return_product.getNum();
        holder.productName.setText(productName);
        // The price is shown after a ￥ sign; for example, "12.50" becomes "￥12.50".
        holder.price.setText("￥" + price);
        holder.skuStr.setText(skuStr);
        // Types "1" and "3" both label the count as requested returns, but they differ in caption
        // and screen. "1" opens detail one with 查看详情 (view details), and "3" opens detail two with
        // 点击发货 (tap to ship). A new listener is created on each bind.
        if (type.equals("1")) {
            holder.detailText.setText("申请退数：" + num);
            holder.actionButton.setText("查看详情");
            holder.actionButton.setTag(returnSn);
            holder.actionButton.setOnClickListener(new ReturnDetailOneClickListener(this));
        } else if (type.equals("3")) {
            holder.detailText.setText("申请退数：" + num);
            holder.actionButton.setText("点击发货");
            holder.actionButton.setTag(returnSn);
            holder.actionButton.setOnClickListener(new ReturnDetailTwoClickListener(this));
        } else if (type.equals("4")) {
            holder.detailText.setText("已发退货数量：" + num);
            holder.actionButton.setText("查看详情");
            holder.actionButton.setTag(returnSn);
            holder.actionButton.setOnClickListener(new ReturnDetailThreeClickListener(this));
        } else if (type.equals("5,6")) {
            holder.detailText.setText("已退货数量：" + num);
            holder.actionButton.setText("查看详情");
            holder.actionButton.setTag(returnSn);
            holder.actionButton.setOnClickListener(new ReturnGoodsThreeClickListener(this));
        }
        Picasso.with(fragment.getActivity()).load(productPic).placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default).into(holder.image);
        return convertView;
    }
}
