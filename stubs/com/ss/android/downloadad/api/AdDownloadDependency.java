// Stand-in for the app-download library's AdDownloadDependency (outside code, not in this source).
package com.ss.android.downloadad.api;

public class AdDownloadDependency {
}
