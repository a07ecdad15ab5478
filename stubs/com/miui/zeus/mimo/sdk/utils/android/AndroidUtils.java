// Stand-in for the ad SDK's platform helpers (outside code, not in this source).
package com.miui.zeus.mimo.sdk.utils.android;

import android.content.Context;
import android.content.res.Configuration;

public final class AndroidUtils {
    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
