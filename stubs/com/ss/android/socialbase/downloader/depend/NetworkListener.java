// Stand-in for the bundled download engine's NetworkListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import android.content.Intent;

public interface NetworkListener {
    // True when the listener took over the intent.
    default boolean handleIntent(Intent p0) {
        return false;
    }
}
