/*
 * Lists report reasons and opens the detail step for the chosen one. The id and type extras this
 * screen was opened with are passed on to step 2 unchanged, together with the tapped reason. It
 * listens for JuBaoSuccEvent so that it leaves the back stack together with step 2.
 */
package com.renrerio.tiyo.activity.jubaolist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.JuBaoAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.event.JuBaoSuccEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Report, step 1: pick a reason for reporting "id" ("type" "0" = a user), then write the details.
 * Closes when the report has gone through.
 */
@Route(path = "/home/jubaolist")
public class JuBaoListActivity extends MvpBaseActivity<JuBaoListPresenter> implements JuBaoListContract.View {
    @Inject
    JuBaoAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerJuBaoListComponent
                .builder()
                .appComponent(appComponent)
                .juBaoListModule(new JuBaoListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_jubaolist;
    }

    @Override
    public void initMyView() {
        getTopBar().setTitle("举报");
        rv.setLayoutManager(new LinearLayoutManager(getmContext()));
        rv.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        // The reason string is the adapter's item at the tapped position; its text is both shown
        // and sent on step 2.
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance().build("/home/jubaoinfo")
                .withString("id", getIntent().getStringExtra("id"))
                .withString("type", getIntent().getStringExtra("type"))
                .withString("reason", adapter.getData().get(position))
                .navigation());
    }

    @Override
    public void initMyData() {
    }

    /**
     * Delivered on the main thread; step 2 finishes on the same event, so the whole report flow
     * closes at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJuBaoSuccEvent(JuBaoSuccEvent event) {
        finish();
    }
}
