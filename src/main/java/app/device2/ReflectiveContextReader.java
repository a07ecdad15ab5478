/*
 * Loads a class by a name from ServiceRouter, creates an instance with its no-argument
 * constructor, and looks up a public method that takes a Context. invokeProvider later calls that
 * method on the instance and returns its result as a String. The constructor swallows every
 * failure and leaves the instance or method null, in which case invokeProvider returns null.
 */
package app.device2;

import android.content.Context;

import com.common.decrypt_string;

import java.lang.reflect.Method;

public class ReflectiveContextReader {
    private Method contextMethod;
    private final Context context;
    private Object providerInstance;
    private Class providerClass;

    public String invokeProvider() {
        Context context = this.context;
        Method method = this.contextMethod;
        Object instance = this.providerInstance;
        if (instance != null && method != null) {
            try {
                // A non-String result makes the cast throw ClassCastException, which is caught and
                // ends in null.
                return (String) method.invoke(instance, context);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public ReflectiveContextReader(Context context) {
        this.context = context;
        String encodedClassName = decrypt_string.decrypt(new int[0]);
        try {
            Class<?> providerType = Class.forName((String) ServiceRouter.invoke(16777217, 0, 0L, encodedClassName, new byte[0]));
            this.providerClass = providerType;
            this.providerInstance = providerType.newInstance();
        } catch (Exception ignored) {
        }
        try {
            // If the class failed to load, providerClass is null and this throws
            // NullPointerException, which the catch absorbs, leaving contextMethod null.
            this.contextMethod = this.providerClass.getMethod((String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[0]), Context.class);
        } catch (Exception ignored) {
        }
    }
}
