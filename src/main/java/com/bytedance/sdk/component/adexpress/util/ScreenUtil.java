/*
 * Converts between dp and px, reads screen sizes and locale language, and packs colors. dipToPx,
 * dipToPxRounded and pxToDip share getDensityScale, which uses the display metrics density. When
 * the static flag useReflectedDensity is true, getDensityScale first tries a reflected dpi value.
 * Wherever a Context parameter is null, the context from ConfigManager's adapter is used instead.
 */
package com.bytedance.sdk.component.adexpress.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.sdk.component.adexpress.core.config.ConfigManager;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.common.decrypt_string;

import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtil {
    /**
     * When true, getDensityScale tries reflection first, and any exception falls back to display
     * metrics.
     */
    private static boolean useReflectedDensity = false;

    private static float getDensityScale(Context context) {
        if (useReflectedDensity) {
            try {
                ClassLoader classLoader = context.getClassLoader();
                // The class name is decrypted and loaded through the context's own class loader.
                Class<?> loadedClass = classLoader.loadClass(
                        decrypt_string.decrypt(new int[]{10538, 75, 68, 78, 88, 69, 67, 78, 4, 95, 94, 67, 70, 4, 110, 67, 89, 90, 70, 75, 83, 103, 79, 94, 88, 67, 73, 89})
                );
                String methodName = decrypt_string.decrypt(new int[]{4566, 177, 179, 162, 146, 179, 160, 191, 181, 179, 146, 179, 184, 165, 191, 162, 175});
                Method method = loadedClass.getDeclaredMethod(methodName);
                method.setAccessible(true);
                // The result is treated as a dpi; 160 dpi is scale 1.0, so 480 gives 3.0.
                int densityDpi = (Integer) method.invoke(loadedClass);
                return densityDpi / 160.0f;
            } catch (Exception e) {
                // fall back to the display metrics below
            }
        }
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Converts dp to px.
     */
    public static float dipToPx(Context context, float dpValue) {
        if (context == null) {
            context = ConfigManager.getInstance().getAdapter().getContext();
        }
        return dpValue * getDensityScale(context);
    }

    /**
     * Converts dp to px, adding 0.5 for rounding.
     */
    public static float dipToPxRounded(Context context, float dpValue) {
        if (context == null) {
            context = ConfigManager.getInstance().getAdapter().getContext();
        }
        // Adding 0.5 lets a later int cast round to nearest: 10dp at scale 2.75 gives 27.5 + 0.5 =
        // 28.0.
        return dpValue * getDensityScale(context) + 0.5f;
    }

    // Replaces certain language codes with alternative codes
    private static String mapLanguageCode(String langCode) {
        // Codes are compared exactly, in this order, and the first match wins; a code with no
        // match is returned unchanged.
        if (langCode.equals(decrypt_string.decrypt(new int[]{14486, 247, 228}))) {
            return decrypt_string.decrypt(new int[]{40213, 116, 116});
        } else if (langCode.equals(decrypt_string.decrypt(new int[]{34301, 151, 156}))) {
            return decrypt_string.decrypt(new int[]{55051, 97, 106, 123, 106, 101});
        } else if (langCode.equals(decrypt_string.decrypt(new int[]{13133, 38, 34}))) {
            return decrypt_string.decrypt(new int[]{49443, 72, 76, 81, 70, 66});
        } else if (langCode.equals(decrypt_string.decrypt(new int[]{42738, 159, 129}))) {
            return decrypt_string.decrypt(new int[]{42122, 231, 243});
        } else if (langCode.equals(decrypt_string.decrypt(new int[]{42386, 232, 250}))) {
            return decrypt_string.decrypt(new int[]{50464, 67, 78});
        }
        return langCode;
    }

    public static String getLocaleLanguage(Context context) {
        // This default is kept if reading the locale throws before lang is reassigned.
        String lang = decrypt_string.decrypt(new int[]{17892});
        try {
            Locale locale;
            // From API 24 the first locale of the resources' configuration is used; earlier
            // releases use the JVM default locale.
            if (Build.VERSION.SDK_INT >= 24) {
                locale = ResourceUtils.getResources(context).getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }
            lang = locale.getLanguage();
            String countryForCheck = locale.getCountry();
            // One country code replaces the language with a fixed value, which still passes
            // through mapLanguageCode.
            if (countryForCheck.equals(decrypt_string.decrypt(new int[]{26437, 17, 18}))) {
                lang = decrypt_string.decrypt(new int[]{38938, 96, 114, 82, 123, 116, 110});
            }
        } catch (Throwable e) {
            // keep the language found so far
        }
        return mapLanguageCode(lang);
    }

    /**
     * Converts px to dp.
     */
    public static int pxToDip(Context context, float pxValue) {
        float scale = getDensityScale(context == null ? ConfigManager.getInstance().getAdapter().getContext() : context);
        // A scale of 0 or below is replaced by 1 to avoid dividing by zero; 31px at 2.0 gives 15.5
        // + 0.5, cast to 16.
        return (int) (pxValue / (scale <= 0 ? 1 : scale) + 0.5f);
    }

    /**
     * Returns the real display height in pixels.
     */
    public static int getRealScreenHeight(Context context) {
        if (context == null) {
            context = ConfigManager.getInstance().getAdapter().getContext();
        }
        // The service name is decrypted and the result is cast to WindowManager.
        WindowManager windowManager = (WindowManager) context.getSystemService(decrypt_string.decrypt(new int[]{31774, 105, 119, 112, 122, 113, 105}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        // getRealMetrics (API 17+) covers the full display including system bars; getMetrics can
        // report a smaller area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }

        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        Context localContext = context == null ? ConfigManager.getInstance().getAdapter().getContext() : context;
        // Resource metrics can exclude system bars, so this can differ from getRealScreenHeight.
        DisplayMetrics metrics = localContext.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        Context localContext = context == null ? ConfigManager.getInstance().getAdapter().getContext() : context;
        DisplayMetrics metrics = localContext.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int toArgb(float alpha, float red, float green, float blue) {
        // Each channel is expected in 0..1 and is scaled to 0..255 with rounding; red 0.5 gives
        // 128, and alpha fills the top byte.
        return ((int) (255.0f * alpha + 0.5f)) << 24 | ((int) (255.0f * red + 0.5f)) << 16 | ((int) (255.0f * green + 0.5f)) << 8 | ((int) (255.0f * blue + 0.5f));
    }
}
