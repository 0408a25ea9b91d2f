package com.renrerio.tiyo.im;

import android.content.Context;
import android.text.TextUtils;

import com.renrerio.tiyo.im.common.UIKitConstants;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The chat kit's entry, set up once by the application: the app context for the im classes, the
 * folders that downloads and recordings go to, and the names chat screens show for their peers.
 */
public class TUIKit {
    private static Context appContext;
    private static final Map<String, String> peerNames = new HashMap<>();

    /** Roots the kit's folders in the app's external files folder (its internal one when there is none). */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File root = appContext.getExternalFilesDir(null);
        UIKitConstants.setRoot((root != null ? root : appContext.getFilesDir()).getAbsolutePath());
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** Remembers the name a chat screen shows for its peer (the like notices name the other side with it). */
    public static void setPeerName(String peer, String name) {
        if (peer != null && !TextUtils.isEmpty(name)) {
            peerNames.put(peer, name);
        }
    }

    /** The peer's name as last shown, or "对方" when no chat has shown it. */
    public static String getPeerName(String peer) {
        String name = peerNames.get(peer);
        return name != null ? name : "对方";
    }
}
