// Stand-in for the SDK looper library's object pool (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.looper;

import java.util.ArrayDeque;

/** Keeps up to a fixed number of released objects for reuse. */
public class ObjectPool<T> {
    private final ArrayDeque<T> items = new ArrayDeque<>();
    private final int capacity;

    private ObjectPool(int capacity) { this.capacity = capacity; }

    public static <T> ObjectPool<T> create(int capacity) { return new ObjectPool<>(capacity); }

    public synchronized T acquire() { return items.pollFirst(); }

    public synchronized boolean release(T item) {
        if (item == null || items.size() >= capacity || items.contains(item)) return false;
        items.addLast(item);
        return true;
    }
}
