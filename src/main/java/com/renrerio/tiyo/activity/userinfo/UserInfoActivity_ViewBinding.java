/*
 * Binds the views of a UserInfoActivity layout to that activity's fields and clears them again
 * later. The one-argument constructor passes the window's decor view to the two-argument one,
 * which keeps the target and looks up 38 resource ids under that root, assigning each result to a
 * field. unbind nulls the same 38 fields and the stored target, so it can run only once per
 * binding.
 */
package com.renrerio.tiyo.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;
import com.youth.banner.Banner;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set when this runs or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and casts it to the given class;
    // a missing view or a wrong widget type throws an exception that names the field from the
    // quoted text, so the layout must contain every id listed here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.followCount = Utils.findRequiredViewAsType(source, R.id.followCount, "field 'followCount'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.nowCity = Utils.findRequiredViewAsType(source, R.id.nowCity, "field 'nowCity'", TextView.class);
    target.likeGames = Utils.findRequiredViewAsType(source, R.id.likeGames, "field 'likeGames'", TextView.class);
    target.gameLive = Utils.findRequiredViewAsType(source, R.id.gameLive, "field 'gameLive'", TextView.class);
    target.userTag = Utils.findRequiredViewAsType(source, R.id.userTag, "field 'userTag'", TextView.class);
    // Ids from here on may be snake_case while fields stay camelCase, e.g. R.id.emotional_state is
    // assigned to emotionalState; the quoted text always carries the field name, not the id.
    target.emotionalState = Utils.findRequiredViewAsType(source, R.id.emotional_state, "field 'emotionalState'", TextView.class);
    target.bloodType = Utils.findRequiredViewAsType(source, R.id.blood_type, "field 'bloodType'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.zodiac = Utils.findRequiredViewAsType(source, R.id.zodiac, "field 'zodiac'", TextView.class);
    target.homeCity = Utils.findRequiredViewAsType(source, R.id.home_city, "field 'homeCity'", TextView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
    target.pets = Utils.findRequiredViewAsType(source, R.id.pets, "field 'pets'", TextView.class);
    target.smoke = Utils.findRequiredViewAsType(source, R.id.smoke, "field 'smoke'", TextView.class);
    target.drink = Utils.findRequiredViewAsType(source, R.id.drink, "field 'drink'", TextView.class);
    // Fifteen ids with a z_ prefix follow, one for each field of the group above except nickName,
    // followCount and userTag, e.g. z_gender beside gender.
    target.zGender = Utils.findRequiredViewAsType(source, R.id.z_gender, "field 'zGender'", TextView.class);
    target.zAge = Utils.findRequiredViewAsType(source, R.id.z_age, "field 'zAge'", TextView.class);
    target.zHeight = Utils.findRequiredViewAsType(source, R.id.z_height, "field 'zHeight'", TextView.class);
    target.zNowCity = Utils.findRequiredViewAsType(source, R.id.z_now_city, "field 'zNowCity'", TextView.class);
    target.zHomeCity = Utils.findRequiredViewAsType(source, R.id.z_home_city, "field 'zHomeCity'", TextView.class);
    target.zLikeGames = Utils.findRequiredViewAsType(source, R.id.z_like_games, "field 'zLikeGames'", TextView.class);
    target.zGameLive = Utils.findRequiredViewAsType(source, R.id.z_game_live, "field 'zGameLive'", TextView.class);
    target.zEmotionalState = Utils.findRequiredViewAsType(source, R.id.z_emotional_state, "field 'zEmotionalState'", TextView.class);
    target.zBloodType = Utils.findRequiredViewAsType(source, R.id.z_blood_type, "field 'zBloodType'", TextView.class);
    target.zConstellation = Utils.findRequiredViewAsType(source, R.id.z_constellation, "field 'zConstellation'", TextView.class);
    target.zZodiac = Utils.findRequiredViewAsType(source, R.id.z_zodiac, "field 'zZodiac'", TextView.class);
    target.zEducation = Utils.findRequiredViewAsType(source, R.id.z_education, "field 'zEducation'", TextView.class);
    target.zPets = Utils.findRequiredViewAsType(source, R.id.z_pets, "field 'zPets'", TextView.class);
    target.zSmoke = Utils.findRequiredViewAsType(source, R.id.z_smoke, "field 'zSmoke'", TextView.class);
    target.zDrink = Utils.findRequiredViewAsType(source, R.id.z_drink, "field 'zDrink'", TextView.class);
    // The last four bindings are three ImageViews and one LinearLayout; the class passed must
    // match the layout's widget type or the cast fails.
    target.sendmsg = Utils.findRequiredViewAsType(source, R.id.sendmsg, "field 'sendmsg'", ImageView.class);
    target.dongtai = Utils.findRequiredViewAsType(source, R.id.dongtai, "field 'dongtai'", ImageView.class);
    target.i_heart = Utils.findRequiredViewAsType(source, R.id.i_heart, "field 'i_heart'", ImageView.class);
    target.l_heart = Utils.findRequiredViewAsType(source, R.id.l_heart, "field 'l_heart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the activity once unbind has
    // started.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity keeps no view
    // references after unbind; a binding added to the constructor needs a matching line here.
    target.banner = null;
    target.nickName = null;
    target.gender = null;
    target.followCount = null;
    target.age = null;
    target.height = null;
    target.nowCity = null;
    target.likeGames = null;
    target.gameLive = null;
    target.userTag = null;
    target.emotionalState = null;
    target.bloodType = null;
    target.constellation = null;
    target.zodiac = null;
    target.homeCity = null;
    target.education = null;
    target.pets = null;
    target.smoke = null;
    target.drink = null;
    target.zGender = null;
    target.zAge = null;
    target.zHeight = null;
    target.zNowCity = null;
    target.zHomeCity = null;
    target.zLikeGames = null;
    target.zGameLive = null;
    target.zEmotionalState = null;
    target.zBloodType = null;
    target.zConstellation = null;
    target.zZodiac = null;
    target.zEducation = null;
    target.zPets = null;
    target.zSmoke = null;
    target.zDrink = null;
    target.sendmsg = null;
    target.dongtai = null;
    target.i_heart = null;
    target.l_heart = null;
  }
}
