/*
 * Supplies configuration values to the network component through its interface: a context, fixed
 * strings and numbers, and a key-value store backed by httpClient. The constructor opens that
 * store with sdkKey via dj.p. Every read and write through the two map-style p overloads therefore
 * goes to the same store.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.content.Context;
import android.location.Address;

import com.bytedance.sdk.openadsdk.core.device.dj;
import com.bytedance.sdk.openadsdk.core.x_2;
import com.bytedance.sdk.openadsdk.core.y_2;
import com.common.decrypt_string;

import java.util.Map;

/**
 * 信息提供类
 */
public class SdkInfoProvider implements com.bytedance.sdk.component.t.e.yp {
    public com.bytedance.sdk.component.q.p_2 httpClient;
    private Context context;
    public String sdkKey;

    public SdkInfoProvider(Context context) {
        this.context = context;
        sdkKey = decrypt_string.decrypt(new int[]{4046,189,190,145,163,187,162,186,167,145,186,186,175,170,160,171,186,145,173,161,160,168,167,169});
        httpClient = dj.p(
                sdkKey);
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public int p() {
        // The decrypted text is parsed as a decimal int on every call.
        return Integer.parseInt(decrypt_string.decrypt(new int[]{22193,128,130,134,128}));
    }

    @Override
    public String b() {
        return x_2.e();
    }

    @Override
    public int ut() {
        return y_2.yp;
    }

    @Override
    public String e() {
        return decrypt_string.decrypt(new int[]{34204,253,242,248,238,243,245,248});
    }

    @Override
    public String[] q() {
        // Returns a new three-element array on each call, filled from three decrypted strings.
        String[] tmp = new String[3];
        tmp[0] = decrypt_string.decrypt(new int[]{43523,119,109,96,48,46,97,105,111,100,122,45,121,106,105,106,102,98,115,106,45,96,108,110});
        tmp[1] = decrypt_string.decrypt(new int[]{4339,135,157,144,192,222,146,159,154,128,144,194,221,137,154,153,154,150,146,131,154,221,144,156,158});
        tmp[2] = decrypt_string.decrypt(new int[]{19280,36,62,51,99,125,49,60,57,53,51,98,126,42,57,58,57,53,49,32,57,126,51,63,61});
        return tmp;
    }

    @Override
    public String yp() {
        return decrypt_string.decrypt(new int[]{32723,188,163,182,189,178,183,160,183,184});
    }

    @Override
    public void p(Context context, Map<String, ?> map) {
        // Any Throwable while writing is caught and dropped. Entries written before it stay stored
        // and the remaining ones are not written.
        try {
            if (map != null) {
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    Object value = entry.getValue();
                    // Each entry is written with the httpClient setter that matches its runtime
                    // type. Values of any other type, such as Double, and null values are skipped.
                    if (value instanceof Integer) {
                        httpClient.p(entry.getKey(), (int) value);

                    } else if (value instanceof Long) {
                        httpClient.p(entry.getKey(), (long) value);

                    } else if (value instanceof Float) {
                        httpClient.p(entry.getKey(), (float) value);

                    } else if (value instanceof Boolean) {
                        httpClient.p(entry.getKey(), (boolean) value);

                    } else if (value instanceof String) {
                        httpClient.p(entry.getKey(), (String) value);

                    }
                }
            }
        } catch (Throwable e) {
        }

    }

    @Override
    public String p(Context context, String key, String defaultValue) {
        // Reads from the store that p(Context, Map) writes to, passing defaultValue through to
        // httpClient.yp.
        return httpClient.yp(key, defaultValue);
    }

    @Override
    public Address p(Context context) {
        // No location is supplied; callers receive null.
        return null;
    }
}
