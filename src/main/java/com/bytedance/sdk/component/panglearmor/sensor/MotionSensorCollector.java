/*
 * Collects one accelerometer sample and one magnetic-field sample, then builds a JSON report of
 * device and activity statistics and hands it to a registered callback. registerSensors attaches
 * the singleton as listener for both sensors. onSensorChanged stores the first sample of each type
 * and calls processSamples on later events. Once both samples are present, processSamples detaches
 * the listener and runs a pooled task that averages the samples, stores a feature record, gathers
 * histograms and network details, and calls ResultCallback. The registered and processing flags,
 * set under the instance lock, keep a new registration or a second report from starting while one
 * is in progress.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.panglearmor.AppContextProvider;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotionSensorCollector implements SensorEventListener {

    private static volatile MotionSensorCollector sInstance;
    private volatile boolean processing = false;
    private volatile ResultCallback listener;
    /**
     * Each of the six lists holds at most one value, because onSensorChanged adds only while the
     * list is empty. The x, y and z lists of a sensor are filled and cleared together, and the
     * gyro lists receive magnetic-field readings.
     */
    private final List<Float> accelXValues = new ArrayList<>(1);
    private final List<Float> accelYValues = new ArrayList<>(1);
    private final List<Float> accelZValues = new ArrayList<>(1);
    private final List<Float> gyroXValues = new ArrayList<>(1);
    private final List<Float> gyroYValues = new ArrayList<>(1);
    private final List<Float> gyroZValues = new ArrayList<>(1);
    /**
     * Bit flags OR-ed into errorFlags by registerSensors, where ERR_NONE leaves the flags
     * unchanged. Example: if both sensors are absent, the flags become 2 | 16 = 18.
     */
    private final int ERR_NONE = 0;
    private final int ERR_NO_SENSOR_MANAGER = 1;
    private final int ERR_NO_ACCEL = 2;
    private final int ERR_NO_GYRO = 16;
    private final int ERR_REGISTER_FAILED = 32;
    private Sensor accelSensor = null;
    private Sensor gyroSensor = null;
    /**
     * Set by reportFeatures to the wall-clock millis of the latest feature record; it stays 0
     * until the first report.
     */
    private long lastReportTime = 0;
    private volatile boolean registered = false;
    /**
     * Counts events since the last unregisterSensors, which replaces it with a fresh zero counter;
     * processSamples uses it to abandon an incomplete pair.
     */
    private volatile AtomicInteger eventCount = new AtomicInteger(0);
    private volatile int errorFlags = 0;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Counted before the type switch, so events of both types count toward the give-up limit
        // in processSamples.
        eventCount.incrementAndGet();
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Only the first event stores values; any later event of this type asks
                // processSamples whether the pair is complete.
                if (accelXValues.size() < 1) {
                    accelXValues.add(event.values[0]);
                    accelYValues.add(event.values[1]);
                    accelZValues.add(event.values[2]);
                } else {
                    processSamples();
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                if (gyroXValues.size() < 1) {
                    gyroXValues.add(event.values[0]);
                    gyroYValues.add(event.values[1]);
                    gyroZValues.add(event.values[2]);
                } else {
                    processSamples();
                }
                break;
        }
    }

    private void clearSamples() {
        accelXValues.clear();
        accelYValues.clear();
        accelZValues.clear();
        gyroXValues.clear();
        gyroYValues.clear();
        gyroZValues.clear();
    }

    private void unregisterSensors() {
        // The counter is reset here so that the next registration starts its give-up count from
        // zero.
        eventCount = new AtomicInteger(0);
        SensorManager sm = (SensorManager) AppContextProvider.getContext().getApplicationContext().getSystemService(decrypt_string.decrypt(new int[]{60335, 220, 202, 193, 220, 192, 221}));
        if (sm != null) {
            // Each sensor is unregistered separately, and only if the constructor found it.
            if (accelSensor != null) {
                sm.unregisterListener(this, accelSensor);
            }
            if (gyroSensor != null) {
                sm.unregisterListener(this, gyroSensor);
            }
        }
    }

    // Once both sensors delivered a sample, stop listening and build the report on a worker task;
    // if samples keep arriving without completing a pair, give up and reset.
    private void processSamples() {
        synchronized (this) {
            // A pair is incomplete while either list is empty. Example: four accelerometer events
            // arrive with no magnetic one. The first is stored, and the second and third return
            // early with counts 2 and 3. The fourth, with count 4, detaches the listener, drops
            // the stored sample and clears registered, so registerSensors can start over.
            if (processing || accelXValues.size() < 1 || gyroXValues.size() < 1) {
                if (eventCount.get() > 3) {
                    unregisterSensors();
                    clearSamples();
                    registered = false;
                }
                return;
            }
            // Set before the hand-off, so a later call returns early instead of queuing a second
            // task. Only a successful registerSensors sets it back to false.
            processing = true;
            unregisterSensors();

            PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{22170, 242, 251, 232})) {
                @Override
                public void run() {
                    // The task reads the lists without the lock. The listener is detached before
                    // the task is queued, and the lists are cleared only at the end of run.
                    float[] scores = SensorStats.averageOrientation(accelXValues, accelYValues, accelZValues, gyroXValues, gyroYValues, gyroZValues);
                    // Runs before the event store is queried below, so the new feature record is
                    // already added when the records are read.
                    reportFeatures(scores);

                    long nowTime = System.currentTimeMillis();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        long sampleIntervalMinute = MonitorConfig.getInstance().getSampleIntervalMinutes();
                        long windowSizeMinute = MonitorConfig.getInstance().getWindowMinutes();
                        // Converts millis to whole hours by integer division and clamps the result
                        // to at least 1. Example: 5,400,000 ms gives 1.5 hours, which truncates to
                        // 1; any value under one hour gives 0, which becomes 1.
                        int refreshInterval = (int) (MonitorConfig.getInstance().getRefreshIntervalMillis() / 1000 / 60 / 60);
                        refreshInterval = refreshInterval <= 0 ? 1 : refreshInterval;
                        jsonObject.put(decrypt_string.decrypt(new int[]{63206, 135, 156, 143, 139, 147, 146, 142, 185, 147, 136, 143, 146}), sampleIntervalMinute);
                        jsonObject.put(decrypt_string.decrypt(new int[]{17010, 19, 28, 21, 30, 23, 45, 7, 28, 27, 6}), windowSizeMinute);
                        // This full record list feeds both the hourly counts and the first set of
                        // histograms.
                        LinkedList<JSONObject> records = EventRecordStore.getInstance().getRecordsSince(0L);
                        jsonObject.put(decrypt_string.decrypt(new int[]{49058, 195, 193, 214, 203, 212, 199}), Arrays.toString(SensorStats.hourlyCounts(records, refreshInterval)));
                        NetworkMonitor.getInstance().setHourWindow(refreshInterval);
                        jsonObject.put(decrypt_string.decrypt(new int[]{38238, 45, 61, 44, 59, 59, 48}), Arrays.toString(NetworkMonitor.getInstance().loadHourlyCounts()));
                        jsonObject.put(decrypt_string.decrypt(new int[]{17163, 101, 110, 127, 124, 100, 121, 96}), Arrays.toString(NetworkMonitor.getInstance().loadHourlyCountsFromLast()));
                        jsonObject.put(decrypt_string.decrypt(new int[]{27908, 119, 113, 116, 116, 107, 118, 112, 91, 106, 97, 112}), NetworkMonitor.getInstance().updateNetworkType());
                        jsonObject.put(decrypt_string.decrypt(new int[]{18192, 99, 121, 125, 79, 99, 100, 113, 100, 101, 99}), NetworkMonitor.getInstance().getSimState());
                        // Indexes 0 to 2 of each histogramsFromJson result are written as separate
                        // string entries; the same pattern repeats for the two other record sets
                        // below.
                        int[][] records24 = SensorStats.histogramsFromJson(records, sampleIntervalMinute, windowSizeMinute);
                        jsonObject.put(decrypt_string.decrypt(new int[]{4801, 160, 185}), Arrays.toString(records24[0]));
                        jsonObject.put(decrypt_string.decrypt(new int[]{38255, 14, 22}), Arrays.toString(records24[1]));
                        jsonObject.put(decrypt_string.decrypt(new int[]{8696, 153, 130}), Arrays.toString(records24[2]));
                        int[][] records18 = SensorStats.histogramsFromJson(EventRecordStore.getInstance().getRecordsSince(10800000L), sampleIntervalMinute, windowSizeMinute);
                        jsonObject.put(decrypt_string.decrypt(new int[]{50649, 184, 161, 234}), Arrays.toString(records18[0]));
                        jsonObject.put(decrypt_string.decrypt(new int[]{58975, 62, 38, 108}), Arrays.toString(records18[1]));
                        jsonObject.put(decrypt_string.decrypt(new int[]{348, 61, 38, 111}), Arrays.toString(records18[2]));
                        int[][] records12 = SensorStats.histogramsFromJson(EventRecordStore.getInstance().getRecordsSince(21600000L), sampleIntervalMinute, windowSizeMinute);
                        jsonObject.put(decrypt_string.decrypt(new int[]{13620, 85, 76, 2}), Arrays.toString(records12[0]));
                        jsonObject.put(decrypt_string.decrypt(new int[]{28851, 210, 202, 133}), Arrays.toString(records12[1]));
                        jsonObject.put(decrypt_string.decrypt(new int[]{36890, 123, 96, 44}), Arrays.toString(records12[2]));
                        jsonObject.put(decrypt_string.decrypt(new int[]{11907, 226, 237, 228, 239, 230, 194, 245, 228}), Arrays.toString(scores));
                        jsonObject.put(decrypt_string.decrypt(new int[]{24686, 26, 7, 3, 11, 29, 26, 15, 3, 30}), nowTime);
                    } catch (Exception e) {
                        // Any exception, including one from the config or network lookups,
                        // discards the partial report, and the listener then receives null.
                        jsonObject = null;
                    }

                    // Without a callback the report is dropped, but the samples are still cleared
                    // and registration is still released.
                    if (listener != null) {
                        listener.onResult(jsonObject);
                    }
                    clearSamples();
                    // Clearing registered here lets the next registerSensors call attach the
                    // listeners again.
                    registered = false;
                }
            });
        }
    }

    public boolean isRegistered() {
        return registered;
    }

    public long getLastReportTime() {
        return lastReportTime;
    }

    /**
     * Returns true only when this call attached both listeners. errorFlags is reset on entry, so
     * it describes only the latest attempt.
     */
    public boolean registerSensors() {
        synchronized (this) {
            LogUtils.log(decrypt_string.decrypt(new int[]{38600, 128, 137, 154, 132, 135, 143}), decrypt_string.decrypt(new int[]{1150, 12, 27, 25, 23, 13, 10, 27, 12, 45, 27, 16, 13, 17, 12, 13, 94, 27, 16, 10, 27, 12, 80, 80, 80}));
            errorFlags = 0;

            if (registered) {
                LogUtils.log(decrypt_string.decrypt(new int[]{43494, 174, 167, 180, 170, 169, 161}), decrypt_string.decrypt(new int[]{49474, 49, 39, 44, 49, 45, 48, 49, 98, 35, 48, 39, 98, 48, 55, 44, 44, 43, 44, 37, 110, 98, 44, 45, 54, 98, 48, 39, 37, 43, 49, 54, 39, 48, 98, 35, 37, 35, 43, 44}));
                return false;
            }

            // Returns false here, because registered was checked as false just above.
            if (accelSensor == null || gyroSensor == null) {
                errorFlags |= accelSensor == null ? ERR_NO_ACCEL : ERR_NONE;
                errorFlags |= gyroSensor == null ? ERR_NO_GYRO : ERR_NONE;
                return registered;
            }

            registered = false;
            SensorManager sm = (SensorManager) AppContextProvider.getContext().getApplicationContext().getSystemService(decrypt_string.decrypt(new int[]{57403, 72, 94, 85, 72, 84, 73}));
            if (sm == null) {
                errorFlags |= ERR_NO_SENSOR_MANAGER;
            } else {
                try {
                    // Both registrations must succeed. On partial success, the sensor that did
                    // attach is removed again and any samples are dropped.
                    boolean accelOk = sm.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_GAME);
                    boolean gyroOk = sm.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_GAME);
                    if (accelOk && gyroOk) {
                        registered = true;
                        // The only place processing returns to false, which allows the next
                        // completed pair to be processed.
                        processing = false;
                    } else {
                        errorFlags |= ERR_REGISTER_FAILED;
                        unregisterSensors();
                        clearSamples();
                    }
                } catch (Exception e) {
                    // Unlike a false return, an exception only sets the flag and returns false
                    // without unregistering.
                    errorFlags |= ERR_REGISTER_FAILED;
                }
            }
            return registered;
        }
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance even when several
     * threads call this at once.
     */
    public static MotionSensorCollector getInstance() {
        if (sInstance == null) {
            synchronized (MotionSensorCollector.class) {
                if (sInstance == null) {
                    sInstance = new MotionSensorCollector();
                }
            }
        }
        return sInstance;
    }

    /**
     * Looks up the default sensors once. If the lookup throws or finds none, the fields stay null
     * and every registerSensors call reports the matching error flags.
     */
    private MotionSensorCollector() {
        SensorManager sm = (SensorManager) AppContextProvider.getContext().getApplicationContext().getSystemService(decrypt_string.decrypt(new int[]{20110, 253, 235, 224, 253, 225, 252}));
        if (sm != null) {
            try {
                accelSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                gyroSensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            } catch (Exception e) {
            }
        }
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Stamps lastReportTime, stores a record with that time and the averaged scores, and records
     * the current network type in the event store.
     */
    private void reportFeatures(float[] scores) {
        lastReportTime = System.currentTimeMillis();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put(decrypt_string.decrypt(new int[]{17381, 145}), getLastReportTime());
            // The JSONArray(Object) constructor needs API 19, so records on older devices carry
            // only the timestamp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                jsonObject.put(decrypt_string.decrypt(new int[]{51470, 120, 111, 98}), new JSONArray(scores));
            }
            EventRecordStore.getInstance().addRecord(jsonObject, decrypt_string.decrypt(new int[]{37093, 150, 149, 186, 132, 139, 130, 137, 128}));
            EventRecordStore.getInstance().recordFlag(ConnectionUtils.getNetworkType(AppContextProvider.getContext()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Receives the built report, or null if building it failed. It is called from the pooled
     * worker task, not from the sensor callback thread.
     */
    public interface ResultCallback {

        void onResult(JSONObject jsonObject);
    }
}
