// Stand-in for SmartRefreshLayout 1.x: a ViewGroup holding one content child, with refresh / load-more
// state and listeners. A downward drag at the top of the content starts a refresh, an upward drag at its
// end starts a load-more; a host calls autoRefresh() / autoLoadMore() for the same.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View headerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData, enableRefresh = true, enableLoadMore = true;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A plain ProgressBar is the default header in this stub, unlike the library, whose
        // default header is its own animated view.
        setHeaderView(new ProgressBar(context));
    }

    private void setHeaderView(View view) {
        if (headerView != null) removeView(headerView);
        headerView = view;
        headerView.setVisibility(refreshing ? VISIBLE : GONE);
        addView(headerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) return getChildAt(i);
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            w = content.getMeasuredWidth();
            h = content.getMeasuredHeight();
        }
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        int hl = (r - l - headerView.getMeasuredWidth()) / 2;
        headerView.layout(hl, getPaddingTop(), hl + headerView.getMeasuredWidth(), getPaddingTop() + headerView.getMeasuredHeight());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bringChildToFront(headerView); // the header draws over the content inflated after it
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) return true;
            if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null) content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                // A refresh or load-more starts after a fixed 60 dp of finger travel here, 180 px
                // at density 3, unlike the library, which triggers once the header or footer is
                // pulled out past its own height.
                float trigger = 60 * getResources().getDisplayMetrics().density;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy > trigger) autoRefresh();
                    else if (dy < -trigger) autoLoadMore();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Starts a refresh as a pull would: runs the refresh listener unless refresh is off or busy. */
    @Override
    public boolean autoRefresh() {
        // Without a refresh listener this stub returns false and stays idle; when one is set, it
        // runs before autoRefresh returns, unlike the library, which first animates its header
        // open.
        if (!enableRefresh || refreshing || loading || refreshListener == null) return false;
        refreshing = true;
        headerView.setVisibility(VISIBLE);
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a pull-up would; does nothing when load-more is off, busy or at the end. */
    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading || loadMoreListener == null) return false;
        loading = true;
        // No footer view exists in this stub, so a load-more shows nothing on screen, unlike the
        // library, which shows its footer while loading.
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** Ends the refresh; the list starts over, so the no-more-data mark is cleared. */
    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        noMoreData = false;
        headerView.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        setHeaderView(header.getView());
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public boolean isEnableRefresh() {
        return enableRefresh;
    }
}
