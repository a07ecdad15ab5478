// Stand-in for the bundled ad SDK's Collection (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.eventlog;

public class Collection {
}
