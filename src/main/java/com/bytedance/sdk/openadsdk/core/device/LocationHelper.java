/*
 * Supplies a cached latitude and longitude pair, taken from the platform LocationManager when the
 * permission state allows location, and otherwise from a custom location held by that permission
 * state. The two entry points, loadLocation and resolveLocation, share three pieces of static
 * state: cachedLocation, lastUpdateTime (which ages it against cacheDuration) and lastRequestTime
 * (which throttles new lookups against requestInterval). When a refresh is due, each first reads a
 * JSON copy from ConfigStore. It then may start a pool task that calls getLocation, keeps the
 * result in memory and writes it back as JSON. getLocation waits at most one second per provider
 * for a last-known fix and also posts a one-shot update request.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.pool.ResultFuture;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.settings.location.LocationData;
import com.bytedance.sdk.openadsdk.api.privacy.config.PermissionState;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.bytedance.sdk.openadsdk.core.cache.ReportInfoCollector;
import com.bytedance.sdk.openadsdk.core.cache.SettingsStore;
import com.common.decrypt_string;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationHelper {


    /**
     * Time in ms when cachedLocation was last set or judged fresh. shouldRefreshCache measures
     * staleness from it. Volatile, so a write on one thread is seen by readers on others.
     */
    private static volatile long lastUpdateTime = 0;
    /**
     * Start of the throttle window checked by shouldRequestLocation. Background tasks write it
     * through setLastRequestTime, and resolveLocation's task sets it back to 0 to open the window
     * at once.
     */
    private static volatile long lastRequestTime = 0;
    /**
     * 30 minutes, i.e. 1,800,000 ms. It is the age after which cachedLocation counts as stale, and
     * loadLocation also passes it to ConfigStore as the maximum age of the stored copy.
     */
    private static long cacheDuration = 1000 * 60 * 30;
    /**
     * One minute, i.e. 60,000 ms. It is the minimum gap after lastRequestTime before another
     * lookup may start.
     */
    private static long requestInterval = 1000 * 60;
    /**
     * Shared result returned by both lookup paths. It is null until a stored copy, a custom
     * location or a background lookup fills it.
     */
    private static volatile CachedLocation cachedLocation;

    /**
     * The location must be non-null, because hasCoordinates reads it without a check.
     */
    public static boolean isValidLocation(Location location) {
        return hasCoordinates(location);
    }

    public static CachedLocation getLatestLocation(Context context) {
        return getLatestLocation(context, -1);
    }

    /**
     * When SettingsStore.shouldSample(sample) is true, resolveLocation runs with the negation of
     * ReportInfoCollector.isTimedOut() as its flag. Otherwise loadLocation runs. The one-argument
     * overload passes -1 as the sample.
     */
    public static CachedLocation getLatestLocation(Context context, int sample) {
        if (SettingsStore.getInstance().shouldSample(sample))
            return resolveLocation(context, !ReportInfoCollector.isTimedOut());
        else
            return loadLocation(context);
    }

    public static void removeLocationUpdates(LocationManager locationManager, LocationListener locationListener) {
        stopLocationUpdates(locationManager, locationListener);
    }

    /**
     * Null arguments are ignored. A failure while removing updates is swallowed, and its stack
     * trace is printed only when debug logging is on.
     */
    private static void stopLocationUpdates(LocationManager locationManager, LocationListener locationListener) {
        if (locationManager == null || locationListener == null) {
            return;
        }
        try {
            locationManager.removeUpdates(locationListener);
        } catch (Throwable e) {
            if (LogUtils.isDebugEnabled()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns its argument so the call can be used inline. setCachedLocation below follows the
     * same pattern.
     */
    public static long setLastRequestTime(long timeMillis) {
        lastRequestTime = timeMillis;
        return timeMillis;
    }

    public static CachedLocation setCachedLocation(CachedLocation location) {
        cachedLocation = location;
        return location;
    }

    public static void updateLocation(Context context, LocationManager locationManager) {
        startLocationUpdates(context, locationManager);
    }

    /**
     * Registers a listener for one location update. The listener unregisters itself on its first
     * callback, and a delayed task unregisters it after 30 seconds if no fix has arrived by then.
     */
    private static void startLocationUpdates(Context context, final LocationManager locationManager) {
        if (context == null || locationManager == null) {
            return;
        }
        final LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    isValidLocation(location);
                }
                // Unregistering here means each request delivers at most one callback.
                LocationHelper.removeLocationUpdates(locationManager, this);

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };

        try {
            // getEnabledProvider only decides whether a request is made at all. The request below
            // names its provider by its own fixed string.
            String targetProvider = getEnabledProvider(locationManager);
            if (TextUtils.isEmpty(targetProvider)) {
                return;
            }
            // Callbacks are delivered on the looper of the thread running this method. When
            // reached from fetchLocation, that is the thread behind HandlerUtils' handler.
            locationManager.requestSingleUpdate(decrypt_string.decrypt(new int[]{41330, 28, 23, 6, 5, 29, 0, 25}), locationListener, Looper.myLooper());
            // Fallback removal after 30,000 ms, for the case where no fix ever arrives.
            HandlerUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocationHelper.removeLocationUpdates(locationManager, locationListener);
                }
            }, 30 * 1000);
        } catch (Throwable e) {
            if (LogUtils.isDebugEnabled()) {
                e.printStackTrace();
            }

            // Any failure, such as a SecurityException when the permission is missing, unregisters
            // the listener before returning.
            stopLocationUpdates(locationManager, locationListener);
        }
    }

    /**
     * Tries three providers in a fixed order and moves to the next only when the previous one
     * yields null. A timeout or error also yields null, so in the worst case this blocks for about
     * three seconds.
     */
    private static Location getBestLastLocation(LocationManager manager) {
        Location last = fetchLastKnownLocation(manager, decrypt_string.decrypt(new int[]{31702, 177, 166, 165}));
        if (last == null) {
            last = fetchLastKnownLocation(manager, decrypt_string.decrypt(new int[]{16317, 211, 216, 201, 202, 210, 207, 214}));
        }
        if (last == null) {
            last = fetchLastKnownLocation(manager, decrypt_string.decrypt(new int[]{26665, 89, 72, 90, 90, 64, 95, 76}));
        }
        return last;
    }

    /**
     * Example: with lastUpdateTime at 0, now minus 0 is far above 1,800,000, so the cache is stale
     * from the start.
     */
    private static boolean shouldRefreshCache() {
        return System.currentTimeMillis() - lastUpdateTime > cacheDuration;
    }

    /**
     * The comparison is strict, so a gap of exactly 60,000 ms still blocks a new lookup.
     */
    private static boolean shouldRequestLocation() {
        return System.currentTimeMillis() - lastRequestTime > requestInterval;
    }

    public static CachedLocation getLocation(Context c) {
        return fetchLocation(c);
    }

    /**
     * With location permission, this reads the best last-known fix and converts it. It also posts
     * updateLocation to the handler, whether or not a fix was found, so a fresh fix is requested
     * in the background. Without permission, it uses the custom location from the permission
     * state. Failures in either branch end in null.
     */
    private static CachedLocation fetchLocation(Context ctx) {
        if (AdConfigManager.getInstance().getPermissionState().isLocationAllowed()) {

            LocationManager manager = getLocationManager(ctx);
            if (manager == null) {
                return null;
            }
            try {
                Location location = getBestLastLocation(manager);
                CachedLocation cached = null;
                if (location != null && isValidLocation(location)) {

                    // Narrowing to float keeps about seven significant digits. The timestamp is
                    // the current time, not the time of the fix itself.
                    cached = new CachedLocation((float) location.getLatitude(), (float) location.getLongitude(), System.currentTimeMillis());
                }

                final Context context = ctx;
                final LocationManager locationManager = manager;
                HandlerUtils.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        updateLocation(context, locationManager);
                    }
                });
                return cached;
            } catch (Throwable e) {
                if (LogUtils.isDebugEnabled()) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                LocationData location = fetchAdLocation();
                if (location != null) {

                    return new CachedLocation(Double.valueOf(location.getLatitude()).floatValue(), Double.valueOf(location.getLongitude()).floatValue(), System.currentTimeMillis());
                }
            } catch (Throwable ignored) {

            }
        }
        return null;
    }

    /**
     * Runs getLastKnownLocation on the pool and waits up to one second for it. A timeout or any
     * exception gives null, so a slow provider cannot stall the caller for longer than that.
     */
    private static Location fetchLastKnownLocation(LocationManager manager, String provider) {
        LastKnownLocationTask task = null;
        try {
            task = new LastKnownLocationTask(manager, provider);
            ResultFuture<Location> future = new ResultFuture<>(task, 1, 2);
            PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{5004, 235, 233, 248, 192, 237, 255, 248, 199, 226, 227, 251, 226, 192, 227, 239, 237, 248, 229, 227, 226})) {
                @Override
                public void run() {
                    future.run();
                }
            });
            return future.get(1, TimeUnit.SECONDS);

        } catch (Throwable ignored) {

        }
        return null;
    }

    /**
     * Same bounded pattern as fetchLastKnownLocation, but for the permission state's custom
     * location. The result is logged at debug level before it is returned.
     */
    private static LocationData fetchAdLocation() {
        RemoteLocationTask task = null;
        try {
            task = new RemoteLocationTask();
            ResultFuture<LocationData> future = new ResultFuture<>(task, 1, 2);
            PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{58091, 140, 142, 159, 167, 138, 152, 159, 160, 133, 132, 156, 133, 167, 132, 136, 138, 159, 130, 132, 133})) {
                @Override
                public void run() {
                    future.run();
                }
            });
            LocationData ad = future.get(1, TimeUnit.SECONDS);
            LogUtils.debug(decrypt_string.decrypt(new int[]{52973, 172, 137, 161, 130, 142, 140, 153, 132, 130, 131, 184, 153, 132, 129, 158}), new StringBuilder().append(decrypt_string.decrypt(new int[]{2792, 132, 135, 139, 137, 156, 129, 135, 134, 200, 140, 141, 158, 210})).append(ad).toString());
            return ad;
        } catch (Throwable ignored) {

        }
        return null;
    }

    /**
     * Both coordinates must be non-zero. For example, a fix exactly on the equator (latitude 0) is
     * rejected.
     */
    private static boolean hasCoordinates(Location location) {
        return location.getLatitude() != 0 && location.getLongitude() != 0;
    }

    /**
     * Returns the first enabled provider out of three, checked in a fixed order. Returns null when
     * none of them is enabled.
     */
    private static String getEnabledProvider(LocationManager manager) {
        if (manager.isProviderEnabled(decrypt_string.decrypt(new int[]{28341, 210, 197, 198}))) {
            return decrypt_string.decrypt(new int[]{28341, 210, 197, 198});
        }
        if (manager.isProviderEnabled(decrypt_string.decrypt(new int[]{1453, 195, 200, 217, 218, 194, 223, 198}))) {
            return decrypt_string.decrypt(new int[]{1453, 195, 200, 217, 218, 194, 223, 198});
        }

        if (manager.isProviderEnabled(decrypt_string.decrypt(new int[]{4161, 49, 32, 50, 50, 40, 55, 36}))) {
            return decrypt_string.decrypt(new int[]{4161, 49, 32, 50, 50, 40, 55, 36});
        }
        return null;
    }

    /**
     * A lookup happens only when the cache is missing or stale and the one-minute throttle has
     * passed; otherwise the current value is returned, which may be null. Without location
     * permission, the custom location is stored in memory only. With permission, a stored copy no
     * older than cacheDuration is loaded, and a background refresh starts if the data is still
     * stale.
     */
    public static CachedLocation loadLocation(final Context context) {
        {
            if ((cachedLocation == null || shouldRefreshCache()) && shouldRequestLocation()) {
                PermissionState ps = AdConfigManager.getInstance().getPermissionState();
                // In this branch, a missing custom location returns null and leaves cachedLocation
                // and both timestamps unchanged.
                if (!ps.isLocationAllowed()) {
                    LocationData data = ps.getCustomLocation();
                    if (data == null) {
                        return null;
                    }
                    lastUpdateTime = System.currentTimeMillis();
                    cachedLocation = new CachedLocation((float) data.getLatitude(), (float) data.getLongitude(), System.currentTimeMillis());
                    return cachedLocation;
                }
                CachedLocation oldCaches = cachedLocation;
                final String latKey = decrypt_string.decrypt(new int[]{61877, 217, 212, 193, 220, 193, 192, 209, 208});
                final String lngKey = decrypt_string.decrypt(new int[]{12745, 165, 166, 167, 174, 160, 189, 188, 173, 172});
                final String timeKey = decrypt_string.decrypt(new int[]{27090, 190, 176, 161, 166, 187, 191, 183});
                final String KEY_CACHE = decrypt_string.decrypt(new int[]{11940, 215, 192, 207, 251, 197, 192, 251, 200, 203, 199, 197, 208, 205, 203, 202});
                // getString and getLong below throw when a key is missing. The catch then prints
                // the error and keeps whatever cachedLocation held before.
                String cache = ConfigStore.getInstance().getCachedString(KEY_CACHE, cacheDuration);
                if (!TextUtils.isEmpty(cache)) {
                    try {
                        JSONObject obj = new JSONObject(cache);
                        String latStr = obj.getString(latKey);
                        String lngStr = obj.getString(lngKey);
                        long timestamp = obj.getLong(timeKey);
                        if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lngStr)) {
                            cachedLocation = new CachedLocation(Float.valueOf(latStr), Float.valueOf(lngStr), timestamp);
                            lastUpdateTime = timestamp;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                // Still stale means no stored copy was found, or the stored copy is older than 30
                // minutes.
                if (shouldRefreshCache()) {
                    // Setting this before the task starts stops later calls from starting another
                    // refresh for 30 minutes while a location is held. While cachedLocation is
                    // still null, only the throttle limits new tasks.
                    lastUpdateTime = System.currentTimeMillis();
                    // Uses the application context so the task does not hold a shorter-lived
                    // context. A null context falls back to AppContext.
                    final Context appContext = (context == null ? AppContext.getContext() : context.getApplicationContext());
                    PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{51517, 90, 88, 73, 113, 82, 94, 92, 73, 84, 82, 83, 29, 94})) {
                        @Override
                        public void run() {
                            CachedLocation location = getLocation(appContext);
                            if (location != null) {
                                try {
                                    JSONObject obj = new JSONObject();
                                    // Latitude and longitude are stored as strings and the
                                    // timestamp as a number, matching the types read back when
                                    // parsing.
                                    obj.put(decrypt_string.decrypt(new int[]{53908, 248, 245, 224, 253, 224, 225, 240, 241}), Float.toString(location.latitude));
                                    obj.put(decrypt_string.decrypt(new int[]{64098, 14, 13, 12, 5, 11, 22, 23, 6, 7}), Float.toString(location.longitude));
                                    obj.put(decrypt_string.decrypt(new int[]{57533, 209, 223, 206, 201, 212, 208, 216}), location.timestamp);
                                    ConfigStore.getInstance().cacheWithTimestamp(decrypt_string.decrypt(new int[]{24418, 17, 6, 9, 61, 3, 6, 61, 14, 13, 1, 3, 22, 11, 13, 12}), obj.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                setCachedLocation(location);
                            }
                            // The throttle restarts when the task ends, even after a failed
                            // lookup. A miss is therefore retried no sooner than a minute later.
                            setLastRequestTime(System.currentTimeMillis());
                        }
                    });
                } else {
                    // The throttle is aligned with the stored timestamp. Once that copy turns
                    // stale, more than 30 minutes have passed since that timestamp, which is also
                    // more than one minute, so the next call may look up again.
                    lastRequestTime = lastUpdateTime;
                }
                // Reached when nothing was loaded and no earlier value existed. The background
                // task may still fill the cache, but this call returns null and logs an error.
                if (cachedLocation == null) {
                    cachedLocation = oldCaches;
                    LogUtils.error(decrypt_string.decrypt(new int[]{22217, 136, 173, 133, 166, 170, 168, 189, 160, 166, 167, 156, 189, 160, 165, 186}), decrypt_string.decrypt(new int[]{39862, 227, 197, 211, 150, 194, 222, 211, 150, 218, 215, 197, 194, 150, 192, 215, 218, 223, 210, 150, 218, 217, 213, 215, 194, 223, 217, 216}));
                }
                return cachedLocation;
            } else {
                return cachedLocation;
            }
        }

    }

    /**
     * Reads the stored copy whatever its age, since Integer.MAX_VALUE is passed as the age limit.
     * When the flag is true and a stored copy exists, it returns right after parsing. Otherwise,
     * if the data is still missing or stale, it either starts a background lookup (with
     * permission) or stores the custom location in memory and in ConfigStore (without permission).
     */
    public static CachedLocation resolveLocation(final Context context, boolean reportInfoTimeout) {
        if ((cachedLocation == null || shouldRefreshCache()) && shouldRequestLocation()) {
            ConfigStore store = ConfigStore.getInstance();
            final String KEY_CACHE = decrypt_string.decrypt(new int[]{9354, 249, 238, 225, 213, 235, 238, 213, 230, 229, 233, 235, 254, 227, 229, 228});
            String cached = store.getCachedString(KEY_CACHE, Integer.MAX_VALUE);
            final String latKey = decrypt_string.decrypt(new int[]{13157, 9, 4, 17, 12, 17, 16, 1, 0});
            final String lngKey = decrypt_string.decrypt(new int[]{56712, 228, 231, 230, 239, 225, 252, 253, 236, 237});
            final String timeKey = decrypt_string.decrypt(new int[]{35353, 117, 123, 106, 109, 112, 116, 124});
            if (cached != null) {
                try {
                    JSONObject json = new JSONObject(cached);
                    // optString and optLong return an empty string and 0 for missing keys instead
                    // of throwing. Empty values are skipped, and a timestamp of 0 leaves the entry
                    // stale at once.
                    String latStr = json.optString(latKey);
                    String lngStr = json.optString(lngKey);
                    long timeMillis = json.optLong(timeKey);
                    if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lngStr)) {
                        cachedLocation = new CachedLocation(Float.valueOf(latStr), Float.valueOf(lngStr), timeMillis);
                        lastUpdateTime = timeMillis;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (reportInfoTimeout) {
                    return cachedLocation;
                }
            }

            if (cachedLocation == null || shouldRefreshCache()) {
                PermissionState ps = AdConfigManager.getInstance().getPermissionState();
                if (ps.isLocationAllowed()) {
                    // Setting both times to now blocks new lookups for one minute and new
                    // refreshes for 30 minutes while the task runs.
                    lastUpdateTime = System.currentTimeMillis();
                    lastRequestTime = System.currentTimeMillis();
                    final Context appContext = context == null ? AppContext.getContext() : context.getApplicationContext();
                    PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{62663, 160, 162, 179, 139, 168, 164, 166, 179, 174, 168, 169, 231, 164})) {
                        @Override
                        public void run() {
                            CachedLocation location = getLocation(appContext);
                            // Resetting to 0 makes shouldRequestLocation true on the next call,
                            // because now minus 0 exceeds 60,000. The throttle therefore only
                            // covers the time while a lookup is running.
                            setLastRequestTime(0);
                            if (location != null) {
                                setCachedLocation(location);
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put(decrypt_string.decrypt(new int[]{38256, 28, 17, 4, 25, 4, 5, 20, 21}), Float.toString(location.latitude));
                                    obj.put(decrypt_string.decrypt(new int[]{54596, 40, 43, 42, 35, 45, 48, 49, 32, 33}), Float.toString(location.longitude));
                                    obj.put(decrypt_string.decrypt(new int[]{19460, 104, 102, 119, 112, 109, 105, 97}), location.timestamp);
                                    ConfigStore.getInstance().cacheWithTimestamp(decrypt_string.decrypt(new int[]{35366, 85, 66, 77, 121, 71, 66, 121, 74, 73, 69, 71, 82, 79, 73, 72}), obj.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    LocationData data = ps.getCustomLocation();
                    if (data != null) {
                        lastUpdateTime = System.currentTimeMillis();
                        cachedLocation = new CachedLocation((float) data.getLatitude(), (float) data.getLongitude(), System.currentTimeMillis());
                    }
                    // Writes whatever cachedLocation holds, which may be an older value. When it
                    // is null, an empty JSON object is stored, and later reads skip it because the
                    // keys are missing.
                    try {
                        JSONObject json = new JSONObject();
                        if (cachedLocation != null) {
                            json.put(latKey, Float.toString(cachedLocation.latitude));
                            json.put(lngKey, Float.toString(cachedLocation.longitude));
                            json.put(timeKey, cachedLocation.timestamp);
                        }
                        ConfigStore.getInstance().cacheWithTimestamp(KEY_CACHE, json.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return cachedLocation;
        } else {
            return cachedLocation;
        }
    }

    /**
     * Any exception yields null. This includes the NullPointerException from a null context.
     */
    private static LocationManager getLocationManager(Context context) {
        LocationManager locationManager = null;
        String serviceName = decrypt_string.decrypt(new int[]{20818, 62, 61, 49, 51, 38, 59, 61, 60});
        try {
            locationManager = (LocationManager) context.getSystemService(serviceName);
        } catch (Exception ignored) {
        }
        return locationManager;
    }

    /**
     * Reads the permission state's custom location inside a pool task. The private constructor
     * limits creation to this class.
     */
    public static class RemoteLocationTask implements Callable<LocationData> {

        private RemoteLocationTask() {
        }

        @Override
        public LocationData call() throws Exception {
            return AdConfigManager.getInstance().getPermissionState().getCustomLocation();
        }
    }

    /**
     * Wraps getLastKnownLocation for one provider so fetchLastKnownLocation can bound its wait. It
     * logs the result and the call's duration in ms at debug level.
     */
    public static class LastKnownLocationTask implements Callable<Location> {
        private LocationManager manager;
        private String provider;

        public LastKnownLocationTask(LocationManager manager, String provider) {
            this.manager = manager;
            this.provider = provider;
        }

        @Override
        public Location call() throws Exception {
            long startMill = System.currentTimeMillis();
            Location location = manager.getLastKnownLocation(provider);
            long offset = System.currentTimeMillis() - startMill;
            LogUtils.debug(decrypt_string.decrypt(new int[]{36658, 115, 86, 126, 93, 81, 83, 70, 91, 93, 92, 103, 70, 91, 94, 65}), new StringBuilder().append(decrypt_string.decrypt(new int[]{39969, 77, 78, 66, 64, 85, 72, 78, 79, 27})).append(location).append(decrypt_string.decrypt(new int[]{48828, 144, 219, 217, 200, 240, 221, 207, 200, 247, 210, 211, 203, 210, 240, 211, 223, 221, 200, 213, 211, 210, 156, 201, 207, 217, 156, 200, 213, 209, 217, 156, 134})).append(offset).toString());
            return location;
        }
    }
}
