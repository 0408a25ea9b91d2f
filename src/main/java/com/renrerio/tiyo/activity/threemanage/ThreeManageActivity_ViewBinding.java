/*
 * Binds the activity's six annotated view fields to views in its layout and clears them again on
 * unbind.
 */
package com.renrerio.tiyo.activity.threemanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;

public class ThreeManageActivity_ViewBinding implements Unbinder {
  private ThreeManageActivity target;

  @UiThread
  public ThreeManageActivity_ViewBinding(ThreeManageActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeManageActivity_ViewBinding(ThreeManageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // of the expected type.
    target.bWechat = Utils.findRequiredViewAsType(source, R.id.b_wechat, "field 'bWechat'", TextView.class);
    target.bQq = Utils.findRequiredViewAsType(source, R.id.b_qq, "field 'bQq'", TextView.class);
    target.wechat_ll = Utils.findRequiredViewAsType(source, R.id.wechat_ll, "field 'wechat_ll'", LinearLayout.class);
    target.qq_ll = Utils.findRequiredViewAsType(source, R.id.qq_ll, "field 'qq_ll'", LinearLayout.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeManageActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared first so that this
    // check catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bWechat = null;
    target.bQq = null;
    target.wechat_ll = null;
    target.qq_ll = null;
    target.wechat = null;
    target.qq = null;
  }
}
