/*
 * Tracks one byte range of a download, from startOffset to an inclusive endOffset, where -1 means
 * the end is unknown. currentPos counts bytes written into the range and is clamped to one past
 * the end when read by getNextOffset or set by setCurrentOffset. getCurrentOffset instead reports
 * the furthest read position, taken from the attached worker or from maxReadOffset. Segments
 * round-trip through JSON with three keys for the start, next and end offsets.
 */
package com.ss.android.socialbase.downloader.io;

import android.util.Log;

import com.common.decrypt_string;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class Segment {
    private final long startOffset;

    private final AtomicLong currentPos = new AtomicLong();

    private long endOffset;

    private JSONObject cachedJson;
    public int retries = 0;
    private int index;
    private volatile long maxReadOffset;
    public volatile SegmentReader worker;

    public Segment(long start, long end) {
        this.startOffset = start;
        this.currentPos.set(start);
        this.maxReadOffset = start;
        // An end before the start is stored as -1, the unknown-length marker.
        this.endOffset = end >= start ? end : -1;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the larger of the worker's position and maxReadOffset, so the value does not go back
     * when the worker reports less.
     */
    public long getCurrentOffset() {
        SegmentReader bridge = this.worker;

        if (bridge != null) {
            long v = bridge.getCurrentPosition();

            return v > maxReadOffset ? v : maxReadOffset;
        }

        return maxReadOffset;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public int getRetryCount() {
        return retries;
    }

    public void decrementRetries() {
        this.retries--;
    }

    /**
     * Uses currentPos unclamped, so it can exceed the range length if more bytes were added than
     * the range holds.
     */
    public long getDownloadedLength() {
        return currentPos.get() - this.startOffset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public void incrementRetries() {
        this.retries++;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[] { 37314, 145, 167, 165, 175, 167, 172, 182, 185, 177, 182, 163, 176, 182, 141, 164, 164,
                177, 167, 182, 255 }) + startOffset + decrypt_string.decrypt(new int[] { 41439, 243, 214, 255, 188, 170, 173, 173, 186, 177, 171,
                        144, 185, 185, 172, 186, 171, 226 })
                + currentPos + decrypt_string.decrypt(new int[] { 58091, 199, 226, 203, 136, 158, 153, 153, 142, 133, 159, 164, 141, 141, 152, 142,
                        159, 185, 142, 138, 143, 214 })
                + getCurrentOffset() + decrypt_string.decrypt(new int[] { 28094, 146, 183, 158, 219, 208, 218, 241, 216, 216, 205, 219, 202, 131 })
                + endOffset + "}";
    }

    public long getNextOffset() {

        // Example: start 0, end 99 and currentPos 120 give 100; with an end of -1 or 0 the raw
        // position is returned.
        long offset = currentPos.get();

        // An end offset of -1 means the total length is unknown
        return endOffset > 0 && offset > endOffset + 1 ? endOffset + 1 : offset;
    }

    /**
     * Uses the read position, not currentPos: start 0, end 99 and offset 40 give 60; an unknown
     * end gives -1.
     */
    public long getRemainingBytes() {
        return endOffset >= startOffset ? endOffset - getCurrentOffset() + 1 : -1;
    }

    /**
     * Reuses one cached JSONObject and overwrites its three keys on each call, so objects returned
     * earlier change too.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = this.cachedJson;

        if (json == null) {
            json = new JSONObject();
            this.cachedJson = json;

        }

        long a = getStartOffset();
        json.put(decrypt_string.decrypt(new int[] { 33513, 154, 157 }), a);
        long b = getNextOffset();
        json.put(decrypt_string.decrypt(new int[] { 56896, 35, 53 }), b);
        long c = getEndOffset();
        json.put(decrypt_string.decrypt(new int[] { 46932, 49, 58 }), c);

        return json;
    }

    /**
     * Values below the start are logged and ignored, except -1, which is accepted as the
     * unknown-end marker.
     */
    public void setEndOffset(long value) {
        if (value >= startOffset) {
            this.endOffset = value;
        } else {

            String message = decrypt_string.decrypt(new int[] { 53924, 215, 193, 208, 225, 202, 192, 235, 194, 194, 215, 193, 208, 158, 132, 193,
                    202, 192, 235, 194, 194, 215, 193, 208, 132, 153, 132 })
                    + value + decrypt_string.decrypt(new int[] { 58632, 36, 40, 123, 109, 111, 101, 109, 102, 124, 40, 53, 40 }) + this;

            Log.w(decrypt_string.decrypt(new int[] { 35364, 119, 65, 67, 73, 65, 74, 80 }), message);

            if (value == -1) {

                this.endOffset = value;
            }
        }
    }

    /**
     * Clamps to the start, and to one past the end when the end is positive: start 10, end 99 and
     * offset 150 store 100; offset 5 stores 10.
     */
    public void setCurrentOffset(long offset) {

        long startBoundary = startOffset;
        if (offset < startBoundary) {
            offset = startBoundary;
        }

        long maxEnd = endOffset;
        if (maxEnd > 0 && offset > maxEnd + 1) {
            offset = maxEnd + 1;
        }

        currentPos.set(offset);
    }

    /**
     * Ignored when below currentPos, so a value set here never trails the written position.
     */
    public void updateMaxReadOffset(long val) {

        if (val >= currentPos.get()) {
            this.maxReadOffset = val;
        }
    }

    public void addDownloaded(long q) {
        currentPos.addAndGet(q);
    }

    public void setRetryCount(int i) {
        retries = i;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Sorts the caller's list in place by start offset before joining; returns null for a null or
     * empty list.
     */
    public static String joinSegments(List<Segment> segments) {
        if (segments != null && !segments.isEmpty()) {

            // Sorted in place by start offset
            Collections.sort(segments, new Comparator<Segment>() {
                @Override
                public int compare(Segment first, Segment second) {
                    return Long.compare(first.getStartOffset(), second.getStartOffset());
                }
            });

            StringBuilder sb = new StringBuilder();

            for (Segment segment : segments) {
                sb.append(segment).append(decrypt_string.decrypt(new int[] { 57498, 151, 144 }));
            }

            return sb.toString();
        }

        return null;

    }

    /**
     * Copies the range, written position and index; maxReadOffset restarts at the written
     * position, and retries and worker are not copied.
     */
    public Segment(Segment other) {

        this.startOffset = other.startOffset;
        this.endOffset = other.endOffset;
        this.currentPos.set(other.currentPos.get());
        this.maxReadOffset = this.currentPos.get();
        this.index = other.index;
    }

    public Segment(JSONObject json) {

        this.startOffset = json.optLong(decrypt_string.decrypt(new int[] { 7118, 189, 186 }));
        // Runs after startOffset is set and before setCurrentOffset, since both setters compare
        // against fields set earlier. An end below the start other than -1 leaves endOffset at 0,
        // and absent keys read as 0.
        setEndOffset(json.optLong(decrypt_string.decrypt(new int[] { 51331, 230, 237 })));
        setCurrentOffset(json.optLong(decrypt_string.decrypt(new int[] { 15661, 78, 88 })));
        // Starts the read offset at the clamped written position.
        updateMaxReadOffset(getNextOffset());
    }

}
