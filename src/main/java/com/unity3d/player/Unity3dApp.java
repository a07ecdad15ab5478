package com.unity3d.player;

import android.content.Context;

import com.common.decrypt_string;
import com.solnenix.rhsdk.CWApplication;
import com.google.android.gms.Docking;
import com.unigame.android.Helper;

public class Unity3dApp extends CWApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Helper.init(this);
        Docking.fromApplicationAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Docking.fromApplicationOnCreate(this);
    }

    static {
        // Loaded in the static initializer so the native library is present before any instance
        // method, including attachBaseContext, runs.
        System.loadLibrary(decrypt_string.decrypt(new int[]{25518,192,207,218,199,216,203,131,194,199,204}));
    }
}
