package com.renrerio.tiyo.arms.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.video.PlayVideoActivity;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetGameRankDTO;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shared helpers: clicks, log and toast, the session token, the request sign, the password
 * transform, images under the image base, and a few text and file helpers.
 */
public class MyUtils {
    private static final long THROTTLE_MS = 1000;

    /**
     * A click reports once per second at most; a new call on the same view replaces the handler.
     */
    public static void throttleClick(View v, final MyClickObServable obs) {
        v.setOnClickListener(new View.OnClickListener() {
            private long last = -THROTTLE_MS;

            @Override
            public void onClick(View view) {
                long now = SystemClock.uptimeMillis();
                if (now - last >= THROTTLE_MS) {
                    last = now;
                    obs.onNext(view);
                }
            }
        });
    }

    public static void showLog(String msg) {
        Log.d("tiyo", String.valueOf(msg));
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getToken() {
        return SharedHelper.getInstance().getString(APP.getCtx(), SharedHelper.TOKEN);
    }

    /**
     * A new mutable map that already holds the token.
     */
    public static Map<String, String> getTokenMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", getToken());
        return map;
    }

    /**
     * MD5 over every entry but "sign", keys sorted, as key=value joined by '&'; null values are
     * left out.
     */
    public static String getSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() != null && !"sign".equals(e.getKey())) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return md5(sb.toString());
    }

    /**
     * The password as the server keeps it: MD5 in lowercase hex.
     */
    public static String encrypt(String password) {
        return md5(password);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Loads a path under the image base (an http url as is) with the placeholder of its shape:
     * 1 square, 2 portrait, 3 landscape.
     */
    public static void getZhanWeiTu(Context context, String path, ImageView iv, int type) {
        String url = path != null && path.startsWith("http") ? path : APP.getImgBaseUrl() + path;
        getZhanWeiTuNoHead(context, url, iv, type);
    }

    /**
     * The same for a local file path or a full url.
     */
    public static void getZhanWeiTuNoHead(Context context, String path, ImageView iv, int type) {
        int holder = type == 2 ? R.drawable.zhanwei_portrait : type == 3 ? R.drawable.zhanwei_landscape : R.drawable.zhanwei_square;
        Glide.with(context).load(path).apply(RequestOptions.placeholderOf(holder).error(holder)).into(iv);
    }

    /**
     * A round head with a white border, from a path under the image base.
     */
    public static void getCircleWhiteBorder(Context context, String path, ImageView iv) {
        iv.setBackgroundResource(R.drawable.circle_white);
        Glide.with(context).load(APP.getImgBaseUrl() + path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.zhanwei_square).error(R.drawable.zhanwei_square))
                .into(iv);
    }

    /**
     * Length where each non-ASCII (e.g. CJK) character counts 2.
     */
    public static int getTextLength(String text) {
        int length = 0;
        for (int i = 0; text != null && i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }

    public static String rankNameToString(List<GetGameRankDTO> ranks) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; ranks != null && i < ranks.size(); i++) {
            sb.append(i == 0 ? "" : " ").append(ranks.get(i).getGameRankName());
        }
        return sb.toString();
    }

    public static String gameNameToString(List<GetGameDTO> games) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; games != null && i < games.size(); i++) {
            sb.append(i == 0 ? "" : " ").append(games.get(i).getGameName());
        }
        return sb.toString();
    }

    /**
     * Opens the full-screen player on url, with a shared-element transition from the view.
     */
    public static void goToPlayEmptyControlActivity(Activity activity, View shared, String url) {
        Intent intent = new Intent(activity, PlayVideoActivity.class).putExtra(PlayVideoActivity.URL, url);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shared, "video");
        activity.startActivity(intent, options.toBundle());
    }

    /**
     * Opens the file in an app for its type.
     */
    public static void openFile(Activity activity, File file) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = TextUtils.isEmpty(ext) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(activity, "没有可以打开此文件的应用");
        }
    }

    /**
     * The parts of an upload request: type "0", its sign, then one "file" part per file.
     */
    public static List<MultipartBody.Part> fileParts(List<File> files) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", "0")
                .addFormDataPart("sign", getSign(map));
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        return builder.build().parts();
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
