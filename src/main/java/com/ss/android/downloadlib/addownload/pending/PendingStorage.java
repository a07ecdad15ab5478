/*
 * Persists the manager's records as one JSON object string in a private SharedPreferences file,
 * with each record's JSON stored under its ad id. load parses that string back into a list, save
 * rewrites it from a list, and clear overwrites it with a fixed value.
 */
package com.ss.android.downloadlib.addownload.pending;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.DownloadRecord;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class PendingStorage {

    @NonNull
    public CopyOnWriteArrayList<DownloadRecord> load(String sharePref, String key) {
        CopyOnWriteArrayList<DownloadRecord> copyOnWriteArrayList = new CopyOnWriteArrayList<>();
        try {
            Context context = DownloadGlobals.getContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences(sharePref, Context.MODE_PRIVATE);
            String string = sharedPreferences.getString(key, decrypt_string.decrypt(new int[]{40439}));
            if (!TextUtils.isEmpty(string)) {
                JSONObject jSONObject = new JSONObject(string);
                Iterator<String> iterator = jSONObject.keys();
                while(iterator.hasNext()) {
                    DownloadRecord downloadRecord = DownloadRecord.fromJson(jSONObject.optJSONObject(iterator.next()));
                    if (downloadRecord != null) {
                        copyOnWriteArrayList.add(downloadRecord);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copyOnWriteArrayList;
    }

    public void clear(String sharePref, String key) {
        // Skips the write when either name is empty; otherwise apply stores the fixed value in the
        // background.
        if (!TextUtils.isEmpty(sharePref) && !TextUtils.isEmpty(key)) {
            DownloadGlobals.getContext()
                    .getSharedPreferences(sharePref, Context.MODE_PRIVATE)
                    .edit()
                    .putString(key, decrypt_string.decrypt(new int[]{15812}))
                    .apply();
        }
    }

    public void save(String sharePref, String key, CopyOnWriteArrayList<DownloadRecord> copyOnWriteArrayList) {
        // A null list leaves storage untouched.
        if (copyOnWriteArrayList == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            Iterator<DownloadRecord> iterator = copyOnWriteArrayList.iterator();
            while(iterator.hasNext()) {
                DownloadRecord downloadRecord = iterator.next();
                if (downloadRecord != null) {
                    // Keys are ad ids, so two records with the same ad id collapse into the later
                    // one in list order.
                    jsonObject.put(String.valueOf(downloadRecord.adId), downloadRecord.toJson());
                }
            }
        } catch (Exception exception) {
            // An error midway still writes the entries put so far.
            exception.printStackTrace();
        }
        DownloadGlobals.getContext()
                .getSharedPreferences(sharePref, Context.MODE_PRIVATE)
                .edit()
                .putString(key, jsonObject.toString())
                .apply();
    }
}
