/*
 * Tries to open an app for an ad through a deep-link URI and, when that fails, passes the request
 * to the next handler in the chain. handle reads the URI from adInfo.getHost() and calls
 * tryLaunch. tryLaunch checks the install state when hasRequestedPermission allows it, then
 * openDeepLink builds and starts the launch intent. After a launch succeeds, handle reports it
 * through the shared Bridge, or through AdEventReporter if the bridge gives no true result. The ad
 * and reportEnabled values come from setters, not constructors, and are read while handle runs.
 */
package com.bytedance.sdk.openadsdk.core.ad.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.ad.action.handler.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdStats;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.ReportManager;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.MediationValueSetBuilder;

import java.util.Map;

/**
 * One link in a handler chain; next stays null with the three-argument constructor, so a failed
 * launch then returns false instead of delegating.
 */
public class AppLaunchHandler implements AdActionHandler {
    private Bridge bridge;
    private Context context;
    private AdStats adInfo;
    private AdInfo ad;
    private String slotId;
    private boolean reportEnabled;
    private AdActionHandler next;

    public AppLaunchHandler(AdStats adInfo, Context context, String slotId) {
        this.adInfo = adInfo;
        this.context = context;
        this.slotId = slotId;
        // The bridge is read once, at construction; if it is null then, callBridge returns false
        // for the life of this handler and handle always uses the local report.
        bridge = AdConfigManager.getInstance().getBridge();
    }

    public AppLaunchHandler(AdActionHandler next, AdStats adInfo, Context context, String slotId) {
        this.next = next;
        this.adInfo = adInfo;
        this.context = context;
        this.slotId = slotId;
        this.bridge = AdConfigManager.getInstance().getBridge();
    }

    public void setAd(AdInfo ad) {
        this.ad = ad;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    @Override
    public boolean handle(Map<String, Object> args) {
        // Without ad stats there is no URI to try, so the request goes straight down the chain.
        if (adInfo == null) {
            if (next != null) {
                return next.handle(args);
            }
            return false;
        }

        String host = adInfo.getHost();
        boolean launched = tryLaunch(host);
        if (launched) {
            // A false Boolean or a missing bridge makes AdEventReporter record the launch, using
            // the ad's button text as the label.
            if (!callBridge(slotId, decrypt_string.decrypt(new int[]{
                    43687, 196, 203, 206, 196, 204, 248, 200, 215,
                    194, 201
            }), ad)) {

                String label = AdUtils.getButtonText(ad);
                AdEventReporter.reportWithExtras(ad, slotId, label, null);
            }
            // A successful launch consumes the request, so next is not consulted.
            return true;
        }

        if (next != null) {
            return next.handle(args);
        }
        return false;
    }

    /**
     * Sends the slot id, the tag and the ad's share object as a string, packed as element 0 of a
     * value set under call id 2, and reads the result as a Boolean.
     */
    private boolean callBridge(String slotId, String tag, AdInfo ad) {
        if (bridge == null) {
            return false;
        }

        ParamsBuilder params = new ParamsBuilder<>()
                .put(decrypt_string.decrypt(new int[]{
                        2700, 248, 237, 235, 197, 226, 248, 233,
                        254, 239, 233, 252, 248
                }), slotId)
                .put(decrypt_string.decrypt(new int[]{
                        12305, 125, 112, 115, 116, 125
                }), tag);

        String shareData = ad.getShareObj().toString();
        ParamsBuilder finalParams = params
                .put(decrypt_string.decrypt(new int[]{
                        18505, 36, 44, 61, 40
                }), shareData);

        return bridge.call(2, MediationValueSetBuilder
                .create()
                .add(0, finalParams)
                .build(), Boolean.class);
    }

    /**
     * Returns true only when openDeepLink started an activity; an empty URI or a null context
     * fails before any report is sent.
     */
    public boolean tryLaunch(String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }

        if (reportEnabled) {
            AdEventReporter.reportExtraData(ad, slotId,
                    decrypt_string.decrypt(new int[]{
                            856, 52, 40, 7, 55, 40, 61, 54, 7, 60, 40, 52
                    }), uri);
        }

        // When hasRequestedPermission is false, the install check is skipped and the launch
        // attempt alone decides the result.
        if (!AdUtils.hasRequestedPermission(context)) {
            return openDeepLink(uri);
        }

        try {
            boolean installed = AdUtils.isPackageInstalled(context, uri);
            if (installed) {
                return openDeepLink(uri);
            }

            // An app that is not installed produces a failure event when reporting is on, and a
            // false result so that handle falls through to next.
            if (reportEnabled) {
                AdEventReporter.reportSimple(ad, slotId,
                        decrypt_string.decrypt(new int[]{
                                16503, 27, 7, 40, 24, 7, 18, 25, 2, 5, 27, 40, 17, 22, 30,
                                27, 18, 19
                        }));
            }
            return false;
        } catch (Throwable ignored) {
        }
        return false;
    }

    private boolean openDeepLink(String uri) {
        try {
            Intent intent = AdUtils.getLaunchIntent(context, uri);
            // A null intent means nothing could be resolved for the URI.
            if (intent == null) {
                return false;
            }

            String key = decrypt_string.decrypt(new int[]{
                    50914, 177, 182, 163, 176, 182, 189, 173, 172, 174, 187, 189,
                    164, 173, 176, 189, 163, 172, 166, 176, 173, 171, 166
            });
            // A boolean extra under a decoded key is attached before the activity starts.
            intent.putExtra(key, true);
            // startActivity can throw, for example ActivityNotFoundException when nothing handles
            // the intent; the catch below reports that and returns false.
            context.startActivity(intent);
            if (reportEnabled) {
                AdEventReporter.reportSimple(ad, slotId,
                        decrypt_string.decrypt(new int[]{
                                58587, 183, 171, 132, 180, 171, 190, 181, 174, 169, 183
                        }));
            }

            if (reportEnabled) {
                // The follow-up scheduled through ReportManager runs only after a successful start
                // with reporting on.
                ReportManager.getInstance().schedule2(ad, slotId, true);
            }
            return true;
        } catch (Exception e) {
            if (reportEnabled) {
                AdEventReporter.reportSimple(ad, slotId,
                        decrypt_string.decrypt(new int[]{
                                20477, 145, 141, 162, 146, 141, 152, 147, 136, 143, 145, 162, 155,
                                156, 148, 145, 152, 153
                        }));
            }
        }
        return false;
    }
}
