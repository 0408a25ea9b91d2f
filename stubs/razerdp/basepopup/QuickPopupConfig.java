// Stand-in for BasePopup 2.x QuickPopupConfig: the settings of a quick popup (animations, tint,
// placement, click actions). The blur flag is kept but nothing is blurred.
package razerdp.basepopup;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import java.util.LinkedHashMap;
import java.util.Map;

public class QuickPopupConfig {
    Animation showAnimation;
    Animation dismissAnimation;
    int backgroundColor = BasePopupWindow.DEFAULT_BACKGROUND;
    boolean blurBackground;
    int gravity = Gravity.NO_GRAVITY;
    int offsetX;
    int offsetY;
    final Map<Integer, Object[]> clicks = new LinkedHashMap<>();

    public QuickPopupConfig withShowAnimation(Animation animation) {
        showAnimation = animation;
        return this;
    }

    public QuickPopupConfig withDismissAnimation(Animation animation) {
        dismissAnimation = animation;
        return this;
    }

    public QuickPopupConfig backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public QuickPopupConfig blurBackground(boolean blur) {
        blurBackground = blur;
        return this;
    }

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public QuickPopupConfig offsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public QuickPopupConfig offsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /** A tap on the content's view id runs listener, then closes the popup if dismissWhenClick. */
    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissWhenClick) {
        clicks.put(viewId, new Object[]{listener, dismissWhenClick});
        return this;
    }
}
