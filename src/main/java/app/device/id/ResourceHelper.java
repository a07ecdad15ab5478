/*
 * Looks up Android resources by name at run time and shows toasts on the main thread. Names are
 * split by a separator into at most three parts, the second taken as the resource type and the
 * third as the entry name. parseResourceId passes these to Resources.getIdentifier, while
 * getIntResource and getIntArrayResource read the matching static field by reflection through
 * readStaticField. The toast helpers post to SdkManager's main-thread runner and pass each Toast
 * through ToastCompat.fixToast before it is shown.
 */
package app.device.id;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.common.decrypt_string;

import java.lang.reflect.Field;

import app.device.info.SdkManager;

/**
 * 运行时资源名解析工具。
 * 通过 getIdentifier() 或反射读取 R 的内部类来查找资源。
 */
public class ResourceHelper {

    // ── Resource Resolution ───────────────────────────────────────────

    /**
     * 读取 R 内部类中的 int[] 字段；未找到时返回空数组。
     */
    public static int[] getIntArrayResource(Context context, String resName) {
        // split takes a regular expression; with a limit of 3, any further separators stay inside
        // the third part, the first part is ignored, and fewer than three parts give an empty
        // array.
        String[] parts = resName.split(decrypt_string.decrypt(new int[]{44881, 13, 127}), 3);
        if (parts.length == 3) {
            Object val = readStaticField(context, parts[2], parts[1]);
            // If the field exists but is not an int[], the cast throws ClassCastException, which
            // is not caught here.
            return val != null ? (int[]) val : new int[0];
        }
        return new int[0];
    }

    /**
     * 通过资源名与资源类型获取资源 ID。
     */
    public static int getResourceId(Context context, String name, String type) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when no resource of that name and type exists in the package.
        int id = res.getIdentifier(name, type, context.getPackageName());
        return id;
    }

    /**
     * 按资源名在 Activity 中查找视图。
     */
    public static View findActivityView(Activity activity, String layoutName) {
        int resId = parseResourceId(activity, layoutName);
        return activity.findViewById(resId);
    }

    /**
     * 按资源名查找子视图。
     */
    public static View findChildView(View parent, String idName) {
        int resId = parseResourceId(parent.getContext(), idName);
        return parent.findViewById(resId);
    }

    /**
     * 解析资源名字符串，返回资源 ID。
     * 资源名按分隔符拆为三段：第二段为资源类型，第三段为资源名称；格式无效时返回 0。
     */
    public static int parseResourceId(Context context, String resName) {
        // Null, or a name with fewer than two separators, yields 0; a name with two separators
        // yields the type from the middle part and the name from the last.
        if (resName == null) return 0;
        String[] parts = resName.split(decrypt_string.decrypt(new int[]{21648, 204, 190}), 3);
        if (parts.length == 3) {
            Resources res = context.getResources();
            return res.getIdentifier(parts[2], parts[1], context.getPackageName());
        }
        return 0;
    }

    /**
     * 按资源名获取字符串资源。
     */
    public static String getStringResource(Context context, String resName) {
        int id = parseResourceId(context, resName);
        Resources res = context.getResources();
        // An id of 0 makes getString throw Resources.NotFoundException, so a missing name fails
        // here rather than returning null.
        return res.getString(id);
    }

    /**
     * 按资源名获取 Drawable 资源；未找到时返回 null。
     */
    public static Drawable getDrawableResource(Context context, String resName) {
        int id = parseResourceId(context, resName);
        // This guard turns a missing drawable into null instead of the exception getDrawable would
        // throw for id 0.
        if (id == 0) return null;
        Resources res = context.getResources();
        return res.getDrawable(id);
    }

    /**
     * 读取 R 内部类中的 int 字段；未找到时返回 0。
     */
    public static int getIntResource(Context context, String resName) {
        String[] parts = resName.split(decrypt_string.decrypt(new int[]{24705, 221, 175}), 3);
        if (parts.length == 3) {
            Object val = readStaticField(context, parts[2], parts[1]);
            // Unboxing throws if the field holds something other than an Integer.
            return val != null ? (int) val : 0;
        }
        return 0;
    }

    private static Object readStaticField(Context context, String fieldName, String rType) {
        // The class name is the package name plus a fixed suffix; only its public nested classes
        // and their public fields are searched, and f.get(null) reads a static value.
        String classFullName = context.getPackageName() + decrypt_string.decrypt(new int[]{26677, 27, 103});
        try {
            for (Class<?> c : Class.forName(classFullName).getClasses()) {
                if (c.getSimpleName().equals(rType)) {
                    for (Field f : c.getFields()) {
                        if (f.getName().equals(fieldName)) {
                            return f.get(null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A class that cannot be found or any other reflection failure is printed and reported
            // to callers as null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as findActivityView, but against a Window, such as a dialog's window.
     */
    public static View findWindowView(Window window, String layoutName) {
        Context ctx = window.getContext();
        int resId = parseResourceId(ctx, layoutName);
        return window.findViewById(resId);
    }

    /**
     * 在主线程显示长时 Toast。
     */
    public static void showToast(Context context, String text) {
        final String msg = text;
        final Context ctx = context;
        // Creating and showing the Toast inside the runnable lets callers on any thread use this
        // method.
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastCompat.fixToast(Toast.makeText(ctx, msg, Toast.LENGTH_LONG));
            }
        });
    }

    /**
     * 在主线程以长时 Toast 显示按资源名查得的字符串资源。
     */
    public static void showToastResource(Context context, String resName) {
        final String name = resName;
        final Context ctx = context;
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The string lookup runs inside the runnable, so an unknown name throws on the
                // main thread, not in the caller.
                ToastCompat.fixToast(Toast.makeText(ctx, getStringResource(ctx, name), Toast.LENGTH_LONG));
            }
        });
    }

    /**
     * Toast 兼容处理：在 API 25 上通过反射包装 Toast 内部的 Handler，
     * 捕获其分发消息时抛出的异常，然后显示 Toast。
     */
    public static class ToastCompat {
        private ToastCompat() {
        }

        public static void fixToast(Toast toast) {
            if (toast == null) return;
            // Only API level 25 gets the handler wrapper; every other level shows the toast
            // unchanged.
            if (Build.VERSION.SDK_INT == 25) {
                try {
                    Field field = Toast.class.getDeclaredField(decrypt_string.decrypt(new int[]{38968, 85, 108, 118}));
                    field.setAccessible(true);
                    Object tn = field.get(toast);
                    Field field1 = tn.getClass().getDeclaredField(decrypt_string.decrypt(new int[]{47739, 22, 51, 26, 21, 31, 23, 30, 9}));
                    field1.setAccessible(true);
                    final Handler originalHandler = (Handler) field1.get(tn);
                    // The wrapper uses the original handler's looper, so messages still run on the
                    // same thread, and an exception from the original dispatch is printed instead
                    // of propagating.
                    field1.set(tn, new Handler(originalHandler.getLooper()) {
                        @Override
                        public void dispatchMessage(Message msg) {
                            try {
                                originalHandler.dispatchMessage(msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // If any reflective step fails, the original handler stays in place and the
                    // toast is still shown below.
                    e.printStackTrace();
                }
            }
            toast.show();
        }
    }

}
