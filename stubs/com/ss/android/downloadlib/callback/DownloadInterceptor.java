// Stand-in for the app-download library's notification-click install interceptor (outside code, not in this source).
package com.ss.android.downloadlib.callback;

public class DownloadInterceptor extends com.ss.android.socialbase.downloader.depend.DownloadInterceptor {
}
