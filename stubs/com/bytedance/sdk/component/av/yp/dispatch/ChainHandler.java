// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.yp.dispatch) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.av.yp.dispatch;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;

import java.util.List;

/** One link of the event handling chain: takes an entry in, hands out batches, reports results. */
public interface ChainHandler {
    default void dispatch(CacheEntry a0, int a1) { }
    default List<CacheEntry> gather(int a0, CacheEntry a1, List<String> a2) { return null; }
    default boolean hasEntry(int a0, boolean a1, String a2, CacheEntry a3) { return false; }
    default List<CacheEntry> lookup(int a0, CacheEntry a1, String a2) { return null; }
    default DbHelper process(int a0, List<CacheEntry> a1) { return null; }
}
