// Stand-in for the bundled ad SDK's ITTProvider (outside code, not in this source).
package com.bytedance.sdk.openadsdk;

public interface ITTProvider {
    default java.lang.String getTableName() { return null; }
    default java.lang.String getType(android.net.Uri p0) { return null; }
    default void injectContext(android.content.Context p0) {}
    default android.database.Cursor query(android.net.Uri p0, java.lang.String[] p1, java.lang.String p2, java.lang.String[] p3, java.lang.String p4) { return null; }
    default int update(android.net.Uri p0, android.content.ContentValues p1, java.lang.String p2, java.lang.String[] p3) { return 0; }
    default void init() {}
    default android.net.Uri insert(android.net.Uri p0, android.content.ContentValues p1) { return null; }
    default int delete(android.net.Uri p0, java.lang.String p1, java.lang.String[] p2) { return 0; }
}
