/*
 * Looks up fields by name on a class or its superclasses, makes them accessible, and caches each
 * found field under a class-plus-name key. getNamedFieldValue combines the lookup with reading the
 * value.
 */
package com.bytedance.sdk.openadsdk.core.abi;

import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtils {
    /**
     * Entries are never removed. Misses are not cached, so a missing field re-walks the hierarchy
     * on every call.
     */
    private static Map<String, Field> fieldCache = new HashMap<>();

    public static Field findField(Class<?> clazz, String field) {
        Field f;
        String key = cacheKey(clazz, field);
        // The lock covers only map access; the hierarchy walk runs unlocked, so two threads may
        // both find and store the same field under one key.
        synchronized (fieldCache) {
            f = fieldCache.get(key);
        }
        if (f != null) {
            if (!f.isAccessible()) {
                f.setAccessible(true);
            }
            return f;
        }
        // Walk up the class hierarchy until the field is found
        Class<?> targetClass = clazz;
        // For a field declared on a superclass, getDeclaredField throws on the subclass and the
        // loop moves up; after Object it gives null.
        while (targetClass != null) {
            try {
                f = targetClass.getDeclaredField(field);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                synchronized (fieldCache) {
                    fieldCache.put(key, f);
                }
                return f;
            } catch (NoSuchFieldException e) {
                targetClass = targetClass.getSuperclass();
            }
        }
        return null;
    }

    private static String cacheKey(Class<?> clazz, String field) {
        // The key joins the class's toString, a constant separator and the field name.
        return clazz.toString() + decrypt_string.decrypt(new int[]{26242, 161}) + field;
    }

    public static Object getFieldValue(Field field, Object target) throws IllegalAccessException {
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        return field.get(target);
    }

    /**
     * Returns null both when the field is missing and when its value is null.
     */
    public static Object getNamedFieldValue(Object target, String fieldName) throws IllegalAccessException {
        Object obj = null;
        Field field = findField(target.getClass(), fieldName);
        if (field != null) {
            obj = getFieldValue(field, target);
        }
        return obj;
    }
}
