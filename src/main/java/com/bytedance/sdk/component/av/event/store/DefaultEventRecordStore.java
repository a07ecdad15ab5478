/*
 * Stores and reads events in the store app's default-event table, reusing all query, delete and
 * trim logic from EventRecordStore. Records are accepted by EventReporter's type test rather than
 * the parent's realtime test. The inherited queryEntries stamps every record it reads with this
 * class's getType (0) and scheduleFlush (1), so records from this table get priority 1 instead of
 * the parent's 2. The two static builders only concatenate decoded fragments around a
 * caller-supplied name and touch no instance state.
 */
package com.bytedance.sdk.component.av.event.store;

import android.content.Context;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.StoreApp;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.common.decrypt_string;

/**
 * Only the four overrides below differ from the parent; reading, decoding, deleting and trimming
 * rows all run through inherited code.
 */
public class DefaultEventRecordStore extends EventRecordStore {
    /**
     * A null cachePolicy is replaced with CachePolicy.createDefault() by the parent constructor.
     */
    public DefaultEventRecordStore(Context context, CachePolicy cachePolicy, ConfigContext configContext) {
        super(context, cachePolicy, configContext);
    }

    /**
     * Returns a decoded prefix, then name, then three decoded fragments. The name is inserted
     * unescaped, and a null name is appended as the text null.
     */
    public static String buildStatsUrl(String name) {
        return decrypt_string.decrypt(new int[]{7061, 212, 217, 193, 208, 199, 181, 193, 212, 215, 217, 208, 181}) + name + decrypt_string.decrypt(new int[]{15327, 255, 158, 155, 155, 255, 156, 144, 147, 138, 146, 145, 255}) + decrypt_string.decrypt(new int[]{23534, 139, 128, 141, 156, 151, 158, 154}) + decrypt_string.decrypt(new int[]{36768, 128, 233, 238, 244, 229, 231, 229, 242, 128, 196, 197, 198, 193, 213, 204, 212, 128, 144});
    }

    /**
     * Same shape as buildStatsUrl, but with a longer run of decoded fragments after name.
     */
    public static String buildDownloadUrl(String name) {
        return decrypt_string.decrypt(new int[]{49683, 80, 65, 86, 82, 71, 86, 51, 71, 82, 81, 95, 86, 51, 90, 85, 51, 93, 92, 71, 51, 86, 75, 90, 64, 71, 64, 51}) + name + decrypt_string.decrypt(new int[]{16866, 194, 202, 189, 139, 134, 194, 171, 172, 182, 167, 165, 167, 176, 194, 178, 176, 171, 175, 163, 176, 187, 194, 169, 167, 187, 194, 163, 183, 182, 173, 171, 172, 161, 176, 167, 175, 167, 172, 182, 206}) + decrypt_string.decrypt(new int[]{13419, 2, 15}) + decrypt_string.decrypt(new int[]{7757, 109, 25, 8, 21, 25, 109, 24, 3, 4, 28, 24, 8, 97}) + decrypt_string.decrypt(new int[]{60467, 69, 82, 95, 70, 86}) + decrypt_string.decrypt(new int[]{34412, 76, 56, 41, 52, 56, 76, 64}) + decrypt_string.decrypt(new int[]{43211, 172, 174, 165, 148, 191, 162, 166, 174}) + decrypt_string.decrypt(new int[]{15263, 191, 203, 218, 199, 203, 191, 179, 191}) + decrypt_string.decrypt(new int[]{52013, 95, 72, 89, 95, 84}) + decrypt_string.decrypt(new int[]{36699, 123, 18, 21, 15, 30, 28, 30, 9, 123, 63, 62, 61, 58, 46, 55, 47, 123, 107, 123, 119, 123}) + decrypt_string.decrypt(new int[]{3638, 83, 88, 85, 68, 79, 70, 66}) + decrypt_string.decrypt(new int[]{61221, 5, 108, 107, 113, 96, 98, 96, 119, 5, 65, 64, 67, 68, 80, 73, 81, 5, 21}) + decrypt_string.decrypt(new int[]{15170, 107});
    }

    @Override
    public String getTableName() {
        // Returns null when the config context has no store app, so any caller that builds a
        // statement from the table name must cope with null.
        StoreApp storeApp = this.configContext.getStoreApp();
        if (storeApp == null) {
            return null;
        }
        return storeApp.getDefaultEventTableName();
    }

    @Override
    public boolean accepts(CacheEntry record) {
        // Decides which cache entries belong to this store, replacing the parent's isRealtimeEvent
        // check.
        return EventReporter.isTypeZeroOne(record);
    }

    @Override
    public byte getType() {
        // Read by the inherited queryEntries and set on each record through setType; the value
        // matches the parent's.
        return (byte) 0;
    }

    @Override
    public byte scheduleFlush() {
        // Read by the inherited queryEntries and set on each record through setPriority; the
        // parent returns 2.
        return (byte) 1;
    }
}
