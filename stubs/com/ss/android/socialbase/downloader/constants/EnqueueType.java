// Stand-in for the bundled download engine's EnqueueType (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public enum EnqueueType {
    ENQUEUE_NONE, ENQUEUE_TAIL;
}
