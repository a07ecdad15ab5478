/*
 * Reads download tuning values from a JSONObject, applying a default when a key is absent and
 * clamping or rejecting values out of range. The segment mode read by getSegmentMode drives
 * isSegmented, isSingleConnection and the thread count resolution. setThreadCount must run before
 * getThreadCount, which otherwise returns 0.
 */
package com.ss.android.socialbase.downloader.io;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import org.json.JSONObject;

public class DownloadSettings {
    private final JSONObject json;
    private int threadCount;

    private DownloadSettings(JSONObject json) {
        this.json = json;
    }

    private int getSegmentMode() {
        return json.optInt(decrypt_string.decrypt(new int[] { 16563, 198, 193, 223, 236, 209, 210, 223, 210, 221, 208, 214 }),
            2);
    }

    public long getBufferSize() {
        // The setting is in kilobytes: the default 512 gives 524288 bytes, and anything under 64
        // KB, such as 32 giving 32768, is raised to 65536.
        long value = json.optInt(decrypt_string.decrypt(new int[] { 20714, 153, 143, 141, 135, 143, 132, 158, 181, 135, 131, 132, 181, 129, 136 }), 512) * 1024L;
        return (value < 65536 ? 65536 : value);
    }

    public int getStreamBufferSize() {

        int value = json.optInt(decrypt_string.decrypt(new int[] { 47123, 113, 102, 117, 117, 118, 97, 76, 96, 122, 105, 118 }),
            8192);

        return value;
    }

    public int getMaxRetry() {
        return json.optInt(decrypt_string.decrypt(new int[] { 10135, 229, 246, 227, 254, 248, 200, 228, 242, 240, 250, 242, 249, 227 }), 0);
    }

    public boolean isSingleConnection() {
        return getSegmentMode() == 1;
    }

    public long getConnectTimeout() {
        long t = json.optInt(decrypt_string.decrypt(new int[] { 47092, 151, 155, 154, 154, 145, 151, 128, 171, 128, 157, 153, 145, 155, 129, 128 }), -1);
        // Values under 2000, including the default, yield -1.
        return t >= 2000 ? t : -1;
    }

    public int getRetryDelay() {
        return json.optInt(decrypt_string.decrypt(new int[] { 37357, 132, 157, 178, 158, 153, 159, 140, 153, 136, 138, 148 }), 0);
    }

    public long getMaxSizeBytes() {
        long maxSizeBytes =
            json.optInt(decrypt_string.decrypt(new int[] { 12964, 215, 193, 195, 201, 193, 202, 208, 251, 201, 197, 220, 251, 207, 198 }),
                0) * (long) 1048576;
        // The setting is in megabytes; results below the buffer size, including the default 0,
        // yield -1.
        return maxSizeBytes < getBufferSize() ? -1 : maxSizeBytes;
    }

    public void setThreadCount(int count) {
        threadCount = resolveThreadCount(count);
    }

    public float getProgressRatio() {
        float ratio =
            (float) json
                .optDouble(decrypt_string.decrypt(new int[] { 28353, 177, 174, 174, 179, 158, 178, 177, 164, 164, 165, 158, 179, 160, 181, 168, 174 }),
                    0);

        // Clamped to the range 0 to 1.
        return Math.min(Math.max(0, ratio), 1);
    }

    public float getTimeScale() {
        return (float) json.optDouble(decrypt_string.decrypt(new int[] { 6228, 57, 53, 61, 58, 11, 38, 53, 32, 61, 59 }), 0);
    }

    public boolean isResumeDisabled() {
        // True only when the value is 0; an absent key reads as 1.
        return json.optInt(decrypt_string.decrypt(new int[] { 19679, 172, 186, 184, 178, 186, 177, 171, 128, 178, 176, 187, 186 }), 1) == 0;
    }

    public long getMinChunkSize() {
        // The setting is in megabytes: the default 10 gives 10485760 bytes.
        long minChunk =
            json.optInt(decrypt_string.decrypt(new int[] { 2991, 220, 202, 200, 194, 202, 193, 219, 240, 194, 198, 193, 240, 198, 193, 198, 219, 240,
                194, 205 }), 10) * (long) 1048576;

        // 5 MB minimum
        return (minChunk < 5 * 1024 * 1024 ? 5 * 1024 * 1024 : minChunk);
    }

    public int getQueueSize() {
        return json.optInt(decrypt_string.decrypt(new int[] { 17924, 102, 113, 98, 98, 97, 118, 91, 103, 107, 113, 106, 112 }), 512);
    }

    public boolean isSegmented() {
        return getSegmentMode() > 0;
    }

    public long getSleepInterval() {
        long ival = json.optInt(decrypt_string.decrypt(new int[] { 29921, 147, 132, 128, 133, 190, 149, 136, 140, 132, 142, 148, 149 }), -1);

        // Values under 4000, including the default -1, yield -1.
        return ival >= 4000 ? ival : -1;
    }

    /**
     * The configured maximum defaults to 4 and is capped at 16. With a positive maximum, mode 1
     * takes the smaller of it and counted, and other modes take the maximum: max 4 and counted 6
     * give 4, while counted 2 gives 2 in mode 1 and 4 otherwise. A maximum of zero or less gives
     * counted when segmented and 1 otherwise.
     */
    private int resolveThreadCount(int counted) {
        int max = json.optInt(decrypt_string.decrypt(new int[] { 59149, 121, 101, 127, 104, 108, 105, 82, 110, 98, 120, 99, 121 }), 4);

        if (max > 16) max = 16;

        if (max <= 0) {
            return getSegmentMode() > 0 ? counted : 1;
        }

        return getSegmentMode() == 1 ? Math.min(max, counted) : max;
    }

    public int getThreadCount() {
        return threadCount;
    }

    @NonNull
    public static DownloadSettings from(@NonNull JSONObject json) {
        return new DownloadSettings(json);
    }
}
