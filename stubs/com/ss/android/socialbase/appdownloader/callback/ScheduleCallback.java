// Stand-in for the app-downloader's scheduled action callback (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.callback;

public interface ScheduleCallback extends com.ss.android.socialbase.appdownloader.depend.ReceiverCallback {
    void onSuccess();

    void onFailure();

    // The holder reports the schedule through the receiver callback it registers.
    @Override
    default void onRegistered() {
        onSuccess();
    }

    @Override
    default void onUnregistered() {
        onFailure();
    }
}
