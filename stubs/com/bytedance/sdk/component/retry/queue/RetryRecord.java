// Stand-in for the retry library's queued request (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.retry.queue;

public class RetryRecord {
    private final String id;
    private final String url;
    private final boolean get;
    private int retryCount;

    public RetryRecord(String id, String url, boolean get, int retryCount) {
        this.id = id;
        this.url = url;
        this.get = get;
        this.retryCount = retryCount;
    }

    public String getId() { return id; }

    public String getUrl() { return url; }

    public boolean isGet() { return get; }

    public int getRetryCount() { return retryCount; }

    public void setRetryCount(int count) { retryCount = count; }
}
