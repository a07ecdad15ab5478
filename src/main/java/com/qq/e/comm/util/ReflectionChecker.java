/*
 * Reports whether an object's runtime class itself declares a given zero-argument method. Each
 * answer is cached in a static map keyed by class, method name and parameter types, so repeated
 * checks skip reflection.
 */
package com.qq.e.comm.util;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class ReflectionChecker {
    /**
     * Holds both positive and negative results; entries are never removed, so the map grows with
     * each distinct class and method checked.
     */
    private static final Map<String, Boolean> checkCache = new HashMap<>();

    /**
     * Builds a key from the class name, a separator, the method name and one prefixed type name
     * per parameter, so overloads get separate entries; a null class gets a fixed key instead.
     */
    private static boolean hasDeclaredMethod(Class<?> cls, String methodName, Class<?>... parameterTypes) {
        Object cacheKeyBuilder;
        if (cls == null) {
            cacheKeyBuilder = decrypt_string.decrypt(new int[]{18541});
        } else {
            cacheKeyBuilder = new StringBuilder();
            ((StringBuilder)cacheKeyBuilder).append(cls.getName());
            ((StringBuilder)cacheKeyBuilder).append(decrypt_string.decrypt(new int[]{42415, 140}));
            ((StringBuilder)cacheKeyBuilder).append(methodName);
            for (Class<?> parameterType : parameterTypes) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(decrypt_string.decrypt(new int[]{37653, 74}));
                stringBuilder.append(parameterType.getName());
                ((StringBuilder)cacheKeyBuilder).append(stringBuilder.toString());
            }
            cacheKeyBuilder = ((StringBuilder)cacheKeyBuilder).toString();
        }
        Map<String, Boolean> cache = checkCache;
        Boolean hasMethod = cache.get(cacheKeyBuilder);
        if (hasMethod == null) {
            try {
                // getDeclaredMethod sees only methods declared on cls itself, including non-public
                // ones, so a method the class merely inherits gives false.
                cls.getDeclaredMethod(methodName, parameterTypes);
                cache.put((String)cacheKeyBuilder, true);
                return true;
            } catch (NoSuchMethodException exception) {
                checkCache.put((String)cacheKeyBuilder, false);
                return false;
            }
        }
        // A cache hit returns the stored answer without calling reflection again.
        return true == hasMethod.booleanValue();
    }

    /**
     * Null yields false; otherwise checks the runtime class for a no-argument method whose name
     * comes from decrypt_string.
     */
    public static boolean supportsPrimaryApi(Object obj) {
        if (obj == null) {
            return false;
        }
        return hasDeclaredMethod(obj.getClass(), decrypt_string.decrypt(new int[]{12269, 130, 131, 191, 136, 131, 137, 136, 159, 171, 140, 132, 129}), new Class[0]);
    }

    /**
     * Same check as supportsPrimaryApi, but for a different method name, with a separate cache
     * entry.
     */
    public static boolean supportsSecondaryApi(Object obj) {
        if (obj == null) {
            return false;
        }
        return hasDeclaredMethod(obj.getClass(), decrypt_string.decrypt(new int[]{16646, 105, 104, 84, 99, 104, 98, 99, 116, 85, 115, 101, 101, 99, 117, 117}), new Class[0]);
    }
}
