// Stand-in for the bundled ad SDK's EventDataSource (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.eventlog;

public interface EventDataSource {
    default boolean hasValid(String p0, EventRecords.Policy p1) { return false; }
    default void save(String p0, EventRecords.Candidate p1, boolean p2, long p3, EventRecords.Policy p4) { }
    default void removeStale(String p0, EventRecords.Policy p1) { }
    default void disableAll(String p0) { }
    default EventRecords.Candidate getBest(String p0, EventRecords.Policy p1) { return null; }
    default void remove(String p0) { }
    default void clearAll(EventRecords.Policy p0) { }
    default void removeByTag(String p0, String p1) { }
    default void setEnabledByTag(String p0, String p1, boolean p2) { }
    default boolean exists(String p0, EventRecords.Policy p1) { return false; }
    default void insertRecord(String p0, EventRecords.Candidate p1, boolean p2, long p3, EventRecords.Policy p4) { }
    default void deleteExpired(String p0, EventRecords.Policy p1) { }
    default void clearFlag(String p0) { }
    default EventRecords.Candidate queryRecord(String p0, EventRecords.Policy p1) { return null; }
    default void deleteByName(String p0) { }
    default void deleteRecord(EventRecords.Policy p0) { }
    default void deleteByPair(String p0, String p1) { }
    default void updateFlag(String p0, String p1, boolean p2) { }
    int HIGHEST_PRIORITY = 1;
    int LATEST_CREATED = 2;
    int PRIMARY_ORDER = 1;
    int SECONDARY_ORDER = 2;
}
