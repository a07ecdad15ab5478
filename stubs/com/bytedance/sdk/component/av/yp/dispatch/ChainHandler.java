// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.yp.dispatch) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.yp.dispatch;

public interface ChainHandler {
    public static final com.bytedance.sdk.component.av.yp.dispatch.ChainHandler ErrorCode = null;
    default void dispatch(com.bytedance.sdk.component.eventlog.core.Event a0, int a1) { }
    default void dispatch(com.bytedance.sdk.component.eventlog.model.CacheEntry a0, int a1) { }
    default java.util.List<com.bytedance.sdk.component.eventlog.core.Event> gather(int a0, com.bytedance.sdk.component.eventlog.core.Event a1, java.util.List<java.lang.String> a2) { return null; }
    default java.util.List<com.bytedance.sdk.component.eventlog.model.CacheEntry> gather(int a0, com.bytedance.sdk.component.eventlog.model.CacheEntry a1, java.util.List<java.lang.String> a2) { return null; }
    default boolean hasEntry(int a0, boolean a1, java.lang.String a2, com.bytedance.sdk.component.eventlog.core.Event a3) { return false; }
    default boolean hasEntry(int a0, boolean a1, java.lang.String a2, com.bytedance.sdk.component.eventlog.model.CacheEntry a3) { return false; }
    default java.util.List<com.bytedance.sdk.component.eventlog.core.Event> lookup(int a0, com.bytedance.sdk.component.eventlog.core.Event a1, java.lang.String a2) { return null; }
    default java.util.List<com.bytedance.sdk.component.eventlog.model.CacheEntry> lookup(int a0, com.bytedance.sdk.component.eventlog.model.CacheEntry a1, java.lang.String a2) { return null; }
    default com.bytedance.sdk.component.av.yp.dispatch.DbHelper process(int a0, java.util.List<com.bytedance.sdk.component.eventlog.core.Event> a1) { return null; }
    default <R> R collect(int a0, com.bytedance.sdk.component.eventlog.model.CacheEntry a1, java.lang.String a2) { return null; }
    default <R> R merge(int a0, java.util.List a1) { return null; }
    default void onFinished(com.bytedance.sdk.component.eventlog.model.CacheEntry a0, int a1) { }
    default void onResult(int a0, java.util.List<com.bytedance.sdk.component.eventlog.model.CacheEntry> a1) { }
    default <R> R shouldLoad(int a0, boolean a1, java.lang.String a2, com.bytedance.sdk.component.eventlog.model.CacheEntry a3) { return null; }
}
