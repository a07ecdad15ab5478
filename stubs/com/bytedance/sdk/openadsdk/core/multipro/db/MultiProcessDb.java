// Stand-in for the bundled ad SDK's MultiProcessDb (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro.db;
import android.content.ContentValues;

import android.content.Context;
import android.database.Cursor;

public class MultiProcessDb {
    public static Cursor query(Context p0, String p1, Object p2, String p3, String[] p4, Object p5, Object p6, Object p7) { return null; }
    public static Cursor query(Context p0, String p1, Object p2, String p3, String[] p4, Object p5, Object p6, String p7) { return null; }
    public static void delete(Context p0, String p1, String p2, String[] p3) { }
    public static void insert(Context p0, String p1, ContentValues p2) { }
    public static int update(Context p0, String p1, ContentValues p2, String p3, String[] p4) { return 0; }
}
