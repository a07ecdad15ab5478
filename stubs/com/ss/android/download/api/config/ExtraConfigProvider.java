// Stand-in for the app-download library's host extra configuration (outside code, not in this source).
package com.ss.android.download.api.config;

import org.json.JSONObject;

public interface ExtraConfigProvider {
    JSONObject getConfig();
}
