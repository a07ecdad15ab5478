/*
 * Builds hashed cache keys from request fields. The factory method returns an anonymous generator
 * whose two methods both pass a string through the memoizing hashKey. The full key joins the URL,
 * option, variant, mode and format, each after a fixed decoded label; the URL-only key hashes just
 * the URL. Hash results are kept in a WeakHashMap keyed by the input string.
 */
package com.bytedance.sdk.component.cache.factory;

import com.bytedance.sdk.component.cache.CacheRequest;
import com.bytedance.sdk.component.cache.KeyGenerator2;
import com.bytedance.sdk.component.cache.impl.util.KeyHasher;
import com.common.decrypt_string;

import java.util.WeakHashMap;

public class CacheKeyFactory {

    public static KeyGenerator2 createKeyGenerator() {
        return new KeyGenerator2() {
            // Weak keys let an entry be dropped once nothing else strongly holds that input
            // string, so a later call may simply hash again.
            private WeakHashMap<String, String> keyCache = new WeakHashMap<>();

            @Override
            public String createKey(CacheRequest request) {
                // Two requests that differ only in, say, mode give different strings and so
                // different hashes, while identical fields always yield the same key.
                StringBuilder builder = new StringBuilder(request.getUrl());
                builder.append(decrypt_string.decrypt(new int[]{61353, 138, 222, 192, 205, 221, 193, 148})).append(request.getOption());
                builder.append(decrypt_string.decrypt(new int[]{36182, 117, 62, 51, 63, 49, 62, 34, 107})).append(request.getVariant());
                builder.append(decrypt_string.decrypt(new int[]{49752, 123, 43, 59, 57, 52, 61, 44, 33, 40, 61, 101})).append(request.getMode());
                builder.append(decrypt_string.decrypt(new int[]{58132, 55, 118, 125, 96, 121, 117, 100, 87, 123, 122, 114, 125, 115, 41})).append(request.getFormat());
                return hashKey(builder.toString());
            }

            @Override
            public String createKeyFromUrl(CacheRequest request) {
                return hashKey(request.getUrl());
            }

            // Remembers hashed keys so a repeated key is hashed only once.
            private String hashKey(String s) {
                String key = keyCache.get(s);
                // On a miss the hash is computed and stored; a hit returns the stored value
                // without calling KeyHasher.
                if (key == null) {
                    key = KeyHasher.hash(s);
                    keyCache.put(s, key);
                }
                return key;
            }
        };
    }
}
