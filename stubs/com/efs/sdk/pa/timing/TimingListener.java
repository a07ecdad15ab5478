// Stand-in for the performance SDK's timing callback (outside code, not in this source).
package com.efs.sdk.pa.timing;

public interface TimingListener {
    void onSlowMessage(String message, long realTime, long threadTime);
}
