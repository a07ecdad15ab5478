// Stand-in for the ad SDK component library's resource lookup by name (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Looks resources up by name in the app's package; a name that is not found gives 0 or null. */
public class ResourceUtils {
    public static Resources getResources(Context context) { return context.getResources(); }

    private static int id(Context context, String name, String type) {
        if (context == null || name == null) return 0;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getStringId(Context context, String name) { return id(context, name, "string"); }

    public static int getDrawableId(Context context, String name) { return id(context, name, "drawable"); }

    public static String getString(Context context, String name) {
        int id = getStringId(context, name);
        return id == 0 ? null : context.getString(id);
    }

    public static String getString(Object context, String name) {
        return context instanceof Context ? getString((Context) context, name) : null;
    }

    public static Drawable getDrawable(Context context, String name) {
        int id = getDrawableId(context, name);
        return id == 0 ? null : context.getResources().getDrawable(id, context.getTheme());
    }

    public static Drawable getDrawable(Object context, Object name) {
        return context instanceof Context && name instanceof String ? getDrawable((Context) context, (String) name) : null;
    }
}
