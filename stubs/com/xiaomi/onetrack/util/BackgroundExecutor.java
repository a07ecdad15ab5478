// Stand-in for the analytics SDK's background thread (outside code, not in this source).
package com.xiaomi.onetrack.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {}

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
