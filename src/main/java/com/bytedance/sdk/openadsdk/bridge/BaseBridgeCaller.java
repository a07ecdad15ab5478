/*
 * Invokes reflectively registered methods by integer id. registerMethod stores an id-to-Method
 * pair, setTarget supplies the receiver, and call looks up the id and invokes the method.
 * Subclasses provide only the log tag. If the method or the target is missing, or the invocation
 * throws, call logs the id and returns null, so a caller cannot tell a failure from a method that
 * returned null.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.lang.reflect.Method;

public abstract class BaseBridgeCaller implements BridgeCaller {
    /**
     * Keyed by method id; registering the same id again replaces the earlier Method.
     */
    private SparseArray<Method> methods = new SparseArray<>();
    private Object target;

    @Override
    public <T> T call(int methodId, Object... args) {
        Method method = methods.get(methodId);
        // The log prefix is built before the checks because both failure messages below use it.
        String s = decrypt_string.decrypt(
                new int[]{
                        32589, 46, 44, 33, 33, 109, 32, 40, 57, 37, 34,
                        41, 109});
        // Either a method that was never registered or a target that was never set ends the call
        // here with null.
        if (method == null || target == null) {
            LogUtils.log(getTag(), s + methodId +
                    decrypt_string.decrypt(
                            new int[]{
                                    4239, 175, 233, 238, 230, 227, 234, 235, 175,
                                    233, 224, 253, 175, 225, 250, 227, 227, 175}));
            return null;
        }
        try {
            // a Class target means the registered methods are static
            if (target instanceof Class) {
                // A null receiver makes Method.invoke call a static method, which is what a Class
                // target stands for.
                return (T) method.invoke(null, args);
            } else {
                return (T) method.invoke(target, args);
            }
        } catch (Throwable throwable) {
            // Catching Throwable covers InvocationTargetException from the invoked method as well
            // as access and argument errors.
            LogUtils.log(getTag(), s + methodId +
                    decrypt_string.decrypt(
                            new int[]{
                                    28760, 120, 62,
                                    57, 49, 52, 61, 60, 98, 120}) +
                    throwable.getMessage());
            return null;
        }
    }

    /**
     * Used as the log tag for both failure messages in call.
     */
    public abstract String getTag();

    @Override
    public void registerMethod(int methodId, Method method) {
        methods.put(methodId, method);
    }

    @Override
    public void setTarget(Object target) {
        // A Class object here selects static invocation in call; any other object becomes the
        // instance receiver.
        this.target = target;
    }
}
