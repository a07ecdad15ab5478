// Stand-in for the bundled ad SDK's MultiProcessDb (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro.db;

public class MultiProcessDb {
}
