/*
 * View binder for the pay-status screen. The constructor looks up each required view in the
 * source, assigns it to the target activity's field, and attaches a debounced back-click listener.
 * unbind clears every bound field, detaches the listener and drops the target. A second call
 * throws IllegalStateException, because the target is already null.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class PayStatusBinder<T extends PayStatusActivity> implements Unbinder {
  protected T target;

  private View backView;

  protected PayStatusBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView fails with an exception that names the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back view is kept here so unbind can detach its click listener later.
    backView = view;
    view.setOnClickListener(new BackClickListener(this,target));
    target.tv_pay_total = finder.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tv_pay_total'", TextView.class);
    target.lv_pay_status = finder.findRequiredViewAsType(source, R.id.lv_pay_status, "field 'lv_pay_status'", ListView.class);
    target.rl_status = finder.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    target.rl_no_data = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.rl_pay_total = finder.findRequiredViewAsType(source, R.id.rl_pay_total, "field 'rl_pay_total'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tv_pay_total = null;
    target.lv_pay_status = null;
    target.rl_status = null;
    target.rl_no_data = null;
    target.rl_pay_total = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
