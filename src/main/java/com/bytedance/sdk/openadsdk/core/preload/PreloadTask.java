/*
 * Base for a preload job whose subclasses implement doLoad. tryLoad guards doLoad on a set ad,
 * context and enabled flag, and records success in PreloadState. canPreload separately decides
 * from the preload setting, network type and cache size whether loading is allowed; tryLoad does
 * not call it.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdStats;
import com.bytedance.sdk.openadsdk.core.settings.SdkConfig;
import com.common.decrypt_string;

public abstract class PreloadTask {
    public AdInfo ad;
    public boolean enabled = true;
    public int state;
    public Context context;

    /**
     * Returns false without an ad. By preload setting: 0 refuses, 3 allows, 2 refuses only on
     * network type 4, and -1 refuses only when AdConfigManager blocks the network. Any other value
     * also checks that block and then needs the limit to exceed the cache size; with no level and
     * a 52,428,800-byte cache, 104,857,600 > 52,428,800, so it allows.
     */
    public boolean canPreload() {
        int networkType = ConnectionUtils.getNetworkType(this.context);
        AdInfo currentAd = this.ad;
        if (currentAd == null) {
            return false;
        }
        boolean result = true;
        int preloadCount = SdkConfig.preloadCountOf(currentAd);
        if (preloadCount != -1) {
            if (preloadCount != 0) {
                if (preloadCount != 2) {
                    if (preloadCount != 3) {
                        if (AdConfigManager.get().isNetworkBlocked(networkType)) {
                            return false;
                        }
                        AdStats adRenderInfo = this.ad.getAdRenderInfo();
                        // Falls back to 100 MB when the ad gives no limit of its own
                        long limit = (adRenderInfo == null || adRenderInfo.getLevel() <= 0) ? 104857600L : adRenderInfo.getLevel();
                        return limit > SdkConfig.cacheSizeBytesOf(this.ad);
                    }
                } else if (networkType == 4) {
                    return false;
                }
                return result;
            }
            result = false;
            return result;
        } else if (AdConfigManager.get().isNetworkBlocked(networkType)) {
            return false;
        }
        return true;
    }

    public abstract boolean doLoad();

    public int getState() {
        return this.state;
    }

    public void setAd(AdInfo adInfo) {
        this.ad = adInfo;
    }

    public void setContext(Context appContext) {
        this.context = appContext;
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    /**
     * Returns true without loading when the ad or the context is missing, and false when disabled.
     * Errors from the toast are swallowed and loading still proceeds. A true result from doLoad
     * sets the shared preloaded and finished flags.
     */
    public boolean tryLoad() {
        if (this.ad != null) {
            Context appContext = this.context;
            if (appContext != null) {
                if (!this.enabled) {
                    return false;
                }
                // Without a network connection a hint is shown before loading
                if (ConnectionUtils.getNetworkType(appContext) == 0) {
                    String messageKey = decrypt_string.decrypt(new int[]{32493, 153, 153, 178, 131, 130, 178, 131,
                            136, 153, 154, 130, 159, 134});
                    try {
                        Toast.makeText(appContext, ResourceUtils.getString(appContext, messageKey), 0).show();
                    } catch (Throwable ignored) {
                    }
                }
                boolean loaded = doLoad();
                if (loaded) {
                    PreloadState.preloaded = true;
                    PreloadState.finished = true;
                }
                return loaded;
            }
        }
        return true;
    }

}
