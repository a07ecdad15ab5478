// Stand-in for the app-download library's post-download check dependency (outside code, not in this source).
package com.ss.android.downloadad.api;

// Marks the object that runs the post-download checks; the checks are reached through its own
// methods, so this interface declares none.
public interface DownloadCheckListener {
}
