// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.Closeable;
import java.util.concurrent.ThreadFactory;

public class O00o00 {
    /** Small helpers. */
    public static class OOOoOoO {
        /** Closes quietly; null is ignored. */
        public static void OO00O(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }

        /** Thread factory giving threads this name. */
        public static ThreadFactory o0O0oO(final String name, final boolean daemon) {
            return runnable -> {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(daemon);
                return thread;
            };
        }
    }
}
