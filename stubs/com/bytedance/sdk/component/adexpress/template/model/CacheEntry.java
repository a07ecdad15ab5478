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
}
