/*
 * An AsyncTask base whose executeOnPool runs tasks on one shared SafeThreadPool instead of
 * AsyncTask's default executor.
 */
package com.bytedance.sdk.component.executor3;

import android.os.AsyncTask;

import com.bytedance.sdk.component.pool.NamedThreadFactory;
import com.common.decrypt_string;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public abstract class SafeAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    /**
     * No core threads, at most 20 threads, and a SynchronousQueue that hands each task straight to
     * a thread. A 21st concurrent task therefore goes to the pool's rejection handling.
     */
    @SuppressWarnings("unchecked")
    public static Executor executor = new SafeThreadPool(
            0, 20, 3, TimeUnit.MILLISECONDS, new SynchronousQueue(),
            new NamedThreadFactory(decrypt_string.decrypt(new int[]{3132, 108, 125, 79, 69, 82, 95, 104, 93, 79, 87})));

    public AsyncTask<Params, Progress, Result> executeOnPool(Params... params) {
        return executeOnExecutor(executor, params);
    }
}
