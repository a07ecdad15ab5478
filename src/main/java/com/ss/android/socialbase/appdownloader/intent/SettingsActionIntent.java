/*
 * Builds an intent whose action and three extra names are all read as encoded strings from the
 * download settings. Each one is decoded with a shared key from the same settings. The url goes
 * under the first name, a fixed string under the second and true under the third. The intent
 * starts as a new task that clears any existing task.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.util.SettingsDecoder;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class SettingsActionIntent extends BaseIntentProvider {
    public SettingsActionIntent(Context context, DownloadSettings downloadSettings, String str) {
        super(context, downloadSettings, str);
    }

    @Override
    public Intent buildIntent() {
        // The same key decodes every setting below, so all of them must have been encoded with it.
        String key = this.task.getString(decrypt_string.decrypt(new int[]{45781, 166}));
        String decrypt = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{39185, 112, 118})), key);
        String decrypt2 = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{35375, 78, 71})), key);
        String decrypt3 = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{65423, 238, 230})), key);
        String decrypt4 = SettingsDecoder.decode(this.task.getString(decrypt_string.decrypt(new int[]{30891, 202, 193})), key);
        Intent intent = new Intent();
        intent.putExtra(decrypt, this.url);
        intent.putExtra(decrypt2, decrypt_string.decrypt(new int[]{44680, 162, 167, 162}));
        intent.putExtra(decrypt3, true);
        intent.setAction(decrypt4);
        intent.addFlags(268435456);
        // These are FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK (32768).
        intent.addFlags(32768);
        return intent;
    }
}
