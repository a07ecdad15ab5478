// Stand-in for the app-download library's DeepLink (outside code, not in this source).
package com.ss.android.download.api.model;

public class DeepLink {
    private long id;
    private String openUrl;
    private String webUrl;
    private String webTitle;

    public DeepLink() {
    }

    public DeepLink(String openUrl, String webUrl, String webTitle) {
        this.openUrl = openUrl;
        this.webUrl = webUrl;
        this.webTitle = webTitle;
    }

    public long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id == null ? 0L : id;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(Object webUrl) {
        this.webUrl = webUrl == null ? null : String.valueOf(webUrl);
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }
}
