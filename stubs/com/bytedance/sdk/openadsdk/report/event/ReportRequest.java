// Stand-in for the bundled ad SDK's ReportRequest (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.event;
import org.json.JSONObject;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class ReportRequest {
    public boolean isEnabled() { return false; }
    public AdInfo getAdInfo() { return null; }
    public String getTag() { return null; }
    public JSONObject getExtraJson() { return null; }
    public EventData getEventData() { return null; }
}
