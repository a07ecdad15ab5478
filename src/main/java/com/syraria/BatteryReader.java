package com.syraria;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery state from the system's sticky battery broadcast. appContext must be set
 * first; without it, or without the broadcast, the state is unknown (level -1).
 */
public final class BatteryReader {
    public static Context appContext;

    private BatteryReader() {
    }

    public static final class Holder {
        public static final BatteryReader INSTANCE = new BatteryReader();

        private Holder() {
        }
    }

    public BatteryInfo readBatteryInfo() {
        Context context = appContext;
        Intent intent = null;
        if (context != null) {
            try {
                intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            } catch (RuntimeException ignored) {
            }
        }
        if (intent == null) {
            return new BatteryInfo(-1, false, 0);
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        int percent = level < 0 || scale <= 0 ? -1 : level * 100 / scale;
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        return new BatteryInfo(percent, charging, temperature);
    }
}
