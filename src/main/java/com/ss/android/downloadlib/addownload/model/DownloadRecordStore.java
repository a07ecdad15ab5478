/*
 * Persists AdDownloadInfo2 entries in a private SharedPreferences file, one JSON string per entry,
 * keyed by the ad id written as decimal text. Saves and deletes are handed to the shared executor
 * through executeCommon and end with apply, so callers return before anything is written. loadAll
 * reads synchronously and rebuilds a map by parsing those same keys back into longs. The single
 * instance lives in a nested holder class and is created when that class is first used.
 */
package com.ss.android.downloadlib.addownload.model;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.ExecutorManager;
import com.ss.android.downloadlib.addownload.DownloadGlobals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DownloadRecordStore {

    private SharedPreferences getPrefs() {
        return DownloadGlobals.getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{56527,188,191,144,174,171,144,171,160,184,161,163,160,174,171,144,170,185,170,161,187}), Context.MODE_PRIVATE);
    }

    /**
     * Never returns null. An entry is skipped if its value is null, its key is not a number, its
     * JSON does not parse, its id is 0 or less, or fromJson returns null. Each exception is
     * printed and the loop goes on. Example: key "42" with valid JSON becomes map entry 42.
     */
    @NonNull
    public ConcurrentHashMap<Long, AdDownloadInfo2> loadAll() {
        ConcurrentHashMap<Long, AdDownloadInfo2> result = new ConcurrentHashMap<>();
        Map<String, ?> map = getPrefs().getAll();
        if (map == null) {
            return result;
        }
        for (Map.Entry<String, ?> e : map.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            try {
                long downloadId = Long.valueOf(e.getKey());
                AdDownloadInfo2 info = AdDownloadInfo2.fromJson(new JSONObject(String.valueOf(e.getValue())));
                if (downloadId > 0 && info != null) {
                    result.put(downloadId, info);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    private DownloadRecordStore() {
    }


    public static DownloadRecordStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Wraps the single info in a list so it takes the same batched path as saveRecords.
     */
    public void saveRecord(AdDownloadInfo2 info) {
        List<AdDownloadInfo2> list = new ArrayList<>();
        list.add(info);
        saveRecords(list);
    }

    /**
     * synchronized covers only the submission of the task; the writes themselves run later on the
     * executor. Null entries and entries with adId 0 are skipped. A later save under the same ad
     * id overwrites the earlier one. One editor and one apply handle the whole batch.
     */
    public synchronized void saveRecords(final Collection<AdDownloadInfo2> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        ExecutorManager.getInstance().executeCommon(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = getPrefs().edit();
                for (AdDownloadInfo2 info : infos) {
                    if (info == null || info.getAdId() == 0) {
                        continue;
                    }
                    editor.putString(String.valueOf(info.getAdId()), info.toJsonObject().toString());
                }
                editor.apply();
            }
        }, true);
    }

    /**
     * The ids must be the same decimal strings that saveRecords uses as keys. An id with no stored
     * entry has no effect.
     */
    public void deleteRecords(final List<String> idList) {
        if (idList == null || idList.isEmpty()) {
            return;
        }
        ExecutorManager.getInstance().executeCommon(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = getPrefs().edit();
                for (String id : idList) {
                    editor.remove(id);
                }
                editor.apply();
            }
        }, true);
    }

    /**
     * The class initialiser builds the instance exactly once, and the JVM's class loading makes
     * that creation thread-safe.
     */
    public static class SingletonHolder {
        private static DownloadRecordStore instance = new DownloadRecordStore();

        public static DownloadRecordStore getInstance() {
            return instance;
        }
    }
}
