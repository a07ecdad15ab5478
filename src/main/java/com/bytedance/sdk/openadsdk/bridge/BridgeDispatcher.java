/*
 * Routes objects handed to the SDK by the value of their TTC annotation. dispatchSafely is the
 * public entry point; it wraps dispatchEvent so that any Throwable is logged instead of thrown. A
 * target whose name matches the log name is installed as the LogAdapter logger if it implements
 * TTILog. A target matching the report name has its TTM-annotated methods registered on a new
 * EventReporter, which becomes the shared EventReporter.bridge. getBridge and unregisterBridge
 * read and clear that static field, and any other name is only logged.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTC;
import com.bytedance.sdk.openadsdk.TTM;
import com.bytedance.sdk.openadsdk.api.TTILog;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.common.decrypt_string;

import java.lang.reflect.Method;

/**
 * 桥事件分发器
 */
public class BridgeDispatcher {

    /** 注册所有事件 */
    private static void registerAnnotatedMethods(Object target) {
        // When logging is disabled nothing is registered and EventReporter.bridge keeps its
        // current value.
        if(!LogUtils.isEnabled()) {
            return;
        }
        // A new caller is published on each registration, replacing any earlier bridge.
        BridgeCaller caller = new EventReporter();
        EventReporter.bridge = caller;
        // For a Class target its own declared methods are scanned, and for an instance those of
        // its runtime class; inherited methods are not included.
        Method[] declaredMethods = (target instanceof Class ? (Class<?>) target : target.getClass()).getDeclaredMethods();
        for (Method method : declaredMethods) {
            TTM bridgeMethod = method.getAnnotation(TTM.class);
            if (bridgeMethod == null) {
                continue;
            }
            // Needed so that private annotated methods can still be invoked later.
            method.setAccessible(true);
            // If two methods carry the same TTM id, the one scanned later overwrites the earlier
            // one.
            caller.registerMethod(bridgeMethod.value(), method);
        }
        // The target is set only after every method is registered, and until then call returns
        // null.
        caller.setTarget(target);
    }

    /** 处理事件 */
    private static void dispatchEvent(Object target) {
        if (target == null) {
            return;
        }
        // Only the two names below trigger an action; every non-null target still reaches the log
        // line that follows.
        String bridgeName = getBridgeName(target);
        //日志类事件
        if (bridgeName.equals(decrypt_string.decrypt(
                new int[]{18521, 53, 54,
                        62}))) {
            logToAdapter(target);
        //上报类事件
        } else if (bridgeName.equals(decrypt_string.decrypt(
                new int[]{47702, 56, 51,
                        34}))) {
            registerAnnotatedMethods(target);
        }
        // The log line is written for both branches and also for unrecognised names.
        String log = decrypt_string.decrypt(
                new int[]{38661, 119, 96, 98, 108, 118, 113, 96, 119, 37,
                        106, 103, 111, 96, 102, 113, 37, 37}) +
                target + decrypt_string.decrypt(
                new int[]{7988, 20, 71, 65, 87, 87, 81, 71, 71, 81, 80,
                        74, 20});
        LogUtils.log(decrypt_string.decrypt(
                new int[]{62704, 184, 159, 159, 155, 191, 146, 154,
                        149, 147, 132}), log);
    }

    /**
     * Any failure during dispatch, such as a reflection error, is logged with the target and never
     * reaches the caller.
     */
    public static void dispatchSafely(Object target) {
        try {
            dispatchEvent(target);
        } catch (Throwable throwable) {
            String s = decrypt_string.decrypt(
                    new int[]{31313, 35, 52,
                            54, 56, 34, 37, 52, 35, 113, 62, 51, 59, 52, 50,
                            37, 113, 113}) +
                    target +
                    decrypt_string.decrypt(
                            new int[]{55179, 171, 237, 234, 226, 231, 238, 239,
                                    171, 237, 228, 249, 177, 171}) +
                    throwable.getMessage();
            LogUtils.log(decrypt_string.decrypt(
                    new int[]{45100, 100, 67, 67, 71, 99, 78,
                            70, 73, 79, 88}), s);
        }
    }

    /**
     * Falls back to a fixed name when the target is null or has no TTC annotation.
     */
    private static String getBridgeName(Object target) {
        String defaultName = decrypt_string.decrypt(
                new int[]{
                        7760});
        if (target == null) {
            return defaultName;
        }
        TTC bridgeName;
        // For a Class target the annotation is read from that class itself, not from
        // java.lang.Class.
        if (target instanceof Class) {
            bridgeName = (TTC) ((Class) target).getAnnotation(TTC.class);
        } else {
            bridgeName = target.getClass().getAnnotation(TTC.class);
        }
        if (bridgeName == null) {
            return defaultName;
        }
        return bridgeName.value();
    }

    private static void logToAdapter(Object target) {
        // Targets under the log name that do not implement TTILog are ignored.
        if (target instanceof TTILog) {
            LogAdapter.setLogger((TTILog) target, true);
        }
    }

    /**
     * Despite its name, this only clears the bridge registered under the target's TTC name;
     * nothing is dispatched.
     */
    public static void dispatchByTarget(Object toRegister) {
        String bridgeName = getBridgeName(toRegister);
        unregisterBridge(bridgeName);
    }

    /**
     * Only the report name returns the shared bridge; any other name gives null, and a null event
     * throws.
     */
    public static BridgeCaller getBridge(String event) {
        BridgeCaller bridge = null;
        if (event.equals(decrypt_string.decrypt(
                new int[]{13776, 190,
                        181, 164}))) {
            bridge = EventReporter.bridge;
        }
        return bridge;
    }

    /**
     * Clearing the field makes every EventReporter helper return early until a report target is
     * dispatched again.
     */
    public static void unregisterBridge(String event) {
        if (event.equals(decrypt_string.decrypt(
                new int[]{17093, 171,
                        160, 177}))) {
            EventReporter.bridge = null;
        }
    }
}
