/*
 * Connects ad sessions and web views. dispatchUri hands a URI to a session on the shared handler.
 * appendUserAgent extends a web view's user-agent string on the main thread.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.web.WebViewHost;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

public class WebHelper {

    /**
     * Acts only when the session is non-null and reports that it can handle the URI. The handling
     * itself runs later on the handler's thread. Only a failure to post is caught and logged as a
     * warning; an exception thrown inside handle is not caught here.
     */
    public static void dispatchUri(final Uri uri, final AdSession session) {
        if (session != null && session.canHandle(uri)) {
            try {
                HandlerUtils.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        session.handle(uri);
                    }
                });
            } catch (Exception e) {
                LogUtils.warn(decrypt_string.decrypt(new int[]{57981, 42, 24, 31, 43, 20, 24, 10}),
                        decrypt_string.decrypt(new int[]{53906, 198, 198, 211, 252, 246, 224, 253, 251, 246, 221, 240, 248, 178, 250, 243, 252, 246, 254, 247, 199, 224, 251, 178, 247, 234, 241, 247, 226, 230, 251, 253, 252, 168, 178}) + e);
            }
        }
    }


    /**
     * A null host returns at once. A null or empty user agent is left unchanged. Otherwise two
     * fixed segments and appId are appended, followed by a separator and the package name when
     * appendVersion is true. For example, appId 1234 ends the string with its two segments and
     * 1234.
     */
    public static void appendUserAgent(final WebViewHost webViewHost, final int appId, final boolean appendVersion) {
        if (webViewHost == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String userAgent = webViewHost.getUserAgentString();
                if (TextUtils.isEmpty(userAgent)) {
                    return;
                }
                StringBuilder builder = new StringBuilder(userAgent);
                builder.append(decrypt_string.decrypt(new int[]{6050, 130, 205, 210, 199, 204, 253, 204, 199, 213, 209}));
                builder.append(decrypt_string.decrypt(new int[]{51833, 89, 22, 9, 28, 23, 38, 23, 28, 14, 10, 38, 12, 38, 10, 86}));
                builder.append(appId);
                if (appendVersion) {
                    builder.append(decrypt_string.decrypt(new int[]{58351, 192}));
                    builder.append(AdUtils.getPackageName2());
                }
                webViewHost.setUserAgentString(builder.toString());
            }
        });
    }

}
