// Stand-in for the monitoring SDK's crash reporter (outside code, not in this source): logs the exception.
package com.safedk.android.analytics.reporters;

import android.util.Log;

public class CrashReporter {
    public void caughtException(Throwable t) {
        Log.e("CrashReporter", "caught exception", t);
    }
}
