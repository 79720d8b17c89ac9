/*
 * Hooks SeeVipPriceActivity into view binding: bind passes target, finder and source to
 * SeeVipPriceBinding, which serves as the unbinder.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SeeVipPriceActivity$$ViewBinder<T extends com.gallevik.zxkj.zxerp.store.billing.SeeVipPriceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SeeVipPriceBinding<>(target, finder, source);
  }
}
