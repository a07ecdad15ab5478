/*
 * Adds extra query parameters to request URLs and parameter maps, but only while isEnabled holds:
 * debug logging must be on and AdConfigManager must report the extra parameter as enabled.
 * appendParams and addParams both take their value from AdConfigManager.getExtraParamValue and
 * pair it with fixed names from decrypt_string. appendParams gets its parameter name from
 * getCachedValue, which decodes the name once and keeps it in a static field. readFile and
 * replacePlaceholder stand apart: the first reads a named file from a fixed directory into one
 * string, and the second swaps a fixed token in a URL for a deeplink.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Map;

public class AdUrlHelper {
    private static String cachedValue;

    /**
     * Returns the input URL unchanged when disabled, when the config value is empty, or when
     * anything throws. Otherwise it appends two query parameters: first the config value under the
     * name from getCachedValue, then a fixed name/value pair.
     */
    public static String appendParams(final String url) {
        try {
            if (!isEnabled()) {
                return url;
            }
            String cacheValue = AdConfigManager.getInstance().getExtraParamValue();
            if (TextUtils.isEmpty(cacheValue)) {
                return url;
            }
            // appendQueryParameter URL-encodes both name and value, and any query parameters
            // already on the URL are kept.
            final Uri.Builder builder = Uri.parse(url).buildUpon()
                    .appendQueryParameter(getCachedValue(), cacheValue);
            return builder.appendQueryParameter(
                            decrypt_string.decrypt(new int[]{25630, 127, 119, 122}),
                            decrypt_string.decrypt(new int[]{56490, 159, 154, 154, 155, 155, 152, 155})
                    )
                    .toString();
        } catch (Throwable ignored) {
        }
        return url;
    }

    /**
     * When enabled, it writes the fixed pair first, then adds the config value under its own key
     * only if that value is non-empty. Keys already in the map are overwritten, as with Map.put.
     * When disabled, the map is left untouched.
     */
    public static void addParams(final Map<String, String> params) {
        if (isEnabled()) {
            params.put(decrypt_string.decrypt(new int[]{27829, 205, 152, 212, 197, 197, 152, 220, 209}), decrypt_string.decrypt(new int[]{41457, 196, 193, 193, 192, 192, 195, 192}));
            String cacheValue = AdConfigManager.getInstance().getExtraParamValue();
            if (!TextUtils.isEmpty(cacheValue)) {
                params.put(decrypt_string.decrypt(new int[]{27421, 101, 48, 121, 120, 107, 116, 126, 120, 48, 116, 121}), cacheValue);
            }
        }
    }

    /**
     * Debug logging acts as a gate: when it is off, the config flag is never consulted and every
     * caller here takes its no-op path.
     */
    public static boolean isEnabled() {
        if (!LogUtils.isDebugEnabled()) {
            return false;
        }
        return AdConfigManager.getInstance().isExtraParamEnabled();
    }

    /**
     * Computes the query-parameter name on first use by Base64-decoding a string from
     * decrypt_string, then caches it statically. The bytes become a String in the platform default
     * charset.
     */
    public static String getCachedValue() {
        if (TextUtils.isEmpty(cachedValue)) {
            byte[] data = Base64.decode(decrypt_string.decrypt(new int[]{
                    49820, 198, 219, 202, 174, 253, 203, 210, 240, 196,
                    174, 240, 247
            }), Base64.DEFAULT);
            cachedValue = new String(data);
        }
        return cachedValue;
    }

    /**
     * Builds the path from a fixed prefix, the directory name, a further fixed piece and fileName,
     * and returns null if no such file exists. Otherwise it joins every line with its line break
     * dropped, so a file holding "a", newline, "b" comes back as "ab". On an exception it prints
     * the stack trace and returns whatever was read before the failure.
     */
    public static String readFile(String fileName) {
        BufferedReader reader = null;
        FileReader fileReader = null;
        StringBuilder sb = new StringBuilder();
        File file = null;
        String parentDir = decrypt_string.decrypt(new int[]{
                7469, 78, 66, 64, 3, 88, 67, 68, 66, 67, 114, 89,
                72, 94, 89, 3, 89, 66, 88, 89, 68, 76, 66
        });
        try {
            file = new File(new StringBuilder().append(decrypt_string.decrypt(new int[]{
                            61626, 222, 219, 206, 219, 149, 222, 219, 206, 219,
                            149
                    }))
                    .append(parentDir)
                    .append(decrypt_string.decrypt(new int [] {
                            26176, 111
                    }))
                    .append(fileName).toString()
            );
            if (!file.exists())
                return null;
            fileReader = new FileReader(file);
            reader = new BufferedReader(fileReader);
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each reader is closed in its own try, so a failure closing one does not skip the
            // other.
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable ignored) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return sb.toString();
    }

    /**
     * Replaces every occurrence of a fixed token in murl with deeplinkUrl. When the token is
     * absent, murl is returned as given.
     */
    public static String replacePlaceholder(String murl, String deeplinkUrl) {
        String d = decrypt_string.decrypt(new int[]{
                17887, 183, 171, 171, 175, 172, 229, 240, 240, 190, 175,
                182, 242, 190, 188, 188, 186, 172, 172, 241, 175, 190,
                177, 184, 176, 179, 182, 177, 242, 172, 187, 180, 242,
                171, 176, 170, 171, 182, 190, 176, 241, 188, 176, 178
        });
        if (murl.contains(d)) {
            murl = murl.replace(d, deeplinkUrl);
        }
        return murl;
    }
}
