// Stand-in for the app-download library's in-memory store of ad download models and records (outside code, not in this source).
package com.ss.android.downloadlib.addownload.model;

import android.text.TextUtils;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdDownloadManager {
    private static final AdDownloadManager INSTANCE = new AdDownloadManager();

    private final ConcurrentHashMap<Long, DownloadModel> models = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, DownloadEventConfig> eventConfigs = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, DownloadController> controllers = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, AdDownloadInfo2> adInfos = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, String> packagesByUrl = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Integer> statusByUrl = new ConcurrentHashMap<>();
    private volatile boolean loaded;

    public static AdDownloadManager getInstance() {
        return INSTANCE;
    }

    // Loads the records kept by DownloadRecordStore once.
    public synchronized void init() {
        if (loaded) {
            return;
        }
        loaded = true;
        reloadAds();
    }

    public void refresh() {
        reloadAds();
    }

    public void reloadAds() {
        Map<Long, AdDownloadInfo2> stored = DownloadRecordStore.getInstance().loadAll();
        if (stored != null) {
            adInfos.putAll(stored);
        }
    }

    // --- models, event configs and controllers by model id ---

    public void putModel(DownloadModel model) {
        if (model != null) {
            models.put(model.getId(), model);
        }
    }

    public void addModel(DownloadModel model) {
        putModel(model);
    }

    public DownloadModel getDownloadModel(long id) {
        return models.get(id);
    }

    public void putEventConfig(long id, DownloadEventConfig config) {
        if (config != null) {
            eventConfigs.put(id, config);
        }
    }

    public void bindEventConfig(long id, DownloadEventConfig config) {
        putEventConfig(id, config);
    }

    public DownloadEventConfig getEventConfig(long id) {
        return eventConfigs.get(id);
    }

    public void putController(long id, DownloadController controller) {
        if (controller != null) {
            controllers.put(id, controller);
        }
    }

    public void bindController(long id, DownloadController controller) {
        putController(id, controller);
    }

    public DownloadController getController(long id) {
        return controllers.get(id);
    }

    public AdRequest getRequest(long id) {
        return new AdRequest(id, models.get(id), eventConfigs.get(id), controllers.get(id));
    }

    public AdRequest getAdRequest(long id) {
        return getRequest(id);
    }

    public void removeRequest(long id) {
        models.remove(id);
        eventConfigs.remove(id);
        controllers.remove(id);
    }

    // --- ad download records by ad id ---

    public void addModel(AdDownloadInfo2 info) {
        addAdInfo(info);
    }

    public void addAdInfo(AdDownloadInfo2 info) {
        if (info != null) {
            adInfos.put(info.getAdId(), info);
        }
    }

    public void updateAdModel(AdDownloadInfo2 info) {
        addAdInfo(info);
    }

    public void save(AdDownloadInfo2 info) {
        addAdInfo(info);
        DownloadRecordStore.getInstance().saveRecord(info);
    }

    public void deleteAds(List<Long> adIds) {
        if (adIds == null) {
            return;
        }
        for (Long id : adIds) {
            adInfos.remove(id);
        }
    }

    public ConcurrentHashMap<Long, AdDownloadInfo2> getAdInfos() {
        return adInfos;
    }

    public ConcurrentHashMap<Long, AdDownloadInfo2> getAllAds() {
        return adInfos;
    }

    public AdDownloadInfo2 getAdInfo(long adId) {
        return adInfos.get(adId);
    }

    public AdDownloadInfo2 getAd(long adId) {
        return getAdInfo(adId);
    }

    public AdDownloadInfo2 getModel(long adId) {
        return getAdInfo(adId);
    }

    public AdDownloadInfo2 findModelById(long adId) {
        return getAdInfo(adId);
    }

    public AdDownloadInfo2 getPendingInfo(long adId) {
        return getAdInfo(adId);
    }

    public AdDownloadInfo2 getAdDownloadInfo(long downloadId) {
        return findByDownloadId(downloadId);
    }

    public AdDownloadInfo2 findByDownloadId(long downloadId) {
        if (downloadId == 0) {
            return null;
        }
        for (AdDownloadInfo2 info : adInfos.values()) {
            if (info.getIndex() == downloadId) {
                return info;
            }
        }
        return null;
    }

    public AdDownloadInfo2 getInfoOf(long id) {
        AdDownloadInfo2 info = adInfos.get(id);
        return info != null ? info : findByDownloadId(id);
    }

    // Looks a download up by its id first, then by its url.
    public AdDownloadInfo2 getAdInfo(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        AdDownloadInfo2 info = findByDownloadId(downloadInfo.getId());
        return info != null ? info : getAdInfoByUrl(downloadInfo.getUrl());
    }

    public AdDownloadInfo2 getAdDownloadInfo(DownloadInfo downloadInfo) {
        return getAdInfo(downloadInfo);
    }

    public AdDownloadInfo2 findAd(DownloadInfo downloadInfo) {
        return getAdInfo(downloadInfo);
    }

    public AdDownloadInfo2 findModelByInfo(DownloadInfo downloadInfo) {
        return getAdInfo(downloadInfo);
    }

    public AdDownloadInfo2 getModel(DownloadInfo downloadInfo) {
        return getAdInfo(downloadInfo);
    }

    public AdDownloadInfo2 getInfoOf(DownloadInfo downloadInfo) {
        return getAdInfo(downloadInfo);
    }

    public AdDownloadInfo2 getAdInfoByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (AdDownloadInfo2 info : adInfos.values()) {
            if (url.equals(info.getDownloadUrl())) {
                return info;
            }
        }
        return null;
    }

    public AdDownloadInfo2 findAdByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (AdDownloadInfo2 info : adInfos.values()) {
            if (packageName.equals(info.getPackageName())) {
                return info;
            }
        }
        return null;
    }

    public AdDownloadInfo2 findByPackage(String packageName) {
        return findAdByPackage(packageName);
    }

    public Map<Long, AdDownloadInfo2> getAdsByUrl(String url, String packageName) {
        Map<Long, AdDownloadInfo2> out = new HashMap<>();
        for (AdDownloadInfo2 info : adInfos.values()) {
            if ((url != null && url.equals(info.getDownloadUrl()))
                    || (packageName != null && packageName.equals(info.getPackageName()))) {
                out.put(info.getAdId(), info);
            }
        }
        return out;
    }

    public void bindPackage(String url, String packageName) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(packageName)) {
            packagesByUrl.put(url, packageName);
        }
    }

    public void setDownloadStatus(String url, int status) {
        if (!TextUtils.isEmpty(url)) {
            statusByUrl.put(url, status);
        }
    }
}
