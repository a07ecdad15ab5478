// Stand-in for the bundled download engine's MonitorStatusDepend (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface MonitorStatusDepend {
    default int[] getMonitorStatus() { return null; }
}
