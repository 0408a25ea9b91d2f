/*
 * Shows the user's blacklist in a pull-to-refresh list and lets each row be removed. Dagger sets
 * the presenter and the list adapter on the activity. The presenter loads rows into that adapter
 * and calls blackListLoaded to end the refresh. Row clicks go to the presenter's delete path.
 */
package com.renrerio.tiyo.activity.blacklist;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.im.my.BlackAdapter;

import javax.inject.Inject;

@Route(path = "/home/blacklist")
public class BlackListActivity extends MvpBaseActivity<BlackListPresenter> implements BlackListContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Inject
    BlackAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module carries this activity as the contract view, so the presenter built here
        // reports back to it; inject then sets both the presenter and the adapter on this
        // activity.
        DaggerBlackListComponent
                .builder()
                .appComponent(appComponent)
                .blackListModule(new BlackListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.base_ref_recyclerview;
    }

    @Override
    public void initMyView() {
        // The adapter must already be injected here, because the next lines call methods on it.
        rv.setLayoutManager(new LinearLayoutManager(getmContext()));
        rv.setAdapter(adapter);
        // The empty view is placed in the list's parent, not in the RecyclerView itself.
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rv.getParent());
        rv.setBackgroundColor(Color.parseColor("#edefff"));

    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull re-runs the whole load, starting again from the IM blacklist.
                mPresenter.getBlackList();
            }
        });
        // The list is refreshed only as a whole, so there is no paging.
        refreshLayout.setEnableLoadMore(false);
        // A click passes both the chat-side identifier and the server user ID, because removal
        // happens in two places.
        adapter.setListener(new BlackAdapter.BlackAdapterClickListener() {
            @Override
            public void onClick(String chatUserID, String userID) {
                //删除腾讯黑名单和服务器黑名单
                mPresenter.deleteBlackList(chatUserID, userID);

            }
        });
    }

    @Override
    public void initMyData() {
        mPresenter.getBlackList();
    }

    @Override
    public void blackListLoaded(boolean success) {
        // The success flag comes from the presenter, so a failed load still ends the refresh
        // spinner, marked as failed.
        refreshLayout.finishRefresh(success);
    }
}
