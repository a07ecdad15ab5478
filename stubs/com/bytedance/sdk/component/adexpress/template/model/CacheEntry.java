// Stand-in for the ad SDK component library's CacheEntry (outside code, not in this source).
package com.bytedance.sdk.component.adexpress.template.model;

/**
 * One row of the template/material cache. The material store names the columns groupId, key,
 * indexValue, value, data, extra and timestamp; the template store sets the same columns, in the
 * same order, as position, id, hash, url, data, version and updateTime.
 */
public class CacheEntry {
    private String groupId;
    private String key;
    private String indexValue;
    private String value;
    private String data;
    private String extra;
    private Long timestamp;

    public String getData() { return data; }
    public String getExtra() { return extra; }
    public String getGroupId() { return groupId; }
    public String getId() { return key; }
    public String getIndexValue() { return indexValue; }
    public String getKey() { return key; }
    public Long getTimestamp() { return timestamp; }
    public long getUpdateTime() { return timestamp == null ? 0L : timestamp; }
    public String getValue() { return value; }
    public String getVersion() { return extra; }
    public CacheEntry setData(String a0) { data = a0; return this; }
    public CacheEntry setExtra(String a0) { extra = a0; return this; }
    public CacheEntry setGroupId(String a0) { groupId = a0; return this; }
    public CacheEntry setIndexValue(String a0) { indexValue = a0; return this; }
    public CacheEntry setKey(String a0) { key = a0; return this; }
    public void setLastAccessTime(long a0) { }
    public CacheEntry setTimestamp(Long a0) { timestamp = a0; return this; }
    public CacheEntry setValue(String a0) { value = a0; return this; }
    public CacheEntry setVersion(String a0) { extra = a0; return this; }
    public CacheEntry setPosition(String a0) { groupId = a0; return this; }
    public CacheEntry setId(String a0) { key = a0; return this; }
    public CacheEntry setHash(String a0) { indexValue = a0; return this; }
    public CacheEntry setUrl(String a0) { value = a0; return this; }
    public CacheEntry setUpdateTime(long a0) { timestamp = a0; return this; }
}
