package com.ss.android.downloadlib.addownload.compliance;

import static org.junit.Assert.assertEquals;

import com.ss.android.download.api.config.DownloadCallback;
import com.ss.android.download.api.model.DownloadModel2;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComplianceEventsTest {

    @Test
    public void referEventGoesOutForACompleteRequestOnly() {
        DownloadGlobals.setContext(RuntimeEnvironment.getApplication());
        List<DownloadModel2> sent = new ArrayList<>();
        DownloadGlobals.setDownloadCallback(new DownloadCallback() {
            @Override
            public void onEvent(DownloadModel2 event) {
                sent.add(event);
            }

            @Override
            public void onNewFormatEvent(DownloadModel2 event) {
                sent.add(event);
            }
        });
        AdDownloadManager store = AdDownloadManager.getInstance();
        store.putModel(new AdDownloadModel.Builder().setAdId(41).setIsAd(false).build());
        store.putEventConfig(41, new AdDownloadEventConfig.Builder().build());
        store.putController(41, new AdDownloadController.Builder().build());

        ComplianceEvents.sendReferEvent("detail_back", 41);
        // Not an ad model, so the event keeps its source: the caller's event, written as the refer.
        assertEquals(1, sent.size());
        assertEquals("detail_back", sent.get(0).getSourceName());

        // A request without its event config is incomplete: nothing is sent, nothing is written.
        store.putModel(new AdDownloadModel.Builder().setAdId(42).setIsAd(false).build());
        store.putController(42, new AdDownloadController.Builder().build());
        ComplianceEvents.sendReferEvent("detail_back", 42);
        assertEquals(1, sent.size());
    }
}
