// Stand-in for the app-download library's DeepLink (outside code, not in this source).
package com.ss.android.download.api.model;

public class DeepLink {
    public void setWebUrl(Object p0) { }
    public void setId(Long p0) { }
    public void setWebTitle(String p0) { }
    public void setOpenUrl(String p0) { }
}
