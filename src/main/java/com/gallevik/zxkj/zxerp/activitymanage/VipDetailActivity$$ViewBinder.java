/*
 * Makes ButterKnife binding of a VipDetailActivity create a VipDetailBinding from the target,
 * finder and source it receives.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class VipDetailActivity$$ViewBinder<T extends VipDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new VipDetailBinding<>(target, finder, source);
  }
}
