// Stand-in for the app-download library's clean-up registration token (outside code, not in this source).
package com.ss.android.downloadlib.addownload.clean;

// Registered per download key while a clean-up is pending; it carries no callbacks here.
public interface CleanCallback {
}
