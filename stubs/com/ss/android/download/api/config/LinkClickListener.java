// Stand-in for the app-download library's host event sink interface (outside code, not in this source).
package com.ss.android.download.api.config;

import org.json.JSONObject;

public interface LinkClickListener {
    void onLinkClick(String event, int type, JSONObject params);
}
