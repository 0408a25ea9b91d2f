package com.renrerio.tiyo.profile;

import com.google.gson.Gson;
import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.BackendServer;

/**
 * An account on the backend stand-in, made as a person would before these jobs (register with the
 * SMS code, fill the profile), and the session the password login stores from the stand-in's own
 * login answer.
 */
final class Account {
    private static int next = (int) (System.nanoTime() % 1000000);

    final String mobile = String.format("139%08d", next++);
    final String password = "pw" + mobile.substring(5);
    final String nickName = "n" + mobile.substring(5);
    String token;

    Account() {
        call("api-public/getSendCode.action", "mobile", mobile, "type", "0");
        Map<String, Object> session = data(call("api-user/register.action", "mobile", mobile,
                "password", MyUtils.encrypt(password), "code", BackendServer.lastCode(mobile)));
        ok(call("api-user/changeUser.action", "token", (String) session.get("token"), "nickName", nickName,
                "gender", "2", "birthday", "2000-01-01", "height", "175", "nowProvince", "北京市", "nowCity", "北京市",
                "nowRegion", "东城区", "cutographs", "hello"));
    }

    /** Logs in with the password and stores the session keys as MvpBasePresenter does on LOGIN. */
    Account storeSession() {
        Map<String, Object> d = data(call("api-user/login.action", "mobile", mobile,
                "password", MyUtils.encrypt(password), "mode", "1", "type", "Android", "code", ""));
        SharedHelper prefs = SharedHelper.getInstance();
        token = (String) d.get("token");
        prefs.putString(Host.app(), "token", token);
        prefs.putString(Host.app(), "refreshToken", (String) d.get("refreshToken"));
        prefs.putString(Host.app(), "userid", (String) d.get("userId"));
        prefs.putString(Host.app(), "chatuserid", (String) d.get("chatUserId"));
        prefs.putString(Host.app(), "chattoken", (String) d.get("chatToken"));
        prefs.putBoolean(Host.app(), "islogin", true);
        return this;
    }

    /** A form post to tiyo/<action> on the stand-in; the answer's envelope. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> call(String action, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(Host.server().baseUrl() + "tiyo/" + action).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            }
            return new Gson().fromJson(b.toString("UTF-8"), Map.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static int code(Map<String, Object> answer) {
        return ((Number) answer.get("messageCode")).intValue();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Map<String, Object> answer) {
        ok(answer);
        return (Map<String, Object>) answer.get("data");
    }

    private static void ok(Map<String, Object> answer) {
        if (code(answer) != 0) throw new AssertionError(answer.get("messages"));
    }
}
