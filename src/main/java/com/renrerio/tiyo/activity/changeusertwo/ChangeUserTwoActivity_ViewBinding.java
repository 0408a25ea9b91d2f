/*
 * Binds the three views of ChangeUserTwoActivity with ButterKnife. The constructor looks up each
 * id in the source view and assigns it to the matching field, and unbind clears those fields
 * again.
 */
package com.renrerio.tiyo.activity.changeusertwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.ui.EditTextClean;

public class ChangeUserTwoActivity_ViewBinding implements Unbinder {
  private ChangeUserTwoActivity target;

  @UiThread
  public ChangeUserTwoActivity_ViewBinding(ChangeUserTwoActivity target) {
    // With no explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserTwoActivity_ViewBinding(ChangeUserTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different type, and the message names the
    // field.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditTextClean.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.clk = Utils.findRequiredViewAsType(source, R.id.clk, "field 'clk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserTwoActivity target = this.target;
    // A second unbind fails here, because target is cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et1 = null;
    target.tv2 = null;
    target.clk = null;
  }
}
