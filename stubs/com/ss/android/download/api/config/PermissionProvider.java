// Stand-in for the app-download library's PermissionProvider (outside code, not in this source).
package com.ss.android.download.api.config;

public class PermissionProvider {
}
