package com.unigame.android;

import android.content.Context;

/**
 * Keeps the application context for the game-side helpers. Called from the application's
 * attachBaseContext (more than once is harmless: the first context is kept).
 */
public final class Helper {
    private static Context appContext;
    private static boolean initialized;

    private Helper() {
    }

    public static synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        initialized = true;
    }
}
