/*
 * ButterKnife binder that copies the eight views of an unread-list row into UnReadListAdapter's
 * fields and can null them again. ButterKnife.bind(UnReadListAdapter.this, itemView) builds a new
 * one for every row convert binds, so the fields follow the most recent row.
 */
package com.renrerio.tiyo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;

public class UnReadListAdapter_ViewBinding implements Unbinder {
  private UnReadListAdapter target;

  @UiThread
  public UnReadListAdapter_ViewBinding(UnReadListAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the source view
    // or the view has a different type.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.secondLine = Utils.findRequiredViewAsType(source, R.id.second_line, "field 'secondLine'", TextView.class);
    target.thirdLine = Utils.findRequiredViewAsType(source, R.id.third_line, "field 'thirdLine'", TextView.class);
    target.likeme = Utils.findRequiredViewAsType(source, R.id.likeme, "field 'likeme'", ImageView.class);
    target.sendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'sendMsg'", ImageView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnReadListAdapter target = this.target;
    // unbind works only once: target is cleared before the fields are nulled, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.nickName = null;
    target.secondLine = null;
    target.thirdLine = null;
    target.likeme = null;
    target.sendMsg = null;
    target.gender = null;
    target.right = null;
  }
}
