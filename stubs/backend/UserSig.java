// Stands in for the IM service's UserSig (the app's chatToken): issued by the backend stand-in and
// checked by the IM stand-in, since the real signing service can't be had here.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** A sig is "v1_<expiry millis>_<hex HMAC-SHA256 of userId and expiry>". */
public final class UserSig {
    public static final int OK = 0, EXPIRED = 70001, INVALID = 70003;
    private static final byte[] KEY = "tiyo-backend-stand-in-usersig-key".getBytes(StandardCharsets.UTF_8);

    private UserSig() {
    }

    public static String make(String userId, long ttlMillis) {
        long expiry = System.currentTimeMillis() + ttlMillis;
        return "v1_" + expiry + "_" + mac(userId, expiry);
    }

    /** 0 when valid, 70001 when expired, 70003 when malformed or issued for another user. */
    public static int check(String userId, String sig) {
        if (userId == null || sig == null) return INVALID;
        String[] p = sig.split("_");
        if (p.length != 3 || !"v1".equals(p[0])) return INVALID;
        long expiry;
        try {
            expiry = Long.parseLong(p[1]);
        } catch (NumberFormatException e) {
            return INVALID;
        }
        byte[] want = mac(userId, expiry).getBytes(StandardCharsets.UTF_8);
        if (!MessageDigest.isEqual(want, p[2].getBytes(StandardCharsets.UTF_8))) return INVALID;
        return expiry < System.currentTimeMillis() ? EXPIRED : OK;
    }

    /** TTL for sigs the backend issues: system property backend.sigTtlMs, default 7 days. */
    static long ttl() {
        return Long.getLong("backend.sigTtlMs", 7L * 24 * 3600 * 1000);
    }

    private static String mac(String userId, long expiry) {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(KEY, "HmacSHA256"));
            byte[] h = m.doFinal((userId + "\n" + expiry).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
