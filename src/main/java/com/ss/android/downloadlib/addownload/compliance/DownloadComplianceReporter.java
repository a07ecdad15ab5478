/*
 * Asks a remote compliance endpoint whether an ad download may go on, and reports each outcome as
 * a status event. startRequest checks for a network provider, then builds a JSON body and posts it
 * on a common executor thread. Errors go to retryRequest, which bumps a retry counter and resends.
 * Responses go to handleResponse, which parses a ComplianceConfig and either hands its function
 * list to onSuccess or reports a status and calls onFailure. The counter lives on the single
 * shared instance, so concurrent requests share it. The statuses used are 401 for no provider, 402
 * for retries exhausted, 403 for a nonzero level, 404 for an empty response and 405 for an empty
 * function list.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.config.NetworkProvider;
import com.ss.android.download.api.config.RequestCallback;
import com.ss.android.downloadlib.ExecutorManager;
import com.ss.android.downloadlib.DownloadHandlerManager;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.downloadlib.event.DownloadEventLogger;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class DownloadComplianceReporter {

    /**
     * buildUrl reads this to choose the base URL, and retryRequest reads it to cap attempts. It
     * resets to 0 on any non-empty response and when retries run out.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    private DownloadComplianceReporter() {
    }

    public static DownloadComplianceReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Builds a fresh JSON object holding only i under one key and sends it with adRequest. If
     * putOpt throws, the trace is printed and the event is still sent.
     */
    public void reportStatus(int i, AdRequest adRequest) {
        JSONObject jSONObject = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{18466, 70, 77, 85, 76, 78, 77, 67, 70, 125, 79, 75, 87, 75, 125,
                79, 67, 80, 73, 71, 86, 125, 68, 67, 75, 78, 125, 65, 77, 70, 71});
        try {
            jSONObject.putOpt(key, Integer.valueOf(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{29171, 148, 150, 135, 172,
                158, 154, 134, 154, 172, 158, 146, 129, 152, 150, 135, 172, 144, 156, 158, 131, 159, 154, 146, 157, 144,
                150, 172, 150, 129, 129, 156, 129}), jSONObject, adRequest);
    }

    /**
     * Unlike reportStatus, this writes into the caller's JSONObject, so the caller's object is
     * changed. It also uses a different key and event name.
     */
    public void reportStatusWith(int i, AdRequest adRequest, JSONObject jSONObject) {
        String key = decrypt_string.decrypt(new int[]{5887, 155, 144, 136, 145, 147, 144, 158, 155, 160, 146, 150, 138,
                150, 160, 146, 158, 141, 148, 154, 139, 160, 140, 138, 156, 156, 154, 140, 140, 160, 141, 154, 140, 138,
                147, 139});
        try {
            jSONObject.putOpt(key, Integer.valueOf(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{23829, 114, 112, 97, 74,
                120, 124, 96, 124, 74, 120, 116, 103, 126, 112, 97, 74, 118, 122, 120, 101, 121, 124, 116, 123, 118,
                112, 74, 102, 96, 118, 118, 112, 102, 102}), jSONObject, adRequest);
    }

    public void startRequest(AdRequest adRequest, ComplianceCallback complianceCallback) {
        // On this path status 401 is reported and complianceCallback gets onFailure.
        if (DownloadGlobals.getNetworkProvider() == null) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{49759, 56, 58, 43, 27, 48, 40, 49, 51,
                    48, 62, 59, 17, 58, 43, 40, 48, 45, 52, 25, 62, 60, 43, 48, 45, 38, 127, 98, 98, 127, 17, 10, 19,
                    19}));
            reportStatus(401, adRequest);
            complianceCallback.onFailure();
            return;
        }
        ExecutorManager.getInstance().executeCommon(new Runnable() {
            @Override
            public void run() {
                // withAppInfo is true and count is 4, so the body carries the package name, app id
                // and count 4. The id and web-url branch of buildBody is not reached from here.
                sendRequest(adRequest, buildUrl(), buildBody(adRequest, true, 4), complianceCallback);
            }
        });
    }

    /**
     * Each retry comes back here with a freshly built URL but the same body bytes.
     */
    private void sendRequest(@NonNull final AdRequest adRequest, final String url, final byte[] body, final ComplianceCallback complianceCallback) {
        NetworkProvider networkProvider = DownloadGlobals.getNetworkProvider();
        RequestCallback httpResponseCallback = new RequestCallback() {
            @Override
            public void onResponse(String response) {
                // Both the response and error paths end in exactly one callback unless
                // handleResponse throws.
                handleResponse(adRequest, response, complianceCallback);
            }

            @Override
            public void onError(Throwable th) {
                // Any error resends the same body, and the base URL is chosen again for each
                // attempt.
                retryRequest(adRequest, url, body, complianceCallback);
            }
        };
        networkProvider.post(url, body, decrypt_string.decrypt(new int[]{62757, 68, 85, 85, 73, 76, 70, 68, 81, 76,
                74, 75, 10, 79, 86, 74, 75, 30, 5, 70, 77, 68, 87, 86, 64, 81, 24, 80, 81, 67, 8, 29}), 0,
                httpResponseCallback);
    }

    private String buildUrl() {
        // Counts 0 to 2 pick the first base URL and 3 or more pick the second. Traced: the first
        // send and retries 1 and 2 go to the first base, and retries 3 to 6 go to the second, for
        // 3 and 4 sends respectively.
        String baseUrl = this.retryCount.get() < 3
                ? decrypt_string.decrypt(new int[]{54837, 93, 65, 65, 69, 70, 15, 26, 26, 84, 69, 69, 70, 27, 87, 76,
                65, 80, 70, 83, 92, 80, 89, 81, 27, 86, 90, 88})
                : decrypt_string.decrypt(new int[]{24694, 30, 2, 2, 6, 5, 76, 89, 89, 23, 6, 6, 5, 88, 20, 15, 2, 19, 5,
                16, 31, 19, 26, 18, 91, 20, 88, 21, 25, 27});
        // The same path is appended to whichever base was chosen.
        return baseUrl + decrypt_string.decrypt(new int[]{55436, 163, 239, 249, 255, 248, 227, 225, 233, 254, 163, 237,
                252, 229, 163, 237, 252, 252, 163, 232, 233, 233, 252, 211, 224, 229, 226, 231});
    }

    /**
     * withAppInfo switches between two sets of fields. The ad id, log extra and fixed 50 are
     * always written, and count is added only when positive. The try covers every put, so a
     * throwing put skips the keys after it, and the partial JSON is still returned.
     */
    private byte[] buildBody(AdRequest adRequest, boolean withAppInfo, int count) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(decrypt_string.decrypt(new int[]{34747, 223, 212, 204, 213, 215, 212, 218, 223, 228, 206,
                    201, 215}), adRequest.getAdId());
            jSONObject.put(decrypt_string.decrypt(new int[]{21631, 15, 30, 28, 20, 30, 24, 26, 32, 17, 30, 18, 26}),
                    adRequest.getLogExtra());
            jSONObject.put(decrypt_string.decrypt(new int[]{23184, 243, 241, 252, 252, 207, 227, 243, 245, 254, 245}),
                    50);
            if (withAppInfo) {
                jSONObject.put(decrypt_string.decrypt(new int[]{49583, 220, 202, 193, 203, 202, 221, 240, 223, 206, 204,
                        196, 206, 200, 202, 240, 193, 206, 194, 202}), DownloadGlobals.getContext().getPackageName());
                jSONObject.put(decrypt_string.decrypt(new int[]{5570, 177, 167, 172, 166, 167, 176, 157, 180, 167, 176,
                        177, 171, 173, 172}), DownloadGlobals.getModelBuilder().appId);
                if (count > 0) {
                    jSONObject.put(decrypt_string.decrypt(new int[]{5902, 125, 122, 97, 124, 107}), count);
                }
            } else {
                // The id is written as a string, not as a number.
                jSONObject.put(decrypt_string.decrypt(new int[]{41141, 220, 209}), String.valueOf(adRequest.getId()));
                // With a null deep link the web-url key is left out entirely, and only a log line
                // records it.
                if (adRequest.getDownloadModel().getDeepLink() == null) {
                    DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{28544, 228, 229, 229, 240, 236,
                            233, 238, 235, 160, 233, 243, 160, 238, 245, 236, 236}));
                } else {
                    // An empty web url is logged but still written to the body
                    if (TextUtils.isEmpty(adRequest.getDownloadModel().getDeepLink().getWebUrl())) {
                        DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{10149, 210, 192, 199, 250,
                                208, 215, 201, 133, 204, 214, 133, 203, 208, 201, 201}));
                    }
                    jSONObject.put(decrypt_string.decrypt(new int[]{48506, 13, 31, 24, 37, 15, 8, 22}),
                            adRequest.getDownloadModel().getDeepLink().getWebUrl());
                }
            }
        } catch (Exception e) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{18986, 90, 75, 88, 75, 71, 10, 72, 95, 67,
                    70, 78, 10, 79, 88, 88, 69, 88}));
        }
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return jSONObject.toString().getBytes();
    }

    private void retryRequest(AdRequest adRequest, String url, byte[] body, ComplianceCallback complianceCallback) {
        // There is no delay between attempts. One initial send plus 6 retries gives at most 7
        // sends (count 0 to 5 retries, 6 gives up). When retries run out, the toast and status 402
        // follow and complianceCallback gets onFailure.
        if (this.retryCount.get() < 6) {
            // The counter is incremented before buildUrl runs, so the third retry already sees
            // count 3 and switches to the second base URL.
            this.retryCount.incrementAndGet();
            sendRequest(adRequest, buildUrl(), body, complianceCallback);
            return;
        }
        showToast(decrypt_string.decrypt(new int[]{39783, 115764, 117034, 123958, 124347, 120170, 119828, 91243, 69776,
                123242, 118633, 117482, 69810}));
        // Resetting here lets the next request start again from the first base URL.
        this.retryCount.set(0);
        reportStatus(402, adRequest);
        complianceCallback.onFailure();
    }

    private void showToast(String str) {
        // Posting to the main handler keeps the toast on the UI thread, whichever thread the
        // network callback arrived on.
        DownloadHandlerManager.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                DownloadGlobals.getDownloadSettings().showToast(6, DownloadGlobals.getContext(), null, str, null, 0);
            }
        });
    }

    private void handleResponse(@NonNull AdRequest adRequest, String configStr, ComplianceCallback complianceCallback) {
        try {
            // An empty response fails with 404 without resetting retryCount, so the next request
            // starts from the current count.
            if (TextUtils.isEmpty(configStr)) {
                DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{33499, 169, 190, 168, 171, 180, 181,
                        168, 190, 251, 184, 180, 181, 175, 190, 181, 175, 251, 178, 168, 251, 181, 174, 183, 183}));
                reportStatus(404, adRequest);
                complianceCallback.onFailure();
                return;
            }
            // Any non-empty response clears the counter before parsing, whatever the outcome.
            retryCount.set(0);
            ComplianceConfig config = ComplianceConfig.parse(configStr);
            // Only level 0 lets the request go on; any other level fails with 403.
            if (config.getLevel() != 0) {
                reportStatus(403, adRequest);
                complianceCallback.onFailure();
                return;
            }
            if (TextUtils.isEmpty(config.getFunctionList())) {
                reportStatus(405, adRequest);
                complianceCallback.onFailure();
                return;
            }
            // The function list is delivered only once the level is 0 and the list is non-empty.
            complianceCallback.onSuccess(config.getFunctionList());
        } catch (Exception e) {
            // An exception from parsing or from a callback is only logged, and the caller then
            // receives neither onSuccess nor onFailure.
            DownloadLogger.getInstance().logException(e, decrypt_string.decrypt(new int[]{986, 158, 181, 173, 180, 182,
                    181, 187, 190, 151, 179, 175, 179, 151, 187, 168, 177, 191, 174, 146, 191, 182, 170, 191, 168, 250,
                    170, 187, 168, 169, 191, 136, 191, 169, 170, 181, 180, 169, 191}));
        }
    }

    /**
     * The instance is created when the holder class initialises, and the private constructor keeps
     * this as the only one.
     */
    public static class InstanceHolder {
        private static DownloadComplianceReporter instance = new DownloadComplianceReporter();

        public static DownloadComplianceReporter getInstance() {
            return instance;
        }
    }
}
