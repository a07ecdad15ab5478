// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api;

public interface StoreApp {
    default java.lang.String getCacheTableName() { return null; }
    default android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context a0) { return null; }
    default java.lang.String getExtraName() { return null; }
    default java.lang.String getIndexName() { return null; }
    default java.lang.String getPrimaryTableName() { return null; }
    default java.lang.String getSecondaryName() { return null; }
    default java.lang.String getVersionName() { return null; }
    default <R> R getDefaultEventTableName() { return null; }
    default <R> R getEventTableName() { return null; }
}
