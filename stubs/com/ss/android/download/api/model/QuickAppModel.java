// Stand-in for the app-download library's quick-app link model (outside code, not in this source).
package com.ss.android.download.api.model;

public class QuickAppModel {
    private final String openUrl;

    public QuickAppModel(String openUrl) {
        this.openUrl = openUrl;
    }

    // The quick app's open url.
    public String p() {
        return openUrl;
    }
}
