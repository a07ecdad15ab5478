// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.model;

public class CacheResource {
    public java.lang.String cacheKey;
    public java.lang.String data;
    public java.lang.String dirPath;
    public java.lang.String dynamicSdk;
    public java.lang.String fileName;
    public java.lang.String hash;
    public java.lang.String id;
    public java.lang.String key;
    public java.lang.String md5;
    public java.lang.String url;
    public java.lang.String version;
    public CacheResource() {}
}
