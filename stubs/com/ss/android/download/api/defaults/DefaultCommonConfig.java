// Stand-in for the app-download library's DefaultCommonConfig (outside code, not in this source).
package com.ss.android.download.api.defaults;

public class DefaultCommonConfig {
}
