/*
 * Gives callers one device location as a MimoLocation, first from a cached fix held by an enabled
 * provider and otherwise by starting live updates. requestLocation stores the callback, tries
 * getLastKnownLocation, and falls back to startLocationUpdates; if no listener can be registered,
 * the callback receives null at once. Each of the three listeners forwards a fix to
 * deliverLocation, which reports it on TaskRunner and then removes all listeners. The callback and
 * the LocationManager are shared state of a lazily created singleton.
 */
package com.miui.zeus.mimo.sdk;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.common.decrypt_string;

import mimo_1011.codec.XorCodec;

/**
 * Obtains the device location, either from the last known fix or from location updates.
 */
@SuppressLint("MissingPermission")
public final class LocationFetcher {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static LocationFetcher instance;
    /**
     * Replaced by each requestLocation call, so pending updates report to the most recent
     * callback.
     */
    private LocationCallback callback;
    /**
     * May be null if the service lookup fails; initLocationManager repeats the lookup before use.
     */
    private LocationManager locationManager;

    /**
     * Separate listener objects per provider let each registration be removed on its own by
     * removeUpdates.
     */
    private final LocationListener primaryListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverLocation(location);
        }

        // Status and provider state changes are ignored; only a delivered fix matters.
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

    /**
     * Registered only when the second permission check in startLocationUpdates passes.
     */
    private final LocationListener secondaryListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverLocation(location);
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

    /**
     * Registered last, and only after the second permission check and the third provider's enabled
     * check pass.
     */
    private final LocationListener tertiaryListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverLocation(location);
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

    private LocationFetcher() {
        // The lookup can yield null, which initLocationManager handles on later calls.
        locationManager = (LocationManager) ContextProvider.getContext().getSystemService(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})));
    }

    public static LocationFetcher getInstance() {
        if (instance == null) {
            // The lock is taken only while no instance exists, and the second check stops two
            // threads from both creating one.
            synchronized (LocationFetcher.class) {
                if (instance == null) {
                    instance = new LocationFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * Registers a listener for each usable provider; returns whether any listener was registered.
     */
    private boolean startLocationUpdates() {
        // Without a LocationManager nothing can be registered, so the caller reports null.
        if (!initLocationManager()) {
            return false;
        }
        try {
            // Clears listeners left from an earlier request before registering again.
            stopLocationUpdates();

            boolean started = false;

            // The first provider needs to be enabled and either of two permissions granted.
            if (locationManager.isProviderEnabled(XorCodec.xorDecode(new byte[]{88, 81, 16, 20, 11, 19, 91}, decrypt_string.decrypt(new int[]{})))
                    && (hasPermission(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{}))) || hasPermission(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{}))))) {
                // Requests updates no more often than every 1000 ms and only after at least 100 m
                // of movement.
                locationManager.requestLocationUpdates(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})), 1000L, 100.0F, primaryListener);
                started = true;
            }

            // Without this permission neither remaining provider is tried, so the result reflects
            // only the first registration.
            if (!hasPermission(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})))) {
                return started;
            }

            if (locationManager.isProviderEnabled(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})))) {
                locationManager.requestLocationUpdates(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})), 1000L, 100.0F, secondaryListener);
                started = true;
            }

            // With the third provider disabled, the result says whether an earlier registration
            // succeeded.
            if (!locationManager.isProviderEnabled(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})))) {
                return started;
            }
            locationManager.requestLocationUpdates(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})), 1000L, 100.0F, tertiaryListener);
            return true;
        } catch (Exception e) {
            // Any exception during registration is reported as false.
            return false;
        }
    }

    private void stopLocationUpdates() {
        if (locationManager == null) {
            return;
        }

        removeListener(primaryListener);
        removeListener(secondaryListener);
        removeListener(tertiaryListener);
    }

    public interface LocationCallback {
        void onLocation(MimoLocation mimoLocation);
    }

    /**
     * Returns the first non-null cached fix in the order getProviders(true) lists enabled
     * providers, not necessarily the newest; returns null when the manager or both permissions are
     * missing, no fix is cached, or anything throws.
     */
    public MimoLocation getLastKnownLocation() {
        try {
            if (!initLocationManager()) {
                return null;
            }
            if (!hasPermission(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{}))) &&
                    !hasPermission(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})))) {
                return null;
            }
            java.util.List<String> providers = locationManager.getProviders(true);
            Location bestLocation = null;

            // For providers [A, B] where A has no cached fix and B has one, B's fix is returned.
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    bestLocation = location;
                    break;
                }
            }

            if (bestLocation == null) {
                return null;
            }

            return new MimoLocation(bestLocation.getLatitude(), bestLocation.getLongitude());
        } catch (Exception e) {
            return null;
        }
    }

    public void requestLocation(@NonNull LocationCallback locationCallback) {
        this.callback = locationCallback;
        // A cached fix answers synchronously on the caller's thread, and no updates are started.
        MimoLocation lastLocation = getLastKnownLocation();
        if (lastLocation != null) {
            callback.onLocation(lastLocation);
            return;
        }

        boolean l = startLocationUpdates();
        // No listener was registered, so null is reported now rather than leaving the callback
        // waiting.
        if (!l) {
            this.callback.onLocation(null);
        }
    }

    private void deliverLocation(Location location) {
        // Reads callback when the task runs, so the callback of the latest requestLocation
        // receives the fix; updates are stopped afterwards even when callback is null.
        TaskRunner.execute(() -> {
            if (callback != null) {
                if (location == null) {
                    callback.onLocation(null);
                } else {
                    callback.onLocation(new MimoLocation(location.getLatitude(), location.getLongitude()));
                }
            }
            stopLocationUpdates();
        });
    }

    /**
     * Repeats the service lookup only while no manager is held; true means the manager can be
     * used.
     */
    private boolean initLocationManager() {
        if (locationManager == null) {
            locationManager = (LocationManager) ContextProvider.getContext().getSystemService(XorCodec.xorDecode(new byte[]{}, decrypt_string.decrypt(new int[]{})));
        }
        return locationManager != null;
    }

    private void removeListener(LocationListener locationListener) {
        // Exceptions are swallowed so one failed removal does not prevent removing the other
        // listeners.
        try {
            if (locationManager != null && locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
        } catch (Exception e) {
        }
    }

    private boolean hasPermission(String permission) {
        // Checks the permission against the shared context from ContextProvider.
        return ContextCompat.checkSelfPermission(ContextProvider.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
