/*
 * Splits a URL into a base part and a key-value map, and rebuilds it with one chosen key placed
 * first. parse splits once on one separator, then the query on a second and each pair on a third.
 * normalize copies the leading key first into a LinkedHashMap so that order survives, then
 * buildUrl joins everything back, using the first separator only when the base does not already
 * contain either separator.
 */
package com.bytedance.sdk.openadsdk.helper;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlParser {

    public static ParseResult parse(String url) {
        // Both fields stay null for null input and for the one special trimmed value checked
        // below.
        ParseResult rt = new ParseResult();
        if (url == null) {
            return rt;
        }
        url = url.trim();
        if (url.equals(decrypt_string.decrypt(new int[]{10561}))) {
            return rt;
        }
        // split takes a regular expression; only arr[1] is used, so text after any further
        // separator match is dropped.
        String[] arr = url.split(decrypt_string.decrypt(new int[]{37589, 137, 234}));
        rt.baseUrl = arr[0];
        // No separator found: baseUrl is the whole trimmed string and params stays null.
        if (arr.length == 1) {
            return rt;
        }

        String paramStr = arr[1];
        String[] paramList = paramStr.split(decrypt_string.decrypt(new int[]{3950, 72}));
        // A HashMap has no key order, so apart from the leading key the rebuilt query order is
        // unspecified.
        rt.params = new HashMap<>();

        for (String param : paramList) {
            String[] p = param.split(decrypt_string.decrypt(new int[]{26123, 54}));
            // Pairs without a value are dropped, extra pieces beyond two are ignored, and a
            // repeated key keeps its last value.
            if (p.length >= 2) {
                rt.params.put(p[0], p[1]);
            }
        }

        return rt;
    }

    public static String normalize(String originUrl) {
        ParseResult result = UrlParser.parse(originUrl);
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();

        // params is null when there was no query, so the URL is rebuilt from the base alone.
        if (result.params != null) {
            // This key is moved to the front of the rebuilt query
            String leadingKey = decrypt_string.decrypt(new int[]{56933, 19});
            if (result.params.containsKey(leadingKey)) {
                paramMap.put(leadingKey, result.params.get(leadingKey));
                // Removed so the loop below copies only the remaining keys; this changes the
                // freshly parsed map only.
                result.params.remove(leadingKey);
            }
            for (Map.Entry<String, String> entry : result.params.entrySet()) {
                paramMap.put(entry.getKey(), entry.getValue());
            }
        }

        return buildUrl(result.baseUrl, paramMap);
    }

    private static String buildUrl(String baseUrl, LinkedHashMap<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        // A null base, from null or special-value input, gives an empty string.
        if (baseUrl == null) {
            return stringBuilder.toString();
        }

        stringBuilder.append(baseUrl);
        boolean hasQuery = false;
        String firstSeparator = decrypt_string.decrypt(new int[]{53460, 235});
        String nextSeparator = decrypt_string.decrypt(new int[]{15940, 98});
        // If the base already contains either separator, every param is appended with the second
        // separator.
        if (baseUrl.contains(firstSeparator) || baseUrl.contains(nextSeparator)) {
            hasQuery = true;
        }

        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                if (!hasQuery) {
                    stringBuilder.append(firstSeparator);
                    hasQuery = true;
                } else {
                    stringBuilder.append(nextSeparator);
                }
                stringBuilder.append(key);
                stringBuilder.append(decrypt_string.decrypt(new int[]{29764, 121}));
                stringBuilder.append(params.get(key));
            }
        }

        return stringBuilder.toString();
    }

    /**
     * params is null, not empty, when the URL had no query part.
     */
    public static class ParseResult {
        public String baseUrl;
        public Map<String, String> params;
    }
}
