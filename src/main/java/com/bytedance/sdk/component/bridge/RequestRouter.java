/*
 * Decides which Response policy a page URL grants a request. dispatch parses the host and builds a
 * default policy in steps. A match of the request's url in blockedHosts gives BASIC. A host match
 * against allowedHosts gives TRUSTED. If neither step set a policy, an optional external Callback
 * can block or trust. It then asks the UrlRuleConfig, through resolveWithRules when async is true
 * and resolveFallback otherwise, and a non-null rule answer replaces the default. Listener calls
 * are forwarded to the registry captured from RequestBuilder2 when the router was built.
 */
package com.bytedance.sdk.component.bridge;

import android.net.Uri;

import com.bytedance.component.sdk.annotation.MainThread;
import com.common.decrypt_string;

import java.util.LinkedHashSet;
import java.util.Set;

public class RequestRouter {

    private final Set<String> allowedHosts;

    private final Set<String> blockedHosts;

    private BridgeEnvironment.Callback interceptor;

    private final UrlRuleConfig ruleConfig;

    /**
     * Read once at construction, so a later change to RequestBuilder2.registry does not reach this
     * router.
     */
    private final ServiceRegistry registry = RequestBuilder2.registry;

    public RequestRouter(UrlRuleConfig config, Set<String> allowedHosts, Set<String> blockedHosts) {
        this.ruleConfig = config;
        // The caller's sets are copied, so later changes to them do not affect the router; null or
        // empty input gives an empty set.
        if (allowedHosts == null || allowedHosts.isEmpty()) {
            this.allowedHosts = new LinkedHashSet<>();
        } else {
            this.allowedHosts = new LinkedHashSet<>(allowedHosts);
        }

        if (blockedHosts == null || blockedHosts.isEmpty()) {
            this.blockedHosts = new LinkedHashSet<>();
        } else {
            this.blockedHosts = new LinkedHashSet<>(blockedHosts);
        }
    }

    /**
     * With log false or no ruleConfig this returns null, so resolveFallback always yields null and
     * dispatch keeps its own default. Otherwise it returns null when the rules block the request's
     * url or grant a policy ranked below the request's getPolicy, TRUSTED when the rules allow the
     * url, and the matched policy in every other case.
     */
    private Response matchRules(String url, BaseRequest request, boolean log) {
        Response policy = null;
        if (log && this.ruleConfig != null) {
            // ruleConfig.resolve can throw RuleStateException before rules are loaded; that
            // exception propagates to dispatch's caller.
            UrlRuleConfig.MatchResult result = ruleConfig.resolve(url, allowedHosts);
            if (result.blocked.contains(request.getUrl())) {
                // 命中黑名单
                return null;
            }

            if (result.allowed.contains(request.getUrl())) {
                // 命中白名单
                return Response.TRUSTED;
            }

            if (result.policy.compareTo(request.getPolicy()) < 0) {
                // 权限过低
                return null;
            }

            policy = result.policy;
        }

        return policy;
    }

    @MainThread
    public final synchronized Response dispatch(boolean async, String targetUrl, BaseRequest request) throws UrlRuleConfig.RuleStateException {
        Uri uri = Uri.parse(targetUrl);
        String host = uri.getHost();
        Response policy = null;
        if (host != null) {
            // This checks the request's url, not the page host, and the BASIC it sets is
            // overwritten if the host then matches allowedHosts.
            if (blockedHosts.contains(request.getUrl())) {
                policy = Response.BASIC;
            }

            for (String allowedHost : allowedHosts) {
                // A host matches an entry when it equals it or ends with a fixed string followed
                // by the entry; the first match stops the loop.
                if (uri.getHost().equals(allowedHost) || host.endsWith(decrypt_string.decrypt(new int[]{55822, 32}) + allowedHost)) {
                    policy = Response.TRUSTED;
                    break;
                }
            }

            // The callback is consulted only when neither list set a policy. A block returns null
            // at once and skips the rule lookup.
            if (policy == null && this.interceptor != null && interceptor.matches(targetUrl)) {
                // 外部拦截
                if (this.interceptor.shouldBlock(targetUrl, request.getUrl())) {
                    return null;
                }

                policy = Response.TRUSTED;
            }

            if (async) {
                Response resolved = resolveWithRules(targetUrl, request);

                // 规则无结果时采用默认
                if (resolved == null) {
                    // A null rule answer falls back to the list or callback policy, which may
                    // itself be null.
                    return policy;
                } else {
                    return resolved;
                }
            } else {
                Response resolved = resolveFallback(targetUrl, request);

                if (resolved == null) {
                    return policy;
                } else {
                    return resolved;
                }
            }
        }

        // A URL with no host never gets a policy.
        return null;
    }

    public final synchronized Response resolveFallback(String url, BaseRequest id) {
        return matchRules(url, id, false);
    }

    public void removeListener(ServiceRegistry.Listener listener) {
        if (registry != null) {
            registry.removeListener(listener);
        }
    }

    @MainThread
    public final synchronized Response resolveWithRules(String url, BaseRequest id) throws UrlRuleConfig.RuleStateException {
        return matchRules(url, id, true);
    }

    public void setInterceptor(BridgeEnvironment.Callback interceptor) {
        this.interceptor = interceptor;
    }

    public void addListener(ServiceRegistry.Listener listener) {
        if (registry != null) {
            registry.addListener(listener);
        }
    }
}
