/*
 * ButterKnife binder that builds a VipCustomerDetailBinding for the target activity and returns it
 * as the Unbinder.
 */
package com.gallevik.zxkj.zxerp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class VipCustomerDetailActivity$$ViewBinder<T extends VipCustomerDetailActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
      return new VipCustomerDetailBinding<>(target, finder, source);
    }
  }
