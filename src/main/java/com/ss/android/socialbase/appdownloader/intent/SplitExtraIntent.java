/*
 * Builds an intent from settings entries decoded with a shared key. Two of those entries are pairs
 * that split into an extra name and value. The url is never added, while the constructor's
 * extraValue and a possibly formatted realExtra are. Any missing or malformed pair makes
 * buildIntent return null, which the base class's canResolve treats as not resolvable.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.util.SettingsDecoder;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

public class SplitExtraIntent extends BaseIntentProvider {
    private String extraValue;
    private String realExtra;

    public SplitExtraIntent(Context context, DownloadSettings downloadSettings, String str, String str2, String str3) {
        super(context, downloadSettings, str);
        this.extraValue = str2;
        this.realExtra = str3;
    }

    @Override
    public Intent buildIntent() {
        // This key decodes every setting read below.
        String key = this.task.getString(decrypt_string.decrypt(new int[]{8484, 87}));
        String decrypt = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{47054, 175, 165})), key);
        String decrypt2 = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{60255, 62, 50})), key);
        String decrypt3 = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{39812, 229, 234})), key);
        // This entry must decode to a non-empty pair; otherwise null is returned before anything
        // else is read.
        if (TextUtils.isEmpty(decrypt3)) {
            return null;
        }
        String decrypt4 = decrypt_string.decrypt(new int[]{44071, 11});
        // String.split treats the separator as a regular expression and drops trailing empty
        // parts. A value ending in the separator therefore gives one part and is rejected, and one
        // with two separators gives three parts and is also rejected.
        if (decrypt3.split(decrypt4).length != 2) {
            return null;
        }
        String[] split = decrypt3.split(decrypt4);
        String decrypt5 = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{57019, 218, 215})), key);
        String decrypt6 = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{24614, 71, 73})), key);
        // The second pair is required too, so an empty value here also ends in null at the bottom.
        if (!TextUtils.isEmpty(decrypt6)) {
            if (decrypt6.split(decrypt4).length != 2) {
                return null;
            }
            String[] split2 = decrypt6.split(decrypt4);
            JSONObject jsonObject = this.task.getJsonObject(decrypt_string.decrypt(new int[]{7373, 169, 162, 186, 163, 161, 162, 172, 169, 146, 169, 164, 191}));
            // This stays null when the settings hold no such JSON object, and a null string extra
            // is then put below.
            String str = null;
            if (jsonObject != null) {
                String optString = jsonObject.optString(decrypt_string.decrypt(new int[]{8750, 74, 71, 92, 113, 64, 79, 67, 75}));
                // The template is used only when it contains the marker. Otherwise, or if
                // formatting throws, realExtra is used unchanged.
                if (TextUtils.isEmpty(optString) || !optString.contains(decrypt_string.decrypt(new int[]{57123, 6, 80}))) {
                    str = this.realExtra;
                } else {
                    try {
                        str = String.format(optString, new Object[]{this.realExtra});
                    } catch (Throwable th) {
                        str = this.realExtra;
                    }
                }
                // Keep only the last 255 characters
                if (str.length() > 255) {
                    // For a 300-character string this is substring(45), which keeps characters 45
                    // through 299.
                    str = str.substring(str.length() - 255);
                }
            }
            Intent intent = new Intent(decrypt);
            intent.putExtra(split2[0], split2[1]);
            intent.putExtra(decrypt2, this.extraValue);
            intent.putExtra(decrypt5, str);
            // The second part of the first pair must be a decimal integer. Otherwise
            // Integer.parseInt throws NumberFormatException out of buildIntent.
            intent.putExtra(split[0], Integer.parseInt(split[1]));
            // 268468224 is 0x10008000: FLAG_ACTIVITY_NEW_TASK together with
            // FLAG_ACTIVITY_CLEAR_TASK.
            intent.addFlags(268468224);
            return intent;
        }
        return null;
    }
}
