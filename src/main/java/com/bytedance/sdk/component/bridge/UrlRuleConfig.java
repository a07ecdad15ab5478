/*
 * Holds per-domain URL rules parsed from JSON and resolves a URL to a MatchResult: a policy plus
 * allowed and blocked names. update, which the constructor also calls when given JSON, refills the
 * rule map, empties the LRU cache and saves the JSON to storage under a key built from configKey.
 * Without JSON, the constructor only starts a storage load. resolve trusts hosts in the fallback
 * set, then checks the cache, then calls matchRules, which merges every rule under the URL's root
 * domain whose pattern matches. Rule lookups throw RuleStateException until parseRules has run.
 */
package com.bytedance.sdk.component.bridge;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.component.sdk.annotation.WorkerThread;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlRuleConfig {
    /**
     * Keyed by the domain strings exactly as they appear in the JSON rules object.
     */
    private final Map<String, List<Rule>> rules = new ConcurrentHashMap<>();

    private final BridgeEnvironment.Storage storage;

    private final String configKey;

    /**
     * Set only at the end of parseRules, so it stays false until update has run at least once.
     */
    private volatile boolean loaded = false;

    private final LruCache<String, MatchResult> cache;

    @WorkerThread
    public UrlRuleConfig(String key, int size, BridgeEnvironment.Storage storage, Executor executor, JSONObject json) {
        this.configKey = key;
        // A zero or negative size falls back to a 16-entry cache.
        if (size <= 0) {
            cache = new LruCache<>(16);
        } else {
            cache = new LruCache<>(size);
        }
        this.storage = storage;
        if (json == null) {
            storage.load(storageKey(key), new BridgeEnvironment.Storage.LoadCallback() {
            });
        } else {
            update(json);
        }
    }

    /**
     * Throws before the first parse; after it, a root domain with no entry gives null.
     */
    private List<Rule> rulesFor(String host) throws RuleStateException {
        if (!loaded) {
            throw new RuleStateException(decrypt_string.decrypt(new int[]{59749, 53, 0, 23, 8, 12, 22, 22, 12, 10, 11, 69, 6, 10, 11, 3, 12, 2, 69, 12, 22, 69, 10, 16, 17, 1, 4, 17, 0, 1, 68}));
        }

        return rules.get(host);
    }

    private static String storageKey(String key) {
        return decrypt_string.decrypt(new int[]{35286, 181, 185, 187, 248, 180, 175, 162, 179, 178, 183, 184, 181, 179, 248, 191, 179, 165, 248, 161, 179, 180, 248, 188, 165, 180, 164, 191, 178, 177, 179, 228, 248, 134, 179, 164, 187, 191, 165, 165, 191, 185, 184, 149, 185, 184, 176, 191, 177, 248}) + key;
    }

    /**
     * Takes the last two parts of the split host: three parts a, b, c give b, a fixed separator,
     * then c; exactly two parts return the host unchanged; fewer than two give null.
     */
    private static String rootDomain(String host) {
        if (host == null) {
            return null;
        } else {
            String[] portions = host.split(decrypt_string.decrypt(new int[]{50437, 94, 43, 88}));
            int size = portions.length;
            if (size < 2) {
                return null;
            } else if (size == 2) {
                return host;
            } else {
                return portions[size - 2] + decrypt_string.decrypt(new int[]{31141, 139}) + portions[size - 1];
            }
        }
    }

    public MatchResult resolve(String url, Set<String> fallbackHosts) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();
        // The cache key keeps only scheme, authority and path, so URLs that differ only in query
        // or fragment share one entry, and the rule patterns never see the query.
        String key = new Uri.Builder().scheme(scheme).authority(authority).path(path).toString();
        MatchResult result = new MatchResult();
        // A URL without authority gets a fresh BASIC result that is never cached.
        if (authority == null || authority.isEmpty()) {
            result.policy = Response.BASIC;
        } else {
            for (String baseurl : fallbackHosts) {
                if (authority.equals(baseurl) || authority.endsWith(decrypt_string.decrypt(new int[]{27529, 167}) + baseurl)) {
                    // A fallback host returns TRUSTED with empty sets and bypasses both the cache
                    // and the rules.
                    result.policy = Response.TRUSTED;
                    return result;
                }
            }

            MatchResult cacheResult = cache.get(key);
            if (cacheResult != null) {
                return cacheResult;
            }

            // Can throw RuleStateException when rules are not loaded yet; it is unchecked, so
            // resolve does not declare it.
            result = matchRules(key);
        }

        return result;
    }

    /**
     * Rules are parsed before the cache is emptied, so no cached result from the old rules
     * survives; storage then receives the same JSON text.
     */
    public void update(JSONObject json) {
        parseRules(json);
        cache.evictAll();
        storage.save(storageKey(configKey), json.toString());
    }

    @WorkerThread
    private static Rule parseRule(JSONObject json) throws JSONException {
        Rule rule = new Rule();
        rule.pattern = Pattern.compile(json.getString(decrypt_string.decrypt(new int[]{20115, 227, 242, 231, 231, 246, 225, 253})));
        rule.policy = Response.parse(json.getString(decrypt_string.decrypt(new int[]{17087, 216, 205, 208, 202, 207})));
        rule.allowedParams = new ArrayList<>();

        JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{14409, 32, 39, 42, 37, 60, 45, 44, 45, 22, 36, 44, 61, 33, 38, 45, 58}));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String s = array.getString(i);
                rule.allowedParams.add(s);
            }
        }

        rule.blockedParams = new ArrayList<>();
        array = json.optJSONArray(decrypt_string.decrypt(new int[]{40418, 135, 154, 129, 142, 151, 134, 135, 134, 189, 143, 135, 150, 138, 141, 134, 145}));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String s = array.getString(i);
                rule.blockedParams.add(s);
            }
        }

        return rule;
    }

    @WorkerThread
    private void parseRules(JSONObject json) {
        // The map is cleared before parsing. Each domain's list is put into the map before it is
        // filled, so a JSONException partway through leaves the domains and rules read before the
        // error.
        rules.clear();
        String ruleKey = decrypt_string.decrypt(new int[]{45594, 121, 117, 116, 110, 127, 116, 110});
        try {
            JSONObject rulesJson = json.getJSONObject(ruleKey);
            Iterator<String> keys = rulesJson.keys();
            while (keys.hasNext()) {
                String domain = keys.next();
                JSONArray array = rulesJson.getJSONArray(domain);
                List<Rule> list = new LinkedList<>();
                rules.put(domain, list);

                for (int i = 0; i < array.length(); i++) {
                    list.add(parseRule(array.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            // A parse failure is only logged. Execution still reaches the line that sets loaded,
            // so lookups then run against whatever was parsed.
            BridgeLog.error(decrypt_string.decrypt(new int[]{20444, 140, 189, 174, 175, 185, 252, 191, 179, 178, 186, 181, 187, 169, 174, 189, 168, 181, 179, 178, 175, 252, 186, 189, 181, 176, 185, 184, 240, 252, 174, 185, 175, 172, 179, 178, 175, 185, 230, 252}) + json.toString(), e);
        }

        loaded = true;
    }

    private MatchResult matchRules(String url) throws RuleStateException {
        MatchResult result = new MatchResult();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String root = rootDomain(authority);
        // A missing scheme or authority, or a host that yields no root domain, gives BASIC and is
        // not cached.
        if (TextUtils.isEmpty(scheme)
                || TextUtils.isEmpty(authority)
                || root == null) {
            // 无协议或非法url
            result.policy = Response.BASIC;
        } else {
            // 匹配当前根域下的规则。现根域下所有rule以或运算处理
            List<Rule> list = rulesFor(root);
            if (list == null) {
                // A root domain with no rules returns the default BASIC result without caching it.
                return result;
            }

            for (Rule rule : list) {
                // find matches anywhere in the key, not the whole string.
                if (rule.pattern.matcher(url).find()) {
                    // The policy only moves to a rule's policy that ranks equal or higher, so the
                    // result keeps the highest-ranked policy among all matching rules, starting
                    // from BASIC.
                    if (rule.policy.compareTo(result.policy) >= 0) {
                        result.policy = rule.policy;
                    }

                    // Allowed and blocked names are unions across every matching rule, so one name
                    // can land in both sets.
                    result.allowed.addAll(rule.allowedParams);
                    result.blocked.addAll(rule.blockedParams);
                }
            }

            // Stored under the same key that resolve looks up.
            cache.put(url, result);
        }

        return result;
    }

    public static final class Rule  {
        public Pattern pattern;

        public Response policy;

        public List<String> allowedParams;

        public List<String> blockedParams;

        private Rule() {
        }
    }

    /**
     * The defaults, BASIC and empty sets, are also what callers get when no rule matches.
     */
    public static final class MatchResult {
        public Response policy = Response.BASIC;

        public Set<String> allowed = new HashSet<>();

        public Set<String> blocked = new HashSet<>();
    }

    /**
     * Extends IllegalStateException, so it is unchecked and can pass through resolve undeclared.
     */
    public static class RuleStateException extends IllegalStateException {

        public RuleStateException(String s) {
            super(s);
        }
    }
}
