// Stand-in for the bundled download engine's DownloadFileExistException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public class DownloadFileExistException extends BaseException {
    private String fExistTargetFileName;
    public DownloadFileExistException(String p0) {
        super(p0);
    }
    public String getExistTargetFileName() {
        return fExistTargetFileName;
    }
}
