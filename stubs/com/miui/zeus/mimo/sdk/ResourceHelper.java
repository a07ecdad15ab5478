// Stand-in for the ad SDK's resource lookup (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public final class ResourceHelper {
    /** 0 when the name is unknown. */
    public static int getDrawableId(String name) {
        Context context = ContextProvider.getContext();
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
