/*
 * Binds the activity's boyIv, girlIv and clk fields to views found by id, and sets them back to
 * null on unbind.
 */
package com.renrerio.tiyo.activity.changeUserone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;

public class ChangeUserOneActivity_ViewBinding implements Unbinder {
  private ChangeUserOneActivity target;

  @UiThread
  public ChangeUserOneActivity_ViewBinding(ChangeUserOneActivity target) {
    // With no source view given, the ids are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserOneActivity_ViewBinding(ChangeUserOneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type, and the
    // message names the field.
    target.boyIv = Utils.findRequiredViewAsType(source, R.id.boy_iv, "field 'boyIv'", ImageView.class);
    target.girlIv = Utils.findRequiredViewAsType(source, R.id.girl_iv, "field 'girlIv'", ImageView.class);
    target.clk = Utils.findRequiredViewAsType(source, R.id.clk, "field 'clk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserOneActivity target = this.target;
    // A second unbind finds target null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boyIv = null;
    target.girlIv = null;
    target.clk = null;
  }
}
