// Stand-in for the bundled download engine's DownloadFileExistException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

public class DownloadFileExistException extends BaseException {
    private final String existTargetFileName;

    public DownloadFileExistException(String existTargetFileName) {
        super(1005, existTargetFileName);
        this.existTargetFileName = existTargetFileName;
    }

    public String getExistTargetFileName() {
        return existTargetFileName;
    }
}
