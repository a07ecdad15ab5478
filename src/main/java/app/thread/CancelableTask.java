/*
 * Runnable base class whose run calls doWork only if cancel() has not yet set the shared atomic
 * flag.
 */
package app.thread;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CancelableTask implements Runnable {

    public AtomicBoolean cancelled = new AtomicBoolean(false);

    public abstract void doWork();

    public void cancel() {
        cancelled.set(true);
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    @Override
    public void run() {
        // The flag is checked only once, before work starts.
        if (isCancelled())
            return;
        doWork();
    }
}
