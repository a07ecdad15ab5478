// Stand-in for the analytics SDK's request and local-storage helper (outside code, not in this source):
// requests hand on to HttpUtils; stored text is kept Base64-encoded.
package com.xiaomi.onetrack.network;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class CipherUtils {
    private CipherUtils() {}

    public static String request(String url, Map<String, String> params, boolean post) throws IOException {
        String body = HttpUtils.request(url, params, post);
        if (body == null) {
            throw new IOException("request failed: " + url);
        }
        return body;
    }

    public static String post(String url, byte[] body) {
        return HttpUtils.post(url, body);
    }

    public static String encrypt(Context context, String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(Context context, String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
