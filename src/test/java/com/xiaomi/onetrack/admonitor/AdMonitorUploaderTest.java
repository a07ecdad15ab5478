package com.xiaomi.onetrack.admonitor;

import static org.junit.Assert.assertEquals;

import com.common.decrypt_string;
import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.appinfo.PackageUtil2;
import com.xiaomi.onetrack.config.ConfigProvider;
import com.xiaomi.onetrack.storage.EventDbManager;
import com.xiaomi.onetrack.storage.ad.AdEvent2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdMonitorUploaderTest {
    /** Stored monitor records go out in a batch: the sendable one is marked uploaded (gone), the other stays. */
    @Test
    public void uploadEventsClearsSendableRecords() throws Exception {
        PackageUtil2.init(RuntimeEnvironment.getApplication());
        OneTrack.setRestrictGetNetworkInfo(true);
        ConfigProvider.setEnabled(true);
        try {
            JSONObject extra = new JSONObject().put("ad_monitor_list", new JSONArray().put("http://127.0.0.1/imp").put("not-a-url"));
            String params = new JSONObject().put(decrypt_string.decrypt(new int[]{60118, 158}), extra).toString();
            EventDbManager db = EventDbManager.getInstance();
            db.saveEvent(new AdEvent2("app1", "com.example", "ad", params));
            assertEquals(2, db.getTotal());

            AdMonitorUploader.uploadEvents();
            assertEquals(1, db.getTotal());
        } finally {
            OneTrack.setRestrictGetNetworkInfo(false);
        }
    }
}
