/*
 * View and Model only extend their BaseContract types, and Presenter declares nothing.
 */
package com.renrerio.tiyo.fragment.xiehouimg;

import com.renrerio.tiyo.arms.base.BaseContract;

public interface XieHouImgContract {
  interface View extends BaseContract.View {}
  interface Model extends BaseContract.Model {}
  interface Presenter {}
}
