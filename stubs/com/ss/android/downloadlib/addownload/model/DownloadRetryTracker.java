// Stand-in for the app-download library's per-package retry bookkeeping (outside code, not in this source).
package com.ss.android.downloadlib.addownload.model;

import android.util.Pair;

import com.ss.android.downloadad.api.info.AdDownloadInfo2;

import java.util.ArrayList;
import java.util.List;

public class DownloadRetryTracker {
    private static final DownloadRetryTracker INSTANCE = new DownloadRetryTracker();

    public static class Entry {
        public final long id;
        public final String key;
        public int attempts;

        Entry(long id, String key) {
            this.id = id;
            this.key = key;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public static DownloadRetryTracker getInstance() {
        return INSTANCE;
    }

    // The entry for this ad and its index, or null when there is none.
    public synchronized Pair<Entry, Integer> findEntryPair(AdDownloadInfo2 info) {
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            if (entry.id == info.getAdId()) {
                entry.attempts++;
                return new Pair<>(entry, i);
            }
        }
        return null;
    }

    public synchronized Entry createEntry(AdDownloadInfo2 info) {
        Entry entry = new Entry(info.getAdId(), info.getPackageName());
        entry.attempts = 1;
        entries.add(entry);
        return entry;
    }

    public synchronized void removeEntry(long id) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).id == id) {
                entries.remove(i);
            }
        }
    }

    public synchronized void removeByKey(String key) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (key != null && key.equals(entries.get(i).key)) {
                entries.remove(i);
            }
        }
    }
}
