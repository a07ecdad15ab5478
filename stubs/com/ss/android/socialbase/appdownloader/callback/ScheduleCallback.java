// Stand-in for the app-download library's ScheduleCallback (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.callback;

public interface ScheduleCallback {
}
