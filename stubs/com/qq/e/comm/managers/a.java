// Stand-in for the ad plug-in's global manager (outside code, not in this source). The plug-in is a
// vendor service that isn't here: the manager never reports itself initialised and hands out no delegate.
package com.qq.e.comm.managers;

import android.app.Service;

import com.qq.e.comm.pi.SVSD;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a {
    public static final ExecutorService g = Executors.newSingleThreadExecutor();
    private static final a INSTANCE = new a();

    public interface Plugin {
        POFactory getPOFactory();
    }

    public interface POFactory {
        SVSD getAPKDownloadServiceDelegate(Service service);
    }

    public static a b() {
        return INSTANCE;
    }

    /** Whether the plug-in has been loaded; it never is here. */
    public boolean d() {
        return false;
    }

    /** The loaded plug-in; none is loaded here. */
    public Plugin c() {
        throw new IllegalStateException("ad plug-in not available");
    }

    /** The app id given at initialisation; none was given here. */
    public String a() {
        return null;
    }
}
