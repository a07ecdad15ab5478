/*
 * Forwards integer queries and an event to the caller held in AdConfigManager slot 4, packing the
 * key as value 0 of a value set. The three query methods differ only in their call code (101, 102,
 * 103) and in one special key each answers locally without a call. Any failure or null result
 * yields 0, so callers cannot tell an error from a real zero. dispatchEvent sends code 100 on SDK
 * version codes 5500 and above and falls back to a reflective static call on older ones.
 */
package com.bytedance.sdk.openadsdk.helper;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.MediationValueSetBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class CallerBridge {
    private static Map<String, Field> fieldCache = new HashMap<>();

    private static void dispatchLegacy(String className) {
        Class<?> targetClass = null;
        Method targetMethod = null;

        try {
            targetClass = Class.forName(decrypt_string.decrypt(new int[]{51180, 143, 131, 129, 194, 142, 149, 152, 137, 136, 141, 130, 143, 137, 194, 156, 141, 130, 139, 128, 137, 194, 182, 137, 153, 159}));
            targetMethod = targetClass.getDeclaredMethod(decrypt_string.decrypt(new int[]{15061, 160, 187, 156, 187, 166, 161, 180, 185, 185, 133, 185, 160, 178, 188, 187}), String.class);
            // Static method, so the receiver is null; any failure, including a missing class or
            // method, is silently dropped.
            targetMethod.invoke(null, className);
        } catch (Throwable throwable) {
            // Reflection failures are ignored
        }
    }

    public static int getCodeForKey(String key) {
        if (TextUtils.equals(decrypt_string.decrypt(new int[]{35221, 246, 250, 248, 187, 247, 236, 225, 240, 241, 187, 229, 244, 251, 242, 249, 240}), key)) {
            // This key gets the fixed value 6430 without asking the caller.
            return 6430;
        }

        // Other keys go to call code 103; unknown or failing lookups give 0.
        int code = callForInt(key, 103);
        return code;
    }

    public static void dispatchEvent(String className) {
        try {
            // Older SDK versions are reached by reflection instead of the caller
            if (SdkConstants.VERSION_CODE < 5500) {
                dispatchLegacy(className);
                return;
            }

            Caller caller = AdConfigManager.getInstance().getCaller(4);
            if (caller != null) {
                // The result type is null and nothing is returned; with no caller the event is
                // simply dropped.
                caller.call(100, MediationValueSetBuilder.create().add(0, className).build(), null);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    public static int getStatusForKey(String key) {
        if (TextUtils.equals(decrypt_string.decrypt(new int[]{62172, 191, 179, 177, 242, 190, 165, 168, 185, 184, 242, 172, 189, 178, 187, 176, 185}), key)) {
            // The special key reports this SDK's own version code instead of querying.
            return SdkConstants.VERSION_CODE;
        }
        return callForInt(key, 102);
    }

    public static int getTypeForKey(String key) {
        // Same local shortcut as getStatusForKey, but other keys go to call code 101.
        if (TextUtils.equals(decrypt_string.decrypt(new int[]{37681, 82, 94, 92, 31, 83, 72, 69, 84, 85, 31, 65, 80, 95, 86, 93, 84}), key)) {
            return SdkConstants.VERSION_CODE;
        }
        return callForInt(key, 101);
    }

    private static int callForInt(String index, int callCode) {
        try {
            Caller caller = AdConfigManager.getInstance().getCaller(4);
            if (caller != null) {
                // A null reply means no answer and is treated like a failure.
                Integer result = caller.call(callCode, MediationValueSetBuilder.create().add(0, index).build(), Integer.class);
                if (result != null) {
                    return result;
                }
            }
        } catch (Throwable throwable) {
            LogUtils.error(decrypt_string.decrypt(new int[]{54860, 22, 41, 57, 63, 25, 56, 37, 32}), throwable);
        }

        // Reached on a null caller, a null result or any exception.
        return 0;
    }

}
