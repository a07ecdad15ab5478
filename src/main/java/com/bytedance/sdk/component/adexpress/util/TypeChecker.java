/*
 * Matches a string against two decrypted constants with TextUtils.equals. isTargetTypeEnabled also
 * requires AdContextProvider.isEnabled(), which is checked first, so the string comparison is
 * skipped when that returns false.
 */
package com.bytedance.sdk.component.adexpress.util;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.common.decrypt_string;

public class TypeChecker {
    public static boolean isTargetType(String value) {
        return TextUtils.equals(value, decrypt_string.decrypt(new int[]{
                27951, 73, 90, 67, 67, 92, 76, 93, 74, 74, 65,
                112, 70, 65, 91, 74, 93, 92, 91, 70, 91, 70,
                78, 67, 112, 78, 75
        })) || TextUtils.equals(value, decrypt_string.decrypt(new int[]{
                22688, 210, 197, 215, 193, 210, 196, 197, 196,
                255, 214, 201, 196, 197, 207
        }));
    }

    public static boolean isTargetTypeEnabled(String type) {
        return AdContextProvider.isEnabled() && isTargetType(type);
    }
}
