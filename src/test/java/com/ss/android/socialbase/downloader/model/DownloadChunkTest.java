package com.ss.android.socialbase.downloader.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadChunkTest {
    @Test
    public void splitGivesTheRemainderToTheLastPartAndSplitsOnlyOnce() {
        DownloadChunk root = new DownloadChunk.Builder(7).withStartOffset(0).withEndOffset(0)
                .withTotalLength(1000).build();

        List<DownloadChunk> parts = root.split(3, 1000);

        assertEquals(3, parts.size());
        assertEquals(0, parts.get(0).getStartOffset());
        assertEquals(333, parts.get(1).getStartOffset());
        assertEquals(666, parts.get(2).getStartOffset());
        assertEquals(333, parts.get(0).getTotalLength());
        assertEquals(333, parts.get(1).getTotalLength());
        assertEquals(334, parts.get(2).getTotalLength());
        assertEquals(-2, parts.get(1).getSegmentIndex());
        assertEquals(parts, root.getSubChunks());
        // A root that already has parts, and a part itself, are not split again.
        assertNull(root.split(2, 1000));
        assertNull(parts.get(1).split(2, 1000));
    }
}
