// Stand-in for the ad SDK component library's CacheEntry (outside code, not in this source).
package com.bytedance.sdk.component.adexpress.template.model;

public interface CacheEntry {
    default <R> R getData() { return null; }
    default <R> R getExtra() { return null; }
    default <R> R getGroupId() { return null; }
    default boolean getId() { return false; }
    default <R> R getIndexValue() { return null; }
    default <R> R getKey() { return null; }
    default <R> R getTimestamp() { return null; }
    default <R> R getUpdateTime() { return null; }
    default <R> R getValue() { return null; }
    default com.bytedance.sdk.component.adexpress.template.model.CacheEntry setData(java.lang.String a0) { return null; } // +comp
    default com.bytedance.sdk.component.adexpress.template.model.CacheEntry setExtra(java.lang.String a0) { return null; } // +comp
    default com.bytedance.sdk.component.adexpress.template.model.CacheEntry setGroupId(java.lang.String a0) { return null; } // +comp
    default com.bytedance.sdk.component.adexpress.template.model.CacheEntry setIndexValue(java.lang.String a0) { return null; } // +comp
    default com.bytedance.sdk.component.adexpress.template.model.CacheEntry setKey(java.lang.String a0) { return null; } // +comp
    default void setLastAccessTime(long a0) { } // +comp
    default <R> R setTimestamp(java.lang.Long a0) { return null; } // +comp
    default com.bytedance.sdk.component.adexpress.template.model.CacheEntry setValue(java.lang.String a0) { return null; } // +comp
    default void setVersion(java.lang.String a0) { } // +comp
}
