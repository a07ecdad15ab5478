/*
 * Bundles one video request: a key, a primary and an optional backup VideoModel, network timeouts
 * and assorted playback settings. Most source-dependent getters go through isBackupUsable. It
 * picks the backup only when sourceType is 1, the backup has a non-empty URL and the player setup
 * allows it; otherwise they fall back to the primary, then to a fixed default when that is null.
 * Some values live in the extras JSON under fixed keys, and a map holds arbitrary per-task objects
 * behind synchronized accessors.
 */
package com.bykv.vk.openvk.component.video.api.model;

import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoGlobal;
import com.common.decrypt_string;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class VideoTask implements Serializable {
    /**
     * getAttribute and putAttribute reach this map while holding the task's own monitor.
     */
    public final HashMap<String, Object> attributes = new HashMap<>();
    public String label;
    public int errorCode;
    /**
     * Holds the status code, content type and version under fixed keys. Readers use opt lookups,
     * so a missing key yields 0 or an empty string instead of an exception.
     */
    private JSONObject extras = new JSONObject();
    /**
     * The read, write and connect timeouts all start at 10000 and can be overridden through their
     * setters.
     */
    private int readTimeout = 10000;
    private int writeTimeout = 10000;
    private int connectTimeout = 10000;
    private int priority;
    private int mode = 0;

    private int sourceType = 0;
    private String key;
    private long timestamp;
    private boolean autoPlay;
    private VideoModel primary;
    private VideoModel backup;
    private List<String> tags;
    private int offset = 0;
    private int maxBytes = 0;

    private String fallbackUrl;

    private String description;
    private int preloadCount;
    private int cacheLevel;
    private boolean prepared;

    /**
     * 204800 (200 × 1024) is the starting chunk size.
     */
    private int chunkSize = 204800;

    private int retries = 0;
    private String adKey;
    private int width;
    private int height;
    private String rawJson;
    private long startPosition;
    private boolean mute;
    private boolean validated;

    /**
     * Either model may be null: the getters handle a null primary, and isBackupUsable checks the
     * backup for null. mode and sourceType are stored here because isBackupUsable reads them.
     */
    public VideoTask(String key, VideoModel primary, VideoModel backup, int mode, int sourceType) {
        this.key = key;
        this.primary = primary;
        this.backup = backup;
        this.mode = mode;
        this.sourceType = sourceType;
    }

    /**
     * Returns the backup's URL when it is usable, else the primary's, else null when there is no
     * primary.
     */
    public String getPlayUrl() {
        if (isBackupUsable()) {
            return backup.getUrl();
        }
        if (primary != null) {
            return primary.getUrl();
        }
        return null;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public String getKey() {
        return key;
    }

    /**
     * Needs sourceType 1 and a backup with a non-empty URL, then branches on the global player
     * type. For type 2 the device must run API level 26 or higher and mode is ignored; for any
     * other type mode must be 1. Example: sourceType 1, player type 2 and API 24 give false even
     * with mode 1.
     */
    public boolean isBackupUsable() {
        return sourceType == 1 && backup != null && !TextUtils.isEmpty(backup.getUrl())
                && (VideoGlobal.getPlayerType() == 2 ? Build.VERSION.SDK_INT >= 26 : mode == 1);
    }

    public String getUrlHash() {
        if (isBackupUsable()) {
            return backup.getUrlHash();
        } else if (primary != null) {
            return primary.getUrlHash();
        }
        return null;
    }

    public int getStatusCode() {
        // optInt with fallback 0 also returns 0 when the key is absent or its value cannot be read
        // as a number.
        return extras.optInt(decrypt_string.decrypt(new int[]{0x5f9d, 0xed, 0xf4, 0xe9, 0xfc, 0xe4, 0xfc, 0xc2, 0xfe, 0xf2, 0xf9, 0xf8}), 0);
    }

    /**
     * Stores the code under the key that getStatusCode reads.
     */
    public void setStatusCode(int statusCode) {
        // The JSONException from put is swallowed, so a failed write leaves any earlier value in
        // place.
        try {
            extras.put(decrypt_string.decrypt(new int[]{0x5f9d, 0xed, 0xf4, 0xe9, 0xfc, 0xe4, 0xfc, 0xc2, 0xfe, 0xf2, 0xf9, 0xf8}), statusCode);
        } catch (org.json.JSONException ignored) {
        }
    }

    public VideoModel getPrimary() {
        return primary;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Gives 0 when the backup is not usable and there is no primary.
     */
    public long getDuration() {
        long duration;
        if (isBackupUsable()) {
            duration = backup.getDuration();
        } else {
            duration = 0;
            if (primary != null) {
                duration = primary.getDuration();
            }
        }
        return duration;
    }

    public int getPriority() {
        return priority;
    }

    public JSONObject getExtras() {
        return extras;
    }

    /**
     * Stays at -1 when the backup is not usable and there is no primary.
     */
    public float getStartOffset() {
        float startOffset = -1F;
        if (isBackupUsable()) {
            startOffset = backup.getProgressOffset();
        } else {
            if (primary != null) {
                startOffset = primary.getProgressOffset();
            }
        }
        return startOffset;
    }

    /**
     * Reports true when neither model can be used, so a task without sources never looks as if it
     * is still loading.
     */
    public boolean isLoadFinished() {
        if (isBackupUsable()) {
            return backup.isLoaded();
        } else if (primary != null) {
            return primary.isLoaded();
        }
        return true;
    }

    /**
     * Delegates to the chosen model's clamping getBufferSize, and gives 0 when there is no model.
     */
    public int getBufferSize() {
        if (isBackupUsable()) {
            return backup.getBufferSize();
        } else if (primary != null) {
            return primary.getBufferSize();
        }
        return 0;
    }

    public int getRetries() {
        return retries;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    public VideoModel getBackup() {
        return backup;
    }

    public String getContentType() {
        // optString without a fallback returns an empty string when the key is absent.
        return extras.optString(decrypt_string.decrypt(new int[]{52355, 243, 234, 247, 226, 250, 226, 220, 238, 240, 228}));
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getMode() {
        return mode;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * Applies the same backup-then-primary choice as the other source getters and returns null
     * when neither applies.
     */
    public VideoModel getActiveModel() {
        if (isBackupUsable()) {
            return backup;
        } else if (primary != null) {
            return primary;
        }
        return null;
    }

    public int getVersion() {
        // Falls back to 0 when the key is missing or not numeric.
        return extras.optInt(decrypt_string.decrypt(new int[]{53931, 219, 194, 223, 202, 210, 202, 244, 200, 202, 200, 195, 206, 244, 216, 194, 209, 206}), 0);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPreloadCount(int preloadCount) {
        this.preloadCount = preloadCount;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public void setCacheLevel(int cacheLevel) {
        this.cacheLevel = cacheLevel;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    /**
     * Synchronizes on this task, like putAttribute, so the two do not interleave on the HashMap.
     */
    public synchronized Object getAttribute(String key) {
        return this.attributes.get(key);
    }

    public synchronized void putAttribute(String key, Object obj) {
        this.attributes.put(key, obj);
    }
}
