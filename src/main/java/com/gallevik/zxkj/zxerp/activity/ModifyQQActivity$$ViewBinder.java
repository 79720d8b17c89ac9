/*
 * ButterKnife binder for ModifyQQActivity: bind returns a new ModifyQQActivityBinding built from
 * target, finder and source as the Unbinder.
 */
package com.gallevik.zxkj.zxerp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ModifyQQActivity$$ViewBinder<T extends ModifyQQActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ModifyQQActivityBinding<>(target, finder, source);
  }
}
