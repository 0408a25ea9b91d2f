// Stand-in for Bugly Beta (com.tencent.bugly.beta): checkUpgrade asks the backend stand-in
// (GET {serverBase}upgrade/check?versionCode=N) and hands a found upgrade to upgradeListener;
// startDownload fetches {serverBase}+url into the cache dir, pauses, resumes, or installs it.
package com.tencent.bugly.beta;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Beta {
    /** The backend's base URL, ending with "/"; set by the app before checking. */
    public static volatile String serverBase;
    /** Told on the main thread when a check finds an upgrade. */
    public static volatile UpgradeListener upgradeListener;

    private static volatile Context context;
    private static volatile UpgradeInfo upgradeInfo;
    private static volatile DownloadTask task = new DownloadTask(null, null);
    private static volatile DownloadListener downloadListener;

    public static void init(Context ctx, boolean isDebug) {
        // Only the context is kept; no check runs at start-up, whereas Bugly Beta checks for
        // upgrades on init by default.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    public static void checkUpgrade(final boolean isManual, final boolean isSilence) {
        final Context ctx = context;
        final String base = serverBase;
        // The stub does nothing until init has run and serverBase is set, then checks with a plain
        // HTTP GET to that base rather than Bugly's own service.
        if (ctx == null || base == null) {
            return;
        }
        new Thread(() -> {
            try {
                int versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
                HttpURLConnection c = (HttpURLConnection) new URL(base + "upgrade/check?versionCode=" + versionCode).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        body.write(buf, 0, n);
                    }
                }
                JSONObject o = new JSONObject(body.toString("UTF-8"));
                if (!o.has("hasUpgrade") && o.optJSONObject("data") != null) {
                    o = o.getJSONObject("data");
                }
                if (!o.optBoolean("hasUpgrade")) {
                    main(() -> {
                        upgradeInfo = null;
                        if (isManual && !isSilence) {
                            Toast.makeText(ctx, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                final UpgradeInfo info = new UpgradeInfo();
                info.title = o.optString("title");
                info.newFeature = o.optString("newFeature");
                info.versionName = o.optString("versionName");
                info.versionCode = o.optInt("versionCode");
                info.upgradeType = o.optInt("upgradeType", 1);
                String url = o.optString("url");
                info.apkUrl = url.startsWith("http") ? url : base + url;
                main(() -> {
                    setUpgradeInfo(ctx, info);
                    // With no listener, a found upgrade is only stored here, whereas Bugly Beta
                    // then shows its own upgrade dialog.
                    UpgradeListener l = upgradeListener;
                    if (l != null) {
                        l.onUpgrade(0, info, isManual, isSilence);
                    }
                });
            } catch (Exception e) {
                main(() -> {
                    if (isManual && !isSilence) {
                        Toast.makeText(ctx, "检查更新失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    private static synchronized void setUpgradeInfo(Context ctx, UpgradeInfo info) {
        upgradeInfo = info;
        if (!info.apkUrl.equals(task.getDownloadUrl())) {
            task.delete(false);
            String name = Uri.parse(info.apkUrl).getLastPathSegment();
            task = new DownloadTask(info.apkUrl, new File(ctx.getCacheDir(), name == null ? "upgrade.apk" : name));
            task.addListener(downloadListener);
        }
    }

    /** The last upgrade found, or null. */
    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /** The upgrade's download task (status INIT while nothing is known). */
    public static DownloadTask getStrategyTask() {
        return task;
    }

    /** Starts or resumes the download, pauses a running one, or installs a finished one. */
    public static synchronized DownloadTask startDownload() {
        DownloadTask t = task;
        if (t.getStatus() == DownloadTask.DOWNLOADING) {
            t.stop();
        } else if (t.getStatus() == DownloadTask.COMPLETE) {
            install(t.getSaveFile());
        } else {
            t.download();
        }
        return t;
    }

    public static synchronized void cancelDownload() {
        task.delete(true);
    }

    public static synchronized void registerDownloadListener(DownloadListener listener) {
        task.removeListener(downloadListener);
        downloadListener = listener;
        task.addListener(listener);
    }

    public static synchronized void unregisterDownloadListener() {
        task.removeListener(downloadListener);
        downloadListener = null;
    }

    /** Opens the package installer; uses the FileProvider "<package>.fileProvider" when declared. */
    private static void install(File apk) {
        Context ctx = context;
        String authority = ctx.getPackageName() + ".fileProvider";
        Uri uri = ctx.getPackageManager().resolveContentProvider(authority, 0) != null
                ? FileProvider.getUriForFile(ctx, authority, apk) : Uri.fromFile(apk);
        Intent i = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            ctx.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ctx, "无法安装", Toast.LENGTH_SHORT).show();
        }
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
