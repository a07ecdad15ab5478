package com.syraria;

import android.content.Context;
import android.text.TextUtils;

import app.util.FileUtil2;

import com.common.decrypt_string;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Splits the cache file into JSON entries, adds battery info, and hands a device report to
 * PluginReporter.
 */
public final class CacheUploadTask implements Runnable {
    public final Context context;

    public CacheUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // 1. 读取并解析缓存数据
            JSONArray tasksArray = null;
            try {
                File cacheFile = new File(context.getCacheDir() + File.separator + decrypt_string.decrypt(new int[]{51578,20,31,14,37,25,18,27,20,29,31}));
                String cacheContent = FileUtil2.readText(cacheFile);
                
                // An empty or missing cache leaves tasksArray null. The report is still built, and
                // saveReport learns whether cached tasks were present.
                if (!TextUtils.isEmpty(cacheContent)) {
                    String[] lines = cacheContent.split(decrypt_string.decrypt(new int[]{29680,250}));
                    if (lines.length > 0) {
                        tasksArray = new JSONArray();
                        for (String line : lines) {
                            JSONObject taskObj = new JSONObject(line);
                            tasksArray.put(taskObj);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // One malformed entry aborts the whole run, so no report is built from partial
                // cache data.
                return;
            }

            // 2. 获取电池信息
            if(BatteryReader.appContext == null && context != null){
                // BatteryReader needs an application context before its singleton reads.
                BatteryReader.appContext = context.getApplicationContext();
            }
            BatteryInfo batteryInfo = BatteryReader.Holder.INSTANCE.readBatteryInfo();

            // 3. 调用PluginReporter生成并处理报告
            JSONObject report = PluginReporter.buildDeviceInfo(context, batteryInfo, tasksArray);
            PluginReporter.saveReport(context, report,  tasksArray != null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
