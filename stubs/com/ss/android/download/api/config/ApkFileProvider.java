// Stand-in for the app-download library's ApkFileProvider (outside code, not in this source).
package com.ss.android.download.api.config;

public class ApkFileProvider {
}
