// Stand-in for the app-download library's host UI settings (the UI factory under the name the globals use) (outside code, not in this source).
package com.ss.android.download.api.config;

public interface DownloadSettings extends DownloadUiFactory {
}
