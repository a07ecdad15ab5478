// Stand-in for the bundled download engine's CacheState (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public class CacheState {
    public static final int LOADED = 2;
    public static final int LOADING = 1;
}
