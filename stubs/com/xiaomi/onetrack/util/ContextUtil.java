// Stand-in for the analytics SDK's context helper (outside code, not in this source): before the user
// unlocks the device only device-protected storage can be used.
package com.xiaomi.onetrack.util;

import android.content.Context;
import android.os.UserManager;

public final class ContextUtil {
    private ContextUtil() {}

    public static boolean needsSafeContext(Context context) {
        UserManager users = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return users != null && !users.isUserUnlocked();
    }

    public static Context createSafeContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
