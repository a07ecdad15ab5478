// Stand-in for the app-download library's compliance app-info record (outside code, not in this source).
package com.ss.android.downloadlib.addownload.model;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AdInfo {
    public long downloadId;
    public long modelId;
    public long appId;
    public String name;
    public String label;
    public String detail;
    public String description;
    public String note;
    public String imageUrl;
    public final List<Pair<String, String>> permissions = new ArrayList<>();
    public final List<Pair<String, String>> trackList = new ArrayList<>();

    // One key for a download and model pair.
    public static long makeId(long downloadId, long modelId) {
        return downloadId * 1000003L + modelId;
    }

    public long getId() {
        return makeId(downloadId, modelId);
    }
}
