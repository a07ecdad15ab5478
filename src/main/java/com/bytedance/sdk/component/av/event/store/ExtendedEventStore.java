/*
 * Runs all of EventStore's reading, deletion and pruning against a second table, taken from the
 * host config's extended table name. Only the priority stamped on responses (3 instead of 2) and
 * the rule for which entries are accepted change; the status stays 1. Two static builders follow
 * the same shape as the parent's, each with its own encrypted fragments.
 */
package com.bytedance.sdk.component.av.event.store;

import android.content.Context;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.common.decrypt_string;

public class ExtendedEventStore extends EventStore {

    public ExtendedEventStore(Context context, CachePolicy cachePolicy, ConfigContext context2) {
        super(context, cachePolicy, context2);
    }

    @Override
    public byte getSyncType() {
        // queryEntries stamps this value on every CachedResponse read here, in place of the
        // parent's 2.
        return 3;
    }

    @Override
    public boolean accepts(CacheEntry event) {
        // Admits an entry only when EventReporter.isTypeOneThree returns true for it.
        return EventReporter.isTypeOneThree(event);
    }

    @Override
    public byte scheduleFlush() {
        // Returns the same status as the parent.
        return 1;
    }

    @Override
    public String getTableName() {
        // Every inherited method reads the table through this call, so this one override moves all
        // queries, deletions and pruning to the extended table.
        return this.host.getConfig().getExtTable();
    }

    /**
     * Same structure as EventStore.baseSql, with different encrypted fragments and str placed
     * after the first one.
     */
    public static String extendedBaseSql(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{27792, 209, 220, 196, 213, 194, 176, 196, 209, 210, 220, 213, 176}));
        sb.append(str);
        sb.append(decrypt_string.decrypt(new int[]{52598, 86, 55, 50, 50, 86, 53, 57, 58, 35, 59, 56, 86}));
        sb.append(decrypt_string.decrypt(new int[]{53754, 159, 148, 153, 136, 131, 138, 142}));
        sb.append(decrypt_string.decrypt(new int[]{9259, 11, 98, 101, 127, 110, 108, 110, 121, 11, 79, 78, 77, 74, 94, 71, 95, 11, 27}));
        return sb.toString();
    }

    /**
     * Same structure as EventStore.fullSql, with its own encrypted fragments and str placed after
     * the first one.
     */
    public static String extendedFullSql(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{17865, 138, 155, 140, 136, 157, 140, 233, 157, 136, 139, 133, 140, 233, 128, 143, 233, 135, 134, 157, 233, 140, 145, 128, 154, 157, 154, 233}));
        sb.append(str);
        sb.append(decrypt_string.decrypt(new int[]{4746, 170, 162, 213, 227, 238, 170, 195, 196, 222, 207, 205, 207, 216, 170, 218, 216, 195, 199, 203, 216, 211, 170, 193, 207, 211, 170, 203, 223, 222, 197, 195, 196, 201, 216, 207, 199, 207, 196, 222, 166}));
        sb.append(decrypt_string.decrypt(new int[]{17058, 203, 198}));
        sb.append(decrypt_string.decrypt(new int[]{62262, 22, 98, 115, 110, 98, 22, 99, 120, 127, 103, 99, 115, 26}));
        sb.append(decrypt_string.decrypt(new int[]{31458, 148, 131, 142, 151, 135}));
        sb.append(decrypt_string.decrypt(new int[]{55797, 213, 161, 176, 173, 161, 213, 217}));
        sb.append(decrypt_string.decrypt(new int[]{59697, 86, 84, 95, 110, 69, 88, 92, 84}));
        sb.append(decrypt_string.decrypt(new int[]{7802, 90, 46, 63, 34, 46, 90, 86, 90}));
        sb.append(decrypt_string.decrypt(new int[]{55797, 135, 144, 129, 135, 140}));
        sb.append(decrypt_string.decrypt(new int[]{18275, 67, 42, 45, 55, 38, 36, 38, 49, 67, 7, 6, 5, 2, 22, 15, 23, 67, 83, 67, 79, 67}));
        sb.append(decrypt_string.decrypt(new int[]{56958, 27, 16, 29, 12, 7, 14, 10}));
        sb.append(decrypt_string.decrypt(new int[]{20786, 18, 123, 124, 102, 119, 117, 119, 96, 18, 86, 87, 84, 83, 71, 94, 70, 18, 2}));
        sb.append(decrypt_string.decrypt(new int[]{3229, 180}));
        return sb.toString();
    }
}
