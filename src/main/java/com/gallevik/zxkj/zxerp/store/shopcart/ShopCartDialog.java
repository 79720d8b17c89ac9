/*
 * A bottom-sheet cart dialog. It lists SQBean items through StoreShopCartAdapter and slides its
 * content panel in on show and out on every dismiss. Closing is done in two steps: dismiss and the
 * click handlers start a 200 ms slide-out, and ShopCartSlideOutListener calls superDismiss when
 * that animation ends. It implements CartChangeListener to pulse the cart icon when a quantity
 * rises. It also offers setters for the count badge and the total, which work only after onCreate
 * has looked up their views.
 */
package com.gallevik.zxkj.zxerp.store.shopcart;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.store.cart.SQBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class ShopCartDialog extends Dialog implements View.OnClickListener, CartChangeListener {

    double total = 0;
    private ArrayList<SQBean> cartItems;
    private TextView countText;
    private ShopCartListener listener;
    private LinearLayout cartLayout;
    private ImageView cartIcon;
    private TextView totalText;
    private TextView badgeView;

    /**
     * The items list is handed to the adapter as the same object, so the quantity listeners edit
     * this list in place.
     */
    public ShopCartDialog(Context context, ArrayList<SQBean> items, int themeResId) {
        super(context, themeResId);
        cartItems = items;
    }

    /**
     * Calls Dialog's own dismiss and skips the override below. Calling dismiss() here would start
     * another slide-out instead of closing the dialog.
     */
    void superDismiss() {
        super.dismiss();
    }

    private void slideIn(int duration) {
        // Moves the panel's translationY from 1000 px down to 0, so it rises from below into
        // place.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(cartLayout, "translationY", new float[]
                {
                        1000.0F, 0.0F
                }).setDuration(duration);
        animatorSet.playTogether(new Animator[]
                {
                        animator
                });
        animatorSet.start();
    }

    private void slideOut(int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.cartLayout, "translationY", new float[]
                {
                        0.0F, 1000.0F
                }).setDuration(duration);
        animatorSet.playTogether(new Animator[]
                {
                        animator
                });
        animatorSet.start();
        // The listener is attached right after start. It still gets the end callback, which comes
        // in a later frame, and only then does the dialog really close.
        animatorSet.addListener(new ShopCartSlideOutListener(this));
    }

    /**
     * The database goods are cleared, but cartItems and the adapter are left unchanged. The dialog
     * slides out, and the 600 status tells subscribers to refresh.
     */
    public void clearCart() {
        MyApplication.storeManager.clearGoods();
        slideOut(200);
        //刷新购物车状态
        EventBus.getDefault().post(new ResultStatus(600));
    }

    public void setTotal(double amount) {
        // The double is concatenated as is: 12.5 shows "¥12.5" and 10 shows "¥10.0".
        totalText.setText("¥" + amount);
    }

    public void setCount(int count) {
        // A count of zero or less hides the number and switches the badge to the plain cart
        // drawable. A positive count shows it on the badge drawable.
        if (count > 0) {
            countText.setText("" + count);
            countText.setVisibility(View.VISIBLE);
            badgeView.setBackgroundResource(R.drawable.cart_shopping_badge);
        } else {
            countText.setText("" + count);
            countText.setVisibility(View.GONE);
            badgeView.setBackgroundResource(R.drawable.cart_shopping);
        }
    }

    public void setOnCartListener(ShopCartListener listener) {
        this.listener = listener;
    }

    /**
     * Overridden so that every dismiss animates out. The real close happens in
     * ShopCartSlideOutListener.
     */
    @Override
    public void dismiss() {
        slideOut(200);
    }

    @Override
    public void onCartChanged() {
        ObjectAnimator animatorX = new ObjectAnimator();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.cartIcon, "scaleX", new float[]
                {
                        0.6F, 1.0F
                });
        ObjectAnimator animatorY = new ObjectAnimator();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.cartIcon, "scaleY", new float[]
                {
                        0.6F, 1.0F
                });
        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(500L);
        animatorSet.start();
    }

    @Override
    public void onClick(View v) {
        // The overlay and the badge both slide the dialog out, and the badge also requests
        // checkout. setOnCartListener has to be called before the badge can be tapped, because
        // listener is used without a null check. The shop_cart view is registered here too, but it
        // reaches only the default case.
        switch (v.getId()) {
            case R.id.overlay:
                slideOut(200);
                break;
            case R.id.badge:
                slideOut(200);
                listener.onCheckout();
                break;
            case R.id.clear_cart_button:
                clearCart();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop);
        this.cartLayout = ((LinearLayout) findViewById(R.id.content));
        ((LinearLayout) findViewById(R.id.clear_cart_button)).setOnClickListener(this);
        ((FrameLayout) findViewById(R.id.overlay)).setOnClickListener(this);
        this.cartIcon = ((ImageView) findViewById(R.id.cart_icon));
        ((RelativeLayout) findViewById(R.id.shop_cart)).setOnClickListener(this);
        this.badgeView = ((TextView) findViewById(R.id.badge));
        this.badgeView.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.cart_items_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        StoreShopCartAdapter storeShopCartAdapter = new StoreShopCartAdapter(this.cartItems);
        storeShopCartAdapter.setChangeListener(this);
        recyclerView.setAdapter(storeShopCartAdapter);
        this.countText = ((TextView) findViewById(R.id.tv_cart_number));
        this.totalText = ((TextView) findViewById(R.id.total_amount));
    }

    @Override
    public void show() {
        // super.show() runs first so that onCreate has created cartLayout before the slide-in
        // animates it.
        super.show();
        slideIn(200);
    }
}
