// Stand-in for the performance SDK's slow-message record (outside code, not in this source).
package com.efs.sdk.pa;

public class TraceInfo {
    public String body;
    public String enclosed;
    public String lastPart;
    public long realTime;
    public long threadTime;

    @Override
    public String toString() {
        return "TraceInfo{body=" + body + ", enclosed=" + enclosed + ", lastPart=" + lastPart + ", realTime=" + realTime
                + ", threadTime=" + threadTime + "}";
    }
}
