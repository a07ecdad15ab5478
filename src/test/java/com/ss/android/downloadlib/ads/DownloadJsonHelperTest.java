package com.ss.android.downloadlib.ads;

import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadJsonHelperTest {
    /** The event data of a paused download carries its status. */
    @Test
    public void eventDataCarriesTheDownloadStatus() {
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/app.apk").name("app.apk").build();
        info.setStatus(-2);
        JSONObject data = new JSONObject();
        DownloadJsonHelper.fillDownloadInfo(info, data);
        assertTrue(data.toString(), data.toString().contains(":-2"));
    }
}
