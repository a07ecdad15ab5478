// Stand-in for the app-download library's background task chain runner (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Task<I, O> {
        O run(I input);
    }

    // Steps run one after another on one background thread, each getting the previous result.
    public static class Chain<T> {
        private final List<Task<Object, Object>> steps;
        private final Object input;

        private Chain(List<Task<Object, Object>> steps, Object input) {
            this.steps = steps;
            this.input = input;
        }

        @SuppressWarnings("unchecked")
        public <R> Chain<R> then(Task<T, R> task) {
            steps.add((Task<Object, Object>) (Task<?, ?>) task);
            return new Chain<>(steps, input);
        }

        public void start() {
            final List<Task<Object, Object>> run = new ArrayList<>(steps);
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    Object value = input;
                    for (Task<Object, Object> step : run) {
                        value = step.run(value);
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public static <I, O> Chain<O> create(Task<I, O> task, I input) {
        List<Task<Object, Object>> steps = new ArrayList<>();
        steps.add((Task<Object, Object>) (Task<?, ?>) task);
        return new Chain<>(steps, input);
    }

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
