// Stand-in for the bundled ad SDK's PlaybackDetailEvent (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.event;

public class PlaybackDetailEvent implements JsonSerializable {
    public void setStartTime(long p0) { }
    public void setEndTime(long p0) { }
    public void setType(int p0) { }
    public void setCode(int p0) { }
}
