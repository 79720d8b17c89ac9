/*
 * Binds views to AllRechargeRecordeActivity in the ButterKnife manner. The constructor looks up
 * four required views in the source, stores them in the target's fields and attaches the
 * back-click listener. unbind undoes all of this.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;

public class AllRechargeRecordeBinding<T extends AllRechargeRecordeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the target's ivBack field has been
   * cleared.
   */
  private View backView;


  protected AllRechargeRecordeBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in its message, when the id is absent from the
    // layout, so every view bound here must exist.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    backView = view;
    view.setOnClickListener(
      new AllRechargeRecordeBackClickListener(this, target));
    target.lvRechargeRecorde = finder.findRequiredViewAsType(source,
      R.id.lv_recharge_recorde, "field 'lvRechargeRecorde'", PullToRefreshListView.class);
    target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_no_data,
      "field 'ivNoData'", ImageView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data,
      "field 'rlNoData'", RelativeLayout.class);

  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivBack = null;
    target.lvRechargeRecorde = null;
    target.ivNoData = null;
    target.rlNoData = null;

    backView.setOnClickListener(null);
    backView = null;


    this.target = null;
  }
}
