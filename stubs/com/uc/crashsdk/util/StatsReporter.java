// Stand-in for the crash SDK's stats reporter (outside code, not in this source).
package com.uc.crashsdk.util;

import android.util.Log;

public class StatsReporter {
    public static void onLongBackgroundReturn() {
        Log.d("crashsdk", "back from a long background stay");
    }
}
