// Stand-in for the SDK thread library's queue wrapper (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.executor2;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A BlockingQueue that forwards to the queue it wraps. */
public class InstrumentedQueue extends AbstractQueue<Runnable> implements BlockingQueue<Runnable> {
    private final BlockingQueue<Runnable> delegate;

    @SuppressWarnings("unchecked")
    public InstrumentedQueue(BlockingQueue delegate) {
        this.delegate = delegate != null ? delegate : new LinkedBlockingQueue<Runnable>();
    }

    public BlockingQueue<Runnable> getDelegate() { return delegate; }

    public String getName() { return delegate.getClass().getName(); }

    @Override public Iterator<Runnable> iterator() { return delegate.iterator(); }
    @Override public int size() { return delegate.size(); }
    @Override public void put(Runnable r) throws InterruptedException { delegate.put(r); }
    @Override public boolean offer(Runnable r, long t, TimeUnit u) throws InterruptedException { return delegate.offer(r, t, u); }
    @Override public Runnable take() throws InterruptedException { return delegate.take(); }
    @Override public Runnable poll(long t, TimeUnit u) throws InterruptedException { return delegate.poll(t, u); }
    @Override public int remainingCapacity() { return delegate.remainingCapacity(); }
    @Override public int drainTo(Collection<? super Runnable> c) { return delegate.drainTo(c); }
    @Override public int drainTo(Collection<? super Runnable> c, int max) { return delegate.drainTo(c, max); }
    @Override public boolean offer(Runnable r) { return delegate.offer(r); }
    @Override public Runnable poll() { return delegate.poll(); }
    @Override public Runnable peek() { return delegate.peek(); }
    @Override public boolean remove(Object o) { return delegate.remove(o); }
}
