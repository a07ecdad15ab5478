/*
 * Builds an intent entirely from a JSON config: action, optional category, a data URI formatted
 * from the url, flags, an extra holding the url, and typed extras. The typed extras come from two
 * parallel objects, one holding values and one holding a type name for each key. Each typed value
 * is read with the matching JSONObject opt getter by putTypedExtra.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.Iterator;

import org.json.JSONObject;

public class JsonExtrasIntent extends BaseIntentProvider {

    /**
     * Read-only config held for the life of the provider; buildIntent reads all its fields on each
     * call.
     */
    private final JSONObject config;

    public JsonExtrasIntent(Context context, DownloadSettings downloadSettings, String str, JSONObject jSONObject) {
        super(context, downloadSettings, str);
        this.config = jSONObject;
    }

    // Puts the value of the given key as an extra, typed by the given type name
    private static void putTypedExtra(JSONObject jSONObject, String str, String str2, Intent intent) {
        char c;
        switch (str2.hashCode()) {
            case -1325958191:
                if (str2.equals(decrypt_string.decrypt(new int[]{45354, 78, 69, 95, 72, 70, 79}))) {
                    c = 0;
                    break;
                }
                c = '\uffff';
                break;
            case -891985903:
                if (str2.equals(decrypt_string.decrypt(new int[]{21830, 53, 50, 52, 47, 40, 33}))) {
                    c = 1;
                    break;
                }
                c = '\uffff';
                break;
            case 104431:
                if (str2.equals(decrypt_string.decrypt(new int[]{8470, 127, 120, 98}))) {
                    c = 2;
                    break;
                }
                c = '\uffff';
                break;
            case 3327612:
                if (str2.equals(decrypt_string.decrypt(new int[]{65247, 179, 176, 177, 184}))) {
                    c = 3;
                    break;
                }
                c = '\uffff';
                break;
            case 64711720:
                if (str2.equals(decrypt_string.decrypt(new int[]{64499, 145, 156, 156, 159, 150, 146, 157}))) {
                    c = 4;
                    break;
                }
                c = '\uffff';
                break;
            default:
                c = '\uffff';
                break;
        }
        // Each case reads the value with the opt getter of its type, so a missing or mistyped
        // value gives that getter's fallback instead of throwing.
        switch (c) {
            case 0:
                intent.putExtra(str, jSONObject.optDouble(str));
                return;
            case 1:
                intent.putExtra(str, jSONObject.optString(str));
                return;
            case 2:
                intent.putExtra(str, jSONObject.optInt(str));
                return;
            case 3:
                intent.putExtra(str, jSONObject.optLong(str));
                return;
            case 4:
                intent.putExtra(str, jSONObject.optBoolean(str));
                return;
            default:
                return;
        }
    }

    @Override
    public Intent buildIntent() {
        // Every config field is read before the action check, but only a non-empty action lets
        // building go on.
        String optString = this.config.optString(decrypt_string.decrypt(new int[]{47621, 100, 102, 113, 108, 106, 107}));
        String optString2 = this.config.optString(decrypt_string.decrypt(new int[]{54964, 215, 213, 192, 209, 211, 219, 198, 205}));
        // The default 1342210048 is 0x50008000, which is FLAG_ACTIVITY_NEW_TASK (0x10000000),
        // FLAG_ACTIVITY_NO_HISTORY (0x40000000) and FLAG_ACTIVITY_CLEAR_TASK (0x8000).
        int optInt = this.config.optInt(decrypt_string.decrypt(new int[]{5889, 103, 109, 96, 102, 114}), 1342210048);
        String optString3 = this.config.optString(decrypt_string.decrypt(new int[]{56708, 244, 229, 240, 236, 219, 225, 252, 240, 246, 229, 219, 239, 225, 253}));
        String optString4 = this.config.optString(decrypt_string.decrypt(new int[]{41619, 227, 242, 231, 251, 204, 247, 242, 231, 242, 204, 248, 246, 234}));
        JSONObject optJSONObject = this.config.optJSONObject(decrypt_string.decrypt(new int[]{63996, 153, 132, 136, 142, 157}));
        JSONObject optJSONObject2 = this.config.optJSONObject(decrypt_string.decrypt(new int[]{24777, 172, 177, 189, 187, 168, 150, 189, 176, 185, 172}));
        // Without an action no intent is built, and the caller gets null.
        if (TextUtils.isEmpty(optString)) {
            return null;
        }
        Intent intent = new Intent(optString);
        if (!TextUtils.isEmpty(optString2)) {
            intent.addCategory(optString2);
        }
        if (!TextUtils.isEmpty(optString4)) {
            try {
                // The template gets the url as its single format argument, so a template such as
                // "%s" yields the url itself. A malformed template throws here and the data is
                // left unset.
                intent.setData(Uri.parse(String.format(optString4, this.url)));
            } catch (Throwable th) {
            }
        }
        // setFlags replaces flags rather than adding them, so the config value is the whole flag
        // set.
        intent.setFlags(optInt);
        if (!TextUtils.isEmpty(optString3)) {
            intent.putExtra(optString3, this.url);
        }
        // Typed extras are added only when both objects exist and have the same number of keys.
        // For example, three values against two type entries add no typed extras at all.
        if (!(optJSONObject == null || optJSONObject2 == null || optJSONObject.length() != optJSONObject2.length())) {
            Iterator keys = optJSONObject.keys();
            if (keys != null) {
                while (keys.hasNext()) {
                    String str = (String) keys.next();
                    // optString gives an empty string for a key with no type entry. That name
                    // matches no case, so the key is skipped.
                    String optString5 = optJSONObject2.optString(str);
                    if (optString5 != null) {
                        putTypedExtra(optJSONObject, str, optString5, intent);
                    }
                }
            }
        }
        return intent;
    }
}
