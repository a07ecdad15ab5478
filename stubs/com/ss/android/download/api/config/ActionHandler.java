// Stand-in for the app-download library's host storage clean-up action (outside code, not in this source).
package com.ss.android.download.api.config;

public interface ActionHandler {
    void handleClean();
}
