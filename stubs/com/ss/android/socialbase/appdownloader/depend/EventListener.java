// Stand-in for the app-downloader's install interceptor interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface EventListener {
    void intercept(DownloadInfo downloadInfo, InstallInterceptCallback callback);
}
