/*
 * Calls a public static no-argument method, with class and method names taken from ServiceRouter,
 * and returns its result as a Long. Null is returned when the class cannot be loaded, when the
 * method is missing, when the call throws, or when the result is not a Long.
 */
package app.device2;

import com.common.decrypt_string;

import java.lang.reflect.Method;

public final class ReflectiveLongReader extends ServiceRouter.Handler {
    @Override
    public Object process(int i, long j, String str, Object obj) throws Throwable {
        String encodedClassName = decrypt_string.decrypt(new int[0]);
        Class<?> targetClass = null;
        try {
            targetClass = Class.forName((String) ServiceRouter.invoke(16777217, 0, 0L, encodedClassName, new byte[0]));
        } catch (Throwable ignored) {
        }
        if (targetClass == null) {
            return null;
        }
        String encodedMethodName = decrypt_string.decrypt(new int[0]);
        try {
            Method method = targetClass.getMethod((String) ServiceRouter.invoke(16777217, 0, 0L, encodedMethodName, new byte[0]));
            if (method == null) {
                return null;
            }
            // The null receiver works only for a static method; an instance method throws here,
            // and that ends in null.
            return (Long) method.invoke(null);
        } catch (Throwable ignored) {
            return null;
        }
    }
}
