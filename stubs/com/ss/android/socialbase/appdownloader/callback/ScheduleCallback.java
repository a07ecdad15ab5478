// Stand-in for the app-downloader's scheduled action callback (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.callback;

public interface ScheduleCallback {
    void onSuccess();
}
