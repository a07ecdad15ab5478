// Stand-in for the app-download library's installed-app status snapshot (outside code, not in this source).
package com.ss.android.downloadlib.addownload.model;

public class AppInstallStatus {
    // 0: not installed, 1: an older version is installed, 2: this version or a newer one is installed.
    private final int progress;
    private final boolean modeOn;

    public AppInstallStatus(int progress, boolean modeOn) {
        this.progress = progress;
        this.modeOn = modeOn;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isModeOn() {
        return modeOn;
    }
}
