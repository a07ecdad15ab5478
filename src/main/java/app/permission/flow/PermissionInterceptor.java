package app.permission.flow;

import android.app.Activity;

/**
 * Lets the host take over a permission request: returning true means it handled the request.
 */
public interface PermissionInterceptor {
    boolean intercept(Activity activity, String[] permissions);
}
