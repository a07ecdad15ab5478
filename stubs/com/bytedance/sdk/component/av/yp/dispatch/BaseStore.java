// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.yp.dispatch) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.av.yp.dispatch;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;

import java.util.List;

/** Base of the event stores and queues: which entries it takes, and how it reads and removes them. */
public class BaseStore {
    public BaseStore() {}
    public List<CacheEntry> fetchEntries(int a0, CacheEntry a1, List<String> a2, String a3) { return null; }
    public boolean hasData(String a0) { return false; }
    public boolean reachedLimit(int a0, String a1, CacheEntry a2) { return false; }
    public boolean accepts(CacheEntry a0) { return false; }
    public String delete(List<CacheEntry> a0) { return null; }
    public List<CacheEntry> queryEntries(int a0, String a1, int a2) { return null; }
    public List<CacheEntry> queryEntries(String a0, int a1) { return null; }
}
