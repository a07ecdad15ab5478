/*
 * Builds a VIEW-style intent whose data is a decoded prefix followed by a query string. The query
 * holds two decoded key/value pairs and the url under a decoded name, and buildQuery encodes it.
 * The action also comes from the settings. Each setting is decoded with a shared key, and a
 * missing or malformed pair returns null.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.util.SettingsDecoder;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlQueryIntent extends BaseIntentProvider {
    public UrlQueryIntent(Context context, DownloadSettings downloadSettings, String str) {
        super(context, downloadSettings, str);
    }

    /**
     * Each entry is appended as key, a separator, the URL-encoded value and a trailing separator.
     * The last trailing separator is then cut by removing one character. For example, the value "a
     * b" is encoded as "a+b". The order follows the map's iteration order. A null map returns a
     * fixed string.
     */
    public static String buildQuery(Map<String, String> map) {
        if (map == null) {
            return decrypt_string.decrypt(new int[]{14627});
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            stringBuffer.append(entry.getKey()).append(decrypt_string.decrypt(new int[]{34351, 18})).append(URLEncoder.encode(entry.getValue())).append(decrypt_string.decrypt(new int[]{9912, 158}));
        }
        String stringBuffer2 = stringBuffer.toString();
        return stringBuffer2.endsWith(decrypt_string.decrypt(new int[]{9912, 158})) ? stringBuffer2.substring(0, stringBuffer2.length() - 1) : stringBuffer2;
    }

    @Override
    public Intent buildIntent() {
        // This key decodes every setting read below.
        String key = this.task.getString(decrypt_string.decrypt(new int[]{64509, 142}));
        String decrypt = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{41514, 72, 72})), key);
        if (TextUtils.isEmpty(decrypt)) {
            return null;
        }
        String decrypt2 = decrypt_string.decrypt(new int[]{23109, 105});
        // Both pair settings must be non-empty and split into exactly two parts. A trailing
        // separator leaves one part, because split drops empty trailing strings, and the value is
        // then rejected.
        if (decrypt.split(decrypt2).length != 2) {
            return null;
        }
        String decrypt3 = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{59685, 71, 70})), key);
        if (TextUtils.isEmpty(decrypt3)) {
            return null;
        }
        if (decrypt3.split(decrypt2).length != 2) {
            return null;
        }
        String[] split = decrypt.split(decrypt2);
        String[] split2 = decrypt3.split(decrypt2);
        String decrypt4 = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{64899, 225, 231})), key);
        String decrypt5 = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{49537, 227, 228})), key);
        String str = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{13273, 187, 191})), key);
        // HashMap keys are unique. If the two pairs share a key, or one uses the url's name, the
        // later put overwrites the earlier one.
        HashMap hashMap = new HashMap();
        hashMap.put(split[0], split[1]);
        hashMap.put(split2[0], split2[1]);
        hashMap.put(decrypt4, this.url);
        Intent intent = new Intent();
        intent.setAction(str);
        // The query is appended directly to the decoded prefix, so any separator between them must
        // already be in the prefix.
        intent.setData(Uri.parse(decrypt5 + buildQuery(hashMap)));
        // 268468224 is FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK.
        intent.addFlags(268468224);
        return intent;
    }
}
