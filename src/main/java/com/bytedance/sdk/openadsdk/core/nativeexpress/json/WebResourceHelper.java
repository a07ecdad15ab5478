/*
 * Decides how a WebView resource request is answered. URLs of the ad-resource type, and URLs that
 * match one of the ad's materials, are fetched directly with an auth header and wrapped as a
 * WebResourceResponse; any other URL goes to an optional ResourceProvider. interceptRequest
 * chooses the branch, and loadResponse opens the stream through AdRequestSender. loadResponse also
 * sets the MIME type and a fixed encoding and, from API 21, adds an extra response header.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.util.ResourceTypeUtils;
import com.bytedance.sdk.component.adexpress.web.intercept.InterceptResult;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.net.AdRequestSender;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebResourceHelper {
    /**
     * Returns null for an empty url or when no branch applies. Both results built in this method
     * use type 5.
     */
    public static InterceptResult interceptRequest(WebView webView, AdInfo adInfo,
                                                   String url, ResourceProvider resourceProvider) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        ResourceTypeUtils.ResourceType resourceType = ResourceTypeUtils.getResourceType(url);

        boolean isPhpRequest = false;
        // The material lookup below runs only when a provider is present and reports itself
        // enabled.
        if (resourceProvider != null && resourceProvider.isEnabled()) {
            isPhpRequest = true;
        }

        AdMaterial cachedItem = null;
        // Ad-resource URLs skip the lookup, because they take the first branch below whatever it
        // finds.
        if (resourceType != ResourceTypeUtils.ResourceType.AD_RESOURCE && isPhpRequest && adInfo != null) {
            List<AdMaterial> adItems = adInfo.getAdItems();
            for (AdMaterial item : adItems) {
                // Materials with an empty URL are skipped.
                if (!TextUtils.isEmpty(item.getUrl()) && !TextUtils.isEmpty(url)) {
                    String sourceUrl = item.getUrl();
                    String processedUrl = url;

                    // Both URLs are compared with the same prefix
                    String prefix = com.common.decrypt_string.decrypt(new int[]{34665, 1, 29, 29, 25, 26});
                    // When either URL starts with the fixed prefix, that prefix is swapped for a
                    // second fixed one in each URL that has it. This makes two URLs that differ
                    // only in that leading part compare equal.
                    boolean needNormalize =
                            sourceUrl.startsWith(prefix)
                                    || processedUrl.startsWith(prefix);

                    if (needNormalize) {
                        String normalizedPrefix = com.common.decrypt_string.decrypt(new int[]{49452, 68, 88, 88, 92});
                        if (sourceUrl.startsWith(prefix)) {
                            sourceUrl = sourceUrl.replaceFirst(prefix, normalizedPrefix);
                        }
                        if (processedUrl.startsWith(prefix)) {
                            processedUrl = processedUrl.replaceFirst(prefix, normalizedPrefix);
                        }
                    }

                    // The first exact match wins, and that material's own auth header is used when
                    // loading.
                    if (processedUrl.equals(sourceUrl)) {
                        cachedItem = item;
                        break;
                    }
                }
            }
        }

        // The ad-resource type takes priority over a material match, and its header value comes
        // from NativeAdJsonBuilder rather than from a material.
        if (resourceType == ResourceTypeUtils.ResourceType.AD_RESOURCE) {
            InterceptResult response = new InterceptResult();
            response.setType(5);
            String authValue = NativeAdJsonBuilder.getHeaderValue(adInfo, url);
            response.setResponse(loadResponse(url, authValue));
            return response;
        } else if (cachedItem != null) {
            InterceptResult response = new InterceptResult();
            response.setResponse(loadResponse(url, cachedItem.getAuthHeader()));
            response.setType(5);
            return response;
        } else if (resourceProvider != null) {
            return resourceProvider.provide(url, resourceType,
                    com.common.decrypt_string.decrypt(new int[]{46538}));
        }
        return null;
    }

    /**
     * Returns null for an empty url or when AdRequestSender yields no stream. Every response built
     * here uses the AD_RESOURCE MIME type, whatever the URL's own type is.
     */
    private static WebResourceResponse loadResponse(String url, String authHeader) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        WebResourceResponse response = null;
        try {
            InputStream inputStream = AdRequestSender.openStream(url, authHeader);
            if (inputStream == null) {
                return null;
            }

            String encoding = com.common.decrypt_string.decrypt(new int[]{11275, 126, 127, 109, 38, 51});
            response = new WebResourceResponse(ResourceTypeUtils.ResourceType.AD_RESOURCE.getType(), encoding, inputStream);
            // Response headers can only be set from API 21 on
            if (Build.VERSION.SDK_INT >= 21) {
                Map<String, String> responseHeaders = response.getResponseHeaders();
                // A new map is used when the response has no headers yet, so the extra header can
                // still be added.
                if (responseHeaders == null) {
                    responseHeaders = new HashMap<>();
                }

                String headerName = com.common.decrypt_string.decrypt(new int[]{31133, 220, 254, 254, 248, 238, 238, 176, 222, 242, 243, 233, 239, 242, 241, 176, 220, 241, 241, 242, 234, 176, 210, 239, 244, 250, 244, 243});
                String headerValue = com.common.decrypt_string.decrypt(new int[]{23455, 181});
                responseHeaders.put(headerName, headerValue);
                response.setResponseHeaders(responseHeaders);
            }
        } catch (Throwable e) {
            // Any failure, including one while opening the stream, is logged as an error instead
            // of being thrown.
            String tag = com.common.decrypt_string.decrypt(new int[]{19516, 127, 93, 95, 84, 89, 117, 82, 72, 89, 78, 95, 89, 76, 72, 105, 72, 85, 80});
            String msg = com.common.decrypt_string.decrypt(new int[]{5293, 202, 200, 217, 141, 196, 192, 204, 202, 200, 141, 250, 200, 207, 255, 200, 222, 194, 216, 223, 206, 200, 255, 200, 222, 221, 194, 195, 222, 200, 141, 200, 223, 223, 194, 223});
            LogUtils.e(tag, msg, e);
            // A response built before the failure is still handed back
            return response;
        }
        return response;
    }

    /**
     * isEnabled decides whether interceptRequest matches the URL against the ad's materials, and
     * provide answers every request that is not served directly.
     */
    public interface ResourceProvider {
        boolean isEnabled();

        InterceptResult provide(String url, ResourceTypeUtils.ResourceType type, String headerName);
    }
}
