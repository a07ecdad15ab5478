// Stand-in for the ad SDK component library's KvStore (outside code, not in this source).
package com.bytedance.sdk.component.storage.kv.prefs;

public class KvStore {
}
