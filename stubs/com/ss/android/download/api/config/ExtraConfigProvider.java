// Stand-in for the app-download library's ExtraConfigProvider (outside code, not in this source).
package com.ss.android.download.api.config;

public class ExtraConfigProvider {
}
