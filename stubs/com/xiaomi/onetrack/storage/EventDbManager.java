// Stand-in for the analytics SDK's ad-monitor record store (outside code, not in this source): keeps
// the records of saved ad events, hands them out in batches and drops the uploaded ones. The SDK's
// table schema is not here; its database is opened empty for the expiry clean-up.
package com.xiaomi.onetrack.storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.xiaomi.onetrack.admonitor.Batch;
import com.xiaomi.onetrack.appinfo.BaseEvent;
import com.xiaomi.onetrack.appinfo.PackageUtil2;
import com.xiaomi.onetrack.storage.ad.AdEvent2;
import com.xiaomi.onetrack.storage.ad.AdMonitorRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventDbManager {
    private static final String DB_NAME = "onetrack_events.db";
    private static final int BATCH_SIZE = 50;
    private static final EventDbManager INSTANCE = new EventDbManager();

    private final Map<Integer, AdMonitorRecord> waiting = new LinkedHashMap<>();
    private final List<Integer> pending = new ArrayList<>();
    private int nextId = 1;
    private SQLiteOpenHelper dbHelper;

    public static EventDbManager getInstance() {
        return INSTANCE;
    }

    public static synchronized SQLiteOpenHelper getDbHelper(EventDbManager manager) {
        if (manager.dbHelper == null && PackageUtil2.getAppContext() != null) {
            manager.dbHelper = new SQLiteOpenHelper(PackageUtil2.getAppContext(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return manager.dbHelper;
    }

    public String getDbName() {
        return DB_NAME;
    }

    public synchronized void saveEvent(BaseEvent event) {
        if (event instanceof AdEvent2 && ((AdEvent2) event).getRecords() != null) {
            for (AdMonitorRecord record : ((AdEvent2) event).getRecords()) {
                record.setId(nextId++);
                waiting.put(record.getId(), record);
            }
        }
    }

    /** Puts the records held back by the last pass up for upload again. */
    public synchronized void refresh() {
        pending.clear();
    }

    public synchronized Batch nextBatch() {
        List<AdMonitorRecord> records = new ArrayList<>();
        for (AdMonitorRecord record : waiting.values()) {
            if (!pending.contains(record.getId()) && records.size() < BATCH_SIZE) {
                records.add(record);
            }
        }
        return new Batch(records, waiting.size() - pending.size() - records.size() <= 0);
    }

    public synchronized void markUploaded(ArrayList<Integer> ids) {
        for (Integer id : ids) {
            waiting.remove(id);
        }
    }

    public synchronized void markPending(ArrayList<Integer> ids) {
        pending.addAll(ids);
    }

    public synchronized long getTotal() {
        return waiting.size();
    }
}
