// Stand-in for the bundled download engine's GlobalSettings (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

public class GlobalSettings {
    private JSONObject fJson;
    public JSONObject getJson() {
        return fJson;
    }
}
