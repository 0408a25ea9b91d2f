/*
 * Binds six views of the MyXieHouActivity layout to the activity's fields and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it has to run after
 * the activity's content view is set. The two-argument form accepts any root view.
 */
package com.renrerio.tiyo.activity.myxiehou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;

public class MyXieHouActivity_ViewBinding implements Unbinder {
  private MyXieHouActivity target;

  @UiThread
  public MyXieHouActivity_ViewBinding(MyXieHouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyXieHouActivity_ViewBinding(MyXieHouActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.videoDefult = Utils.findRequiredViewAsType(source, R.id.video_defult, "field 'videoDefult'", ImageView.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'videoIv'", ImageView.class);
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", RelativeLayout.class);
    target.deleteVideo = Utils.findRequiredViewAsType(source, R.id.delete_video, "field 'deleteVideo'", TextView.class);
    target.changeVideo = Utils.findRequiredViewAsType(source, R.id.change_video, "field 'changeVideo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXieHouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the null check instead of nulling the
    // fields twice.
    this.target = null;

    target.rv = null;
    target.videoDefult = null;
    target.videoIv = null;
    target.videoLl = null;
    target.deleteVideo = null;
    target.changeVideo = null;
  }
}
