// Stand-in for the SDK thread library's thread wrapper (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.executor2;

/** Starts and interrupts the thread it wraps. */
public class ThreadProxy extends Thread {
    private final Thread target;

    public ThreadProxy(Thread target) {
        super(target, target.getName());
        this.target = target;
    }

    private boolean isSelf() { return target == null || target instanceof com.bytedance.sdk.component.executor3.ProxyThread; }

    @Override
    public void start() {
        if (isSelf()) super.start(); else target.start();
    }

    @Override
    public void interrupt() {
        if (isSelf()) super.interrupt(); else target.interrupt();
    }

    @Override
    public boolean isInterrupted() {
        return isSelf() ? super.isInterrupted() : target.isInterrupted();
    }
}
