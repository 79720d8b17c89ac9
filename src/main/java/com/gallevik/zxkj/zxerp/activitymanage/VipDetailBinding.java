/*
 * Binds the customer detail screen's views to VipDetailActivity fields and wires four of them to
 * the activity's onClick through debounced listeners. The constructor looks each view up by id,
 * and unbind reverses the work. Unbind clears every bound field, removes the four click listeners
 * and drops the target, so a second unbind throws. The four clickable views are kept in fields so
 * unbind can detach them.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.gallevik.zxkj.zxerp.R;

public class VipDetailBinding<T extends VipDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View allOrderView;

  private View allVipView;

  private View customerInfoView;

  protected VipDetailBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    backView = view;
    // The listener gets this binding and the target, and its click just calls target.onClick with
    // the view.
    view.setOnClickListener(new BackClickListener(this, target));
    // findRequiredViewAsType also checks the view's class, for example that order_bar_chart is a
    // BarChart.
    target.ivCustomerLogo = finder.findRequiredViewAsType(source, R.id.iv_customer_logo, "field 'ivCustomerLogo'", ImageView.class);
    target.tvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCustomerDescribe = finder.findRequiredViewAsType(source, R.id.tv_customer_describe, "field 'tvCustomerDescribe'", TextView.class);
    target.orderBarChart = finder.findRequiredViewAsType(source, R.id.order_bar_chart, "field 'orderBarChart'", BarChart.class);
    view = finder.findRequiredView(source, R.id.rl_all_order, "field 'rlAllOrder' and method 'onClick'");
    target.rlAllOrder = finder.castView(view, R.id.rl_all_order, "field 'rlAllOrder'");
    allOrderView = view;
    view.setOnClickListener(new AllOrderClickListener(this, target));
    target.vipBarChart = finder.findRequiredViewAsType(source, R.id.vip_bar_chart, "field 'vipBarChart'", BarChart.class);
    view = finder.findRequiredView(source, R.id.rl_all_vip, "field 'rlAllVip' and method 'onClick'");
    target.rlAllVip = finder.castView(view, R.id.rl_all_vip, "field 'rlAllVip'");
    allVipView = view;
    view.setOnClickListener(new AllVipClickListener(this, target));
    target.rlVip = finder.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_customer_info, "field 'rlCustomerInfo' and method 'onClick'");
    target.rlCustomerInfo = finder.castView(view, R.id.rl_customer_info, "field 'rlCustomerInfo'");
    customerInfoView = view;
    view.setOnClickListener(new CustomerInfoClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so this check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivCustomerLogo = null;
    target.tvCompanyName = null;
    target.tvCustomerDescribe = null;
    target.orderBarChart = null;
    target.rlAllOrder = null;
    target.vipBarChart = null;
    target.rlAllVip = null;
    target.rlVip = null;
    target.rlCustomerInfo = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    allVipView.setOnClickListener(null);
    allVipView = null;
    customerInfoView.setOnClickListener(null);
    customerInfoView = null;

    this.target = null;
  }
}
