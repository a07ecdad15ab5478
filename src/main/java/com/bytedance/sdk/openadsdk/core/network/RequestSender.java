/*
 * Sends HTTP GET requests and ad requests and turns their outcomes into callbacks.
 * sendRequestFromInfo unpacks a holder into URL, tag and key for sendRequest, which stores the raw
 * body through av_2 and then parses it to JSON for a SimpleCallback. sendRequestWithListener
 * instead reports failures with a code and message. sendAdRequest builds a report session holding
 * merged custom parameters and hands it to u_2 with the request config, mapping the outcome to a
 * three-argument callback. Network outcomes arrive through two p overloads of an anonymous
 * callback, one taking a result and one an IOException.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.nb;
import com.bytedance.sdk.openadsdk.core.device.bk;
import com.bytedance.sdk.openadsdk.core.network.b;
import com.bytedance.sdk.openadsdk.core.u_2;
import com.bytedance.sdk.openadsdk.core.ugeno.av_2;
import com.bytedance.sdk.openadsdk.core.settings.dk;
import com.bytedance.sdk.openadsdk.core.settings.gg;
import com.bytedance.sdk.openadsdk.core.uy_2;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSender {

    // --- External Callback Interfaces ---//
    /**
     * A simple callback for when a request finishes.
     */
    public interface SimpleCallback {
        void onSuccess(JSONObject object);
        void onFailure();
    }

    /**
     * A more detailed callback that provides a JSONObject on success and a
     * code and message on failure.
     */
    public interface JsonResultCallback {
        void onSuccess(JSONObject object);
        void onError(int code, String msg);
    }

    // --- Public Request Methods ---//

    /**
     * 通过请求url返回结果
     */
    public static void sendRequestFromInfo(com.bytedance.sdk.openadsdk.core.ugeno.av.p info, final SimpleCallback listener) {
        // A null info is reported as a failure right away rather than passed on.
        if (info == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        sendRequest(info.e(), info.p(), info.yp(), listener);
    }

    /**
     * Make a request use url
     * @param tag passed with key to av_2 together with the response on success
     */
    public static void sendRequest(final String url, final String tag,
                                   final String key, final SimpleCallback listener) {
        // An empty URL fails before any request object is built.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        com.bytedance.sdk.component.t.yp.e getRequest = b.p().yp().e();
        getRequest.p(url);
        getRequest.p(new com.bytedance.sdk.component.t.p.p() {
            @Override
            public void p(com.bytedance.sdk.component.t.yp.ut request, com.bytedance.sdk.component.t.yp_2 result) {
                // A null result ends here without calling the listener, so the caller gets neither
                // success nor failure.
                if (result == null) {
                    return;
                }
                if (result.t()) {
                    final String response = result.ut();
                    // The raw body goes to av_2 under tag and key before parsing, so it is stored
                    // even when it is not valid JSON or no listener was given.
                    av_2.p().p(tag, key, response);
                    if (listener != null) {
                        try {
                            JSONObject responseJson = new JSONObject(response);
                            listener.onSuccess(responseJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }
            @Override
            public void p(com.bytedance.sdk.component.t.yp.ut request, IOException e) {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }

    /**
     * 广告请求
     * @param adInfo The initial ad data model. If its native config exists, it will be used for the request.
     * @param splashRequest Optional custom JSON parameters for the reward info.
     * @param callback The final callback for handling the ad response list.
     */
    public static void sendAdRequest(gg adInfo, JSONObject splashRequest, final com.bytedance.sdk.openadsdk.core.dq.e callback,
                                     com.bytedance.sdk.openadsdk.a.yp.e.yp adRequest) {
        // With no callback there is nobody to notify, so nothing is sent.
        if (callback == null) {
            return;
        }
        try {
            // A missing adInfo or an empty gd() value ends here with callback.p(false, null,
            // false).
            if (adInfo == null || TextUtils.isEmpty(adInfo.gd())) {
                callback.p(false, null, false);
                return;
            }

            final int adType = bk.mr(adInfo);
            final com.bytedance.sdk.openadsdk.a.yp.e.yp nativeConfig = adInfo.tg();
            // A config carried by adInfo replaces the adRequest argument, so the passed-in value
            // is used only when tg() returns null.
            if(nativeConfig!=null){
                adRequest=nativeConfig;
            }
            // Session field b is always 2; av is set to 2 only when adInfo.fv() is non-null.
            dk reportSession = new dk();
            reportSession.b = 2;
            if (adInfo.fv() != null) {
                reportSession.av = 2;
            }

            JSONObject rewardInfo = adInfo.rl();
            if(rewardInfo==null){
                rewardInfo=new JSONObject();
            }
            // Each key from splashRequest is put into rewardInfo, overwriting a key of the same
            // name. For example, {a:1,b:2} merged with {b:5} gives {a:1,b:5}.
            if(splashRequest !=null){
                // 添加splashRequest的所有键值对
                Iterator<String> keys = splashRequest.keys();
                while(keys.hasNext()) {
                    String key = keys.next();
                    rewardInfo.put(key, splashRequest.opt(key));
                }
                // 设置为reportSession.po
                reportSession.po = rewardInfo;
            }else {
                reportSession.po=rewardInfo;
            }

            // The first override handles an error with a code and message; the second handles a
            // parsed response. Both receive the report object.
            u_2.p().p(adRequest, reportSession, adType, new uy_2.yp() {
                @Override
                public void p(int code, String message, com.bytedance.sdk.openadsdk.core.uu.AdRequestReport reportData) {
                    // The caller is told of the failure first; then the code is stored on the
                    // report and the report is passed to AdRequestReport.p.
                    callback.p(false, null, false);
                    reportData.p(code);
                    com.bytedance.sdk.openadsdk.core.uu.AdRequestReport.p(reportData);
                }

                @Override
                public void p(com.bytedance.sdk.openadsdk.core.uu.p adResponse, com.bytedance.sdk.openadsdk.core.uu.AdRequestReport reportData) {
                    // Only a non-null, non-empty list from yp() counts as success. An empty
                    // response is reported with code -3.
                    if (adResponse.yp() != null && !adResponse.yp().isEmpty()) {
                        callback.p(true, adResponse.yp(), false);
                    } else {
                        callback.p(false, null, false);
                        reportData.p(-3);
                        com.bytedance.sdk.openadsdk.core.uu.AdRequestReport.p(reportData);
                    }
                }
            });
        } catch (Exception ex) {
            nb.e(decrypt_string.decrypt(new int[]{64587,27,42,44,46,5,46,63,30,63,34,39,56}), decrypt_string.decrypt(new int[]{57643,76,78,95,11,74,79,88,11,78,89,89,68,89}), ex);
        }
    }

    /**
     * Make a request with url and notify the result in listener
     */
    public static void sendRequestWithListener(String url, final RequestSender.JsonResultCallback listener) {
        // Nothing is cached here, unlike sendRequest; the URL is set directly on a new request
        // object.
        com.bytedance.sdk.component.t.yp.e getRequest = b.p().yp().e();
        getRequest.p(url);
        getRequest.p(new com.bytedance.sdk.component.t.p.p() {
            @Override
            public void p(com.bytedance.sdk.component.t.yp.ut request, com.bytedance.sdk.component.t.yp_2 result) {
                // If a successful result has a body that is not JSON, the stack trace is
                // printed and the listener gets onError with the result's code.
                if (result != null && result.t()) {
                    final String response = result.ut();
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        if (listener != null) {
                            listener.onSuccess(responseJson);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onError(result.p(), e.getMessage());
                        }
                    }
                } else {
                    // A failed result passes its code from p() and its message from yp() to
                    // onError. A null result produces no callback.
                    if (listener != null && result != null) {
                        listener.onError(result.p(), result.yp());
                    }
                }
            }
            @Override
            public void p(com.bytedance.sdk.component.t.yp.ut request, IOException e) {
                if (listener != null) {
                    // Transport failures are reported with the fixed code 601 and the
                    // IOException's message.
                    listener.onError(601, e.getMessage());
                }
            }
        });
    }
}
