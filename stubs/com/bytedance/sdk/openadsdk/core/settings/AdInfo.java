// Stand-in for the bundled ad SDK's AdInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;
import com.bytedance.sdk.openadsdk.core.dislike.feedback.DislikeGroup;
import java.util.List;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import org.json.JSONObject;

import java.util.Map;

public class AdInfo extends gg {
    private int fRenderType;
    private int fShowType;
    private AdStats fAdStats;
    private SdkConfig fAdTrackInfo;
    private AdMetadata fOwnerInfo;
    private AdMaterial fPrimaryItem;
    private String fLandingUrl;
    private int fImageCount;
    private int fCacheLevel;
    private AdRecord fPlayerInfo;
    private DeepLinkInfo fDeepLinkInfo;

    public static class AdDetail {
    public String getLevelValue() { return null; }
    public static java.lang.String getId() { return null; }
    public static java.lang.String getVersion() { return null; }
    public static <R> R getCacheKey() { return null; }
    public static <R> R getValue() { return null; }
}
    public Map<String, String> getProperties() { return null; }
    public String getName() { return null; }
    public String getNote() { return null; }
    public String getVersion() { return null; }
    public String getOwner() { return null; }
    public String getLink() { return null; }
    public String getDetailLink() { return null; }
    public String getSummary() { return null; }
    public JSONObject getShareObj() { return null; }
    public boolean isExpiredFlag() { return false; }
    public AdStats getAdRenderInfo() { return fAdStats; }
    public SdkConfig getBannerInfo() { return fAdTrackInfo; }
    public String getVideoUrl() { return null; }
    public int getDeepLinkReportMode() { return 0; }
    public JSONObject getMetaJson() { return null; }
    public DeepLinkInfo getDownloadTracker() { return fDeepLinkInfo; }
    public static int getFallbackMode(AdInfo p0) { return 0; }
    public AdExtraData getEndCardInfo() { return null; }
    public AppInfo getAppInfo() { return null; }
    public String getDialogId() { return null; }
    public boolean isOpenPromptEnabled() { return false; }
    public String getCacheKey() { return null; }
    public String getRawId() { return null; }
    public String getFixedKey() { return null; }
    public boolean isOwnerSet() { return false; }
    public int getInteractionValue() { return 0; }
    public EndCardInfo getEndCard() { return null; }
    public JSONObject getRawJsonObject() { return null; }
    public int getPriority() { return 0; }
    public String getBidToken() { return null; }
    public String getCtaText() { return null; }
    public String getLandingUrl() { return fLandingUrl; }
    public String getShareUrl() { return null; }
    public int getClickTime() { return 0; }
    public ReportInfo getSortInfo() { return null; }
    public AdInfo.AdDetail getMaterialInfo() { return null; }
    public String getAdKey() { return null; }
    public AdRecord getAdRecord() { return fPlayerInfo; }
    public String getVideoId() { return null; }
    public String getDynamicUrlValue() { return null; }
    public Map<String, Object> getExtraInfo() { return null; }
    public String getResponseData() { return null; }
    public AdMetadata getOwnerInfo() { return fOwnerInfo; }
    public String getDataUrl() { return null; }
    public String getShowClose() { return null; }
    public int getDspId() { return 0; }
    public int getDurationMs() { return 0; }
    public ClickUrlItem getClickUrlItem() { return null; }
    public String getRawJsonString() { return null; }
    public static boolean canFallbackToWeb(AdInfo p0) { return false; }
    public CloseInfo getCloseInfo() { return null; }
    public int getRenderType() { return fRenderType; }
    public int getImageCount() { return fImageCount; }
    public void setRenderType(int value) { this.fRenderType = value; }
    public void setShowType(int value) { this.fShowType = value; }
    public void setAdId(String p0) { }
    public void setAdSource(String p0) { }
    public void setAdStats(AdStats value) { this.fAdStats = value; }
    public void setAdTrackInfo(SdkConfig value) { this.fAdTrackInfo = value; }
    public void isEnabledFlag(boolean p0) { }
    public void setOwnerInfo(AdMetadata value) { this.fOwnerInfo = value; }
    public void setAppName(String p0) { }
    public AdMaterial getPrimaryItem() { return fPrimaryItem; }
    public void setPrimaryItem(AdMaterial value) { this.fPrimaryItem = value; }
    public void setLandingUrl(String value) { this.fLandingUrl = value; }
    public void setImageCount(int value) { this.fImageCount = value; }
    public void setCacheLevel(int value) { this.fCacheLevel = value; }
    public void setExtKey(String p0) { }
    public void setErrorStatus(int p0) { }
    public void setPlayerInfo(AdRecord value) { this.fPlayerInfo = value; }
    public void setMaterialText(String p0) { }
    public void setDeepLinkInfo(DeepLinkInfo value) { this.fDeepLinkInfo = value; }
    public static String buildKey(AdInfo p0) { return null; }
    public AdRequest getNativeConfig() { return null; }
    public boolean isReadyFlag() { return false; }
    public int getLastIndex() { return 0; }
    public String getSource() { return null; }
    public Map<String, Object> getExtraData() { return null; }
    public boolean isNotFirst() { return false; }
    public List<String> getImageUrls() { return null; }
    public String getPageTitle() { return null; }
    public TemplateInfo getTemplateInfo() { return null; }
    public List<String> getThirdTrackUrls() { return null; }
    public int getShowFlag() { return 0; }
    public AdInfo.AdDetail getAdSlotConfig() { return null; }
    public DislikeGroup getOwnerName() { return null; }
    public static boolean isAvailable(AdInfo p0) { return false; }
    public int getErrorCodeValue() { return 0; }
    public Integer getUgenoVersion() { return null; }
    public int getAdSourceType() { return 0; }
    public int getCacheLevel() { return fCacheLevel; }
    public boolean hasMaterial() { return false; }
    public boolean isVideoAd() { return false; }
    public int getInteractionType() { return 0; }
    public java.util.List<AdMaterial> getMaterials() { return null; }
    public String getTitle() { return null; }
    public String getTargetUrl() { return null; }
    public DeepLink getDeepLink() { return null; }
    public int getShowType() { return fShowType; }
    public AdConfig getAdConfig() { return null; }
    public AdConfigMap getSkipInfo() { return null; }
    public AdDisplayConfig2 getDetailModel() { return null; }
    public AdDownloadConfig getAdCloseInfo() { return null; }
    public AdSettings getAdSource() { return null; }
    public AdSettings2 getAdSettings() { return null; }
    public NameTypeConfig getBannerStyle() { return null; }
    public PlayConfig getEndCardInfoValue() { return null; }
    public RangeConfig getShakeInfo() { return null; }
    public AdTemplateConfig getAdTemplateConfig() { return null; }
    public RetryConfig getAdWebInfo() { return null; }
    public SlotConfig getNativeAd() { return null; }
    public int getDisplayMode() { return 0; }
    public int getLoadCount() { return 0; }
    public int getSlotId() { return 0; }
    public VideoAdHelper getDynamicInfo() { return null; }
    public void setCacheFlag(int p0) { }
    public int getOrientationValue() { return 0; }
    public int getAdLayout() { return 0; }
    public TrackInfo getTrackInfo() { return null; }
    public int getAdStyleType() { return 0; }
    public int getCloseMode() { return 0; }
    public DownloadInfo getDownloadInfo() { return null; }
    public int getClickFlag() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings.AdRecord getDetailInfo() { return null; }
    public float getScoreValue() { return 0f; }
    public static org.json.JSONObject buildClickArea(java.lang.Object p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.dislike.feedback.DislikeGroup getDislikeGroup() { return null; }
    public java.util.List<AdMaterial> getImageList() { return null; }
    public MaterialMeta getMaterialMeta() { return null; }
    public <R> R getIcon() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getButtonText() { return null; }
    public java.util.Map<java.lang.String,java.lang.Object> getExtraMap() { return null; }
    public int getPlayerMode() { return 0; }
    public int getRenderControl() { return 0; }
    public int getAdType() { return 0; }
    public static <R> R getPlayParams(java.lang.Object p0) { return null; }
    public long getLoadTimeStamp() { return 0L; }
    public int getAdTimeMs() { return 0; }
    public void setAdReady(boolean p0) {}
    public void setSortOrderValue(int p0) {}
    public int getCreateTimeValue() { return 0; }
    public long getCreateTime() { return 0L; }
    public java.lang.String getAdVideoInfoObj() { return null; }
    public <R> R getConfigJson() { return null; }
    public <R> R getAppLabel() { return null; }
    public <R> R getTemplatePath() { return null; }
    public void setExpireTime(long p0) {}
    public static boolean isLandingAd(java.lang.Object p0) { return false; }
    public int getProgressPercent() { return 0; }
    public <R> R hasOwnerName() { return null; }
    public <R> R getHasOwnerNameValue() { return null; }
    public <R> R getRequestId() { return null; }
    public <R> R getLogExtra() { return null; }
    public int getAdHeight() { return 0; }
    public int getFullscreenFlag() { return 0; }
    public int getSourceType() { return 0; }
    public static <R> R getDownloadData(java.lang.Object p0) { return null; }
    public int in() { return 0; }
    public Object xv() { return null; }
    public int n() { return 0; }
    public int lg() { return 0; }
    public int bt() { return 0; }
    public int gw() { return 0; }
    private com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateConfig fTemplateConfig;
    public com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateConfig getPlayerInfo() { return fTemplateConfig; }
    public void setPlayerInfo(com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateConfig value) { this.fTemplateConfig = value; }
    public <R> R getReportObj() { return null; }
    public void setUnderlyingValue(int p0) {}
    public com.bytedance.sdk.openadsdk.core.ugeno.feed.AdStyle getAdStyle() { return null; }
    public void setInteractInfo(java.lang.Object p0) {}
    public org.json.JSONObject getRewardInfo() { return null; }
    public <R> R getLoadParams() { return null; }
    public Video getVideo() { return null; }
    public static class Video { public int getPlayMode() { return 0; } }
    public java.lang.String getPackageName() { return null; }
    public int getLogoFlag() { return 0; }
    public int getCountdownSeconds() { return 0; }
    public int getVisibleThreshold() { return 0; }
    public int getClickMode() { return 0; }
    public java.lang.CharSequence getSkipTrackUrl() { return null; }
    public <R> R getLayoutData() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.AdDisplayConfig getDisplayConfig() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getMediaExtra() { return null; }
    public java.lang.String getAdId() { return null; }
    public boolean isSortFlag() { return false; }
    public int getBonusFlag() { return 0; }
    public <R> R getInteractInfo() { return null; }
    public int getExpireDuration() { return 0; }
    public java.lang.String getUniqueKey() { return null; }
    public java.lang.String getPageInfo() { return null; }
    public java.lang.String getRenderHeight() { return null; }
    public java.lang.String getStatusKey() { return null; }
    public java.lang.String getReportTag() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo getDeepLinkInfo() { return null; }
    public <R> R getDynamicUrl() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdMaterial> getAdItems() { return null; }
    public <R> R getTitleTrimmed() { return null; }
    public <R> R shouldShowLogo() { return null; }
    public java.lang.String getAppName() { return null; }
    public long getStartTimeMs() { return 0L; }
    public <R> R getPayload() { return null; }
    public boolean isPayloadReportEnabled() { return false; }
    public com.bytedance.sdk.component.adexpress.template.model.CacheResource getTemplateDir() { return null; }
    public <R> R getRenderData() { return null; }
    public <R> R getLabel() { return null; }
    public <R> R getAdLabel() { return null; }
    public <R> R getTitleText() { return null; }
    public static org.json.JSONObject toReportJson(java.lang.Object p0) { return null; }
    public <R> R getPlayCountValue() { return null; }
    public <R> R getFallbackCount() { return null; }
    public int getPageCount() { return 0; }
    public <R> R getRewardJson() { return null; }
    public int getMinDuration() { return 0; }
    public <R> R getVideoHeight() { return null; }
    public <R> R getVideoJson() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.ReportInfo getReportInfo() { return null; }
    public <R> R getTitleRaw() { return null; }
    public int getLastCode() { return 0; }
    public void setClickUrl(java.lang.Object p0) {}
    public static <R> R getClickExtra(java.lang.Object p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.VideoCodecInfo getCodecInfo() { return null; }
    public static boolean isVideoAd(java.lang.Object p0) { return p0 instanceof AdInfo && ((AdInfo) p0).isVideoAd(); }
    public static boolean hasVideo(AdInfo p0) { return p0 != null && VideoAdHelper.getOrCreateVideoInfo(p0) != null; }
    public int getRenderFlag() { return 0; }
    public java.lang.String getLogoText() { return null; }
    public void setZoneTime(java.lang.Object p0) {}
    public void setRecordId(java.lang.Object p0) {}
    public com.bytedance.sdk.openadsdk.core.settings.VideoJsonObj getVideoJsonObj() { return null; }
    public com.bytedance.sdk.component.adexpress.template.model.CacheResource buildAdTemplateModel() { return null; }
    public static <R> R getClickType(java.lang.Object p0) { return null; }
    public void setRenderInfo(java.lang.Object p0) {}
    public static int getShowPositionFlag() { return 0; }
    public static int getPageDepth() { return 0; }
    public static boolean isVideoStatsEnabled(java.lang.Object p0) { return false; }
    public static int getWaitCount() { return 0; }
    public static com.bytedance.sdk.openadsdk.api.ad.request.AdRequest getAdRequest() { return null; }
    public static boolean isVideo(java.lang.Object p0) { return false; }
    public static com.bytedance.sdk.openadsdk.core.settings.PlayCloseInfo getPlayCloseInfo() { return null; }
    public int getSkipMode() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings.IDownloadNotifier getAdSlot() { return null; }
    public int getShownCount() { return 0; }
    public <R> R getRecordId() { return null; }
    public int getMediaType() { return 0; }
}
