// Stand-in for the app-download library's host UI settings under the name the initializer takes (outside code, not in this source).
package com.ss.android.download.api.config;

public interface DownloadSettingsProvider extends DownloadSettings {
}
