// Stand-in for the bundled download engine's forbidden-url reply (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import java.util.List;

/** Handed to a ForbiddenHandler, which answers with replacement urls. */
public class ForbiddenCallback {
    private List<String> forbiddenUrls;

    public void onForbiddenUrls(List<String> forbiddenUrls) {
        this.forbiddenUrls = forbiddenUrls;
    }

    public boolean hasCallback() {
        return forbiddenUrls != null && !forbiddenUrls.isEmpty();
    }
}
