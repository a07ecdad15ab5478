// Stand-in for the ad SDK's application context holder (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public final class ContextProvider {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }
}
