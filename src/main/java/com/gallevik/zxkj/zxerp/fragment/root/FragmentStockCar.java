/*
 * Shows the shopping cart held on the server in an expandable list and sends each cart change as a
 * signed POST: select all, select a product or row, change a quantity, delete or clear. Every such
 * request first shows the loading overlay and hands the reply to a callback object built with this
 * fragment. onResume resets cartItems to an empty list and reloads the cart, and EventBus
 * ResultStatus codes 103 and 105 reload it too. Checkout walks cartItems, keeps only the selected
 * SKUs and opens ConfirmOrderActivity with them.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.ConfirmOrderActivity;
import com.gallevik.zxkj.zxerp.activity.MainActivity;
import com.gallevik.zxkj.zxerp.adapter.StockCarAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.StockCarBeanTwo;
import com.gallevik.zxkj.zxerp.cart.QuantityPopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.ReboundScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/***************
 * 购物车Fragment
 ****************/
public class FragmentStockCar extends BaseFragment implements View.OnClickListener {

    private View rootView;
    /**
     * Passed unchanged to ConfirmOrderActivity at checkout; this class never assigns it.
     */
    String addressId;
    LinearLayout shopNowLayout;
    RelativeLayout emptyLayout;
    View loadingView;
    ReboundScrollView scrollView;
    TextView priceText;
    TextView countText;
    TextView settleText;
    ImageView selectAllUncheckedIcon;
    ImageView selectAllCheckedIcon;
    public RelativeLayout cartBottomLayout;
    /**
     * A QuantityPopup built over cartBottomLayout in initCartBottomBar, with this fragment wrapped
     * in a StockCarValueListener as its callback.
     */
    public QuantityPopup cartBottomBar;
    /**
     * Parsed with Double.parseDouble at checkout; while null, tapping settle does nothing.
     */
    String totalPrice;
    ExpandableListView cartListView;
    StockCarAdapter cartAdapter;


    /**
     * Replaced with a new empty list on every onResume, so it is non-null once the fragment has
     * resumed; clear-cart and submitOrder both read it.
     */
    public List<StockCarBeanTwo.DataBean.ListBean> cartItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_stockcar, container, false);
        initViews();
        // Must follow initViews, because QuantityPopup is built on cartBottomLayout, which
        // initViews assigns; in the other order it would receive null.
        initCartBottomBar();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        loadingView = rootView.findViewById(R.id.loading_layout);
        cartBottomLayout = (RelativeLayout) rootView.findViewById(R.id.bar_layout);
        shopNowLayout = (LinearLayout) rootView.findViewById(R.id.to_main_btn);
        shopNowLayout.setVisibility(View.GONE);
        shopNowLayout.setOnClickListener(this);
        scrollView = (ReboundScrollView) rootView
                .findViewById(R.id.main_scrollView);
        cartListView = (ExpandableListView) rootView.findViewById(R.id.eplv_shopping_cart);
        // Passing null removes the default expand/collapse arrow from group rows.
        cartListView.setGroupIndicator(null);
        cartListView.setChildDivider(getResources().getDrawable(R.color.lineColor));
        // The list starts visible, while the empty-cart layout and the shop-now button start
        // hidden.
        cartListView.setVisibility(View.VISIBLE);
        emptyLayout = (RelativeLayout) rootView
                .findViewById(R.id.cart_empty_layout);
        emptyLayout.setVisibility(View.GONE);
        priceText = (TextView) rootView.findViewById(R.id.price_text);
        TextView totalLabelText = (TextView) rootView.findViewById(R.id.total_label_text);
        countText = (TextView) rootView.findViewById(R.id.count_text);
        settleText = (TextView) rootView.findViewById(R.id.balance_text);
        settleText.setOnClickListener(this);
        selectAllUncheckedIcon = (ImageView) rootView
                .findViewById(R.id.select_all_unchecked_icon);
        selectAllCheckedIcon = (ImageView) rootView
                .findViewById(R.id.select_all_checked_icon);
        selectAllUncheckedIcon.setOnClickListener(this);
        selectAllCheckedIcon.setOnClickListener(this);

        ((ImageView) rootView.findViewById(R.id.clear_cart_btn)).setOnClickListener(this);
    }

    private void initCartBottomBar() {
        cartBottomBar = new QuantityPopup(getActivity(), cartBottomLayout);
        cartBottomBar.setCallback(new StockCarValueListener(this));
    }

    /***********
     * 全选功能*
     **********/

    private void selectAll(String isSelect) {
        // isSelect is "1" or "0", chosen by which select-all icon was tapped; the same value is
        // signed and posted.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("is_select", isSelect);

        String url = AppHelper.buildSignedUrlWithUser(params, uuid, "customer.product.product.cartAllSelect",
                token);
        OkHttpUtils.post().url(url).addParams("is_select", isSelect).build()
                .execute(new StockCarSimpleCallback(this));
    }

    /*************购物车列表*****************/
    final void loadCartList() {
        loadingView.setVisibility(View.VISIBLE);
        // The new empty map means the signature covers only uuid, token and the method name.
        String url = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), uuid,
                "customer.product.product.cartList", token);
        OkHttpUtils.post().url(url).build().execute(new StockCarListCallback(this));
    }


    /************
     * 清空购物车*
     ************/
    final void clearCart() {
        loadingView.setVisibility(View.VISIBLE);
        String url = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), uuid,
                "customer.product.product.clearCart", token);
        // The clear-cart reply is handled by a SelectAllCallback.
        OkHttpUtils.post().url(url)
                .build().execute(new SelectAllCallback(this));
    }

    /**
     * 确认订单
     */
    private void submitOrder() {
        // A null total skips checkout silently, and a non-numeric total makes parseDouble throw
        // NumberFormatException. For example, "0.00" shows the please-select toast, and "35.5"
        // builds the product list.
        if (totalPrice != null) {
            if (Double.parseDouble(totalPrice) > 0) {
                // 选中的商品
                ArrayList<LtProductTwo> productsList = new ArrayList<LtProductTwo>();
                for (int i = 0; i < cartItems.size(); i++) {
                    StockCarBeanTwo.DataBean.ListBean listBean = cartItems.get(i);
                    List<StockCarBeanTwo.DataBean.ListBean.SkuBean> skuBeanList = listBean.getSku();

                    LtProductTwo ltProduct = new LtProductTwo();
                    ltProduct.setName(listBean.getProduct_name());
                    ltProduct.setPic(listBean.getMain_pic());
                    ArrayList<LtProductTwo.Lt> lt = new ArrayList<LtProductTwo.Lt>();
                    // Keeps only SKUs whose is_select is "1"; setLt runs on each pass with the
                    // same list object, so the product ends up holding the full filtered list.
                    for (int j = 0; j < skuBeanList.size(); j++) {
                        StockCarBeanTwo.DataBean.ListBean.SkuBean skuBean = skuBeanList.get(j);
                        if (skuBean.getIs_select().equals("1")) {
                            LtProductTwo.Lt sub = new LtProductTwo.Lt();
                            sub.setProduct_id(skuBean.getProduct_id());
                            sub.setSku_id(skuBean.getSku_id());
                            sub.setRow_id(skuBean.getRow_id());
                            sub.setQty(skuBean.getQty());
                            sub.setSku_str(skuBean.getSku_str());
                            sub.setPrice(skuBean.getPrice());
                            sub.setPrice_type(skuBean.getPrice_type());
                            lt.add(sub);
                        }
                        ltProduct.setLt(lt);
                    }
                    // A product whose SKUs are marked "1", "0" and "1" is sent with two Lt
                    // entries; one with all SKUs "0" is left out.
                    if (ltProduct.getLt().size() > 0) {
                        productsList.add(ltProduct);
                    }
                }
                // The final "0" argument is passed to start2 unchanged.
                ConfirmOrderActivity.start2(getActivity(), addressId, productsList,
                        "0");
            } else {
                Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Deletes one cart row by its row_id; the reply goes to a ModifyCartCountCallback.
     */
    public void deleteCartItem(String rowId) {// 删除商品
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("row_id", rowId);

        String url = AppHelper.buildSignedUrlWithUser(params, uuid, "customer.product.product.cartDelete",
                token);
        OkHttpUtils.post().url(url).addParams("row_id", rowId).build()
                .execute(new ModifyCartCountCallback(this));
    }

    /**
     * The new quantity is sent as the given string, with no checks here; the reply goes to an
     * AddCartCallback.
     */
    public void updateCartNum(String rowId, String value) {
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("row_id", rowId);
        params.put("num", value);

        String url = AppHelper.buildSignedUrlWithUser(params, uuid, "customer.product.product.cartUpdate",
                token);
        OkHttpUtils.post().url(url).addParams("row_id", rowId)
                .addParams("num", value)
                .build().execute(new AddCartCallback(this));
    }

    /**
     * Selects or deselects a whole product by product_id, while selectCartRow does the same for a
     * single row_id.
     */
    public void selectProduct(String productId, String isSelect) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("product_id", productId);
        params.put("is_select", isSelect);

        String url = AppHelper.buildSignedUrlWithUser(params, uuid,
                "customer.product.product.cartProductSelect", token);
        OkHttpUtils.post().url(url).addParams("product_id", productId)
                .addParams("is_select", isSelect).build().execute(new StockCarRefreshCallback(this));
    }

    public void selectCartRow(String rowId, String isSelect) {
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("row_id", rowId);
        params.put("is_select", isSelect);

        String url = AppHelper.buildSignedUrlWithUser(params, uuid,
                "customer.product.product.cartSelect", token);
        OkHttpUtils.post().url(url).addParams("row_id", rowId).addParams("is_select", isSelect).build()
                .execute(new SelectItemCallback(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The icons are swapped before the request is sent, so the checkbox shows the new
            // state before the server replies.
            case R.id.select_all_unchecked_icon:// 全选
                selectAllUncheckedIcon.setVisibility(View.GONE);
                selectAllCheckedIcon.setVisibility(View.VISIBLE);
                selectAll("1");
                break;

            case R.id.select_all_checked_icon:// 取消全选
                selectAllUncheckedIcon.setVisibility(View.VISIBLE);
                selectAllCheckedIcon.setVisibility(View.GONE);
                selectAll("0");
                break;

            case R.id.to_main_btn://逛逛商城
                ((MainActivity) getActivity()).showCommodityTab();
                break;

            case R.id.balance_text://去结算
                submitOrder();
                break;


            case R.id.clear_cart_btn:
                // Relies on cartItems being non-null, which onResume guarantees; an empty cart
                // gets a toast instead of the dialog.
                if (cartItems.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Because the dialog is not cancelable, the back key and outside taps do not
                    // close it; only the yes button (StockCarConfirmListener) or the no button
                    // closes it.
                    builder.setMessage("清空购物车").setCancelable(false)
                            .setPositiveButton("是", new StockCarConfirmListener(this))
                            .setNegativeButton("否", new DialogCancelListener(this));
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Toast.makeText(getActivity(), "没有商品要清理噢", Toast.LENGTH_SHORT)
                            .show();
                }

                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Resetting before the reload clears items from an earlier visit while the new list is
        // still loading.
        cartItems = new ArrayList<StockCarBeanTwo.DataBean.ListBean>();
        loadCartList();

    }

    public void onEventMainThread(ResultStatus status) {
        // Codes 103 and 105 both reload the cart list; any other code is ignored.
        switch (status.getCode()) {

            case 105:
                loadCartList();
                break;

            case 103:
                loadCartList();
                break;
        }
    }


}
