/*
 * Exposes a table of named JSON handlers that a host invokes through dispatch, and streams device
 * motion readings back to that host as events. The constructor fills the handler map once. After
 * that, dispatch looks up a name, runs the matching handler and returns its JSONObject, which
 * usually carries a result key set to 1 or -1. Four SensorEventListener fields turn accelerometer,
 * gyroscope, linear-acceleration and accelerometer-plus-magnetic readings into JSON and push them
 * through host.sendEvent. The register and unregister handlers attach and detach those listeners
 * through SensorUtils, using the Context captured at construction. The host is reachable only
 * through a WeakReference, so handlers and listeners that need it look it up on every call and
 * fall back to -1 or to sending nothing once it is gone.
 */
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one host. The handler map is written only during construction; afterwards
 * dispatch and getHandlerNames only read it. The listener fields belong to this instance, so
 * unregistering through this object detaches only the listeners it registered itself.
 */
public class SensorJsBridge {
    /**
     * Keys are the method names produced by decrypt_string.decrypt in registerHandlers. A later
     * put with an equal name replaces the earlier handler, so only the last registration for a
     * name is ever reachable.
     */
    private Map<String, MethodHandler> handlers = new HashMap<>();

    /**
     * The params argument is whatever dispatch received and may be null. A handler may throw;
     * dispatch catches the Throwable, logs it and returns null instead of a result object.
     */
    public interface MethodHandler {
        JSONObject handle(JSONObject params) throws Throwable;
    }

    /**
     * Forwards raw accelerometer readings, which by Android convention are in m/s² and include
     * gravity. It is attached by the accelerometer register handler and removed by its unregister
     * handler or by registerSensors.
     */
    private SensorEventListener accelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The type check ensures that only accelerometer events produce output, even if this
            // listener is attached to other sensors.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The host is looked up on each event. When it has been collected, the reading is
                // dropped, but the listener stays registered until it is explicitly unregistered.
                BridgeHost host = getHost();
                if (host == null) {
                    return;
                }

                // Indices 0, 1 and 2 are the device x, y and z axes. The floats are widened to
                // double when passed to JSONObject.put.
                float xVal = event.values[0];
                float yVal = event.values[1];
                float zVal = event.values[2];

                // JSONObject.put(String, double) throws JSONException for NaN or infinite values.
                // Catching here drops that one event instead of letting the exception escape onto
                // the sensor callback thread.
                try {
                    JSONObject result = new JSONObject();
                    result.put(decrypt_string.decrypt(new int[]{58170, 66}), xVal);
                    result.put(decrypt_string.decrypt(new int[]{17423, 118}), yVal);
                    result.put(decrypt_string.decrypt(new int[]{29291, 17}), zVal);
                    // Runs only if all three puts succeeded, so the host never receives an event
                    // with a missing axis.
                    host.sendEvent(decrypt_string.decrypt(new int[]{32127, 30, 28, 28, 26, 19, 26, 13, 16, 18, 26, 11, 26, 13, 32, 28, 30, 19, 19, 29, 30, 28, 20}), result);
                } catch (Throwable ignored) {
                }
            }
        }

        // Accuracy changes are ignored; only value updates produce events.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    /**
     * Forwards gyroscope angular speed around the three axes, converted from radians to degrees
     * per second before it is sent.
     */
    private SensorEventListener gyroListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                BridgeHost host = getHost();
                if (host == null) {
                    return;
                }
                // Android reports gyroscope speed in rad/s; Math.toDegrees rescales it. For
                // example, 0.5 rad/s becomes about 28.65, and 3.1416 rad/s becomes about 180.
                float xVal = (float) Math.toDegrees(event.values[0]);
                float yVal = (float) Math.toDegrees(event.values[1]);
                float zVal = (float) Math.toDegrees(event.values[2]);

                // As in the accelerometer listener, a put failure skips this event silently rather
                // than sending a partial object.
                try {
                    JSONObject result = new JSONObject();
                    result.put(decrypt_string.decrypt(new int[]{5397, 109}), xVal);
                    result.put(decrypt_string.decrypt(new int[]{51705, 128}), yVal);
                    result.put(decrypt_string.decrypt(new int[]{22918, 252}), zVal);
                    host.sendEvent(decrypt_string.decrypt(new int[]{1827, 68, 90, 81, 76, 124, 64, 66, 79, 79, 65, 66, 64, 72}), result);
                } catch (Throwable ignored) {
                }
            }
        }

        // Accuracy changes are ignored.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    /**
     * Forwards linear acceleration, which is acceleration along each axis with gravity removed, as
     * reported by the platform sensor.
     */
    private SensorEventListener linearAccelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Events from any other sensor type are ignored.
            if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                BridgeHost host = getHost();
                if (host == null) {
                    return;
                }

                // Values are passed on unchanged, with no unit conversion, just as in the
                // accelerometer listener.
                float xVal = event.values[0];
                float yVal = event.values[1];
                float zVal = event.values[2];

                // A put failure drops the event without notifying the host.
                try {
                    JSONObject result = new JSONObject();
                    result.put(decrypt_string.decrypt(new int[]{40475, 99}), xVal);
                    result.put(decrypt_string.decrypt(new int[]{52357, 252}), yVal);
                    result.put(decrypt_string.decrypt(new int[]{62522, 64}), zVal);
                    host.sendEvent(decrypt_string.decrypt(new int[]{20598, 23, 21, 21, 19, 26, 19, 4, 25, 27, 19, 2, 19, 4, 41, 17, 4, 23, 2, 31, 0, 31, 2, 15, 26, 19, 5, 5, 41, 21, 23, 26, 26, 20, 23, 21, 29}), result);
                } catch (Throwable ignored) {
                }
            }
        }

        // Accuracy changes are ignored.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    /**
     * A single listener receives both accelerometer and magnetic-field events. Each event
     * refreshes one input, and the orientation is then recomputed from the newest pair.
     */
    private SensorEventListener rotationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The latest reading is kept in a static SensorUtils array, so it persists between
            // events and is shared by everything that uses SensorUtils.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The copy length is the destination's length, so the event supplies exactly as
                // many values as SensorUtils.accelerometerValues holds.
                System.arraycopy(event.values, 0, SensorUtils.accelerometerValues, 0, SensorUtils.accelerometerValues.length);
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // Magnetic-field readings are stored in SensorUtils.gyroscopeValues. That array is
                // then passed as the geomagnetic argument of getRotationMatrix.
                System.arraycopy(event.values, 0, SensorUtils.gyroscopeValues, 0, SensorUtils.gyroscopeValues.length);
            }

            // Orientation is derived from the latest accelerometer and magnetic field readings
            float[] R = SensorUtils.rotationMatrix;
            // Combines the gravity and geomagnetic vectors into SensorUtils.rotationMatrix; the
            // null argument skips the inclination matrix. Before both sensors have reported, one
            // array still holds whatever value it had before, and that value is used.
            SensorManager.getRotationMatrix(R, null, SensorUtils.accelerometerValues, SensorUtils.gyroscopeValues);
            // getOrientation writes azimuth, pitch and roll, in radians, into this shared static
            // buffer. The buffer is overwritten on every event.
            float[] values = SensorUtils.magneticValues;
            SensorManager.getOrientation(R, values);

            // The host check comes after the computation, so the shared arrays keep being updated
            // even when no host remains to receive the result.
            BridgeHost host = getHost();
            if (host == null) {
                return;
            }

            // These angles are sent in radians. Unlike the gyroscope values, they are not
            // converted to degrees.
            float azimuth = values[0];
            float pitch = values[1];
            float roll = values[2];
            try {
                JSONObject result = new JSONObject();
                // Each put has its own catch, and any one failure returns without sending, so the
                // host never receives an orientation with only some of its three angles. NaN from
                // a degenerate rotation matrix would trigger this.
                try {
                    result.put(decrypt_string.decrypt(new int[]{51872, 193, 204, 208, 200, 193}), azimuth);
                } catch (Throwable ignored) {
                    return;
                }
                try {
                    result.put(decrypt_string.decrypt(new int[]{26538, 200, 207, 222, 203}), pitch);
                } catch (Throwable ignored) {
                    return;
                }
                try {
                    result.put(decrypt_string.decrypt(new int[]{59111, 128, 134, 138, 138, 134}), roll);
                } catch (Throwable ignored) {
                    return;
                }
                // Reached only when all three angles were stored successfully.
                host.sendEvent(decrypt_string.decrypt(new int[]{27835, 201, 212, 207, 218, 207, 210, 212, 213, 228, 205, 222, 216, 207, 212, 201, 228, 216, 218, 215, 215, 217, 218, 216, 208}), result);
            } catch (Throwable ignored) {
            }
        }

        // Accuracy changes are ignored.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    /**
     * Taken from the host once, in the constructor, and held strongly. Every SensorUtils register,
     * unregister and vibrate call uses it, even after the host itself has been collected.
     */
    private Context context;
    /**
     * A weak link to the host. Every host access goes through getHost, and code must handle a null
     * result at any time.
     */
    private WeakReference<BridgeHost> hostRef;

    /**
     * The host must be non-null because getContext is called on it immediately. Handlers are
     * registered last, so the map is complete before any caller can reach dispatch.
     */
    public SensorJsBridge(BridgeHost host) {
        this.context = host.getContext();
        this.hostRef = new WeakReference<>(host);
        registerHandlers();
    }

    /**
     * Returns null in two cases: the reference was never set, or its referent has been
     * garbage-collected.
     */
    private BridgeHost getHost() {
        WeakReference<BridgeHost> ref = this.hostRef;
        if (ref == null) {
            return null;
        }
        return ref.get();
    }

    /**
     * Returns null when the host is gone or when host.getAdBridge yields null. The ad-callback
     * handlers treat either case the same way, as -1.
     */
    private AdBridge resolveDelegate() {
        BridgeHost host = getHost();
        if (host == null) {
            return null;
        }
        return host.getAdBridge();
    }

    /**
     * Populates the map with anonymous MethodHandler instances. Each one captures this bridge, so
     * it reads the current host and listener fields at call time, not at registration time.
     */
    private void registerHandlers() {
        // Returns the host's bridge data with the result key set to 1. A fresh object with -1 is
        // returned both when the host is gone and when getBridgeData returns null.
        this.handlers.put(decrypt_string.decrypt(new int[]{11685, 196, 193, 236, 203, 195, 202}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                String key = decrypt_string.decrypt(new int[]{59800, 251, 247, 252, 253});
                if (host != null) {
                    JSONObject result;
                    result = host.getBridgeData();
                    if (result != null) {
                        // The key is added onto the very object the host returned, not onto a new
                        // one.
                        result.put(key, 1);
                    } else {
                        result = new JSONObject();
                        result.put(key, -1);
                    }
                    return result;
                } else {
                    JSONObject result = new JSONObject();
                    result.put(key, -1);
                    return result;
                }
            }
        });

        // Builds a descriptor of this bridge. Its fixed fields and the list of handler names are
        // present even without a host; host-supplied fields are added only when the host is alive.
        this.handlers.put(decrypt_string.decrypt(new int[]{32150, 247, 230, 230, 223, 248, 240, 249}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                JSONObject result;
                result = new JSONObject();
                // This handler sets the result key to 1 unconditionally, unlike most handlers,
                // which report -1 when the host is missing.
                result.put(decrypt_string.decrypt(new int[]{55957, 246, 250, 241, 240}), 1);
                // This entry is overwritten with the host's value when a host is present
                String replacedKey = decrypt_string.decrypt(new int[]{32370, 19, 2, 2, 60, 19, 31, 23});
                result.put(replacedKey, decrypt_string.decrypt(new int[]{39412, 132, 152, 149, 141, 149, 150, 152, 145, 171, 135, 144, 159}));
                result.put(decrypt_string.decrypt(new int[]{56276, 164, 184, 181, 173, 181, 182, 184, 177, 135, 176, 191, 145, 176, 189, 160, 189, 187, 186}), decrypt_string.decrypt(new int[]{19828, 66, 90, 65, 90, 69}));
                // Lists every registered handler name, including this handler's own. The order
                // follows HashMap iteration, not the order of registration.
                JSONArray methods = new JSONArray();
                for (String method : SensorJsBridge.this.getHandlerNames()) {
                    methods.put(method);
                }
                result.put(decrypt_string.decrypt(new int[]{50454, 101, 99, 102, 102, 121, 100, 98, 90, 127, 101, 98}), methods);
                BridgeHost host = getHost();
                // All host-specific fields are skipped when the host has been collected, which
                // leaves only the fixed entries above.
                if (host != null) {
                    String certType = host.getCertType();
                    result.put(decrypt_string.decrypt(new int[]{51472, 116, 117, 102, 121, 115, 117, 89, 116}), certType);
                    String adInfo = host.getAdInfo();
                    result.put(decrypt_string.decrypt(new int[]{40709, 107, 96, 113, 81, 124, 117, 96}), adInfo);
                    String clientId = host.getClientId();
                    result.put(decrypt_string.decrypt(new int[]{35126, 95, 88, 88, 83, 68, 119, 70, 70, 120, 87, 91, 83}), clientId);
                    // Replaces the placeholder stored under replacedKey with the host's display
                    // name.
                    result.put(replacedKey, host.getDisplayName());
                    String appVersion = host.getAppVersion();
                    result.put(decrypt_string.decrypt(new int[]{29123, 162, 179, 179, 149, 166, 177, 176, 170, 172, 173}), appVersion);
                    // The extra parameters are copied last. Any key they share with an entry above
                    // overwrites it; for example, an extra entry whose key equals the app-version
                    // key replaces the value from getAppVersion.
                    Map<String, String> params = host.getExtraParams();
                    Iterator<String> iterator = params.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        result.put(key, params.get(key));
                    }
                }
                return result;
            }
        });

        // Returns a fixed object built entirely from constant strings. It never consults the host,
        // so it answers with 1 even after the host is gone.
        this.handlers.put(decrypt_string.decrypt(new int[]{64881, 1, 29, 16, 8, 16, 19, 29, 20, 34, 53, 58, 56, 31, 23, 30}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                JSONObject result;
                result = new JSONObject();
                result.put(decrypt_string.decrypt(new int[]{10156, 207, 195, 200, 201}), 1);
                result.put(decrypt_string.decrypt(new int[]{2949, 228, 245, 245, 203, 228, 232, 224}), decrypt_string.decrypt(new int[]{37556, 196, 216, 213, 205, 213, 214, 216, 209, 235, 199, 208, 223}));
                result.put(decrypt_string.decrypt(new int[]{4113, 97, 125, 112, 104, 112, 115, 125, 116, 66, 117, 122, 84, 117, 120, 101, 120, 126, 127}), decrypt_string.decrypt(new int[]{31800, 14, 22, 13, 22, 9}));
                result.put(decrypt_string.decrypt(new int[]{64190, 209, 205}), decrypt_string.decrypt(new int[]{17423, 110, 97, 107, 125, 96, 102, 107}));
                return result;
            }
        });

        // Forwards callbackData unchanged, possibly null, to the ad bridge's start callback, then
        // reports 1. It reports -1 when resolveDelegate finds no bridge.
        this.handlers.put(decrypt_string.decrypt(new int[]{5888, 115, 117, 98, 115, 99, 114, 105, 98, 101, 95, 97, 112, 112, 95, 97, 100}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                AdBridge adBridge = resolveDelegate();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{15995, 24, 20, 31, 30});
                if (adBridge != null) {
                    adBridge.onAdStart(callbackData);
                    result.put(key, 1);
                    return result;
                }
                result.put(key, -1);
                return result;
            }
        });

        // Same flow as the start handler, but calls onAdEnd.
        this.handlers.put(decrypt_string.decrypt(new int[]{46599, 99, 104, 112, 105, 107, 104, 102, 99, 88, 102, 119, 119, 88, 102, 99}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                AdBridge adBridge = resolveDelegate();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{38593, 162, 174, 165, 164});
                if (adBridge != null) {
                    adBridge.onAdEnd(callbackData);
                    result.put(key, 1);
                    return result;
                }
                result.put(key, -1);
                return result;
            }
        });

        // Reports -1 only when the host is gone. Otherwise the result key is 1 and the isAllowed
        // flag is added, so a false flag still comes back with 1.
        this.handlers.put(decrypt_string.decrypt(new int[]{43869, 52, 46, 11, 52, 56, 42, 60, 63, 49, 56}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                JSONObject result;
                BridgeHost host = getHost();
                String key = decrypt_string.decrypt(new int[]{19109, 198, 202, 193, 192});
                if (host == null) {
                    result = new JSONObject();
                    result.put(key, -1);
                    return result;
                }
                result = new JSONObject();
                result.put(key, 1);
                boolean allowed = host.isAllowed();
                result.put(decrypt_string.decrypt(new int[]{60088, 206, 209, 221, 207, 235, 204, 217, 204, 205, 203}), allowed);
                return result;
            }
        });

        // Same pattern as the allowed query. The result key reflects only whether the host exists,
        // and the boolean from isReady travels in a separate field.
        this.handlers.put(decrypt_string.decrypt(new int[]{20481, 102, 100, 117, 87, 110, 109, 116, 108, 100}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                JSONObject result;
                BridgeHost host = getHost();
                String key = decrypt_string.decrypt(new int[]{42858, 9, 5, 14, 15});
                if (host == null) {
                    result = new JSONObject();
                    result.put(key, -1);
                    return result;
                }
                result = new JSONObject();
                result.put(key, 1);
                boolean ready = host.isReady();
                result.put(decrypt_string.decrypt(new int[]{28233, 44, 39, 45, 42, 40, 59, 45, 22, 36, 60, 61, 44}), ready);
                return result;
            }
        });

        // Adds the key to the host's status object. Unlike the bridge-data handler, there is no
        // null check here: a null from getStatusData makes put throw, and dispatch then logs the
        // exception and returns null.
        this.handlers.put(decrypt_string.decrypt(new int[]{969, 174, 172, 189, 154, 170, 187, 172, 172, 167, 154, 160, 179, 172}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                JSONObject result;
                BridgeHost host = getHost();
                String key = decrypt_string.decrypt(new int[]{16579, 160, 172, 167, 166});
                if (host == null) {
                    result = new JSONObject();
                    result.put(key, -1);
                    return result;
                }
                result = host.getStatusData();
                result.put(key, 1);
                return result;
            }
        });

        // Attaches accelListener through SensorUtils. Failures are caught inside the handler, so
        // the caller receives -1 plus the exception text instead of the null that dispatch would
        // return.
        this.handlers.put(decrypt_string.decrypt(new int[]{46950, 21, 18, 7, 20, 18, 57, 7, 5, 5, 3, 10, 3, 20, 9, 11, 3, 18, 3, 20, 57, 9, 4, 21, 3, 20, 16, 3, 20}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{53273, 122, 118, 125, 124});
                try {
                    // The interval stays 2 when callbackData is null. optInt also falls back to 2
                    // when the key is missing or not numeric, and it coerces a numeric string such
                    // as "5" to 5.
                    int interval = 2;
                    if (callbackData != null) {
                        interval = callbackData.optInt(decrypt_string.decrypt(new int[]{44994, 171, 172, 182, 167, 176, 180, 163, 174, 157, 163, 172, 166, 176, 173, 171, 166}), 2);
                    }
                    SensorUtils.registerAccelerometer(context, accelListener, interval);
                    result.put(key, 1);
                } catch (Throwable tr) {
                    LogUtil.log(decrypt_string.decrypt(new int[]{17554, 194, 254, 243, 235, 243, 240, 254, 247, 216, 225, 208, 224, 251, 246, 245, 247}), decrypt_string.decrypt(new int[]{12229, 172, 171, 179, 170, 174, 160, 229, 182, 177, 164, 183, 177, 154, 164, 166, 166, 160, 169, 160, 183, 170, 168, 160, 177, 160, 183, 154, 170, 167, 182, 160, 183, 179, 160, 183, 229, 160, 183, 183, 170, 183}), tr);
                    result.put(key, -1);
                    result.put(decrypt_string.decrypt(new int[]{64846, 45, 33, 42, 43, 3, 61, 41}), tr.toString());
                }
                return result;
            }
        });

        // Detaches accelListener. The result is 1 unless SensorUtils throws; nothing checks
        // whether the listener was registered in the first place.
        this.handlers.put(decrypt_string.decrypt(new int[]{47910, 69, 74, 73, 85, 67, 121, 71, 69, 69, 67, 74, 67, 84, 73, 75, 67, 82, 67, 84, 121, 73, 68, 85, 67, 84, 80, 67, 84}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                String key = decrypt_string.decrypt(new int[]{52260, 71, 75, 64, 65});
                JSONObject result = new JSONObject();
                try {
                    SensorUtils.unregisterSensorListener(context, accelListener);
                    result.put(key, 1);
                } catch (Throwable tr) {
                    LogUtil.log(decrypt_string.decrypt(new int[]{54275, 83, 111, 98, 122, 98, 97, 111, 102, 73, 112, 65, 113, 106, 103, 100, 102}), decrypt_string.decrypt(new int[]{19268, 45, 42, 50, 43, 47, 33, 100, 39, 40, 43, 55, 33, 27, 37, 39, 39, 33, 40, 33, 54, 43, 41, 33, 48, 33, 54, 27, 43, 38, 55, 33, 54, 50, 33, 54, 100, 33, 54, 54, 43, 54}), tr);
                    result.put(key, -1);
                    result.put(decrypt_string.decrypt(new int[]{20470, 149, 153, 146, 147, 187, 133, 145}), tr.toString());
                }
                return result;
            }
        });

        // Gyroscope counterpart of the accelerometer register handler, with the same default of 2
        // and the same local error reporting.
        this.handlers.put(decrypt_string.decrypt(new int[]{27358, 173, 170, 191, 172, 170, 129, 185, 167, 172, 177, 129, 177, 188, 173, 187, 172, 168, 187, 172}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{42352, 19, 31, 20, 21});
                try {
                    int interval = 2;
                    if (callbackData != null) {
                        interval = callbackData.optInt(decrypt_string.decrypt(new int[]{47832, 177, 182, 172, 189, 170, 174, 185, 180, 135, 185, 182, 188, 170, 183, 177, 188}), 2);
                    }
                    SensorUtils.registerGyroscope(context, gyroListener, interval);
                    result.put(key, 1);
                } catch (Throwable tr) {
                    LogUtil.log(decrypt_string.decrypt(new int[]{45539, 179, 143, 130, 154, 130, 129, 143, 134, 169, 144, 161, 145, 138, 135, 132, 134}), decrypt_string.decrypt(new int[]{20099, 234, 237, 245, 236, 232, 230, 163, 240, 247, 226, 241, 247, 220, 228, 250, 241, 236, 220, 236, 225, 240, 230, 241, 245, 230, 241, 163, 230, 241, 241, 236, 241}), tr);
                    result.put(key, -1);
                    result.put(decrypt_string.decrypt(new int[]{52546, 33, 45, 38, 39, 15, 49, 37}), tr.toString());
                }
                return result;
            }
        });

        // Detaches gyroListener only; the other three listeners are left as they are.
        this.handlers.put(decrypt_string.decrypt(new int[]{60484, 39, 40, 43, 55, 33, 27, 35, 61, 54, 43, 27, 43, 38, 55, 33, 54, 50, 33, 54}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                String key = decrypt_string.decrypt(new int[]{5982, 61, 49, 58, 59});
                JSONObject result = new JSONObject();
                try {
                    SensorUtils.unregisterSensorListener(context, gyroListener);
                    result.put(key, 1);
                } catch (Throwable tr) {
                    LogUtil.log(decrypt_string.decrypt(new int[]{14275, 147, 175, 162, 186, 162, 161, 175, 166, 137, 176, 129, 177, 170, 167, 164, 166}), decrypt_string.decrypt(new int[]{35905, 40, 47, 55, 46, 42, 36, 97, 34, 45, 46, 50, 36, 30, 38, 56, 51, 46, 30, 46, 35, 50, 36, 51, 55, 36, 51, 97, 36, 51, 51, 46, 51}), tr);
                    result.put(key, -1);
                    result.put(decrypt_string.decrypt(new int[]{56505, 218, 214, 221, 220, 244, 202, 222}), tr.toString());
                }
                return result;
            }
        });

        // Attaches linearAccelListener. The interval comes from callbackData, defaulting to 2, as
        // in the other register handlers.
        this.handlers.put(decrypt_string.decrypt(new int[]{4262, 213, 210, 199, 212, 210, 249, 199, 197, 197, 195, 202, 195, 212, 201, 203, 195, 210, 195, 212, 249, 193, 212, 199, 210, 207, 208, 207, 210, 223, 202, 195, 213, 213, 249, 201, 196, 213, 195, 212, 208, 195, 212}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{46159, 44, 32, 43, 42});
                try {
                    int interval = 2;
                    if (callbackData != null) {
                        interval = callbackData.optInt(decrypt_string.decrypt(new int[]{57552, 185, 190, 164, 181, 162, 166, 177, 188, 143, 177, 190, 180, 162, 191, 185, 180}), 2);
                    }
                    SensorUtils.registerLinearAcceleration(context, linearAccelListener, interval);
                    result.put(key, 1);
                } catch (Throwable tr) {
                    LogUtil.log(decrypt_string.decrypt(new int[]{7831, 199, 251, 246, 238, 246, 245, 251, 242, 221, 228, 213, 229, 254, 243, 240, 242}), decrypt_string.decrypt(new int[]{5054, 215, 208, 200, 209, 213, 219, 158, 205, 202, 223, 204, 202, 225, 223, 221, 221, 219, 210, 219, 204, 209, 211, 219, 202, 219, 204, 225, 217, 204, 223, 202, 215, 200, 215, 202, 199, 210, 219, 205, 205, 225, 209, 220, 205, 219, 204, 200, 219, 204, 158, 219, 204, 204, 209, 204}), tr);
                    result.put(key, -1);
                    result.put(decrypt_string.decrypt(new int[]{49430, 117, 121, 114, 115, 91, 101, 113}), tr.toString());
                }
                return result;
            }
        });

        // Detaches linearAccelListener, reporting -1 with the exception text if SensorUtils
        // throws.
        this.handlers.put(decrypt_string.decrypt(new int[]{8854, 245, 250, 249, 229, 243, 201, 247, 245, 245, 243, 250, 243, 228, 249, 251, 243, 226, 243, 228, 201, 241, 228, 247, 226, 255, 224, 255, 226, 239, 250, 243, 229, 229, 201, 249, 244, 229, 243, 228, 224, 243, 228}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                String key = decrypt_string.decrypt(new int[]{9408, 163, 175, 164, 165});
                JSONObject result = new JSONObject();
                try {
                    SensorUtils.unregisterSensorListener(context, linearAccelListener);
                    result.put(key, 1);
                } catch (Throwable tr) {
                    LogUtil.log(decrypt_string.decrypt(new int[]{8667, 139, 183, 186, 162, 186, 185, 183, 190, 145, 168, 153, 169, 178, 191, 188, 190}), decrypt_string.decrypt(new int[]{8774, 47, 40, 48, 41, 45, 35, 102, 37, 42, 41, 53, 35, 25, 39, 37, 37, 35, 42, 35, 52, 41, 43, 35, 50, 35, 52, 25, 33, 52, 39, 50, 47, 48, 47, 50, 63, 42, 35, 53, 53, 25, 41, 36, 53, 35, 52, 48, 35, 52, 102, 35, 52, 52, 41, 52}), tr);
                    result.put(key, -1);
                    result.put(decrypt_string.decrypt(new int[]{14532, 167, 171, 160, 161, 137, 183, 163}), tr.toString());
                }
                return result;
            }
        });

        // registerAccelerometerAndMagnetic attaches the single rotationListener to both sensors it
        // needs, so one call starts orientation events.
        this.handlers.put(decrypt_string.decrypt(new int[]{19836, 15, 8, 29, 14, 8, 35, 14, 19, 8, 29, 8, 21, 19, 18, 35, 10, 25, 31, 8, 19, 14, 35, 19, 30, 15, 25, 14, 10, 25, 14}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{3784, 171, 167, 172, 173});
                try {
                    int interval = 2;
                    if (callbackData == null) {
                        interval = 2;
                    } else {
                        interval = callbackData.optInt(decrypt_string.decrypt(new int[]{21522, 123, 124, 102, 119, 96, 100, 115, 126, 77, 115, 124, 118, 96, 125, 123, 118}), 2);
                    }
                    // The interval chosen above applies to both sensors registered in this call.
                    SensorUtils.registerAccelerometerAndMagnetic(context, rotationListener, interval);
                    result.put(key, 1);
                } catch (Throwable tr) {
                    LogUtil.log(decrypt_string.decrypt(new int[]{4508, 204, 240, 253, 229, 253, 254, 240, 249, 214, 239, 222, 238, 245, 248, 251, 249}), decrypt_string.decrypt(new int[]{28734, 87, 80, 72, 81, 85, 91, 30, 77, 74, 95, 76, 74, 97, 76, 81, 74, 95, 74, 87, 81, 80, 97, 72, 91, 93, 74, 81, 76, 97, 81, 92, 77, 91, 76, 72, 91, 76, 30, 91, 76, 76, 81, 76}), tr);
                    result.put(key, -1);
                    result.put(decrypt_string.decrypt(new int[]{52774, 69, 73, 66, 67, 107, 85, 65}), tr.toString());
                }
                return result;
            }
        });

        // Detaches rotationListener. The static SensorUtils arrays it wrote to are not reset by
        // this handler.
        this.handlers.put(decrypt_string.decrypt(new int[]{12377, 58, 53, 54, 42, 60, 6, 43, 54, 45, 56, 45, 48, 54, 55, 6, 47, 60, 58, 45, 54, 43, 6, 54, 59, 42, 60, 43, 47, 60, 43}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                String key = decrypt_string.decrypt(new int[]{43503, 140, 128, 139, 138});
                JSONObject result = new JSONObject();
                try {
                    SensorUtils.unregisterSensorListener(context, rotationListener);
                    result.put(key, 1);
                } catch (Throwable tr) {
                    LogUtil.log(decrypt_string.decrypt(new int[]{61181, 173, 145, 156, 132, 156, 159, 145, 152, 183, 142, 191, 143, 148, 153, 154, 152}), decrypt_string.decrypt(new int[]{22988, 165, 162, 186, 163, 167, 169, 236, 175, 160, 163, 191, 169, 147, 190, 163, 184, 173, 184, 165, 163, 162, 147, 186, 169, 175, 184, 163, 190, 147, 163, 174, 191, 169, 190, 186, 169, 190, 236, 169, 190, 190, 163, 190}), tr);
                    result.put(key, -1);
                    result.put(decrypt_string.decrypt(new int[]{17951, 124, 112, 123, 122, 82, 108, 120}), tr.toString());
                }
                return result;
            }
        });

        // Vibrates through SensorUtils.vibrate2 with the value 300L, twice the value used by the
        // next vibrate handler. Failures are reported as -1 with the exception text.
        this.handlers.put(decrypt_string.decrypt(new int[]{15252, 240, 241, 226, 253, 247, 241, 203, 231, 252, 245, 255, 241}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                String key = decrypt_string.decrypt(new int[]{58673, 82, 94, 85, 84});
                JSONObject result = new JSONObject();
                try {
                    SensorUtils.vibrate2(context, 300L);
                    result.put(key, 1);
                } catch (Throwable tr) {
                    LogUtil.log(decrypt_string.decrypt(new int[]{28244, 4, 56, 53, 45, 53, 54, 56, 49, 30, 39, 22, 38, 61, 48, 51, 49}), decrypt_string.decrypt(new int[]{58875, 146, 149, 141, 148, 144, 158, 219, 159, 158, 141, 146, 152, 158, 164, 136, 147, 154, 144, 158, 219, 158, 137, 137, 148, 137}), tr);
                    result.put(key, -1);
                    result.put(decrypt_string.decrypt(new int[]{60932, 103, 107, 96, 97, 73, 119, 99}), tr.toString());
                }
                return result;
            }
        });

        // Same as the previous vibrate handler, but passes 150L.
        this.handlers.put(decrypt_string.decrypt(new int[]{62279, 35, 34, 49, 46, 36, 34, 24, 52, 47, 38, 44, 34, 24, 52, 47, 40, 53, 51}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                String key = decrypt_string.decrypt(new int[]{19076, 231, 235, 224, 225});
                JSONObject result = new JSONObject();
                try {
                    SensorUtils.vibrate2(context, 150L);
                    result.put(key, 1);
                } catch (Throwable tr) {
                    LogUtil.log(decrypt_string.decrypt(new int[]{32988, 140, 176, 189, 165, 189, 190, 176, 185, 150, 175, 158, 174, 181, 184, 187, 185}), decrypt_string.decrypt(new int[]{4177, 56, 63, 39, 62, 58, 52, 113, 53, 52, 39, 56, 50, 52, 14, 34, 57, 48, 58, 52, 113, 52, 35, 35, 62, 35}), tr);
                    result.put(key, -1);
                    result.put(decrypt_string.decrypt(new int[]{40226, 65, 77, 70, 71, 111, 81, 69}), tr.toString());
                }
                return result;
            }
        });

        // Returns the host's params object with the result key added to it. The new local object
        // is used only when the host is gone.
        this.handlers.put(decrypt_string.decrypt(new int[]{49799, 247, 235, 230, 254, 230, 229, 235, 226, 216, 244, 243, 254, 235, 226}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{63571, 48, 60, 55, 54});
                if (host != null) {
                    JSONObject params = host.getParams();
                    params.put(key, 1);
                    return params;
                } else {
                    result.put(key, -1);
                    return result;
                }
            }
        });

        // Tells the host to run notifyReady and reports 1. Nothing from callbackData is used.
        this.handlers.put(decrypt_string.decrypt(new int[]{45605, 86, 64, 75, 65, 119, 64, 82, 68, 87, 65}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{61599, 252, 240, 251, 250});
                if (host != null) {
                    host.notifyReady();
                    result.put(key, 1);
                    return result;
                }
                result.put(key, -1);
                return result;
            }
        });

        // Returns an empty object with no result key. A caller can tell this apart from a -1 reply
        // only by the key being absent.
        this.handlers.put(decrypt_string.decrypt(new int[]{61119, 200, 218, 221, 201, 214, 218, 200, 224, 203, 214, 210, 218, 224, 203, 205, 222, 220, 212}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                return new JSONObject();
            }
        });

        // Requires both a live host and a non-null callbackData. optString yields null for a
        // missing field, and optJSONObject yields null when its field is missing or is not an
        // object, so postMessage may receive nulls.
        this.handlers.put(decrypt_string.decrypt(new int[]{46639, 95, 67, 78, 86, 78, 77, 67, 74, 112, 74, 89, 74, 65, 91}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{11681, 194, 206, 197, 196});
                if (host == null || callbackData == null) {
                    result.put(key, -1);
                    return result;
                }
                host.postMessage(callbackData.optString(decrypt_string.decrypt(new int[]{47355, 158, 141, 158, 149, 143}), null), callbackData.optJSONObject(decrypt_string.decrypt(new int[]{22963, 195, 210, 193, 210, 222, 192})));
                result.put(key, 1);
                return result;
            }
        });

        // Passes callbackData, possibly null, straight to host.reportEvent. Reports 1 whenever the
        // host exists and the call returns normally.
        this.handlers.put(decrypt_string.decrypt(new int[]{54530, 112, 103, 114, 109, 112, 118, 67, 102}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{53896, 235, 231, 236, 237});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.reportEvent(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Forwards callbackData to host.reportClick. Like the other report handlers, it reports
        // only whether the host existed, not what the host did with the data.
        this.handlers.put(decrypt_string.decrypt(new int[]{12713, 202, 197, 198, 218, 204}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{16080, 179, 191, 180, 181});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.reportClick(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Forwards callbackData to host.reportShow; returns -1 only for a missing host.
        this.handlers.put(decrypt_string.decrypt(new int[]{19493, 74, 85, 64, 75, 100, 65, 105, 68, 75, 65, 117, 68, 66, 64, 105, 76, 75, 78, 86}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{58593, 130, 142, 133, 132});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.reportShow(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Returns the host's video info object with the key set to 1. A null from getVideoInfo
        // would throw inside dispatch, which then returns null.
        this.handlers.put(decrypt_string.decrypt(new int[]{28038, 225, 227, 242, 217, 240, 239, 227, 241, 246, 233, 244, 242}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{60059, 248, 244, 255, 254});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                JSONObject data = host.getVideoInfo();
                data.put(key, 1);
                return data;
            }
        });

        // Calls host.closeAd with no arguments; callbackData is ignored.
        this.handlers.put(decrypt_string.decrypt(new int[]{50600, 194, 219, 219, 204, 195, 247, 196, 199, 201, 204, 247, 206, 193, 198, 193, 219, 192}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{44980, 215, 219, 208, 209});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.closeAd();
                result.put(key, 1);
                return result;
            }
        });

        // Forwards callbackData to host.reportError and reports 1 afterwards.
        this.handlers.put(decrypt_string.decrypt(new int[]{4790, 198, 218, 215, 207, 215, 212, 218, 211, 233, 219, 215, 194, 211, 196, 223, 215, 218, 233, 196, 211, 216, 210, 211, 196, 233, 196, 211, 197, 195, 218, 194}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{24335, 108, 96, 107, 106});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.reportError(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Returns host.getLayoutInfo with the key added. The key goes onto the host's object
        // rather than onto the unused local result.
        this.handlers.put(decrypt_string.decrypt(new int[]{6827, 207, 206, 223, 206, 200, 223, 244, 200, 195, 202, 197, 204, 206, 244, 219, 199, 202, 210, 202, 201, 199, 206, 244, 200, 199, 194, 200, 192}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{13124, 39, 43, 32, 33});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                JSONObject data = host.getLayoutInfo();
                data.put(key, 1);
                return data;
            }
        });

        // Returns host.getDeviceInfo with the key set to 1. Any exception from the host propagates
        // to dispatch.
        this.handlers.put(decrypt_string.decrypt(new int[]{9874, 241, 250, 247, 241, 249, 205, 241, 243, 255, 247, 224, 243, 205, 226, 247, 224, 255, 251, 225, 225, 251, 253, 252}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{37167, 76, 64, 75, 74});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                JSONObject data = host.getDeviceInfo();
                data.put(key, 1);
                return data;
            }
        });

        // Unlike the other info getters, the reply can be -1 even with a live host.
        // JSONObject.isNull is true when the checked field is missing or explicitly null, and
        // either case sets -1 on the host's object.
        this.handlers.put(decrypt_string.decrypt(new int[]{17554, 241, 250, 247, 241, 249, 205, 247, 234, 230, 247, 224, 252, 243, 254, 205, 225, 230, 253, 224, 243, 245, 247}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{43170, 193, 205, 198, 199});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                JSONObject data = host.getUserInfo();
                if (data.isNull(decrypt_string.decrypt(new int[]{9861, 247, 224, 246, 240, 233, 241}))) {
                    data.put(key, -1);
                } else {
                    data.put(key, 1);
                }
                return data;
            }
        });

        // Passes callbackData to host.updateState; -1 means only that no host was available.
        this.handlers.put(decrypt_string.decrypt(new int[]{23120, 32, 60, 49, 41, 49, 50, 60, 53, 15, 63, 32, 53, 62, 15, 51, 49, 61, 53, 34, 49}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{47717, 6, 10, 1, 0});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.updateState(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Passes callbackData to host.updateConfig and then reports 1.
        this.handlers.put(decrypt_string.decrypt(new int[]{21889, 241, 237, 224, 248, 224, 227, 237, 228, 222, 241, 232, 226, 234, 222, 241, 233, 238, 245, 238}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{57141, 86, 90, 81, 80});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.updateConfig(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Passes callbackData to host.updateLayout; same host-only check as the other update
        // handlers.
        this.handlers.put(decrypt_string.decrypt(new int[]{58670, 94, 66, 79, 87, 79, 76, 66, 75, 113, 74, 65, 89, 64, 66, 65, 79, 74, 113, 67, 75, 74, 71, 79, 113, 71, 64, 113, 94, 70, 65, 90, 65, 93}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{1055, 124, 112, 123, 122});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.updateLayout(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Hands callbackData to host.openUrl. The data is not inspected here, so a null or
        // malformed payload is left for the host to handle.
        this.handlers.put(decrypt_string.decrypt(new int[]{42447, 191, 163, 174, 182, 174, 173, 163, 170, 144, 191, 189, 170, 185, 170, 161, 187, 155, 160, 186, 172, 167, 138, 185, 170, 161, 187}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{20695, 180, 184, 179, 178});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.openUrl(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Returns host.getPlayState with the key added, following the same pattern as the other
        // host getters.
        this.handlers.put(decrypt_string.decrypt(new int[]{16002, 242, 238, 227, 251, 227, 224, 238, 231, 221, 241, 231, 246, 246, 235, 236, 229, 241, 221, 235, 236, 228, 237}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{65380, 7, 11, 0, 1});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                JSONObject data = host.getPlayState();
                data.put(key, 1);
                return data;
            }
        });

        // Calls host.pauseMedia; callbackData is not used.
        this.handlers.put(decrypt_string.decrypt(new int[]{33513, 153, 133, 136, 144, 136, 139, 133, 140, 182, 133, 134, 136, 141, 182, 132, 136, 128, 135, 182, 154, 138, 140, 135, 140}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{11889, 18, 30, 21, 20});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.pauseMedia();
                result.put(key, 1);
                return result;
            }
        });

        // Forwards callbackData to host.openDeeplink without validating it.
        this.handlers.put(decrypt_string.decrypt(new int[]{960, 176, 172, 161, 185, 161, 162, 172, 165, 159, 165, 174, 180, 165, 178, 159, 179, 165, 163, 180, 169, 175, 174}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{24209, 242, 254, 245, 244});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.openDeeplink(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Calls host.resumeMedia, the counterpart of the pause handler.
        this.handlers.put(decrypt_string.decrypt(new int[]{41095, 247, 235, 230, 254, 230, 229, 235, 226, 216, 226, 233, 227}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{28694, 117, 121, 114, 115});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.resumeMedia();
                result.put(key, 1);
                return result;
            }
        });

        // Calls host.replay with no arguments and reports 1.
        this.handlers.put(decrypt_string.decrypt(new int[]{813, 93, 65, 76, 84, 76, 79, 65, 72, 114, 75, 68, 67, 68, 94, 69, 114, 93, 65, 76, 84, 114, 93, 65, 76, 84, 76, 79, 65, 72}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{28063, 252, 240, 251, 250});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.replay();
                result.put(key, 1);
                return result;
            }
        });

        // Calls host.skip; callbackData is ignored.
        this.handlers.put(decrypt_string.decrypt(new int[]{22292, 100, 120, 117, 109, 117, 118, 120, 113, 75, 96, 102, 117, 122, 103, 114, 102, 123, 121, 75, 121, 123, 112, 97, 120, 113, 75, 103, 124, 123, 99}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{46868, 119, 123, 112, 113});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.skip();
                result.put(key, 1);
                return result;
            }
        });

        // Calls host.mute; paired with the unmute handler further below.
        this.handlers.put(decrypt_string.decrypt(new int[]{10561, 49, 45, 32, 56, 32, 35, 45, 36, 30, 53, 51, 32, 47, 50, 39, 51, 46, 44, 30, 44, 46, 37, 52, 45, 36, 30, 34, 41, 32, 47, 38, 36, 30, 34, 46, 45, 46, 51}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{26821, 166, 170, 161, 160});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.mute();
                result.put(key, 1);
                return result;
            }
        });

        // Forwards callbackData to host.startDownload and reports 1 once that call returns.
        this.handlers.put(decrypt_string.decrypt(new int[]{27188, 68, 88, 85, 77, 85, 86, 88, 81, 107, 71, 81, 64, 107, 71, 87, 70, 91, 88, 88, 107, 70, 81, 87, 64}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{61113, 218, 214, 221, 220});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.startDownload(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Forwards callbackData to host.share.
        this.handlers.put(decrypt_string.decrypt(new int[]{21260, 124, 96, 109, 117, 109, 110, 96, 105, 83, 111, 96, 101, 111, 103, 83, 109, 126, 105, 109}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{4532, 215, 219, 208, 209});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.share(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Calls host.unmute, reversing the mute handler above.
        this.handlers.put(decrypt_string.decrypt(new int[]{38621, 173, 177, 188, 164, 188, 191, 177, 184, 130, 175, 184, 188, 177, 130, 173, 177, 188, 164, 130, 174, 169, 188, 175, 169}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{53388, 239, 227, 232, 233});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.unmute();
                result.put(key, 1);
                return result;
            }
        });

        // Calls host.showLoading; paired with the hide handler that follows.
        this.handlers.put(decrypt_string.decrypt(new int[]{53520, 96, 124, 113, 105, 113, 114, 124, 117, 79, 125, 113, 100, 117, 98, 121, 113, 124, 79, 118, 121, 98, 99, 100, 79, 118, 98, 113, 125, 117, 79, 99, 120, 127, 103}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{14370, 65, 77, 70, 71});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.showLoading();
                result.put(key, 1);
                return result;
            }
        });

        // Calls host.hideLoading with no arguments.
        this.handlers.put(decrypt_string.decrypt(new int[]{54255, 159, 131, 142, 150, 142, 141, 131, 138, 176, 156, 155, 154, 140, 132, 176, 140, 135, 138, 140, 132, 176, 159, 128, 129, 136}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{36027, 216, 212, 223, 222});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.hideLoading();
                result.put(key, 1);
                return result;
            }
        });

        // Passes callbackData to host.setVolume; any value extraction happens in the host.
        this.handlers.put(decrypt_string.decrypt(new int[]{1115, 43, 55, 58, 34, 58, 57, 55, 62, 4, 54, 58, 47, 62, 41, 50, 58, 55, 4, 58, 63, 53, 52, 41, 54, 58, 55, 4, 54, 58, 40, 48}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{24171, 8, 4, 15, 14});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.setVolume(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Calls host.finish. The result key is written after the call, so if finish throws,
        // dispatch returns null instead.
        this.handlers.put(decrypt_string.decrypt(new int[]{40106, 218, 198, 203, 211, 203, 200, 198, 207, 245, 198, 197, 196, 205, 245, 218, 216, 207, 217, 217, 245, 218, 203, 196, 207, 198}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{3533, 174, 162, 169, 168});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.finish();
                result.put(key, 1);
                return result;
            }
        });

        // Passes callbackData to host.setOrientation.
        this.handlers.put(decrypt_string.decrypt(new int[]{61112, 200, 212, 217, 193, 217, 218, 212, 221, 231, 217, 212, 200, 208, 217, 231, 200, 212, 217, 193, 221, 202, 231, 200, 212, 217, 193}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{32696, 219, 215, 220, 221});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.setOrientation(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Calls host.reload and reports 1.
        this.handlers.put(decrypt_string.decrypt(new int[]{5754, 10, 22, 27, 3, 27, 24, 22, 31, 37, 14, 8, 27, 20, 9, 28, 8, 21, 23, 37, 23, 21, 30, 15, 22, 31, 37, 18, 19, 29, 18, 22, 19, 29, 18, 14}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{11049, 74, 70, 77, 76});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.reload();
                result.put(key, 1);
                return result;
            }
        });

        // Passes callbackData to host.saveData; the reply carries no data of its own.
        this.handlers.put(decrypt_string.decrypt(new int[]{50415, 159, 131, 142, 150, 142, 141, 131, 138, 176, 156, 138, 129, 139, 176, 140, 131, 134, 140, 132, 176, 138, 153, 138, 129, 155}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{1616, 51, 63, 52, 53});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                host.saveData(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Returns the object from host.queryData(callbackData) with the key set to 1, so the reply
        // has whatever fields the host supplied.
        this.handlers.put(decrypt_string.decrypt(new int[]{52257, 81, 77, 64, 88, 64, 67, 77, 68, 126, 80, 84, 68, 83, 88, 126, 76, 68, 69, 72, 64, 126, 81, 68, 83, 76, 72, 82, 82, 72, 78, 79, 126, 69, 68, 66, 77, 64, 83, 68}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{18556, 31, 19, 24, 25});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                JSONObject data = host.queryData(callbackData);
                data.put(key, 1);
                return data;
            }
        });

        // Same as the queryData handler, but calls host.queryInfo.
        this.handlers.put(decrypt_string.decrypt(new int[]{11490, 146, 142, 131, 155, 131, 128, 142, 135, 189, 147, 151, 135, 144, 155, 189, 143, 135, 134, 139, 131, 189, 146, 135, 144, 143, 139, 145, 145, 139, 141, 140, 189, 135, 140, 131, 128, 142, 135}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                BridgeHost host = getHost();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{29790, 61, 49, 58, 59});
                if (host == null) {
                    result.put(key, -1);
                    return result;
                }
                JSONObject data = host.queryInfo(callbackData);
                data.put(key, 1);
                return data;
            }
        });

        // Routes through resolveDelegate rather than the host, so -1 also covers a live host that
        // has no ad bridge.
        this.handlers.put(decrypt_string.decrypt(new int[]{26845, 173, 177, 188, 164, 188, 191, 177, 184, 130, 188, 173, 173, 177, 164, 130, 176, 184, 185, 180, 188, 130, 173, 184, 175, 176, 180, 174, 174, 180, 178, 179}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                AdBridge adBridge = resolveDelegate();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{40101, 198, 202, 193, 192});
                if (adBridge == null) {
                    result.put(key, -1);
                    return result;
                }
                adBridge.onAdClick(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Forwards callbackData to the ad bridge's onAdEvent; -1 when no delegate exists.
        this.handlers.put(decrypt_string.decrypt(new int[]{58879, 143, 147, 158, 134, 158, 157, 147, 154, 160, 140, 139, 158, 141, 139, 160, 148, 136, 140}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                AdBridge adBridge = resolveDelegate();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{12808, 107, 103, 108, 109});
                if (adBridge == null) {
                    result.put(key, -1);
                    return result;
                }
                adBridge.onAdEvent(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Calls onAdClose on the ad bridge with no arguments.
        this.handlers.put(decrypt_string.decrypt(new int[]{10561, 49, 45, 32, 56, 32, 35, 45, 36, 30, 34, 45, 46, 50, 36, 30, 42, 54, 50}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                AdBridge adBridge = resolveDelegate();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{9456, 147, 159, 148, 149});
                if (adBridge == null) {
                    result.put(key, -1);
                    return result;
                }
                adBridge.onAdClose();
                result.put(key, 1);
                return result;
            }
        });

        // Forwards callbackData to the ad bridge's onAdReward; reports 1 after it returns.
        this.handlers.put(decrypt_string.decrypt(new int[]{5254, 246, 234, 231, 255, 231, 228, 234, 227, 217, 240, 239, 226, 227, 233, 217, 246, 244, 227, 234, 233, 231, 226, 217, 242, 231, 245, 237, 217, 231, 226, 226}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                AdBridge adBridge = resolveDelegate();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{54321, 82, 94, 85, 84});
                if (adBridge == null) {
                    result.put(key, -1);
                    return result;
                }
                adBridge.onAdReward(callbackData);
                result.put(key, 1);
                return result;
            }
        });

        // Forwards callbackData to the ad bridge's onAdError, using the same delegate check as the
        // other ad handlers.
        this.handlers.put(decrypt_string.decrypt(new int[]{60112, 160, 188, 177, 169, 177, 178, 188, 181, 143, 166, 185, 180, 181, 191, 143, 160, 162, 181, 188, 191, 177, 180, 143, 164, 177, 163, 187, 143, 179, 177, 190, 179, 181, 188}), new MethodHandler() {
            @Override
            public JSONObject handle(JSONObject callbackData) throws Throwable {
                AdBridge adBridge = resolveDelegate();
                JSONObject result = new JSONObject();
                String key = decrypt_string.decrypt(new int[]{22850, 33, 45, 38, 39});
                if (adBridge == null) {
                    result.put(key, -1);
                    return result;
                }
                adBridge.onAdError(callbackData);
                result.put(key, 1);
                return result;
            }
        });
    }

    /**
     * Returns the HashMap's live keySet view, not a copy. Removing a name through this set removes
     * the handler from the map, and the iteration order is unspecified.
     */
    public Set<String> getHandlerNames() {
        return this.handlers.keySet();
    }

    /**
     * Detaches all four sensor listeners through SensorUtils. Afterwards no sensor events reach
     * the host until a register handler runs again.
     */
    public void registerSensors() {
        SensorUtils.unregisterSensorListener(this.context, this.accelListener);
        SensorUtils.unregisterSensorListener(this.context, this.gyroListener);
        SensorUtils.unregisterSensorListener(this.context, this.linearAccelListener);
        SensorUtils.unregisterSensorListener(this.context, this.rotationListener);
    }

    /**
     * The three possible outcomes are: the handler's own object, a fresh object with -1 for an
     * unknown name, or null when a handler throws.
     */
    public JSONObject dispatch(String methodName, JSONObject callbackData) {
        try {
            // A null methodName simply finds no handler, because HashMap accepts null in get, so
            // it takes the unknown-name path.
            MethodHandler handler = this.handlers.get(methodName);
            if (handler != null) {
                return handler.handle(callbackData);
            }
            // An unknown name yields only the result key set to -1, with no error text.
            JSONObject response = new JSONObject();
            response.put(decrypt_string.decrypt(new int[]{33815, 116, 120, 115, 114}), -1);
            return response;
        } catch (Throwable tr) {
            // A handler exception is logged and then falls through to return null. Callers must
            // therefore handle a null reply as well as -1.
            LogUtil.log(decrypt_string.decrypt(new int[]{41087, 47, 19, 30, 6, 30, 29, 19, 26, 53, 12, 61, 13, 22, 27, 24, 26}), decrypt_string.decrypt(new int[]{63486, 151, 144, 136, 145, 149, 155, 222, 155, 140, 140, 145, 140}), tr);
        }
        return null;
    }
}
