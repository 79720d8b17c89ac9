/*
 * Binds VipCustomerDetailActivity's views in the ButterKnife style. The constructor looks up each
 * required view through the Finder, assigns it to the target's fields, and attaches debounced
 * click listeners to the back view and the history-order row. unbind clears those fields and
 * listeners. The binding must be built before the activity uses the fields, and unbind may run
 * only once.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class VipCustomerDetailBinding<T extends VipCustomerDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back view's click listener; the target's ivBack field is
   * cleared separately.
   */
  private View view2131689667;

  private View view2131690705;

  protected VipCustomerDetailBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails when the view is absent, and the description text names the field
    // and the method in that failure.
    view = finder.findRequiredView(source, 2131689667, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131689667, "field 'ivBack'");
    view2131689667 = view;
    view.setOnClickListener(new BackClickListener(this, target));
    // Plain text fields are looked up and cast to TextView in a single call, with no click wiring.
    target.tvCustomerName = finder.findRequiredViewAsType(source, 2131689987, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = finder.findRequiredViewAsType(source, 2131690700, "field 'tvCustomerPhone'", TextView.class);
    target.tvOrderMessage = finder.findRequiredViewAsType(source, 2131690701, "field 'tvOrderMessage'", TextView.class);
    target.tvTotalPay = finder.findRequiredViewAsType(source, 2131690702, "field 'tvTotalPay'", TextView.class);
    target.tvTotalOrder = finder.findRequiredViewAsType(source, 2131690013, "field 'tvTotalOrder'", TextView.class);
    target.tvLaterBuyTime = finder.findRequiredViewAsType(source, 2131690703, "field 'tvLaterBuyTime'", TextView.class);
    target.tvLaterBuyMoney = finder.findRequiredViewAsType(source, 2131690704, "field 'tvLaterBuyMoney'", TextView.class);
    view = finder.findRequiredView(source, 2131690705, "field 'rlHistoryOrder' and method 'onClick'");
    target.rlHistoryOrder = finder.castView(view, 2131690705, "field 'rlHistoryOrder'");
    view2131690705 = view;
    view.setOnClickListener(new HistoryOrderClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvOrderMessage = null;
    target.tvTotalPay = null;
    target.tvTotalOrder = null;
    target.tvLaterBuyTime = null;
    target.tvLaterBuyMoney = null;
    target.rlHistoryOrder = null;

    // The listeners are detached from the saved views before the references are dropped, so those
    // views no longer call into the activity after unbinding.
    view2131689667.setOnClickListener(null);
    view2131689667 = null;
    view2131690705.setOnClickListener(null);
    view2131690705 = null;

    this.target = null;
  }
}
