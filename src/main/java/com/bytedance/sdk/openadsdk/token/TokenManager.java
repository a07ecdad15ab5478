/*
 * Holds one lazily created instance that sets up a security client and wraps its token operations.
 * The constructor turns PermissionState into statusCode and then calls initSdk. initSdk builds a
 * pn.a request, registers an observer that saves each loaded token and passes the request to pm.a.
 * Whether initSdk succeeded is kept in enabled, and reportData, updateToken and signRequest all
 * check it first. Each of those gets tokenClient through initClient and returns early when it is
 * null. The token is held in a static field, shared by getToken, setToken and the observer.
 */
package com.bytedance.sdk.openadsdk.token;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.privacy.config.PermissionState;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.common.decrypt_string;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;
import com.xiaomi.ad.mediation.sdk.pm;
import com.xiaomi.ad.mediation.sdk.pn;
import com.xiaomi.ad.mediation.sdk.pp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 安全Sdk Token管理者
 */
public class TokenManager {
    /**
     * Volatile and checked twice in getInstance, so only one instance is ever built.
     */
    private static volatile TokenManager instance;
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * This is static, not per instance. The observer writes it through setToken, and getToken
     * refills it from ConfigStore when it is empty.
     */
    private static volatile String token = "";

    /**
     * Set once, from initSdk's result. When it is false, all three token operations become no-ops,
     * and signRequest returns an empty map.
     */
    private volatile boolean enabled;

    /**
     * Remembers the last device token passed on, so repeats can be skipped. It is still null when
     * initSdk reads it during construction.
     */
    private volatile String lastSentToken;
    private final String appId;
    private pp tokenClient;

    /**
     * 初始化时传给安全Sdk的状态码
     */
    private volatile int statusCode = 99999;

    private TokenManager(String appId, PermissionState sv) {
        if (sv != null) {
            // Any of the three switches off gives 290; otherwise, privacy not agreed gives 810.
            // The version rule below runs afterwards and can override. For example, switches on,
            // privacy not agreed, sensing off and versionCode 4600 gives 810, then 290.
            if (!sv.isLevelSwitchOn() || !sv.isCollectSwitchOn() || !sv.isUploadSwitchOn()) {
                statusCode = 290;
            } else if (!sv.isPrivacyAgreed()) {
                statusCode = 810;
            }
            if (SdkConstants.versionCode >= 4600 && !sv.isSensingOn()) {
                statusCode = 290;
            }
        }
        // appId and lastSentToken must be assigned before initSdk runs, because initSdk reads
        // both, along with statusCode.
        this.lastSentToken = null;
        this.appId = appId;
        this.enabled = initSdk();
    }

    public static String setToken(String token) {
        TokenManager.token = token;
        return token;
    }

    /**
     * appId and sv are used only by the call that creates the instance. Later calls return that
     * instance and ignore their arguments.
     */
    public static TokenManager getInstance(String appId, PermissionState sv) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(appId, sv);
                }
            }
        }
        return instance;
    }

    private void initClient() {
        // Once a client is stored it is kept. While pm.a returns null, every later call tries
        // again.
        if (tokenClient != null) {
            return;
        }
        tokenClient = pm.a(decrypt_string.decrypt(new int[]{5499, 74, 72, 76, 74}));
    }

    public void reportData(String logData) {
        if (!this.enabled) {
            return;
        }
        initClient();
        pp token = this.tokenClient;
        if (token == null) {
            return;
        }
        token.a(logData);
    }

    /**
     * 初始化安全Sdk
     *
     * @return true: 初始化成功，false:初始化失败,不可用
     */
    private boolean initSdk() {
        String sdkName = decrypt_string.decrypt(new int[]{28282, 75, 73, 77, 75});
        try {
            Context appContext = AppContext.getContext();
            // The request carries the name, appId, a long decoded string and the statusCode
            // computed in the constructor.
            pn.a sdkInitReq = new pn.a(sdkName, appId,
                    decrypt_string.decrypt(new int[]{53960, 156, 128, 145, 142, 174, 160, 172, 249, 254, 255, 145, 231, 141, 188, 162, 231, 130, 142, 129, 227, 135, 145, 160, 143, 166, 137, 187, 129, 160, 139, 190, 129, 144, 131, 153, 170, 170, 131, 189, 187, 164, 174, 154, 133, 135, 254, 144, 153, 165, 139, 189, 146, 129, 165, 185, 135, 177, 164, 162, 177, 142, 254, 172, 153, 241, 248, 248, 128, 177, 240, 173, 171, 153, 178, 157, 171, 128, 189, 255, 250, 163, 187, 255, 144, 190, 190, 166, 171, 185, 188, 255, 138, 146, 162, 174, 252, 158, 155, 188, 160, 231, 135, 178, 146, 170, 130, 164, 140, 130, 185, 188, 169, 177, 177, 250, 164, 171, 170, 253, 165, 185, 139, 153, 157, 178, 141, 253, 174, 129, 190, 142, 144, 137, 146, 163, 177, 176, 164, 227, 155, 154, 178, 143, 166, 178, 157, 167, 162, 138, 171, 177, 185, 129, 156, 146, 251, 170, 143, 154, 190, 188, 173, 133, 161, 227, 185, 189, 231, 249, 253, 167, 131, 133, 251, 138, 159, 145, 248, 129, 140, 130, 241, 154, 177, 253, 142, 157, 143, 174, 178, 188, 227, 142, 177, 139, 185, 190, 146, 129, 240, 152, 142, 153, 134, 137, 178, 190, 146, 144, 171, 159, 128, 164, 130, 167, 154, 144, 177, 172, 146, 157, 162, 157, 170, 188, 141, 177, 231, 137, 142, 157, 190, 189, 187, 129, 135, 249, 128, 140, 176}), statusCode);
            sdkInitReq.a(new PglITokenObserver() {
                @Override
                public void onTokenLoaded(String token) {
                    setToken(token);
                    if (!TextUtils.isEmpty(token)) {
                        ConfigStore.getInstance().setUserAgent(token);
                    }
                }
            });
            // The extra pair is added unless AdConfigManager disables it.
            if (!AdConfigManager.getInstance().isExtraParamDisabled()) {
                sdkInitReq.a(decrypt_string.decrypt(new int[]{48803, 200, 240, 146}), decrypt_string.decrypt(new int[]{18551, 70}));
            }
            // lastSentToken, null at this point, and the value 1 are chained into the builder
            // before the request is finished.
            pm.a(appContext, sdkInitReq.a(lastSentToken).a(1).a());
            pm.b(sdkName);
            initClient();
            return true;
        } catch (Throwable ex) {
            LogUtils.log(decrypt_string.decrypt(new int[]{35611, 86, 72, 72, 127, 112, 82, 118, 107, 119}), decrypt_string.decrypt(new int[]{41877, 244, 229, 229, 252, 241, 181, 126383, 121327, 89241, 127368, 129630, 127107, 129700, 77488, 89236}), ex);
            return false;
        }
    }

    public static String getToken() {
        // While the static token is empty, every call reads ConfigStore and stores the result
        // back.
        if (TextUtils.isEmpty(token)) {
            token = ConfigStore.getInstance().getUserAgent();
        }
        return token;
    }

    /**
     * 获取单例，如果没有初始化返回null
     */
    public static TokenManager peekInstance() {
        return instance;
    }

    public void updateToken(String deviceToken) {
        if (!this.enabled) {
            return;
        }
        initClient();
        // Empty tokens and repeats of the last one are skipped. lastSentToken changes only once a
        // client exists, so a token dropped because there was no client is sent on a later call.
        if (TextUtils.isEmpty(deviceToken) || deviceToken.equals(this.lastSentToken) || tokenClient == null) {
            return;
        }
        this.lastSentToken = deviceToken;
        tokenClient.b(deviceToken);
    }

    /**
     * Returns a new empty mutable map when disabled or when no client exists; otherwise it returns
     * whatever the client gives.
     */
    public Map<String, String> signRequest(String requestUrl, byte[] body) {
        if (!this.enabled) {
            return new HashMap<>();
        }
        initClient();
        pp client = this.tokenClient;
        if (client == null) {
            return new HashMap<>();
        }
        return client.a(requestUrl, body);
    }
}
