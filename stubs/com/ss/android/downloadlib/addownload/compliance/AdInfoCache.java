// Stand-in for the app-download library's cache of parsed compliance app info (outside code, not in this source).
package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.addownload.model.AdInfo;

import java.util.concurrent.ConcurrentHashMap;

public class AdInfoCache {
    private static final AdInfoCache INSTANCE = new AdInfoCache();
    private final ConcurrentHashMap<Long, AdInfo> infos = new ConcurrentHashMap<>();

    public static AdInfoCache getInstance() {
        return INSTANCE;
    }

    public void putAdInfo(AdInfo info) {
        if (info != null) {
            infos.put(info.getId(), info);
        }
    }

    public AdInfo getAdInfo(long id) {
        return infos.get(id);
    }

    public AdInfo getAdInfo(long downloadId, long modelId) {
        return infos.get(AdInfo.makeId(downloadId, modelId));
    }
}
