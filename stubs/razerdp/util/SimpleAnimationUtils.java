// Stand-in for BasePopup 2.x razerdp.util.SimpleAnimationUtils: ready-made popup animations.
package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class SimpleAnimationUtils {
    /** A 300 ms scale that keeps its end state. */
    public static Animation getScaleAnimation(float fromX, float toX, float fromY, float toY,
                                              int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        ScaleAnimation a = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        a.setDuration(300);
        a.setFillAfter(true);
        return a;
    }
}
