package com.renrerio.tiyo.im.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;

/**
 * Each findRequiredViewAsType call throws if its id is missing from the source view or has a
 * different type.
 */
public class SessionAdapter_ViewBinding implements Unbinder {
  private SessionAdapter target;

  @UiThread
  public SessionAdapter_ViewBinding(SessionAdapter target, View source) {
    this.target = target;

    target.sessionIcon = Utils.findRequiredViewAsType(source, R.id.session_icon, "field 'sessionIcon'", ImageView.class);
    target.sessionTitle = Utils.findRequiredViewAsType(source, R.id.session_title, "field 'sessionTitle'", TextView.class);
    target.sessionLastMsg = Utils.findRequiredViewAsType(source, R.id.session_last_msg, "field 'sessionLastMsg'", TextView.class);
    target.talk = Utils.findRequiredViewAsType(source, R.id.talk, "field 'talk'", ImageView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", ImageView.class);
    target.sessionUnRead = Utils.findRequiredViewAsType(source, R.id.session_unRead, "field 'sessionUnRead'", TextView.class);
    target.sessionTime = Utils.findRequiredViewAsType(source, R.id.session_time, "field 'sessionTime'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionAdapter target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to the row's views.
    target.sessionIcon = null;
    target.sessionTitle = null;
    target.sessionLastMsg = null;
    target.talk = null;
    target.gender = null;
    target.sessionUnRead = null;
    target.sessionTime = null;
    target.bg = null;
    target.top = null;
  }
}
