/*
 * Classifies dynamic ad properties and reads interaction tags stored on Android Views. resolveType
 * turns a DynamicProperties' event name and platform id into an int code from 0 to 3.
 * checkPairTag, hasFlagTag and isSwipeTriggered read View tags under fixed keys; checkPairTag and
 * isSwipeTriggered share the Pair tag under 2097610707. Every method is static, keeps no state,
 * and returns 0 or false on null or unreadable input.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interaction;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicProperties;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

/**
 * 判断方法
 */
public class ViewTagChecker {


    /**
     * Returns 0 unless both fields are non-empty and the event name equals one decoded constant.
     * The platform id is then tested against three constants in order, giving 2, 3 or 1, and any
     * other id gives 0.
     */
    public static int resolveType(DynamicProperties dynamicProperties) {
        if (dynamicProperties == null) {
            return 0;
        } else {
            String dynamicPlatformId = dynamicProperties.getPlatformId();
            String dynamicEventName = dynamicProperties.getEventName();
            if (TextUtils.isEmpty(dynamicEventName) || TextUtils.isEmpty(dynamicPlatformId)) {
                return 0;
            }
            if (!dynamicEventName.equals(decrypt_string.decrypt(new int[]{3030, 181, 164, 179, 183, 162, 191, 160, 179}))) {
                return 0;
            }
            if (dynamicPlatformId.equals(decrypt_string.decrypt(new int[]{65390, 29, 6, 15, 5, 11}))) {
                return 2;
            }

            if (dynamicPlatformId.equals(decrypt_string.decrypt(new int[]{39649, 149, 150, 136, 146, 149}))) {
                return 3;
            }

            if (dynamicPlatformId.equals(decrypt_string.decrypt(new int[]{40640, 179, 172, 169, 164, 165}))) {
                return 1;
            }

            return 0;
        }
    }

    /**
     * 检查视图上的 Pair 标签：类型为空或匹配，且数值不大于0时返回true
     */
    public static boolean checkPairTag(View view) {
        if (view == null) {
            return false;
        }
        try {
            // The cast is unchecked. A tag of another type, or a null Long unboxed on the next
            // lines, throws; the catch logs it and the method returns false.
            Pair<String, Long> checkPairTag = (Pair<String, Long>) view.getTag(2097610707);
            if (checkPairTag == null) {
                return false;
            }
            boolean typeMatched = TextUtils.isEmpty(checkPairTag.first) || TextUtils.equals(decrypt_string.decrypt(new int[]{63191, 231}), checkPairTag.first);
            // For example, a pair of ("", 0) returns true and ("", 5) returns false. Because
            // isSwipeTriggered needs a positive second value, no tag passes both checks.
            boolean notPositive = checkPairTag.second <= 0;
            return typeMatched && notPositive;
        } catch (Exception e) {
            String errorMsg = e.getMessage();
            LogUtils.logError(decrypt_string.decrypt(new int[]{29430, 178, 143, 152, 151, 155, 159, 149, 191, 152, 130, 147, 132, 151, 149, 130, 190, 147, 154, 134, 147, 132}), errorMsg);
        }
        return false;
    }

    /**
     * 检查有没有设置标志位
     */
    public static boolean hasFlagTag(View view) {
        if (view == null) {
            return false;
        }
        try {
            Integer curFlag = (Integer) view.getTag(2097610708);
            if (curFlag == null) {
                return false;
            }
            // Only the Integer 1 counts. Other values, or a tag that is not an Integer, give
            // false.
            return curFlag == 0x01;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isSwipeTriggered(final View view, final float clickX, final float clickY, final float upX, final float upY) {
        if (view == null) {
            return false;
        }
        try {
            final Pair<String, Long> checkPairTag = (Pair<String, Long>) view.getTag(2097610707);
            // A non-empty type names the gesture, and the positive Long is the minimum distance
            // the pointer must travel.
            if (checkPairTag == null || TextUtils.isEmpty(checkPairTag.first) || checkPairTag.second <= 0) {
                return false;
            }

            final String type = checkPairTag.first;
            final long sensitivity = checkPairTag.second;

            // Any type other than the first constant takes one of four one-axis tests: a sign on
            // the difference plus a minimum size. For example, clickY 100 and upY 30 give 70 > 0,
            // so the last branch fires when sensitivity is at most 70. An unknown type returns
            // false.
            if (!type.equals(decrypt_string.decrypt(new int[]{48045, 157}))) {
                if (type.equals(decrypt_string.decrypt(new int[]{58739, 66}))) {
                    return clickY - upY < 0 && Math.abs(clickY - upY) >= sensitivity;
                } else if (type.equals(decrypt_string.decrypt(new int[]{35525, 247}))) {
                    return clickX - upX > 0 && Math.abs(clickX - upX) >= sensitivity;
                } else if (type.equals(decrypt_string.decrypt(new int[]{20052, 103}))) {
                    return clickX - upX < 0 && Math.abs(clickX - upX) >= sensitivity;
                } else if (type.equals(decrypt_string.decrypt(new int[]{44269, 217}))) {
                    return clickY - upY > 0 && Math.abs(clickY - upY) >= sensitivity;
                }
                return false;
            }

            // The first constant's type ignores direction and uses straight-line distance. A press
            // at (0,0) released at (30,40) travels 50, so it triggers when sensitivity is at most
            // 50.
            final double distance = Math.sqrt(
                    Math.pow(clickX - upX, 2) +
                            Math.pow(clickY - upY, 2)
            );
            return (float) distance >= sensitivity;
        } catch (final Exception e) {
            return false;
        }
    }
}
