// Stand-in for BasePopup 2.x BasePopupWindow: a full-screen android.widget.PopupWindow with a
// tinted background (a tap on it dismisses) holding the content view, placed by gravity on the
// screen or beside an anchor view or point, with show/dismiss animations and an optional soft
// keyboard for an input field.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    static final int DEFAULT_BACKGROUND = 0x8f000000;

    private final Context context;
    private final FrameLayout root;
    private final View content;
    private final PopupWindow window;
    private int popupGravity = Gravity.NO_GRAVITY;
    private boolean autoLocate;
    int offsetX;
    int offsetY;
    private EditText inputView;
    Animation showAnimation;
    Animation dismissAnimation;
    private Rect anchor;
    private boolean dismissing;
    private final Runnable finishDismiss = new Runnable() {
        @Override
        public void run() {
            dismissing = false;
            if (window.isShowing()) window.dismiss();
        }
    };

    /** The content view is made here (onCreateContentView), so subclasses can look up its views in their constructors. */
    public BasePopupWindow(Context context) {
        this(context, 0);
    }

    /** With a layout id the content is inflated from it instead of onCreateContentView (quick popups). */
    BasePopupWindow(Context context, int layoutId) {
        this.context = context;
        root = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                super.onLayout(changed, l, t, r, b);
                placeByAnchor();
            }
        };
        // In this stub the background is only a colour tint behind the content. BasePopup can also
        // blur what lies behind the popup.
        root.setBackgroundColor(DEFAULT_BACKGROUND);
        root.setOnClickListener(v -> dismiss());
        content = layoutId != 0 ? createPopupById(layoutId) : onCreateContentView();
        content.setClickable(true);
        root.addView(content);
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(() -> {
            dismissing = false;
            root.removeCallbacks(finishDismiss);
        });
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public View findViewById(int id) {
        return content.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    /** 0 removes the tinted background. */
    public BasePopupWindow setBackground(int drawableId) {
        if (drawableId == 0) root.setBackground(null);
        else root.setBackgroundResource(drawableId);
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    /** Lets the popup flip to the other side of its anchor when it does not fit. */
    public BasePopupWindow setAutoLocatePopup(boolean autoLocate) {
        this.autoLocate = autoLocate;
        return this;
    }

    /** Without an anchor: where on the screen. With one: which side of the anchor (LEFT = to its left, BOTTOM = below). */
    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    /** Focuses editText and raises the keyboard when the popup shows. */
    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean show) {
        inputView = show ? editText : null;
        window.setSoftInputMode(show ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        window.setInputMethodMode(show ? PopupWindow.INPUT_METHOD_NEEDED : PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        return this;
    }

    /** Slides by fractions of the screen height, e.g. (1, 0) comes up from below it. */
    protected Animation getTranslateVerticalAnimation(float start, float end, int durationMillis) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, start, Animation.RELATIVE_TO_PARENT, end);
        a.setDuration(durationMillis);
        a.setFillAfter(true);
        return a;
    }

    public void showPopupWindow() {
        show(null, null);
    }

    public void showPopupWindow(View anchorView) {
        int[] at = new int[2];
        anchorView.getLocationOnScreen(at);
        show(new Rect(at[0], at[1], at[0] + anchorView.getWidth(), at[1] + anchorView.getHeight()), anchorView);
    }

    /** Shows beside the screen point (x, y) as if it were a zero-size anchor. */
    public void showPopupWindow(int x, int y) {
        show(new Rect(x, y, x, y), null);
    }

    private void show(Rect anchorRect, View anchorView) {
        if (window.isShowing()) {
            if (!dismissing) return;
            root.removeCallbacks(finishDismiss);
            window.dismiss();
        }
        anchor = anchorRect;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = anchor != null ? Gravity.TOP | Gravity.LEFT
                : popupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : popupGravity;
        content.setLayoutParams(lp);
        content.setTranslationX(anchor == null ? offsetX : 0);
        content.setTranslationY(anchor == null ? offsetY : 0);
        final View token = anchorView != null ? anchorView : decorView();
        if (token.getWindowToken() != null) open(token);
        else token.post(() -> open(token));
    }

    private void open(View token) {
        window.showAtLocation(token, Gravity.NO_GRAVITY, 0, 0);
        Animation a = showAnimation != null ? showAnimation : onCreateShowAnimation();
        if (a != null) content.startAnimation(a);
        if (inputView != null) {
            inputView.requestFocus();
            inputView.post(() -> imm().showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    private View decorView() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) throw new IllegalStateException("a popup without an anchor needs an Activity context");
        return ((Activity) c).getWindow().getDecorView();
    }

    private InputMethodManager imm() {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void placeByAnchor() {
        if (anchor == null) return;
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int rootW = root.getWidth(), rootH = root.getHeight();
        int hg = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK, vg = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
        int x = hg == Gravity.LEFT ? anchor.left - w : hg == Gravity.RIGHT ? anchor.right
                : hg == Gravity.CENTER_HORIZONTAL ? anchor.centerX() - w / 2 : anchor.left;
        int y = vg == Gravity.TOP ? anchor.top - h : vg == Gravity.CENTER_VERTICAL ? anchor.centerY() - h / 2 : anchor.bottom;
        if (autoLocate) {
            if (hg == Gravity.LEFT && x < at[0]) x = anchor.right;
            else if (hg == Gravity.RIGHT && x + w > at[0] + rootW) x = anchor.left - w;
            if (vg == Gravity.TOP && y < at[1]) y = anchor.bottom;
            else if (vg != Gravity.TOP && vg != Gravity.CENTER_VERTICAL && y + h > at[1] + rootH) y = anchor.top - h;
        }
        x = Math.max(0, Math.min(x + offsetX - at[0], rootW - w));
        y = Math.max(0, Math.min(y + offsetY - at[1], rootH - h));
        content.layout(x, y, x + w, y + h);
    }

    public boolean isShowing() {
        return window.isShowing() && !dismissing;
    }

    /** Plays the dismiss animation, if any, and closes the window when it ends. */
    public void dismiss() {
        if (!window.isShowing() || dismissing) return;
        if (inputView != null) imm().hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        Animation a = dismissAnimation != null ? dismissAnimation : onCreateDismissAnimation();
        if (a == null) {
            window.dismiss();
            return;
        }
        dismissing = true;
        content.startAnimation(a);
        root.postDelayed(finishDismiss, a.getStartOffset() + a.getDuration());
    }
}
