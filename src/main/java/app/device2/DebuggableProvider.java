/*
 * Reports as a Boolean whether the application held by AppContextHolder is built debuggable. It
 * answers FALSE when there is no context or application info, or when any step throws; the
 * handler's arguments are not used.
 */
package app.device2;

import android.content.Context;

public final class DebuggableProvider extends ServiceRouter.Handler {
    @Override
    public Object process(int i, long j, String str, Object obj) throws Throwable {
        Boolean bool = Boolean.FALSE;
        try {
            Context context = AppContextHolder.getInstance().getContext();
            if (context != null) {
                // 2 = ApplicationInfo.FLAG_DEBUGGABLE
                if (context.getApplicationInfo() != null && (context.getApplicationInfo().flags & 2) != 0) {
                    return Boolean.TRUE;
                }
                return bool;
            }
            return bool;
        } catch (Throwable ignored) {
            return bool;
        }
    }
}
