/*
 * Builds an intent with a fixed action and no settings or url, started as a new task that keeps no
 * history and is left out of recents.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;

public class DefaultIntent extends BaseIntentProvider {
    public DefaultIntent(Context context) {
        super(context, null, null);
    }

    @Override
    public Intent buildIntent() {
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{6143, 158, 145, 155, 141, 144, 150, 155, 209, 140, 154, 139, 139, 150, 145, 152, 140, 209, 172, 186, 188, 170, 173, 182, 171, 166, 160, 172, 186, 171, 171, 182, 177, 184, 172}));
        // These are FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_NO_HISTORY and
        // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS.
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        return intent;
    }
}
