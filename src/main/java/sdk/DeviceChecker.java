package sdk;

import java.lang.reflect.Method;

/** Reads Android system properties. */
public class DeviceChecker {

    private DeviceChecker() {
    }

    /** The property's value, or def when it is unset or cannot be read. */
    public static String getValue(String key, String def) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, def);
            return value == null ? def : (String) value;
        } catch (Exception e) {
            return def;
        }
    }
}
