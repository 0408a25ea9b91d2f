package com.renrerio.tiyo;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.renrerio.tiyo.activity.UpgradeActivity;
import com.renrerio.tiyo.arms.agent.HMSAgent;
import com.renrerio.tiyo.im.TUIKit;
import com.renrerio.tiyo.im.ImConstants;
import com.vivo.push.PushClient;

import java.lang.reflect.Method;

/**
 * The application: the app context and the last location for every screen, the backend base
 * (res/values/config.xml api_base_url, which also roots images and web pages), routes and the SDKs.
 */
public class APP extends BaseApplication {
    private static Context ctx;
    private static String imgBaseUrl;
    public static double latitude;
    public static double longitude;
    public static String nowProvince = "";
    public static String nowCity = "";
    public static String nowRegion = "";

    public static Context getCtx() {
        return ctx;
    }

    public static String getImgBaseUrl() {
        return imgBaseUrl;
    }

    @Override
    protected String baseUrl() {
        return imgBaseUrl;
    }

    @Override
    public void onCreate() {
        ctx = getApplicationContext();
        imgBaseUrl = getString(R.string.api_base_url);
        super.onCreate();
        registerRoutes();
        ARouter.init(this);
        TIMManager.getInstance().init(this, new TIMSdkConfig(ImConstants.SDKAPPID));
        TUIKit.init(this);
        HMSAgent.init(this);
        PushClient.getInstance(this).initialize();
        // A found upgrade opens the upgrade screen, which reads the rest from Beta.
        Beta.serverBase = imgBaseUrl;
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo info, boolean isManual, boolean isSilence) {
                startActivity(new Intent(ctx, UpgradeActivity.class).putExtra("upgradeType", info.upgradeType)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        Bugly.init(this, "", false);
    }

    /**
     * What ARouter's build-time register plugin does: the route tables are named, since the dex
     * scan that finds them otherwise can't run on this host.
     */
    private void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
