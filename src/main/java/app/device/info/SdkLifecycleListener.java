/*
 * Hooks that receive a Context and are notified of create, destroy and configuration-change
 * events.
 */
package app.device.info;

import android.content.Context;
import android.content.res.Configuration;

public interface SdkLifecycleListener {
    void attachContext(Context ctx);

    void onCreate();

    void onDestroy();

    void onConfigurationChanged(Configuration cfg);

}
