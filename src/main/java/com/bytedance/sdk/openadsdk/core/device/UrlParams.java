/*
 * Parses query parameters out of a link and rebuilds a link from a parameter map. buildUrl cuts
 * the link at a fixed marker and prefixes a fixed string, and parseQuery splits the resulting
 * URL's query into an insertion-ordered map. appendParams drops any existing query through
 * stripQuery and then writes the map's entries back. Two specific keys are URL-decoded when parsed
 * and URL-encoded when appended; all other keys and values pass through unchanged.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlParams {

    /**
     * Returns null for a null or empty link, for a link without the marker, or when URL
     * construction throws. Text before the first marker is discarded, so any prefix the link had
     * is replaced by the fixed one.
     */
    private static URL buildUrl(String link) {
        if (link == null || link.length() == 0) {
            return null;
        }
        String strBaseUrl = decrypt_string.decrypt(new int[]{43434, 144, 133, 133});
        if (!link.contains(strBaseUrl)) {
            return null;
        }
        int nIndex = link.indexOf(strBaseUrl);
        String needLink = link.substring(nIndex);
        URL url = null;
        try {
            String strBase = decrypt_string.decrypt(new int[]{45381, 45, 49, 49, 53});
            String strUrl = new StringBuilder(strBase).append(needLink).toString();
            url = new URL(strUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Never returns null: every early exit, and any exception, returns the map as filled so far,
     * which may be empty.
     */
    public static Map<String, String> parseQuery(String link) {
        String spliter = decrypt_string.decrypt(new int[]{39396, 145, 150, 136, 217});
        Map<String, String> queryPairs = new LinkedHashMap<String, String>();
        URL url = buildUrl(link);
        if (url == null) {
            return queryPairs;
        }
        try {
            String query = url.getQuery();
            if (query == null) {
                return queryPairs;
            }
            // Everything from four characters past the start of the splitter is URL-decoded with a
            // fixed charset and stored under a fixed key. Only the text before the splitter is
            // split into pairs below.
            if (query.contains(spliter)) {
                int index = query.indexOf(spliter);
                String strParams = query.substring(index + 4);
                String key = decrypt_string.decrypt(new int[]{61609, 220, 219, 197});
                queryPairs.put(key, URLDecoder.decode(strParams, decrypt_string.decrypt(new int[]{45846, 67, 66, 80, 59, 46})));
                query = query.substring(0, index);
            }
            if (query.length() <= 0) {
                return queryPairs;
            }
            String[] pairs = query.split(decrypt_string.decrypt(new int[]{3894, 16}));
            int length = pairs.length;
            for (int i = 0; i < length; i++) {
                String para = pairs[i];
                int idx = para.indexOf(decrypt_string.decrypt(new int[]{7488, 125}));
                // A pair needs a non-empty key and a non-empty value. In a three-character pair
                // with the separator in the middle, idx is 1 and passes. A separator at index 0 or
                // at the last index drops the pair, and a missing separator gives -1, which also
                // drops it. A repeated key replaces the earlier value but keeps its first
                // position.
                if (idx > 0 && idx < para.length() - 1) {
                    String key = para.substring(0, idx);
                    String value = para.substring(idx + 1);
                    // For the two special keys, both key and value are URL-decoded with the fixed
                    // charset; all other pairs are stored as raw text.
                    if (decrypt_string.decrypt(new int[]{46184, 4, 1, 30, 13, 55, 27, 0, 7, 26, 28, 55, 28, 7, 29, 11, 0, 55, 24, 9, 26, 9, 5, 27}).equals(key)) {
                        queryPairs.put(URLDecoder.decode(para.substring(0, idx), decrypt_string.decrypt(new int[]{45846, 67, 66, 80, 59, 46})),
                                URLDecoder.decode(para.substring(idx + 1), decrypt_string.decrypt(new int[]{45846, 67, 66, 80, 59, 46})));
                    } else {
                        if (decrypt_string.decrypt(new int[]{37420, 73, 84, 88, 94, 77, 115, 92, 77, 66, 75, 64, 73, 115, 95, 79, 68, 73, 65, 73, 115, 92, 77, 94, 77, 65, 95}).equals(key)) {
                            queryPairs.put(URLDecoder.decode(para.substring(0, idx), decrypt_string.decrypt(new int[]{45846, 67, 66, 80, 59, 46})),
                                    URLDecoder.decode(para.substring(idx + 1), decrypt_string.decrypt(new int[]{45846, 67, 66, 80, 59, 46})));
                        } else {
                            queryPairs.put(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryPairs;
    }

    /**
     * Returns the text before the first occurrence of a fixed marker, or the whole url when the
     * marker is absent; url must not be null.
     */
    public static String stripQuery(String url) {
        String key = decrypt_string.decrypt(new int[]{53801, 22});
        if (url.contains(key)) {
            String host = url.substring(0, url.indexOf(key));
            return host;
        } else {
            return url;
        }
    }

    /**
     * Returns a fixed fallback string when url is empty or when params is null or empty.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (!TextUtils.isEmpty(url) && params != null && params.size() > 0) {
            url = stripQuery(url);
            StringBuilder builder = new StringBuilder(url);
            builder.append(decrypt_string.decrypt(new int[]{3305, 214}));
            try {
                // Each non-final entry is followed by a fixed joiner, and the final entry gets
                // none. Entries with either special key are URL-encoded and the rest are appended
                // raw, so a null value becomes the text null. For example, entries a to 1 and b to
                // 2 give the stripped url, the marker, then a, separator, 1, joiner, b, separator,
                // 2.
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (true) {
                    Map.Entry<String, String> entry;
                    String key;
                    String equal = decrypt_string.decrypt(new int[]{62826, 87});
                    String encode = decrypt_string.decrypt(new int[]{42467, 182, 183, 165, 206, 219});
                    while (true) {
                        // Reached once the final entry has been written, whichever branch wrote
                        // it.
                        if (!iterator.hasNext()) {
                            return builder.toString();
                        }
                        entry = (Map.Entry) iterator.next();
                        key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        boolean isEnd = !iterator.hasNext();
                        String privacy = decrypt_string.decrypt(new int[]{60248, 61, 32, 44, 42, 57, 7, 40, 57, 54, 63, 52, 61, 7, 43, 59, 48, 61, 53, 61, 7, 40, 57, 42, 57, 53, 43});
                        String model = decrypt_string.decrypt(new int[]{12488, 164, 161, 190, 173, 151, 187, 160, 167, 186, 188, 151, 188, 167, 189, 171, 160, 151, 184, 169, 186, 169, 165, 187});
                        if (isEnd) {
                            if (model.equals(key) || privacy.equals(key)) {
                                // the last pair is URL-encoded after leaving the inner loop
                                break;
                            }
                            builder.append(key + equal + value);
                        } else if (model.equals(key) || privacy.equals(key)) {
                            builder.append(URLEncoder.encode(entry.getKey(), encode) + equal + URLEncoder.encode(entry.getValue(), encode) + decrypt_string.decrypt(new int[]{13326, 40}));
                        } else {
                            builder.append(key + equal + value + decrypt_string.decrypt(new int[]{13326, 40}));
                        }
                    }
                    // Runs only for a final entry with a special key. The outer loop then
                    // re-enters the inner one, which returns at once.
                    builder.append(URLEncoder.encode(entry.getKey(), encode) + equal + URLEncoder.encode(entry.getValue(), encode));
                }
            } catch (Exception e) {

            }
            // Reached only when encoding throws, and returns the partly built string.
            return builder.toString();
        } else {
            return decrypt_string.decrypt(new int[]{65});
        }
    }


}
