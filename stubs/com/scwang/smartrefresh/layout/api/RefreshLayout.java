// Stand-in for SmartRefreshLayout 1.x RefreshLayout: the refresh / load-more state the app drives.
// isRefreshing, isLoading, isNoMoreData, isEnableLoadMore, isEnableRefresh, autoRefresh and autoLoadMore
// let a host read the state and stand in for a person pulling.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    boolean autoRefresh();

    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();

    boolean isNoMoreData();

    boolean isEnableLoadMore();

    boolean isEnableRefresh();
}
