// Stand-in for the app-download library's DefaultDownloadSettings (outside code, not in this source).
package com.ss.android.download.api.defaults;

public class DefaultDownloadSettings {
}
