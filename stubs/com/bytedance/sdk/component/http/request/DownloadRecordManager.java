// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class DownloadRecordManager {
    public com.bytedance.sdk.component.http.request.DownloadRecordManager PREFERRED;
    public com.bytedance.sdk.component.http.request.DownloadRecordManager REQUIRED;
    public com.bytedance.sdk.component.http.request.DownloadRecordManager connectTimeUnit;
    public com.bytedance.sdk.component.http.request.DownloadRecordManager connectTimeout;
    public com.bytedance.sdk.component.http.request.DownloadRecordManager headerNames;
    public com.bytedance.sdk.component.http.request.DownloadRecordManager readTimeUnit;
    public com.bytedance.sdk.component.http.request.DownloadRecordManager readTimeout;
    public com.bytedance.sdk.component.http.request.DownloadRecordManager sdk;
    public com.bytedance.sdk.component.http.request.DownloadRecordManager writeTimeUnit;
    public com.bytedance.sdk.component.http.request.DownloadRecordManager writeTimeout;
    public DownloadRecordManager() {}
}
