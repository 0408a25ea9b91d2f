/*
 * Holds page address constants; the first ends in a query separator so parameters append directly.
 */
package com.renrerio.tiyo.arms.base;

public class HURL {
    //友圈s详情
    public final static String REWENXIANGQING = "http://203.0.113.1:6800/game/#/article?";
    // 游戏
    public final static String YOUXI = "http://203.0.113.1:6800/game";

}
