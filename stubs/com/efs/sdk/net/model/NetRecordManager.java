// Stand-in for the network monitor's record store (outside code, not in this source).
package com.efs.sdk.net.model;

import java.util.HashMap;
import java.util.Map;

public final class NetRecordManager {
    private static final NetRecordManager INSTANCE = new NetRecordManager();
    private final Map<String, NetRecord> records = new HashMap<>();

    public static NetRecordManager getInstance() {
        return INSTANCE;
    }

    /** The record for a URL, made on first use. */
    public synchronized NetRecord getRecord(String url) {
        NetRecord record = records.get(url);
        if (record == null) {
            record = new NetRecord();
            record.url = url;
            records.put(url, record);
        }
        return record;
    }
}
