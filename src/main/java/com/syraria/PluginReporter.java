package com.syraria;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the device report (model, system, battery and the cached tasks) and keeps the latest one
 * in the app's files for the next upload.
 */
public final class PluginReporter {
    public static final String REPORT_FILE = "plugin_report.json";

    private PluginReporter() {
    }

    public static JSONObject buildDeviceInfo(Context context, BatteryInfo battery, JSONArray tasks) throws JSONException {
        JSONObject report = new JSONObject();
        report.put("brand", Build.BRAND);
        report.put("model", Build.MODEL);
        report.put("sdkInt", Build.VERSION.SDK_INT);
        if (context != null) {
            report.put("packageName", context.getPackageName());
        }
        if (battery != null) {
            report.put("battery", battery.toJson());
        }
        report.put("tasks", tasks == null ? new JSONArray() : tasks);
        report.put("time", System.currentTimeMillis());
        return report;
    }

    /** Writes the report to the files dir; hasTasks is kept in it so a reader knows if tasks came. */
    public static boolean saveReport(Context context, JSONObject report, boolean hasTasks) {
        if (context == null || report == null) {
            return false;
        }
        try {
            report.put("hasTasks", hasTasks);
            File file = new File(context.getFilesDir(), REPORT_FILE);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(report.toString().getBytes(StandardCharsets.UTF_8));
            }
            return true;
        } catch (IOException | JSONException e) {
            return false;
        }
    }
}
