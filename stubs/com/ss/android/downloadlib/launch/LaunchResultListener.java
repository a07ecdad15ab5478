// Stand-in for the app-download library's launch check result callback (outside code, not in this source).
package com.ss.android.downloadlib.launch;

public interface LaunchResultListener {
    void onResult(boolean handled);
}
