// Stand-in for the bundled download engine's SettingsState (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public enum SettingsState {
    CLEARED, LOADED, LOADING;
}
