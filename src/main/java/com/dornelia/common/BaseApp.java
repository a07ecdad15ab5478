/*
 * Loads a native library once, when the class is first initialised. It then passes both startup
 * callbacks to Docking, each only after the platform's own handling has run, so Docking always
 * sees a context that is already attached or created.
 */
package com.dornelia.common;

import android.app.Application;
import android.content.Context;

import com.common.decrypt_string;
import com.google.android.gms.Docking;

public class BaseApp extends Application {
    static {
        System.loadLibrary(decrypt_string.decrypt(new int[]{64393, 231, 232, 253, 224, 255, 236, 164, 229, 224, 235}));
    }


    private Context baseContext;

    @Override
    public void attachBaseContext(Context base) {
        baseContext = base;
        super.attachBaseContext(base);
        Docking.fromApplicationAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Docking.fromApplicationOnCreate(this);
    }
}
