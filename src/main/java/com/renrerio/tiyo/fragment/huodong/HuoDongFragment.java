/*
 * Screen that shows a paged list in a RecyclerView inside a SmartRefreshLayout. Dagger supplies
 * the presenter and adapter in setupFragmentComponent, and initMyView attaches that adapter and an
 * empty view. initMyData and pull-to-refresh reset the page to 1, and load-more increments it.
 * Each path passes the number to the presenter, which fetches that page and hands the result, with
 * the same adapter, to MyRefresh.
 */
package com.renrerio.tiyo.fragment.huodong;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.HuoDongAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseFragment;

import javax.inject.Inject;

public class HuoDongFragment extends MvpBaseFragment<HuoDongPresenter> implements HuoDongContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Inject
    HuoDongAdapter adapter;
    /**
     * Page of the latest request. The fragment owns this counter; the presenter only records the
     * value it receives.
     */
    private int pageNumber;


    public static HuoDongFragment newInstance() {
        return new HuoDongFragment();
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHuoDongComponent
                .builder()
                .appComponent(appComponent)
                .huoDongModule(new HuoDongModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.base_ref_recyclerview;
    }

    @Override
    public void initMyView() {
        rv.setLayoutManager(new LinearLayoutManager(getmContext()));
        rv.setAdapter(adapter);
        // The empty view is attached to rv's parent, so rv must already sit in its layout and the
        // adapter must already be injected when this runs.
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rv.getParent());
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before the call, so the first load-more after page 1 requests page 2.
                pageNumber++;
                mPresenter.getActivity(pageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so the next load-more asks for page 2 again.
                pageNumber = 1;
                mPresenter.getActivity(pageNumber);
            }
        });
    }


    @Override
    public void initMyData() {
        pageNumber = 1;
        mPresenter.getActivity(pageNumber);
    }


    @Override
    public boolean haverefresh() {
        return true;
    }

}
