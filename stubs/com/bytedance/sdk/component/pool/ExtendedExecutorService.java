// Stand-in for the SDK thread library's executor interface (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.pool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public interface ExtendedExecutorService extends ExecutorService {
    default void setThreadFactory(ThreadFactory threadFactory) { }

    default List<Runnable> shutdownNow() { shutdown(); return new ArrayList<>(); }

    default boolean isTerminated() { return isShutdown(); }

    default <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        List<Future<T>> out = new ArrayList<>();
        for (Callable<T> c : tasks) out.add(submit(c));
        for (Future<T> f : out) {
            try { f.get(); } catch (ExecutionException ignored) { }
        }
        return out;
    }

    default <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return invokeAll(tasks);
    }

    default <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        ExecutionException last = null;
        for (Callable<T> c : tasks) {
            try { return submit(c).get(); } catch (ExecutionException e) { last = e; }
        }
        throw last != null ? last : new ExecutionException(new IllegalArgumentException("no tasks"));
    }

    default <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException {
        return invokeAny(tasks);
    }
}
