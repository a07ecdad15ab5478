// Stand-in for the bundled ad SDK's ParamsBuilder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;
import com.bytedance.sdk.openadsdk.core.mr.click.downloadMo;

import org.json.JSONObject;

public class ParamsBuilder {
    public ParamsBuilder put(String p0, String p1) { return null; }
    public JSONObject put(String p0, int p1) { return null; }
    public JSONObject put(String p0, downloadMo[...]393
    public Object put(String p0, Integer p1) { return null; }
}) p1) { return null; }
}
