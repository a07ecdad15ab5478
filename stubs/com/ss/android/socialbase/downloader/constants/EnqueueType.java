// Stand-in for the bundled download engine's EnqueueType (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public class EnqueueType {
    public static EnqueueType ENQUEUE_NONE;
    public static final int ENQUEUE_TAIL = 1;
}
