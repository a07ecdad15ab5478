// Stand-in for the bundled download engine's CacheState (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public enum CacheState {
    LOADED, LOADING;
}
