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

    SkuSelectListener listener;
    private Activity activity;
    ArrayList<ScanCodeBean.DataBean.ListBean> items;

    public ScanCodeAdapter(Activity activity, ArrayList<ScanCodeBean.DataBean.ListBean> arraylist)
    {
        this.activity = activity;
        items = arraylist;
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
    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ScanItemViewHolder scanitemviewholder;
        if(view == null)
        {
            scanitemviewholder = new ScanItemViewHolder(this);
            view = View.inflate(activity, R.layout.item_scan_code_product, null);
            scanitemviewholder.addButton = (ImageView)view.findViewById(R.id.add_prod_item_btn);
            scanitemviewholder.soldOutImage = (ImageView)view.findViewById(R.id.prod_item_sold_out);
            scanitemviewholder.productImage = (ImageView)view.findViewById(R.id.prod_item_img_img);
            scanitemviewholder.nameText = (TextView)view.findViewById(R.id.prod_item_name_text);
            scanitemviewholder.marketPriceText = (TextView)view.findViewById(R.id.prod_item_market_price_text);
            scanitemviewholder.priceText = (TextView)view.findViewById(R.id.prod_item_price_text);
            scanitemviewholder.stockUnitText = (TextView)view.findViewById(R.id.prod_item_stock_text_unit);
            scanitemviewholder.priceUnitText = (TextView)view.findViewById(R.id.prod_item_price_text_unit);
            scanitemviewholder.stockText = (TextView)view.findViewById(R.id.prod_item_stock_text);
            scanitemviewholder.soldNumText = (TextView)view.findViewById(R.id.prod_item_sold_num_text);
            scanitemviewholder.realStockText = (TextView)view.findViewById(R.id.prod_item_real_text);
            scanitemviewholder.activityTab1 = (TextView)view.findViewById(R.id.activity_tab_1);
            scanitemviewholder.activityTab2 = (TextView)view.findViewById(R.id.activity_tab_2);
            scanitemviewholder.maskLayout = (RelativeLayout)view.findViewById(R.id.mask);
            view.setTag(scanitemviewholder);
        } else
        {
            scanitemviewholder = (ScanItemViewHolder)view.getTag();
        }
        ScanCodeBean.DataBean.ListBean listbean = items.get(i);
        ScanCodeBean.DataBean.ListBean.ActivityInfo activityinfo = listbean.getActivity_info();
        if(activityinfo == null)
        {
            scanitemviewholder.activityTab1.setVisibility(View.GONE);
            scanitemviewholder.activityTab2.setVisibility(View.GONE);
        } else
        {
            List list = activityinfo.getLabels();
            if(list != null)
            {
                if(list.size() >= 2)
                {
                    scanitemviewholder.activityTab1.setVisibility(View.VISIBLE);
                    scanitemviewholder.activityTab2.setVisibility(View.VISIBLE);
                    scanitemviewholder.activityTab1.setText((CharSequence)list.get(0));
                    scanitemviewholder.activityTab2.setText((CharSequence)list.get(1));
                } else
                if(list.size() < 2 && list.size() > 0)
                {
                    scanitemviewholder.activityTab1.setVisibility(View.VISIBLE);
                    scanitemviewholder.activityTab2.setVisibility(View.GONE);
                    scanitemviewholder.activityTab1.setText((CharSequence)list.get(0));
                } else
                if(list.size() == 0)
                {
                    scanitemviewholder.activityTab1.setVisibility(View.GONE);
                    scanitemviewholder.activityTab2.setVisibility(View.GONE);
                }
            }
        }
        scanitemviewholder.nameText.setText(listbean.getProduct_name());
        scanitemviewholder.priceText.setText((new StringBuilder()).append(listbean.getWhole_price()).append("").toString());
        scanitemviewholder.marketPriceText.getPaint().setFlags(16);
        scanitemviewholder.marketPriceText.setText((new StringBuilder()).append(listbean.getMarket_price()).append("").toString());
        scanitemviewholder.soldNumText.setText((new StringBuilder()).append(listbean.getSale_num()).append("").toString());
        scanitemviewholder.realStockText.setText((new StringBuilder()).append(listbean.getStock_num()).append("").toString());
        if(listbean.getStock_num() != null)
            if(listbean.getStock_num().equals("0"))
            {
                scanitemviewholder.maskLayout.setVisibility(View.VISIBLE);
                scanitemviewholder.soldOutImage.setVisibility(View.VISIBLE);
                scanitemviewholder.addButton.setVisibility(View.GONE);
            } else
            {
                scanitemviewholder.maskLayout.setVisibility(View.GONE);
                scanitemviewholder.soldOutImage.setVisibility(View.GONE);
                scanitemviewholder.addButton.setVisibility(View.VISIBLE);
            }
        else
        {
            scanitemviewholder.maskLayout.setVisibility(View.GONE);
            scanitemviewholder.soldOutImage.setVisibility(View.GONE);
            scanitemviewholder.addButton.setVisibility(View.VISIBLE);
        }
        scanitemviewholder.addButton.setTag(listbean.getProduct_id());
        scanitemviewholder.addButton.setTag(Integer.valueOf(i));
        scanitemviewholder.addButton.setOnClickListener(new SkuPickClickListener(this));
        scanitemviewholder.soldOutImage.setTag(listbean.getProduct_id());
        scanitemviewholder.soldOutImage.setTag(Integer.valueOf(i));
        scanitemviewholder.soldOutImage.setOnClickListener(new WholeSkuPickClickListener(this));
         Picasso.with(activity).load(listbean.getMain_pic().getReal_path()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(scanitemviewholder.productImage);
        return view;
    }

}
