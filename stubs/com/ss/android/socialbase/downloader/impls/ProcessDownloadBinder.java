// Stand-in for the bundled download engine's ProcessDownloadBinder (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;

import android.os.Binder;

public class ProcessDownloadBinder extends Binder {
}
