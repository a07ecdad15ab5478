/*
 * Process-wide holder for the Application; getApplication returns null until setApplication runs,
 * and each later call replaces it.
 */
package app.util;

import android.app.Application;

public class AppContext {

    private static Application  application;

    public static void setApplication(Application application) {
        AppContext.application = application;
    }
    public static Application getApplication() {
        return application;
    }


}
