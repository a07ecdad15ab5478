// Stand-in for the bundled download engine's downloadIn (outside code, not in this source).
package com.ss.android.socialbase.downloader.sql;


public class downloadIn {
}
