// Stand-in for the app-downloader's download-cache status listener (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.listener;

import com.ss.android.socialbase.downloader.depend.SettingsListener;

public interface AppStatusListener extends SettingsListener {
}
