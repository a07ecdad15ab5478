package app.permission.flow;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends runtime permission requests and matches the answers to their listeners by request code.
 */
public class PermissionManager {
    private static PermissionManager instance;

    private final Map<Integer, PermissionListener> pending = new HashMap<>();

    private PermissionManager() {
    }

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * Asks for the permissions not yet held. When all are held already, the listener hears at
     * once that every one is granted.
     */
    public void requestPermissionsWithCallback(Activity activity, int requestCode, String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (listener != null) {
                listener.onPermissionResult(permissions, new String[0]);
            }
            return;
        }
        if (listener != null) {
            pending.put(requestCode, listener);
        }
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public boolean isGranted(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Hands the answer of a request to its listener: the granted and denied names, then a denial
     * notice when anything was refused. Answers without a waiting listener are dropped.
     */
    public void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener = pending.remove(requestCode);
        if (listener == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        listener.onPermissionResult(granted.toArray(new String[0]), denied.toArray(new String[0]));
        if (!denied.isEmpty()) {
            listener.onPermissionDenied();
        }
    }

    /**
     * Whether the app may change system settings.
     */
    public void checkWriteSettings(Activity activity, SettingsCallback callback) {
        boolean allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(activity);
        if (allowed) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
