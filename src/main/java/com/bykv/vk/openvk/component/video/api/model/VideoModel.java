/*
 * Describes one video source, with its URL, size, timing, buffering and load flags, and can write
 * all of them into one JSON object. getUrlHash fills urlHash lazily from the URL through
 * DigestUtil, and getBufferSize clamps the stored buffer size against the duration on each read,
 * so both getters can change the object's state. getByteRange reads localPath as two integers
 * around a separator and returns null when that parse fails.
 */
package com.bykv.vk.openvk.component.video.api.model;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.util.DigestUtil;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.common.decrypt_string;

import org.json.JSONObject;

public class VideoModel {
    private String url;
    private int bitrate;
    private double rate;
    private double ratio;
    private long duration;
    private int size;
    /**
     * -1 is the default, the same value VideoTask.getStartOffset returns when it has no model to
     * ask.
     */
    private float progressOffset = -1F;
    private int startPosition = 0;
    private int segmentCount = 0;
    private int width;
    /**
     * 0 is the default, so isLoaded reports true until another state is set.
     */
    private int loadState = 0;
    private int seekFlag = 0;
    private String cacheKey;
    /**
     * 307200 (300 × 1024) is the default, and getBufferSize restores it whenever a negative value
     * was set.
     */
    private int bufferSize = 307200;
    private int priority = 1;
    private String mimeType;
    private String fileName;
    private String localPath;
    private String urlHash;
    private int frameRate;

    /**
     * Repairs the stored value before returning it: a negative size is reset to 307200, then
     * anything larger than duration is cut down to duration. Example: bufferSize -1 with duration
     * 120000 becomes 307200, then 120000; with duration 0 the result is 0. The cast cannot
     * overflow because duration is only used when it is below an int value. The clamp writes the
     * field, so a later, larger setDuration does not bring back the earlier size.
     */
    public int getBufferSize() {
        if (bufferSize < 0) {
            bufferSize = 307200;
        }
        if (bufferSize > duration) {
            bufferSize = (int) duration;
        }
        return bufferSize;
    }

    public double getRatio() {
        return ratio;
    }

    public long getDuration() {
        return duration;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getLoadState() {
        return loadState;
    }

    public int getWidth() {
        return width;
    }

    /**
     * True only when loadState is exactly 0, including the untouched default.
     */
    public boolean isLoaded() {
        return loadState == 0;
    }

    /**
     * Every field is read through its getter, so serializing can compute and cache urlHash and
     * clamp bufferSize as side effects. ratio is added only when positive. If a put throws, the
     * remaining writes are skipped and the object is returned with the keys added so far; the
     * result is never null.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(decrypt_string.decrypt(new int[]{17580, 207, 195, 218, 201, 222, 243, 196, 201, 197, 203, 196, 216}), getSize());
            object.put(decrypt_string.decrypt(new int[]{32396, 239, 227, 250, 233, 254, 211, 249, 254, 224}), getFileName());
            object.put(decrypt_string.decrypt(new int[]{47290, 217, 213, 204, 223, 200, 229, 205, 211, 222, 206, 210}), getWidth());
            object.put(decrypt_string.decrypt(new int[]{34320, 117, 126, 116, 115, 113, 98, 116}), getMimeType());
            object.put(decrypt_string.decrypt(new int[]{9061, 3, 12, 9, 0, 58, 13, 4, 22, 13}), getUrlHash());
            object.put(decrypt_string.decrypt(new int[]{42258, 96, 119, 97, 125, 126, 103, 102, 123, 125, 124}), getLocalPath());
            object.put(decrypt_string.decrypt(new int[]{65034, 121, 99, 112, 111}), getDuration());
            object.put(decrypt_string.decrypt(new int[]{33966, 216, 199, 202, 203, 193, 241, 202, 219, 220, 207, 218, 199, 193, 192}), getRate());
            object.put(decrypt_string.decrypt(new int[]{52190, 168, 183, 186, 187, 177, 129, 171, 172, 178}), getUrl());
            object.put(decrypt_string.decrypt(new int[]{13576, 120, 100, 105, 113, 105, 106, 100, 109, 87, 108, 103, 127, 102, 100, 103, 105, 108, 87, 125, 122, 100}), getCacheKey());
            object.put(decrypt_string.decrypt(new int[]{31893, 252, 243, 202, 229, 249, 244, 236, 244, 247, 249, 240, 202, 249, 250, 244, 241, 252, 251, 242, 202, 230, 253, 250, 226}), getStartPosition());
            object.put(decrypt_string.decrypt(new int[]{12344, 74, 93, 85, 87, 78, 93, 103, 84, 87, 89, 92, 81, 86, 95, 103, 72, 89, 95, 93, 103, 76, 65, 72, 93}), getSegmentCount());
            object.put(decrypt_string.decrypt(new int[]{58777, 255, 248, 245, 245, 251, 248, 250, 242, 198, 252, 247, 253, 250, 248, 235, 253, 198, 243, 236, 253, 254, 252}), getBitrate());
            object.put(decrypt_string.decrypt(new int[]{29178, 140, 147, 158, 159, 149, 165, 138, 136, 159, 150, 149, 155, 158, 165, 137, 147, 128, 159}), getBufferSize());
            object.put(decrypt_string.decrypt(new int[]{50911, 173, 186, 168, 190, 173, 187, 128, 169, 182, 187, 186, 176, 128, 188, 190, 188, 183, 186, 187, 128, 171, 166, 175, 186}), getLoadState());
            object.put(decrypt_string.decrypt(new int[]{37990, 3, 30, 3, 5, 19, 18, 3, 57, 5, 7, 5, 14, 3, 2, 57, 18, 31, 22, 3}), getSeekFlag());
            object.put(decrypt_string.decrypt(new int[]{62513, 84, 95, 85, 82, 80, 67, 85, 110, 67, 84, 95, 85, 84, 67}), getFrameRate());
            object.put(decrypt_string.decrypt(new int[]{0x5922, 0x50, 0x47, 0x52, 0x4e, 0x43, 0x5b, 0x7d, 0x56, 0x4b, 0x4f, 0x47}), getPriority());
            object.put(decrypt_string.decrypt(new int[]{48830, 206, 210, 223, 199, 225, 205, 206, 219, 219, 218, 225, 204, 223, 202, 215, 209}), getProgressOffset());
            if (getRatio() > 0.0) {
                object.put(decrypt_string.decrypt(new int[]{0x6ac9, 0xba, 0xbd, 0xa8, 0xbb, 0xbd}), getRatio());
            }
        } catch (Exception ignored) {
        }
        return object;
    }

    /**
     * Splits localPath at the first occurrence of a fixed separator and parses each side, trimmed,
     * as an int, returning the two values in order. A null localPath, a missing separator (indexOf
     * gives -1, so substring throws) or non-numeric text is caught as a Throwable, logged as an
     * error, and gives null.
     */
    public int[] getByteRange() {
        try {
            String string = this.localPath;
            int separatorIndex = string.indexOf(decrypt_string.decrypt(new int[]{59550, 230}));
            return new int[]{Integer.parseInt(this.localPath.substring(0, separatorIndex).trim()), Integer.parseInt(this.localPath.substring(separatorIndex + 1).trim())};
        } catch (Throwable tr) {
            VideoLogger.error(decrypt_string.decrypt(new int[]{47677, 107, 84, 89, 88, 82, 116, 83, 91, 82}), decrypt_string.decrypt(new int[]{0xd365, 0x2, 0x0, 0x11, 0x32, 0xc, 0x1, 0x11, 0xd, 0x24, 0xb, 0x1, 0x2d, 0x0, 0xc, 0x2, 0xd, 0x11, 0x45, 0x0, 0x17, 0x17, 0xa, 0x17}), tr);
        }
        return null;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getBitrate() {
        return bitrate;
    }

    /**
     * The hash of url is computed and cached the first time it is needed, and a hash given through
     * setUrlHash is kept unless it is empty. Changing the URL with setUrl afterwards does not
     * recompute a cached hash.
     */
    public String getUrlHash() {
        if (TextUtils.isEmpty(urlHash)) {
            urlHash = DigestUtil.hashToHex(url);
        }
        return urlHash;
    }

    public String getMimeType() {
        return mimeType;
    }

    public double getRate() {
        return rate;
    }

    /**
     * Only a seekFlag of exactly 1 counts as seekable; the default 0 and any other value do not.
     */
    public boolean isSeekable() {
        return seekFlag == 1;
    }

    public float getProgressOffset() {
        return progressOffset;
    }

    public int getPriority() {
        return priority;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getSeekFlag() {
        return seekFlag;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public int getSize() {
        return size;
    }

    public String getFileName() {
        return fileName;
    }

    public void setUrlHash(String urlHash) {
        this.urlHash = urlHash;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setSeekFlag(int seekFlag) {
        this.seekFlag = seekFlag;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setProgressOffset(float progressOffset) {
        this.progressOffset = progressOffset;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
