// Stand-in for FlycoTabLayout CommonTabLayout: a row of tabs, each an icon over a title with a small
// red badge; with fragments it works as a tab host, showing the current tab's fragment in a container.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private static final int ICON_DP = 24;
    private static final int SELECTED_TEXT = 0xFF333333;
    private static final int UNSELECTED_TEXT = 0xFF999999;

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final ArrayList<TextView> badges = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // The attributes go only to LinearLayout, so tl_ styling set in XML (colours, icon size,
        // indicator) has no effect here, unlike the library, which reads those attributes in its
        // constructor.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // An empty list is accepted and leaves the layout with no tabs, unlike the library, which
        // throws IllegalStateException when the list is null or empty.
        tabs.clear();
        tabs.addAll(tabEntitys);
        removeAllViews();
        badges.clear();
        for (int i = 0; i < tabs.size(); i++) {
            addView(makeTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= tabs.size()) currentTab = 0;
        updateTabs();
    }

    /** Adds every fragment to the container, hidden except the current tab's, and switches them on selection. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        setTabData(tabEntitys);
        this.fragmentManager = fa.getSupportFragmentManager();
        this.fragments = fragments;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            ft.add(containerViewId, fragments.get(i), fragments.get(i).getClass().getName());
            if (i != currentTab) ft.hide(fragments.get(i));
        }
        ft.commit();
    }

    private View makeTab(final int position) {
        Context c = getContext();
        FrameLayout tab = new FrameLayout(c);
        LinearLayout column = new LinearLayout(c);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(c);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        column.addView(icon, new LayoutParams(dp(ICON_DP), dp(ICON_DP)));
        TextView title = new TextView(c);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        column.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView badge = new TextView(c);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setTextColor(0xFFFFFFFF);
        badge.setGravity(Gravity.CENTER);
        badge.setVisibility(GONE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF43531);
        bg.setCornerRadius(dp(9));
        badge.setBackground(bg);
        tab.addView(badge);
        badges.add(badge);
        setMsgMargin(position, 0, 2);
        tab.setOnClickListener(v -> {
            if (currentTab == position) {
                if (listener != null) listener.onTabReselect(position);
            } else {
                setCurrentTab(position);
                if (listener != null) listener.onTabSelect(position);
            }
        });
        return tab;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout column = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            CustomTabEntity e = tabs.get(i);
            ImageView icon = (ImageView) column.getChildAt(0);
            int res = selected ? e.getTabSelectedIcon() : e.getTabUnselectedIcon();
            if (res != 0) icon.setImageResource(res);
            icon.setVisibility(res != 0 ? VISIBLE : GONE);
            TextView title = (TextView) column.getChildAt(1);
            title.setText(e.getTabTitle());
            title.setTextColor(selected ? SELECTED_TEXT : UNSELECTED_TEXT);
            getChildAt(i).setSelected(selected);
        }
    }

    private void showFragment() {
        if (fragmentManager == null) return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == currentTab) ft.show(fragments.get(i));
            else ft.hide(fragments.get(i));
        }
        ft.commit();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
        showFragment();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Shows num on the tab's badge, "99+" above 99; num 0 or less shows a plain dot. */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= badges.size()) return;
        TextView badge = badges.get(position);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badge.getLayoutParams();
        if (num <= 0) {
            badge.setText("");
            lp.width = lp.height = dp(8);
            badge.setPadding(0, 0, 0, 0);
        } else {
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = dp(18);
            badge.setMinWidth(dp(18));
            badge.setPadding(dp(5), 0, dp(5), 0);
        }
        badge.setLayoutParams(lp);
        badge.setVisibility(VISIBLE);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        if (position >= 0 && position < badges.size()) badges.get(position).setVisibility(GONE);
    }

    /** Places the badge's left edge leftPadding dp right of the icon's right edge, and its top bottomPadding dp below the tab's top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position < 0 || position >= badges.size()) return;
        TextView badge = badges.get(position);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                badge.getLayoutParams() == null ? LayoutParams.WRAP_CONTENT : badge.getLayoutParams().width,
                badge.getLayoutParams() == null ? LayoutParams.WRAP_CONTENT : badge.getLayoutParams().height,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With CENTER_HORIZONTAL the margin moves the badge's centre; 9dp is about half a badge.
        lp.leftMargin = dp(ICON_DP / 2f + leftPadding + 9);
        lp.topMargin = Math.max(0, dp(bottomPadding));
        badge.setLayoutParams(lp);
    }

    private int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
