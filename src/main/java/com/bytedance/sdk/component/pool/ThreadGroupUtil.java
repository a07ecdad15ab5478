/*
 * Reaches a top-level ThreadGroup through reflection on a static ThreadGroup field and counts the
 * live threads in it. Any reflection failure is logged and becomes null, which countActiveThreads
 * turns into 0.
 */
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.lang.reflect.Field;

public final class ThreadGroupUtil {

    private static void logError(Throwable e) {
        String message = String.valueOf(e.getMessage());
        LogUtils.log(decrypt_string.decrypt(new int[]{191, 239, 203, 215, 205, 218, 222, 219, 234, 203, 214, 211}), message);
    }

    public static ThreadGroup getSystemThreadGroup() {
        final String tg = decrypt_string.decrypt(new int[]{55825, 98, 104, 98, 101, 116, 124, 69, 121, 99, 116, 112, 117, 86, 99, 126, 100, 97});
        try {
            // The field name is decoded at runtime; passing ThreadGroup.class to field.get works
            // only because the field is static, where the argument is ignored.
            Field field = ThreadGroup.class.getDeclaredField(tg);
            field.setAccessible(true);
            ThreadGroup object = (ThreadGroup) field.get(ThreadGroup.class);
            return object;
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }

    public static int countActiveThreads() {
        int c = 0;
        ThreadGroup group = getSystemThreadGroup();
        if (group == null) return c;
        c = group.activeCount();
        try {
            // activeCount is only an estimate, so the array gets 50% headroom (20 gives 30) for
            // threads started meanwhile; enumerate returns how many were actually stored. If
            // enumerate throws, the estimate is returned.
            Thread[] list = new Thread[c + c / 2];
            c = group.enumerate(list);
        } catch (Throwable ignored) {
        }

        return c;
    }
}
