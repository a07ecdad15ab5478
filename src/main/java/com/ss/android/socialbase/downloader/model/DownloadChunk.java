/*
 * Models one byte range of a download: its offsets, a progress position and status held in
 * atomics, and an optional parent/child tree. A root chunk (status -1) can be split into children
 * that point back to it. The root then derives its current offset and downloaded size from those
 * children, and each child checks its earlier siblings before it may start. State is stored
 * through ContentValues or a bound SQLiteStatement, read back through a Cursor constructor, and
 * moved through a Parcel. None of these paths carry the parent, the children or the snapshot.
 */
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.thread.ProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadChunk implements Parcelable {
    public static final Parcelable.Creator<DownloadChunk> CREATOR = new Parcelable.Creator<DownloadChunk>() {
        public DownloadChunk createFromParcel(Parcel source) {
            return new DownloadChunk(source);
        }

        public DownloadChunk[] newArray(int size) {
            return new DownloadChunk[size];
        }
    };
    private static final String TAG = DownloadChunk.class.getSimpleName();
    private int bindIndex;
    private int chunkId;
    /**
     * Holds an absolute file position rather than a count from startOffset. split seeds it with a
     * position, and getDownloadedSize subtracts startOffset from it.
     */
    private AtomicLong downloadedBytes;
    private long endOffset;
    private AtomicBoolean finished;
    private DownloadChunk parent;
    private ProgressListener progressListener;
    private int segmentIndex;
    /**
     * Current offset recorded by takeSnapshot when a listener attaches, or given by the Builder.
     * Remaining bytes and a root's completion are measured from it.
     */
    private long snapshotOffset;
    private long startOffset;
    /**
     * A status of -1, or a null one, marks a root; setParent replaces it with the parent's
     * segmentIndex.
     */
    private AtomicInteger status;
    private boolean suspended;
    private List<DownloadChunk> subChunks;
    private long totalLength;

    @Override
    public int describeContents() {
        return 0;
    }

    public long getEndOffset() {
        return this.endOffset;
    }

    public List<DownloadChunk> getSubChunks() {
        return this.subChunks;
    }

    /**
     * A root looks at its own children and a child looks at its siblings. The result is null when
     * there is no such list or the list is empty.
     */
    public DownloadChunk getFirstSubChunk() {
        DownloadChunk downloadChunk = isRoot() ? this : this.parent;
        if (downloadChunk == null || !downloadChunk.hasSubChunks()) {
            return null;
        }
        return downloadChunk.getSubChunks().get(0);
    }

    /**
     * For a root with children, the first non-null child in list order that is not fully
     * downloaded decides the offset. If every child is done, the largest child position is
     * returned. For example, children at 500 (done) and 700 (not done) give 700.
     */
    public long getCurrentOffset() {
        int i = 0;
        if (isRoot() && hasSubChunks()) {
            long largestOffset = 0;
            while (i < this.subChunks.size()) {
                DownloadChunk downloadChunk = this.subChunks.get(i);
                if (downloadChunk != null) {
                    if (!downloadChunk.isFullyDownloaded()) {
                        return downloadChunk.getDownloadedBytes();
                    }
                    if (largestOffset < downloadChunk.getDownloadedBytes()) {
                        largestOffset = downloadChunk.getDownloadedBytes();
                    }
                }
                i++;
            }
            return largestOffset;
        }
        return getDownloadedBytes();
    }

    public long getTotalLength() {
        return this.totalLength;
    }

    public boolean isFinished() {
        AtomicBoolean atomicBoolean = this.finished;
        if (atomicBoolean == null) {
            return false;
        }
        return atomicBoolean.get();
    }

    public int getSegmentIndex() {
        return this.segmentIndex;
    }

    /**
     * Finds this chunk with indexOf, which compares by identity because equals is not overridden.
     * It returns the current offset of the first non-null sibling after it, or -1 when there is no
     * parent, no child list or no later sibling.
     */
    public long getNextSiblingOffset() {
        DownloadChunk downloadChunk = this.parent;
        if (downloadChunk != null && downloadChunk.getSubChunks() != null) {
            int index = this.parent.getSubChunks().indexOf(this);
            boolean found = false;
            for (int i = 0; i < this.parent.getSubChunks().size(); i++) {
                DownloadChunk sibling = this.parent.getSubChunks().get(i);
                if (sibling != null) {
                    if (found) {
                        return sibling.getCurrentOffset();
                    }
                    if (index == i) {
                        found = true;
                    }
                }
            }
        }
        return -1L;
    }

    public long getStartOffset() {
        return this.startOffset;
    }

    /**
     * Progress is measured from startOffset, except that a root measures from its snapshot when
     * the snapshot lies past the start. For example, a root with start 0, snapshot 400 and total
     * 600 is complete once its current offset reaches 1000.
     */
    public boolean isFullyDownloaded() {
        long baseOffset = this.startOffset;
        if (isRoot()) {
            long snapshot = this.snapshotOffset;
            if (snapshot > this.startOffset) {
                baseOffset = snapshot;
            }
        }
        return getCurrentOffset() - baseOffset >= this.totalLength;
    }

    /**
     * Stores the same seven values, in the same order, as bindToStatement. It uses
     * getCurrentOffset, so a root with children stores the offset derived from them.
     */
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        Integer chunkIdValue = Integer.valueOf(this.chunkId);
        contentValues.put(decrypt_string.decrypt(new int[] {18253, 18, 36, 41}), chunkIdValue);
        Integer segmentIndexValue = Integer.valueOf(this.segmentIndex);
        contentValues.put(decrypt_string.decrypt(new int[] {36547, 160, 171, 182, 173, 168, 138, 173, 167, 166, 187}), segmentIndexValue);
        Long startOffsetValue = Long.valueOf(this.startOffset);
        contentValues.put(decrypt_string.decrypt(new int[] {39643, 168, 175, 186, 169, 175, 148, 189, 189, 168, 190, 175}), startOffsetValue);
        Long currentOffsetValue = Long.valueOf(getCurrentOffset());
        contentValues.put(decrypt_string.decrypt(new int[] {61981, 126, 104, 111, 82, 123, 123, 110, 120, 105}), currentOffsetValue);
        Long endOffsetValue = Long.valueOf(this.endOffset);
        contentValues.put(decrypt_string.decrypt(new int[] {3792, 181, 190, 180, 159, 182, 182, 163, 181, 164}), endOffsetValue);
        Long totalLengthValue = Long.valueOf(this.totalLength);
        contentValues.put(decrypt_string.decrypt(new int[] {6701, 78, 69, 88, 67, 70, 110, 66, 67, 89, 72, 67, 89, 97, 72, 67}), totalLengthValue);
        Integer statusValue = Integer.valueOf(getStatus());
        contentValues.put(decrypt_string.decrypt(new int[] {43229, 181, 178, 174, 169, 158, 181, 168, 179, 182, 148, 179, 185, 184, 165}), statusValue);
        return contentValues;
    }

    /**
     * Without children, this is the distance from startOffset to the current offset. With
     * children, it sums each non-null child's own distance; children starting at 0 and 500 with
     * positions 200 and 650 give 200 + 150 = 350.
     */
    public long getDownloadedSize() {
        long currentOffset = getCurrentOffset() - this.startOffset;
        if (hasSubChunks()) {
            currentOffset = 0;
            for (int i = 0; i < this.subChunks.size(); i++) {
                DownloadChunk downloadChunk = this.subChunks.get(i);
                if (downloadChunk != null) {
                    currentOffset += downloadChunk.getCurrentOffset() - downloadChunk.getStartOffset();
                }
            }
        }
        return currentOffset;
    }

    public long getDownloadedBytes() {
        AtomicLong atomicLong = this.downloadedBytes;
        if (atomicLong != null) {
            return atomicLong.get();
        }
        return 0L;
    }

    public boolean hasSubChunks() {
        List<DownloadChunk> list = this.subChunks;
        return list != null && list.size() > 0;
    }

    /**
     * A chunk with no parent may always start. A child may start only once every non-null sibling
     * before it in the list is fully downloaded, so with children A, B and C, C waits for A and B.
     * It returns false when the parent has no children or this chunk is not in the list.
     */
    public boolean canStartDownload() {
        DownloadChunk downloadChunk = this.parent;
        if (downloadChunk == null) {
            return true;
        }
        if (!downloadChunk.hasSubChunks()) {
            return false;
        }
        for (int i = 0; i < this.parent.getSubChunks().size(); i++) {
            DownloadChunk sibling = this.parent.getSubChunks().get(i);
            if (sibling != null) {
                int index = this.parent.getSubChunks().indexOf(this);
                if (index > i && !sibling.isFullyDownloaded()) {
                    return false;
                }
                if (index == i) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depends only on status: a chunk whose status is null or -1 is a root, whatever its parent.
     */
    public boolean isRoot() {
        return getStatus() == -1;
    }

    public void takeSnapshot() {
        this.snapshotOffset = getCurrentOffset();
    }

    /**
     * Writes seven values in the order the Parcel constructor reads them. Null atomics go out as 0
     * for progress and -1 for status, the root marker.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.chunkId);
        parcel.writeLong(this.startOffset);
        AtomicLong atomicLong = this.downloadedBytes;
        parcel.writeLong(atomicLong != null ? atomicLong.get() : 0);
        parcel.writeLong(this.endOffset);
        parcel.writeLong(this.totalLength);
        parcel.writeInt(this.segmentIndex);
        AtomicInteger atomicInteger = this.status;
        parcel.writeInt(atomicInteger != null ? atomicInteger.get() : -1);
    }

    /**
     * Collects constructor values; any field not set stays 0 or null. build yields status -1
     * unless a parent is given. The static getters let the private constructor read these fields.
     */
    public static class Builder {
        private int chunkId;
        private long downloadedBytes;
        private long endOffset;
        private DownloadChunk parent;
        private int segmentIndex;
        private long snapshotOffset;
        private long startOffset;
        private long totalLength;

        public Builder(int i) {
            this.chunkId = i;
        }

        public static long getSnapshotOffset(Builder builder) {
            return builder.snapshotOffset;
        }

        public static long getTotalLength(Builder builder) {
            return builder.totalLength;
        }

        public static long getDownloadedBytes(Builder builder) {
            return builder.downloadedBytes;
        }

        public static int getChunkId(Builder builder) {
            return builder.chunkId;
        }

        public static int getSegmentIndex(Builder builder) {
            return builder.segmentIndex;
        }

        public static DownloadChunk getParent(Builder builder) {
            return builder.parent;
        }

        public static long getEndOffset(Builder builder) {
            return builder.endOffset;
        }

        public static long getStartOffset(Builder builder) {
            return builder.startOffset;
        }

        public Builder withTotalLength(long length) {
            this.totalLength = length;
            return this;
        }

        public Builder withDownloadedBytes(long bytes) {
            this.downloadedBytes = bytes;
            return this;
        }

        public Builder withSnapshotOffset(long offset) {
            this.snapshotOffset = offset;
            return this;
        }

        public Builder withEndOffset(long offset) {
            this.endOffset = offset;
            return this;
        }

        public Builder withSegmentIndex(int i) {
            this.segmentIndex = i;
            return this;
        }

        public Builder withStartOffset(long offset) {
            this.startOffset = offset;
            return this;
        }

        public Builder withParent(DownloadChunk downloadChunk) {
            this.parent = downloadChunk;
            return this;
        }

        public DownloadChunk build() {
            return new DownloadChunk(this);
        }
    }

    public void setStatus(int status) {
        AtomicInteger atomicInteger = this.status;
        if (atomicInteger == null) {
            this.status = new AtomicInteger(status);
        } else {
            atomicInteger.set(status);
        }
    }

    public int getStatus() {
        AtomicInteger atomicInteger = this.status;
        if (atomicInteger == null) {
            return -1;
        }
        return atomicInteger.get();
    }

    /**
     * A null builder leaves every field at its default, including null atomics, which the getters
     * read as 0, -1 or false. Status starts at -1 so that setParent can overwrite it for children.
     */
    private DownloadChunk(Builder builder) {
        if (builder == null) {
            return;
        }
        this.chunkId = Builder.getChunkId(builder);
        this.startOffset = Builder.getStartOffset(builder);
        this.downloadedBytes = new AtomicLong(Builder.getDownloadedBytes(builder));
        this.endOffset = Builder.getEndOffset(builder);
        this.totalLength = Builder.getTotalLength(builder);
        this.segmentIndex = Builder.getSegmentIndex(builder);
        this.snapshotOffset = Builder.getSnapshotOffset(builder);
        this.status = new AtomicInteger(-1);
        setParent(Builder.getParent(builder));
        this.finished = new AtomicBoolean(false);
    }

    public int getChunkId() {
        return this.chunkId;
    }

    public void setChunkId(int chunkId) {
        this.chunkId = chunkId;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        AtomicLong atomicLong = this.downloadedBytes;
        if (atomicLong != null) {
            atomicLong.set(downloadedBytes);
        } else {
            this.downloadedBytes = new AtomicLong(downloadedBytes);
        }
    }

    public void setInterrupted(boolean interrupted) {
        this.suspended = interrupted;
    }

    /**
     * With resumed true, progress is measured from the snapshot. When not resumed and nothing has
     * moved since the snapshot, it is measured from startOffset instead. For example, start 0,
     * snapshot 400, current 400 and total 1000 give 1000 if resumed and 600 otherwise. Negative
     * results are clamped to 0.
     */
    public long getRemainingBytes(boolean resumed) {
        long currentOffset = getCurrentOffset();
        long remaining = this.totalLength - (currentOffset - this.snapshotOffset);
        if (!resumed && currentOffset == this.snapshotOffset) {
            remaining = this.totalLength - (currentOffset - this.startOffset);
        }
        String message = decrypt_string.decrypt(new int[] {35126, 85, 89, 88, 66, 83, 88, 66, 122, 83, 88, 81, 66, 94, 12}) + this.totalLength + decrypt_string.decrypt(new int[] {38319, 143, 204, 218, 221, 224, 201, 201, 220, 202, 219, 149}) + getCurrentOffset() + decrypt_string.decrypt(new int[] {33616, 112, 63, 60, 52, 31, 54, 54, 35, 53, 36, 106}) + this.snapshotOffset + decrypt_string.decrypt(new int[] {58274, 130, 208, 199, 214, 195, 203, 204, 238, 199, 204, 152}) + remaining;
        DownloadLogger.d(decrypt_string.decrypt(new int[] {24113, 117, 94, 70, 95, 93, 94, 80, 85, 114, 89, 68, 95, 90}), message);
        return remaining < 0 ? 0L : remaining;
    }

    /**
     * Resets bindIndex and clears earlier bindings, then fills placeholders 1 to 7 in this order:
     * chunk id, segment index, start, current offset, end, total length and status. The
     * statement's columns must follow that order.
     */
    public void bindToStatement(SQLiteStatement stmt) {
        if (stmt == null) {
            return;
        }
        this.bindIndex = 0;
        stmt.clearBindings();
        stmt.bindLong(++this.bindIndex, this.chunkId);
        stmt.bindLong(++this.bindIndex, this.segmentIndex);
        stmt.bindLong(++this.bindIndex, this.startOffset);
        stmt.bindLong(++this.bindIndex, getCurrentOffset());
        stmt.bindLong(++this.bindIndex, this.endOffset);
        stmt.bindLong(++this.bindIndex, this.totalLength);
        stmt.bindLong(++this.bindIndex, getStatus());
    }

    /**
     * The chunk id, segment index, start and end columns are read unconditionally. The progress,
     * status and total-length columns are optional and default to 0, -1 (root) and 0. Parent,
     * children and snapshot are not restored.
     */
    public DownloadChunk(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        this.chunkId = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[] {4397, 114, 68, 73})));
        this.segmentIndex = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[] {63918, 205, 198, 219, 192, 197, 231, 192, 202, 203, 214})));
        this.startOffset = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[] {3412, 39, 32, 53, 38, 32, 27, 50, 50, 39, 49, 32})));
        int columnIndex = cursor.getColumnIndex(decrypt_string.decrypt(new int[] {32130, 225, 247, 240, 205, 228, 228, 241, 231, 246}));
        if (columnIndex != -1) {
            this.downloadedBytes = new AtomicLong(cursor.getLong(columnIndex));
        } else {
            this.downloadedBytes = new AtomicLong(0L);
        }
        this.endOffset = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[] {8385, 164, 175, 165, 142, 167, 167, 178, 164, 181})));
        int columnIndex2 = cursor.getColumnIndex(decrypt_string.decrypt(new int[] {6970, 82, 85, 73, 78, 121, 82, 79, 84, 81, 115, 84, 94, 95, 66}));
        if (columnIndex2 != -1) {
            this.status = new AtomicInteger(cursor.getInt(columnIndex2));
        } else {
            this.status = new AtomicInteger(-1);
        }
        int columnIndex3 = cursor.getColumnIndex(decrypt_string.decrypt(new int[] {24746, 201, 194, 223, 196, 193, 233, 197, 196, 222, 207, 196, 222, 230, 207, 196}));
        if (columnIndex3 != -1) {
            this.totalLength = cursor.getLong(columnIndex3);
        }
        this.finished = new AtomicBoolean(false);
    }

    /**
     * Attaching a listener records the current offset as the snapshot that getRemainingBytes and
     * isFullyDownloaded later measure from.
     */
    public void setListener(ProgressListener listener) {
        this.progressListener = listener;
        takeSnapshot();
    }

    /**
     * A child's status becomes the parent's segmentIndex, which replaces the -1 root marker unless
     * that index is itself -1.
     */
    public void setParent(DownloadChunk parent) {
        this.parent = parent;
        if (parent != null) {
            setStatus(parent.getSegmentIndex());
        }
    }

    /**
     * Also drops the listener, so later splits report nothing to it.
     */
    public void setFinished(boolean completed) {
        AtomicBoolean atomicBoolean = this.finished;
        if (atomicBoolean == null) {
            this.finished = new AtomicBoolean(completed);
        } else {
            atomicBoolean.set(completed);
        }
        this.progressListener = null;
    }

    public void setSubChunks(List<DownloadChunk> subChunks) {
        this.subChunks = subChunks;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    /**
     * Splits the not-yet-fetched part of a root into that many children and returns them. It
     * returns null for a child or for a chunk that is already split. parts must be at least 1,
     * because zero makes the division throw ArithmeticException.
     */
    public List<DownloadChunk> split(int parts, long contentLength) {
        if (!isRoot() || hasSubChunks()) {
            return null;
        }
        List<DownloadChunk> list = new ArrayList<>();
        long offset = getDownloadedBytes();
        long remainingBytes = getRemainingBytes(true);
        // Trace: a root with start 0, end 999, position and snapshot 0, total 1000 and parts 3
        // gets partLength 333. Its children cover 0-332, 333-665 and 666-999, with lengths 333,
        // 333 and 334.
        long partLength = remainingBytes / parts;
        DownloadLogger.d(TAG, decrypt_string.decrypt(new int[] {34119, 53, 34, 51, 38, 46, 41, 11, 34, 41, 125}) + remainingBytes + decrypt_string.decrypt(new int[] {11593, 105, 45, 32, 63, 32, 45, 44, 10, 33, 60, 39, 34, 15, 38, 59, 27, 44, 60, 58, 44, 105, 42, 33, 60, 39, 34, 26, 32, 51, 44, 115}) + partLength + decrypt_string.decrypt(new int[] {26113, 33, 98, 116, 115, 115, 100, 111, 117, 33, 105, 110, 114, 117, 33, 101, 110, 118, 111, 109, 110, 96, 101, 66, 105, 116, 111, 106, 33, 104, 111, 101, 100, 121, 59}) + this.segmentIndex);
        for (int i = 0; i < parts; i++) {
            long chunkStart;
            long chunkLength;
            long chunkEnd;
            if (i == 0) {
                chunkStart = getStartOffset();
                chunkEnd = offset + partLength - 1L;
                chunkLength = partLength;
            } else {
                int lastIndex = parts - 1;
                if (i == lastIndex) {
                    // The last part runs up to the parent's end offset when one is known
                    chunkEnd = getEndOffset();
                    // When the parent's end is not beyond offset, for example an end of 0, the
                    // last part's length falls back to what remains after the earlier parts, and
                    // its end stays at the parent's end.
                    chunkLength = chunkEnd > offset ? chunkEnd - offset + 1L : remainingBytes - lastIndex * partLength;
                    chunkStart = offset;
                } else {
                    chunkEnd = offset + partLength - 1L;
                    chunkStart = offset;
                    chunkLength = partLength;
                }
            }
            // Children get segment indexes -1, -2 and so on, and each child's position and
            // snapshot are set to offset. Only part 0 begins at the parent's startOffset.
            DownloadChunk downloadChunk = new Builder(this.chunkId).withSegmentIndex(-i - 1).withStartOffset(chunkStart).withDownloadedBytes(offset).withSnapshotOffset(offset).withEndOffset(chunkEnd).withTotalLength(chunkLength).withParent(this).build();
            DownloadLogger.d(TAG, decrypt_string.decrypt(new int[] {27147, 111, 98, 125, 98, 111, 110, 43, 120, 126, 105, 43, 104, 99, 126, 101, 96, 43, 49, 43}) + i + decrypt_string.decrypt(new int[] {48713, 105, 58, 61, 40, 59, 61, 6, 47, 47, 58, 44, 61, 115}) + chunkStart + decrypt_string.decrypt(new int[] {18598, 134, 197, 211, 212, 233, 192, 192, 213, 195, 210, 156}) + offset + decrypt_string.decrypt(new int[] {59345, 241, 180, 191, 181, 158, 183, 183, 162, 180, 165, 235}) + chunkEnd + decrypt_string.decrypt(new int[] {14231, 183, 244, 248, 249, 227, 242, 249, 227, 219, 242, 249, 173}) + chunkLength);
            list.add(downloadChunk);
            offset += partLength;
        }
        long totalLength = 0;
        // Sums the lengths of every child except the first, so that the first can take the rest of
        // the parent's range.
        for (int size = list.size() - 1; size > 0; size--) {
            DownloadChunk downloadChunk2 = list.get(size);
            if (downloadChunk2 != null) {
                totalLength += downloadChunk2.getTotalLength();
            }
        }
        DownloadLogger.d(TAG, decrypt_string.decrypt(new int[] {37374, 140, 155, 139, 141, 155, 189, 150, 139, 144, 149, 189, 145, 144, 138, 155, 144, 138, 178, 155, 144, 196}) + totalLength);
        DownloadChunk first = list.get(0);
        if (first != null) {
            // The first child's range starts at the parent's startOffset, so it also covers bytes
            // fetched before the split. With a parent end of 0, the range is measured against
            // contentLength instead. In the trace, 1000 - 667 = 333.
            first.setTotalLength((getEndOffset() == 0 ? contentLength - getStartOffset() : (getEndOffset() - getStartOffset()) + 1) - totalLength);
            // The first child keeps the parent's segment index in place of -1.
            first.setSegmentIndex(this.segmentIndex);
            ProgressListener listener = this.progressListener;
            if (listener != null) {
                listener.onSplit(first.getEndOffset(), getTotalLength() - totalLength);
            }
        }
        setSubChunks(list);
        return list;
    }

    /**
     * Leaves finished null and parent, children and snapshot unset. isFinished reports false until
     * setFinished creates the flag.
     */
    public DownloadChunk(Parcel in) {
        this.chunkId = in.readInt();
        this.startOffset = in.readLong();
        this.downloadedBytes = new AtomicLong(in.readLong());
        this.endOffset = in.readLong();
        this.totalLength = in.readLong();
        this.segmentIndex = in.readInt();
        this.status = new AtomicInteger(in.readInt());
    }
}
