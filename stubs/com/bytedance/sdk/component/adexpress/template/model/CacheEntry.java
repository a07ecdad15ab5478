// Stand-in for the ad SDK component library's CacheEntry (outside code, not in this source).
package com.bytedance.sdk.component.adexpress.template.model;

public interface CacheEntry {
}
