// Stand-in for the bundled ad SDK's ReportRequest (outside code, not in this source).
// Holds one video event report: the ad, its tag, extra params and the event data.
package com.bytedance.sdk.openadsdk.report.event;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

import org.json.JSONObject;

public class ReportRequest<T extends JsonSerializable> {
    private final AdInfo adInfo;
    private final String tag;
    private final JSONObject extraJson;
    private final T eventData;
    private boolean delayUpload;

    public ReportRequest(AdInfo adInfo, String tag, JSONObject extraJson, T eventData) {
        this.adInfo = adInfo;
        this.tag = tag;
        this.extraJson = extraJson != null ? extraJson : new JSONObject();
        this.eventData = eventData;
    }

    public boolean isEnabled() { return adInfo != null; }
    public AdInfo getAdInfo() { return adInfo; }
    public String getTag() { return tag; }
    public JSONObject getExtraJson() { return extraJson; }
    public T getEventData() { return eventData; }
    public void setDelayUpload(boolean delayUpload) { this.delayUpload = delayUpload; }
}
