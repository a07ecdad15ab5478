/*
 * Holds the state of one splash ad load result: its source type, page name, readiness and
 * completion flags, priority, expire time, ad type and bid tracking info. SplashLoadController
 * copies the source type and expire time from it onto contexts and fetched data when a cache load
 * fails.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.model.base.AdBidInfo;
import com.common.decrypt_string;

public class SplashAdInfo extends SplashBaseInfo {

    private int sourceType;
    private String pageName;
    private boolean ready;

    private boolean finished;
    private long expireTime;
    private int priority;
    private AdBidInfo trackingInfo;

    private int adType;

    /**
     * The default pageName and finished=false assigned first are overwritten by the parameters, so
     * only ready=false and priority -1 remain as defaults.
     */
    public SplashAdInfo(int sourceType, String pageName, boolean finished) {
        this.pageName = decrypt_string.decrypt(new int[]{22271, 138, 145, 148, 145, 144, 136, 145});
        this.ready = false;
        this.finished = false;
        this.priority = -1;
        this.sourceType = sourceType;
        this.pageName = pageName;
        this.finished = finished;
    }

    /**
     * sourceType -1 and priority -1 mark unset values; expireTime and adType start at 0 and
     * trackingInfo at null.
     */
    public SplashAdInfo() {
        this.sourceType = -1;
        this.pageName = decrypt_string.decrypt(new int[]{31425, 180, 175, 170, 175, 174, 182, 175});
        this.ready = false;
        this.finished = false;
        this.priority = -1;
    }

    public boolean isReady() {
        return ready;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public AdBidInfo getTrackingInfo() {
        return trackingInfo;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        // A null or empty name falls back to a fixed default string instead of being returned as
        // is.
        if (TextUtils.isEmpty(pageName)) {
            return decrypt_string.decrypt(new int[]{29584, 229, 254, 251, 254, 255, 231, 254});
        }
        return pageName;
    }

    public int getAdType() {
        return adType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setTrackingInfo(AdBidInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }
}
