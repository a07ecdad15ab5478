package app.device2;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.lang.reflect.Method;

/**
 * Reads the device id that some vendors keep in a system property (the property name comes from
 * the core's encoded strings, like the names of the other readers). Null when unset or unreadable.
 */
public class SystemPropertyIdReader {
    private final Context context;

    public SystemPropertyIdReader(Context context) {
        this.context = context;
    }

    public String read() {
        String key = (String) ServiceRouter.invoke(ServiceRouter.DECODE_STRING, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, "");
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Throwable e) {
            return null;
        }
    }
}
