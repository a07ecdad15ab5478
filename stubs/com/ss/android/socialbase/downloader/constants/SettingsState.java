// Stand-in for the bundled download engine's SettingsState (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public class SettingsState {
    public static final int CLEARED = 2;
    public static final int LOADED = 1;
}
