/*
 * Turns the query part of a URL into a JSONObject. The whole string is decoded with a named
 * charset, everything after the first '?' is scanned, and each regex match puts group 1 as key and
 * group 2 as value. There is no '?' gives an empty object; any Throwable, including null input, is
 * swallowed and returns what was collected.
 */
package com.bytedance.sdk.component.text;

import com.common.decrypt_string;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class QueryParser {

    public static JSONObject parseQuery(String queryString) {
        JSONObject queryMap = new JSONObject();
        try {
            // Decoding happens before splitting, so encoded separators inside values become real
            // separators.
            String decoded = URLDecoder.decode(queryString, decrypt_string.decrypt(new int[]{61371, 238, 239, 253, 150, 131}));
            int index = decoded.indexOf('?');
            if (index == -1) {
                return queryMap;
            }

            String queryPart = decoded.substring(index + 1);
            Pattern pattern = Pattern.compile(decrypt_string.decrypt(new int[]{29356, 132, 247, 242, 138, 145, 241, 135, 133, 145, 132, 240, 136, 240, 215, 247, 242, 209, 241, 135, 240, 209, 133}));
            Matcher matcher = pattern.matcher(queryPart);

            while (matcher.find()) {
                String key = matcher.group(1);
                String value = matcher.group(2);
                // JSONObject.put replaces earlier values, so the last value wins for a repeated
                // key.
                queryMap.put(key, value);
            }
        } catch (Throwable e) {
            e.toString();
        }

        return queryMap;
    }
}
