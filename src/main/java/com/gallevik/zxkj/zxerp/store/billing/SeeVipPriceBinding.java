/*
 * Binds SeeVipPriceActivity's views the way ButterKnife does. The constructor uses Finder to find
 * the back view, two price texts and the web view by id. It stores them in the target's fields and
 * attaches a debounced back-click listener. unbind clears those fields and the listener and nulls
 * the target, so a second unbind throws IllegalStateException.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SeeVipPriceBinding<T extends SeeVipPriceActivity> implements Unbinder {
    protected T target;

    private View backView;

    protected SeeVipPriceBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // A required lookup fails with this description if the id is missing from the layout.
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The raw back view is kept so unbind can remove its click listener.
        this.backView = view;
        view.setOnClickListener(new SeeVipPriceBackClickListener(this,target));
        target.tvVipLevelPrice = finder.findRequiredViewAsType(source, R.id.tv_vip_level_price, "field 'tvVipLevelPrice'", TextView.class);
        target.tvVipPrice = finder.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        target.wvVip = finder.findRequiredViewAsType(source, R.id.wv_vip, "field 'wvVip'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; this check is what makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvVipLevelPrice = null;
        target.tvVipPrice = null;
        target.wvVip = null;

        this.backView.setOnClickListener(null);
        this.backView = null;

        this.target = null;
    }
}
