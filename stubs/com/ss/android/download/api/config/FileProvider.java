// Stand-in for the app-download library's host apk file converter interface (outside code, not in this source).
package com.ss.android.download.api.config;

import java.io.File;

import org.json.JSONObject;

public interface FileProvider {
    void convertFile(String packageName, String filePath, File targetFile, JSONObject extra);
}
