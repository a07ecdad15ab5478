/*
 * Holds optional metadata about a piece of video data and turns it into a JSON object. Unset
 * numeric fields start at Integer.MIN_VALUE, and toJson writes each field only when it passes its
 * own check, so a caller sets just the values it knows and gets a sparse object back.
 */
package com.bykv.vk.openvk.component.video.api.model;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.common.decrypt_string;

import org.json.JSONObject;

public class VideoExtra {
    private String cacheId;
    /**
     * Integer.MIN_VALUE here, and on length, offset, startTime and endTime, marks the field as
     * unset; toJson's checks leave such a value out.
     */
    private long totalBytes = Integer.MIN_VALUE;
    /**
     * Starts at 0, which toJson also skips, so an index appears in the JSON only after a positive
     * value is set.
     */
    private int index;
    private int length = Integer.MIN_VALUE;
    private String filePath;
    private long offset = Integer.MIN_VALUE;
    private double startTime = Integer.MIN_VALUE;
    private double endTime = Integer.MIN_VALUE;

    public int getIndex() {
        return index;
    }

    public String getCacheId() {
        return cacheId;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /**
     * Strings are written only when non-empty; totalBytes, startTime, endTime and index only when
     * above zero; length and offset when zero or more. So an offset of 0 is kept but a totalBytes
     * of 0 is dropped. Any exception is logged at debug level and null is returned rather than a
     * partial object.
     */
    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            if (!TextUtils.isEmpty(cacheId)) {
                object.putOpt(decrypt_string.decrypt(new int[]{0x2460, 0x1, 0x15, 0x4, 0x9, 0xf, 0x3f, 0x15, 0x12, 0xc}), cacheId);
            }
            if (!TextUtils.isEmpty(filePath)) {
                object.putOpt(decrypt_string.decrypt(new int[]{0x97e1, 0x87, 0x88, 0x8d, 0x84, 0xbe, 0x89, 0x80, 0x92, 0x89}), filePath);
            }
            if (totalBytes > 0) {
                object.put(decrypt_string.decrypt(new int[]{0x96ce, 0xbd, 0xa7, 0xb4, 0xab}), totalBytes);
            }
            if (length >= 0) {
                object.put(decrypt_string.decrypt(new int[]{0x4a82, 0xf0, 0xe7, 0xf5, 0xe3, 0xf0, 0xe6, 0xdd, 0xe3, 0xf7, 0xe6, 0xeb, 0xed, 0xdd, 0xe1, 0xe3, 0xe1, 0xea, 0xe7, 0xe6, 0xdd, 0xf6, 0xfb, 0xf2, 0xe7}), length);
            }
            if (offset >= 0) {
                object.put(decrypt_string.decrypt(new int[]{0x6e06, 0x67, 0x73, 0x62, 0x6f, 0x69, 0x59, 0x76, 0x74, 0x63, 0x6a, 0x69, 0x67, 0x62, 0x59, 0x75, 0x6f, 0x7c, 0x63}), offset);
            }
            if (startTime > 0) {
                object.put(decrypt_string.decrypt(new int[]{0x81d4, 0xb5, 0xa1, 0xb0, 0xbd, 0xbb, 0x8b, 0xb0, 0xa1, 0xa6, 0xb5, 0xa0, 0xbd, 0xbb, 0xba}), startTime);
            }
            if (endTime > 0) {
                object.put(decrypt_string.decrypt(new int[]{50845, 238, 233, 252, 239, 233}), endTime);
            }
            if (index > 0) {
                object.put(decrypt_string.decrypt(new int[]{43705, 203, 220, 201, 220, 216, 205, 230, 218, 214, 204, 215, 205}), index);
            }
            return object;
        } catch (Exception ex) {
            VideoLogger.debug(ex.getMessage());
        }
        return null;
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public void setIndex(int index) {
        // Negative values are stored as 0, e.g. setIndex(-3) stores 0, which toJson then omits.
        this.index = Math.max(index, 0);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }
}
