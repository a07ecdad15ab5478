// Stand-in for the bundled ad SDK's nb (outside code, not in this source).
// The SDK's event-log uploader: events are logged, nothing is sent.
package com.bytedance.sdk.openadsdk.core.is;

import android.util.Log;

import org.json.JSONObject;

public class nb {
    private static final nb INSTANCE = new nb();

    public static nb p() { return INSTANCE; }

    public static void yp(String tag, String message) { Log.d("nb", tag + ": " + message); }

    public static void yp(String tag, Object[] values) { Log.d("nb", tag + ": " + java.util.Arrays.toString(values)); }

    public void e(JSONObject event) { Log.d("nb", "event " + event); }

    public void yp(JSONObject report) { Log.d("nb", "report " + report); }

    // Reports built lazily by the task; the task is not run here.
    public void yp(com.bytedance.sdk.openadsdk.z.p.p task, String tag) { Log.d("nb", "task " + tag); }
}
