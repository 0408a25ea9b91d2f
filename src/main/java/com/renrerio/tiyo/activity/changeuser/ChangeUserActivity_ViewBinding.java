/*
 * Looks up each view of ChangeUserActivity's layout by id with Butter Knife and stores it in the
 * matching activity field, then sets those fields back to null on unbind. A constructor does every
 * lookup at once, so it must run on the UI thread after the activity's content view exists.
 * Afterwards unbind may be called once; after that the activity's view fields are null. Because
 * this class assigns the activity's fields directly, those fields must stay non-private.
 */
package com.renrerio.tiyo.activity.changeuser;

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
 * As an Unbinder, the instance created at bind time is the handle through which every bound field
 * is later cleared, so whoever binds must keep it until the views are released.
 */
public class ChangeUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. A null value marks the bindings as already cleared,
   * which unbind checks before touching anything.
   */
  private ChangeUserActivity target;

  /**
   * Uses the activity window's decor view as the search root, so any id in the layout set on the
   * activity is reachable. If the window does not yet hold that layout, the required lookups below
   * fail.
   */
  @UiThread
  public ChangeUserActivity_ViewBinding(ChangeUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. If an id below is missing from that root, or belongs to a
   * view of another class, findRequiredViewAsType throws IllegalStateException. The quoted field
   * name is what that message reports.
   */
  @UiThread
  public ChangeUserActivity_ViewBinding(ChangeUserActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity later.
    this.target = target;

    // Views showing the user's own values. head is the only ImageView; the rest are TextViews.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.nowCity = Utils.findRequiredViewAsType(source, R.id.now_city, "field 'nowCity'", TextView.class);
    target.homeCity = Utils.findRequiredViewAsType(source, R.id.home_city, "field 'homeCity'", TextView.class);
    target.likeGames = Utils.findRequiredViewAsType(source, R.id.like_games, "field 'likeGames'", TextView.class);
    target.gameLive = Utils.findRequiredViewAsType(source, R.id.game_live, "field 'gameLive'", TextView.class);
    target.userTag = Utils.findRequiredViewAsType(source, R.id.user_tag, "field 'userTag'", TextView.class);
    target.bloodType = Utils.findRequiredViewAsType(source, R.id.blood_type, "field 'bloodType'", TextView.class);
    target.zodiac = Utils.findRequiredViewAsType(source, R.id.zodiac, "field 'zodiac'", TextView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
    target.pets = Utils.findRequiredViewAsType(source, R.id.pets, "field 'pets'", TextView.class);
    target.drink = Utils.findRequiredViewAsType(source, R.id.drink, "field 'drink'", TextView.class);
    target.smoke = Utils.findRequiredViewAsType(source, R.id.smoke, "field 'smoke'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.emotionalState = Utils.findRequiredViewAsType(source, R.id.emotional_state, "field 'emotionalState'", TextView.class);
    // LinearLayout containers named after the values above. gender is the only TextView above with
    // no container here, and head also has none.
    target.nickNameLl = Utils.findRequiredViewAsType(source, R.id.nick_name_ll, "field 'nickNameLl'", LinearLayout.class);
    target.birthdayLl = Utils.findRequiredViewAsType(source, R.id.birthday_ll, "field 'birthdayLl'", LinearLayout.class);
    target.heightLl = Utils.findRequiredViewAsType(source, R.id.height_ll, "field 'heightLl'", LinearLayout.class);
    target.nowCityLl = Utils.findRequiredViewAsType(source, R.id.now_city_ll, "field 'nowCityLl'", LinearLayout.class);
    target.homeCityLl = Utils.findRequiredViewAsType(source, R.id.home_city_ll, "field 'homeCityLl'", LinearLayout.class);
    target.likeGamesLl = Utils.findRequiredViewAsType(source, R.id.like_games_ll, "field 'likeGamesLl'", LinearLayout.class);
    target.gameLiveLl = Utils.findRequiredViewAsType(source, R.id.game_live_ll, "field 'gameLiveLl'", LinearLayout.class);
    target.userTagLl = Utils.findRequiredViewAsType(source, R.id.user_tag_ll, "field 'userTagLl'", LinearLayout.class);
    target.emotionalStateLl = Utils.findRequiredViewAsType(source, R.id.emotional_state_ll, "field 'emotionalStateLl'", LinearLayout.class);
    target.bloodTypeLl = Utils.findRequiredViewAsType(source, R.id.blood_type_ll, "field 'bloodTypeLl'", LinearLayout.class);
    target.constellationLl = Utils.findRequiredViewAsType(source, R.id.constellation_ll, "field 'constellationLl'", LinearLayout.class);
    target.zodiacLl = Utils.findRequiredViewAsType(source, R.id.zodiac_ll, "field 'zodiacLl'", LinearLayout.class);
    target.educationLl = Utils.findRequiredViewAsType(source, R.id.education_ll, "field 'educationLl'", LinearLayout.class);
    target.petsLl = Utils.findRequiredViewAsType(source, R.id.pets_ll, "field 'petsLl'", LinearLayout.class);
    target.smokeLl = Utils.findRequiredViewAsType(source, R.id.smoke_ll, "field 'smokeLl'", LinearLayout.class);
    target.drinkLl = Utils.findRequiredViewAsType(source, R.id.drink_ll, "field 'drinkLl'", LinearLayout.class);
    // The z-prefixed containers form a different set from the one above. They include zGenderLl
    // and zAgeLl but have no entries for nickName, birthday or userTag.
    target.zGenderLl = Utils.findRequiredViewAsType(source, R.id.z_gender_ll, "field 'zGenderLl'", LinearLayout.class);
    target.zAgeLl = Utils.findRequiredViewAsType(source, R.id.z_age_ll, "field 'zAgeLl'", LinearLayout.class);
    target.zHeightLl = Utils.findRequiredViewAsType(source, R.id.z_height_ll, "field 'zHeightLl'", LinearLayout.class);
    target.zNowCityLl = Utils.findRequiredViewAsType(source, R.id.z_now_city_ll, "field 'zNowCityLl'", LinearLayout.class);
    target.zHomeCityLl = Utils.findRequiredViewAsType(source, R.id.z_home_city_ll, "field 'zHomeCityLl'", LinearLayout.class);
    target.zLikeGamesLl = Utils.findRequiredViewAsType(source, R.id.z_like_games_ll, "field 'zLikeGamesLl'", LinearLayout.class);
    target.zGameLiveLl = Utils.findRequiredViewAsType(source, R.id.z_game_live_ll, "field 'zGameLiveLl'", LinearLayout.class);
    target.zEmotionalStateLl = Utils.findRequiredViewAsType(source, R.id.z_emotional_state_ll, "field 'zEmotionalStateLl'", LinearLayout.class);
    target.zBloodTypeLl = Utils.findRequiredViewAsType(source, R.id.z_blood_type_ll, "field 'zBloodTypeLl'", LinearLayout.class);
    target.zConstellationLl = Utils.findRequiredViewAsType(source, R.id.z_constellation_ll, "field 'zConstellationLl'", LinearLayout.class);
    target.zZodiacLl = Utils.findRequiredViewAsType(source, R.id.z_zodiac_ll, "field 'zZodiacLl'", LinearLayout.class);
    target.zEducationLl = Utils.findRequiredViewAsType(source, R.id.z_education_ll, "field 'zEducationLl'", LinearLayout.class);
    target.zPetsLl = Utils.findRequiredViewAsType(source, R.id.z_pets_ll, "field 'zPetsLl'", LinearLayout.class);
    target.zSmokeLl = Utils.findRequiredViewAsType(source, R.id.z_smoke_ll, "field 'zSmokeLl'", LinearLayout.class);
    target.zDrinkLl = Utils.findRequiredViewAsType(source, R.id.z_drink_ll, "field 'zDrinkLl'", LinearLayout.class);
    // One z-prefixed TextView for each z-prefixed container above, in the same order.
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
    // showZeou is a TextView and zeouLl a LinearLayout; neither has a counterpart in the groups
    // above.
    target.showZeou = Utils.findRequiredViewAsType(source, R.id.show_zeou, "field 'showZeou'", TextView.class);
    target.zeouLl = Utils.findRequiredViewAsType(source, R.id.zeou_ll, "field 'zeouLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field itself can be cleared before the views are released.
    ChangeUserActivity target = this.target;
    // A second unbind finds target null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind takes the throwing branch above.
    this.target = null;

    // Nulls every field the two-argument constructor assigned, in the same order, so the activity
    // keeps no view references afterwards. A binding added to the constructor needs its matching
    // null here.
    target.head = null;
    target.nickName = null;
    target.birthday = null;
    target.gender = null;
    target.height = null;
    target.nowCity = null;
    target.homeCity = null;
    target.likeGames = null;
    target.gameLive = null;
    target.userTag = null;
    target.bloodType = null;
    target.zodiac = null;
    target.education = null;
    target.pets = null;
    target.drink = null;
    target.smoke = null;
    target.constellation = null;
    target.emotionalState = null;
    target.nickNameLl = null;
    target.birthdayLl = null;
    target.heightLl = null;
    target.nowCityLl = null;
    target.homeCityLl = null;
    target.likeGamesLl = null;
    target.gameLiveLl = null;
    target.userTagLl = null;
    target.emotionalStateLl = null;
    target.bloodTypeLl = null;
    target.constellationLl = null;
    target.zodiacLl = null;
    target.educationLl = null;
    target.petsLl = null;
    target.smokeLl = null;
    target.drinkLl = null;
    target.zGenderLl = null;
    target.zAgeLl = null;
    target.zHeightLl = null;
    target.zNowCityLl = null;
    target.zHomeCityLl = null;
    target.zLikeGamesLl = null;
    target.zGameLiveLl = null;
    target.zEmotionalStateLl = null;
    target.zBloodTypeLl = null;
    target.zConstellationLl = null;
    target.zZodiacLl = null;
    target.zEducationLl = null;
    target.zPetsLl = null;
    target.zSmokeLl = null;
    target.zDrinkLl = null;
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
    target.showZeou = null;
    target.zeouLl = null;
  }
}
