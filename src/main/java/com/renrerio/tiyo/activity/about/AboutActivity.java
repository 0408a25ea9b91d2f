/*
 * Shows the about screen, which ARouter opens at /home/about. It displays the app's version name.
 * One text view opens the web view route with a document path, and another asks Bugly Beta to
 * check for an upgrade. Dagger supplies the presenter through AboutComponent in
 * setupActivityComponent.
 */
package com.renrerio.tiyo.activity.about;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.tencent.bugly.beta.Beta;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;

@Route(path = "/home/about")
public class AboutActivity extends MvpBaseActivity<AboutPresenter> implements AboutContract.View{


    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.version)
    TextView version;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // AboutModule is built around this activity, and AppComponent is the dependency the
        // component takes app-wide bindings from.
        DaggerAboutComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .aboutModule(new AboutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_about;
    }

    @Override
    public void initMyView() {
        // Prefixes the version name with the word Version.
        version.setText("Version "+MyUtils.getVerName(getmContext()));
    }

    @Override
    public void initListeners() {
        MyUtils.throttleClick(tv1, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Passes the document path as the url extra to the web view route.
                ARouter.getInstance().build("/home/webview").withString("url", "tiyo/showdoc?code=TIYO_APP_ABOUT").navigation();
            }
        });
        MyUtils.throttleClick(tv2, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Asks the Beta SDK to check for a newer version on demand.
                Beta.checkUpgrade();
            }
        });
    }

    @Override
    public void initMyData() {

    }



}
