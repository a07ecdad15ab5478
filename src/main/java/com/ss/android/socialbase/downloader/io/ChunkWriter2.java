/*
 * Writes chunks of downloaded data into a download's temporary file at the segment's current
 * offset, and advances the segment's position by each chunk's size. The constructor opens and
 * positions the file before it builds the delegate from the buffer pool and this writer. flush
 * calls the file writer's sync, finish calls its flush, and release closes it.
 */
package com.ss.android.socialbase.downloader.io;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.BufferedFileWriter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.Closeable;
import java.io.IOException;

public class ChunkWriter2 implements SegmentBase {
    private final Segment segment;

    private final SegmentBase delegate;
    private final BufferedFileWriter file;

    public ChunkWriter2(DownloadInfo info, BufferPool pool, Segment segment) throws BaseException {

        this.segment = segment;
        this.file = openTempFile(info, segment);
        this.delegate = new DownloadRecordManager(pool, this);
    }

    public Segment getSegment() {
        return segment;
    }

    public void flush() throws IOException {
        file.sync();
    }

    public SegmentBase getDelegate() {
        return delegate;
    }

    public void release() {
        DownloadUtils.safeClose(new Closeable[] { file });
    }

    @Override
    public void write(@NonNull Chunk chunk) throws IOException {
        // The segment is advanced only after the write returns, so a throwing write leaves the
        // recorded progress unchanged.
        file.write(chunk.data, 0, chunk.size);
        segment.addDownloaded(chunk.size);
    }

    /**
     * Seeks to the segment's current offset so that a resumed segment continues where earlier
     * writes stopped; a seek failure becomes a BaseException with code 1054.
     */
    private BufferedFileWriter openTempFile(DownloadInfo info, Segment seg) throws BaseException {
        BufferedFileWriter file = DownloadUtils.obtainOutputFile(info, info.getTempPath(), info.getTempName(),
                com.ss.android.socialbase.downloader.settings.DownloadSettings.forId(info.getId())
                        .getInt(decrypt_string.decrypt(new int[] { 56942, 8, 2, 27, 29, 6, 49, 12, 27, 8, 8, 11, 28, 49, 29, 7, 20, 11, 49, 12, 23, 26, 11 }), -1));

        try {
            file.seek(seg.getCurrentOffset());
        } catch (IOException e) {
            throw new BaseException(1054, e);
        }

        return file;
    }

    public void finish() throws IOException {
        file.flush();
    }
}
