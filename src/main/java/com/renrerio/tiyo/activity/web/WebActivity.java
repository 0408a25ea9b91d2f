package com.renrerio.tiyo.activity.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;

/**
 * Shows a page of the server: the extra "url" is a path under the server's base (the agreement,
 * the about page, an activity's page); a full http url is loaded as is. Links stay in this screen
 * and the page's title becomes the screen's.
 */
@Route(path = "/home/webview")
public class WebActivity extends MvpBaseActivity<WebPresenter> implements WebContract.View {
    @BindView(R.id.web)
    WebView web;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWebComponent.builder()
                .appComponent(appComponent)
                .webModule(new WebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.act_web;
    }

    @Override
    public void initMyView() {
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                getTopBar().setTitle(title);
            }
        });
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initMyData() {
        String url = getIntent().getStringExtra("url");
        web.loadUrl(url != null && url.startsWith("http") ? url : APP.getImgBaseUrl() + url);
    }

    @Override
    public void onBackPressed() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        web.destroy();
        super.onDestroy();
    }
}
