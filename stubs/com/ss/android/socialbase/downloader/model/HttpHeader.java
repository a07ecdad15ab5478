// Stand-in for the bundled download engine's HttpHeader (outside code, not in this source).
package com.ss.android.socialbase.downloader.model;


public class HttpHeader {
    private String fName;
    private String fValue;
    public String getName() {
        return fName;
    }
    public String getValue() {
        return fValue;
    }
}
