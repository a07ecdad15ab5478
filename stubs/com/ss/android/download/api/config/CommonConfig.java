// Stand-in for the app-download library's CommonConfig (outside code, not in this source).
package com.ss.android.download.api.config;

public class CommonConfig {
}
