/*
 * Fans report calls out to every listener held in a map keyed by hashCode. For each listener, each
 * report method builds a ReportTask that carries a fixed encrypted event name plus the call's
 * times, label and tag, then sends it to run on the main thread. The task's run picks a method of
 * that one listener by event name. Called from the main thread, the listener is reached at once;
 * from another thread, it is reached later through the main handler. addListener and
 * clearListeners change which listeners later sends reach.
 */
package com.bytedance.sdk.openadsdk.core.report.event;

import com.common.decrypt_string;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件分发器：将事件转发给所有已注册的监听器。
 */
public class EventDispatcher implements EventListenerHolder {


    /**
     * Keyed by the holder's hashCode, so adding the same holder twice keeps one entry, and a
     * different holder with an equal hashCode replaces the earlier one. ConcurrentHashMap lets
     * adds and clears happen during a walk without ConcurrentModificationException.
     */
    private final ConcurrentHashMap<Integer, EventListenerHolder> listeners = new ConcurrentHashMap<>();

    @Override
    public void flush() {

        // Sends one task per listener; with no listeners, nothing is sent.
        for (final Iterator<Map.Entry<Integer, EventListenerHolder>> entryIterator = listeners.entrySet().iterator();
                entryIterator.hasNext(); ) {
            Map.Entry<Integer, EventListenerHolder> next = entryIterator.next();
            if (next == null) {
                entryIterator.remove();
                continue;
            }
            ReportTask.Builder builder = new ReportTask.Builder();
            builder.setListener(next.getValue())
                    .setEventName(decrypt_string.decrypt(new int[]{3478, 249, 248, 223, 242, 250, 243}))
                    .send();
        }
    }

    @Override
    public void reportSingle(long startTime, String label, String tag) {

        for (final Iterator<Map.Entry<Integer, EventListenerHolder>> entryIterator = listeners.entrySet().iterator();
                entryIterator.hasNext(); ) {
            Map.Entry<Integer, EventListenerHolder> next = entryIterator.next();
            if (next == null) {
                entryIterator.remove();
                continue;
            }
            ReportTask.Builder builder = new ReportTask.Builder();
            // Stores startTime in the end slot, because ReportTask.run passes the end slot as the
            // first time argument to every listener method that takes a time.
            builder.setListener(next.getValue())
                    .setEventName(decrypt_string.decrypt(new int[]{55941, 234, 235, 193, 234, 242, 235, 233, 234, 228, 225, 195, 236, 235, 236, 246, 237, 224, 225}))
                    .setEndTime(startTime).setLabel(label).setTag(tag).send();
        }
    }

    @Override
    public void reportDuration(long duration, long startTime, String label, String tag) {

        for (final Iterator<Map.Entry<Integer, EventListenerHolder>> entryIterator = listeners.entrySet().iterator();
                entryIterator.hasNext(); ) {
            Map.Entry<Integer, EventListenerHolder> next = entryIterator.next();
            if (next == null) {
                entryIterator.remove();
                continue;
            }
            ReportTask.Builder builder = new ReportTask.Builder();
            // duration goes into the end slot and startTime into the start slot. run passes them
            // back as the first and second time arguments, so the listener sees (duration,
            // startTime) in the same order as this call.
            builder.setListener(next.getValue())
                    .setEventName(decrypt_string.decrypt(new int[]{31852, 3, 2, 40, 3, 27, 2, 0, 3, 13, 8, 60, 13, 25, 31, 9, 8}))
                    .setEndTime(duration).setStartTime(startTime).setLabel(label).setTag(tag).send();
        }
    }

    /**
     * Null holders are ignored; duplicates follow the map's hashCode key rule.
     */
    public void addListener(EventListenerHolder holder) {
        if (holder != null) {
            this.listeners.put(holder.hashCode(), holder);
        }
    }

    @Override
    public void reportStartEnd(long duration, long endTime, String label, String tag) {

        for (final Iterator<Map.Entry<Integer, EventListenerHolder>> entryIterator = listeners.entrySet().iterator();
                entryIterator.hasNext(); ) {
            Map.Entry<Integer, EventListenerHolder> next = entryIterator.next();
            if (next == null) {
                entryIterator.remove();
                continue;
            }
            ReportTask.Builder builder = new ReportTask.Builder();
            // Same slot order as reportDuration: duration reaches the listener as its first time
            // argument and endTime as its second.
            builder.setListener(next.getValue())
                    .setEventName(decrypt_string.decrypt(new int[]{4115, 124, 125, 87, 124, 100, 125, 127, 124, 114, 119, 85, 114, 122, 127, 118, 119}))
                    .setEndTime(duration).setStartTime(endTime).setLabel(label).setTag(tag).send();
        }
    }

    /**
     * Removes every listener. Tasks already posted keep their own listener reference and still
     * run.
     */
    public void clearListeners() {
        if (!listeners.isEmpty()) {
            this.listeners.clear();
        }
    }

    @Override
    public void reportTagged(String label, String tag) {

        for (final Iterator<Map.Entry<Integer, EventListenerHolder>> entryIterator = listeners.entrySet().iterator();
                entryIterator.hasNext(); ) {
            Map.Entry<Integer, EventListenerHolder> next = entryIterator.next();
            if (next == null) {
                entryIterator.remove();
                continue;
            }
            ReportTask.Builder builder = new ReportTask.Builder();
            // Only label and tag are set, so both time slots stay 0 in the task.
            builder.setListener(next.getValue())
                    .setEventName(decrypt_string.decrypt(new int[]{58376, 103, 102, 65, 102, 123, 124, 105, 100, 100, 109, 108}))
                    .setLabel(label).setTag(tag).send();
        }
    }

    @Override
    public void reportEvent(long startTime, long endTime, String label, String tag) {

        for (final Iterator<Map.Entry<Integer, EventListenerHolder>> entryIterator = listeners.entrySet().iterator();
                entryIterator.hasNext(); ) {
            Map.Entry<Integer, EventListenerHolder> next = entryIterator.next();
            if (next == null) {
                entryIterator.remove();
                continue;
            }
            ReportTask.Builder builder = new ReportTask.Builder();
            // The times are stored crosswise (startTime in the end slot, endTime in the start
            // slot), and run passes the end slot first. Example: reportEvent(100, 250, ...) gives
            // end slot 100 and start slot 250, so the listener receives (100, 250), the call's own
            // order.
            builder.setListener(next.getValue())
                    .setEventName(decrypt_string.decrypt(new int[]{50078, 241, 240, 218, 241, 233, 240, 242, 241, 255, 250, 223, 253, 234, 247, 232, 251}))
                    .setEndTime(startTime).setStartTime(endTime).setLabel(label).setTag(tag).send();
        }
    }

    /**
     * True when at least one listener is registered.
     */
    public boolean hasListeners() {
        return this.listeners.size() > 0;
    }
}
