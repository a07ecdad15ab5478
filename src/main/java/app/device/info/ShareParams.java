/*
 * A plain mutable holder for everything one share request may carry: text fields, a local image
 * path or image list, image, page, site, video and file locations, an app name, a free-form extra,
 * and an enabled flag. Every field except enabled starts as null. The nested ShareType and
 * SharePlatform interfaces hold string constants that name share kinds and target platforms.
 */
package app.device.info;

import java.util.ArrayList;

public class ShareParams {

    private String title;
    private String text;
    private String comment;
    private String imagePath;

    private ArrayList<String> imageList;

    private String imageUrl;
    private String url;
    private String siteUrl;

    private String appName;
    private String filePath;
    private String videoUrl;
    private String site;
    private String location;

    private String extra;

    /**
     * Starts as true, so a fresh instance counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAppName(){
        return appName;
    }

    public void setAppName(String appName){
        this.appName = appName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImagePath(){
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Returns the stored list object itself, so any changes a caller makes to it are seen by this
     * instance and by later callers.
     */
    public ArrayList<String> getImageList() {
        return imageList;
    }

    /**
     * Stores the given reference as is. A null list is accepted and is later returned by
     * getImageList.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public String getImageUrl(){
        return imageUrl;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getFilePath(){
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }


    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return this.location;
    }

    public void setExtra(String extra){
        this.extra = extra;
    }

    public String getExtra(){
        return extra;
    }


    /**
     * Holds constants only. Matching a share kind means comparing against these exact strings,
     * including their case.
     */
    public interface ShareType {
        String TEXT = "SHARE_TEXT";
        String IMAGE = "SHARE_IMAGE";
        String WEBPAGE = "SHARE_WEBPAGE";
        String FILE = "SHARE_FILE";
        String MUSIC = "SHARE_MUSIC";
        String VIDEO = "SHARE_VIDEO";
    }

    public interface SharePlatform {
        String WECHAT = "Wechat";
        String WECHAT_MOMENTS = "WechatMoments";
        String QZONE= "QZone";
        String QQ= "QQ";
    }

}
