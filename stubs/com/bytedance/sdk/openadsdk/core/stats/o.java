// Stand-in for the bundled ad SDK's o (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

import android.content.Context;
import org.json.JSONObject;

public class o {
    public String p(String p0) { return null; }
    public void p(String p0, String p1) { }
    public String p() { return null; }
    public void p(int p0, t p1) { }
    public JSONObject yp(Context p0) { return null; }
    public boolean yp() { return false; }
    public Object q() { return null; }
}
