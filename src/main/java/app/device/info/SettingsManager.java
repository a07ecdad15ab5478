package app.device.info;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plugin factory of the SDK. Each plugin type has a number (the constant on its interface):
 * 1 user/login (GameSdkInterface), 2 pay (PayProcessor), 3 LoginApi, 4 share (ShareCallback),
 * 5 SdkBridge, 6 SdkExtendedListener, 7 the ad adapter. The channel build names the class of each
 * type; a type with no class gives null. Classes are looked up by name so a channel's plugin can
 * be left out of the build without breaking the core. Application modules
 * (SdkLifecycleListener) are listed the same way.
 */
public class SettingsManager {
    private static final String TAG = "SettingsManager";

    public static final int TYPE_USER = GameSdkInterface.VERSION;
    public static final int TYPE_PAY = PayProcessor.TYPE_DEFAULT;
    public static final int TYPE_LOGIN_API = LoginApi.RETRY_LIMIT;
    public static final int TYPE_SHARE = ShareCallback.LEVEL;
    public static final int TYPE_BRIDGE = SdkBridge.TYPE;
    public static final int TYPE_EXTENDED = SdkExtendedListener.LIMIT;
    public static final int TYPE_AD = 7;

    private static SettingsManager instance;

    /** Plugin class of each type for this channel. */
    private final Map<Integer, String> pluginClasses = new HashMap<>();
    /** Application modules of this channel, created in this order. */
    private final List<String> moduleClasses = new ArrayList<>();
    /** Instances made so far, one per type. */
    private final Map<Integer, Object> plugins = new HashMap<>();

    private SettingsManager() {
        pluginClasses.put(TYPE_USER, "com.solnenix.rhsdk.XiaoMiUser");
        pluginClasses.put(TYPE_PAY, "app.device.info.PayHandler");
        pluginClasses.put(TYPE_BRIDGE, "app.device.info.NoOpPayListener");
        pluginClasses.put(TYPE_AD, "com.soldevel.rhsdk.XiaoMiAd");
        moduleClasses.add("com.solnenix.rhsdk.UMengApplication");
    }

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    public String getPluginClass(int type) {
        return pluginClasses.get(type);
    }

    /**
     * Returns the plugin of this type, making it on the first call (with the SDK's current
     * activity when its class takes one). Null when the channel has no such plugin or it cannot
     * be made.
     */
    public synchronized Object createInstance(int type) {
        Object plugin = plugins.get(type);
        if (plugin == null) {
            plugin = newInstance(pluginClasses.get(type), SdkManager.getInstance().getActivity());
            if (plugin != null) {
                plugins.put(type, plugin);
            }
        }
        return plugin;
    }

    /**
     * Same as createInstance; used by the bridges that only read the plugin.
     */
    public Object getValue(int type) {
        return createInstance(type);
    }

    public synchronized void clear() {
        plugins.clear();
    }

    /**
     * Makes the application modules that this channel lists; a module that cannot be made is
     * skipped.
     */
    public List<SdkLifecycleListener> createModules() {
        List<SdkLifecycleListener> modules = new ArrayList<>();
        for (String className : moduleClasses) {
            Object module = newInstance(className, null);
            if (module instanceof SdkLifecycleListener) {
                modules.add((SdkLifecycleListener) module);
            }
        }
        return modules;
    }

    private static Object newInstance(String className, Activity activity) {
        if (className == null) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(className);
            for (Constructor<?> c : cls.getConstructors()) {
                Class<?>[] types = c.getParameterTypes();
                // A plugin that takes an Activity (or Context) gets the current activity.
                if (types.length == 1 && activity != null && types[0].isAssignableFrom(Activity.class)) {
                    return c.newInstance(activity);
                }
            }
            return cls.getConstructor().newInstance();
        } catch (Throwable e) {
            Log.w(TAG, "plugin " + className + " not available: " + e);
            return null;
        }
    }
}
