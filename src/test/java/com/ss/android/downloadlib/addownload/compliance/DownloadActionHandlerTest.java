package com.ss.android.downloadlib.addownload.compliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.download.api.config.NetworkProvider;
import com.ss.android.download.api.config.RequestCallback;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.AdRequest;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadActionHandlerTest {

    /** With no cached app info, the background lookup asks the network for the info address. */
    @Test
    public void lookupFetchesTheInfoAddress() throws Exception {
        DownloadGlobals.setContext(RuntimeEnvironment.getApplication());
        List<String> asked = new CopyOnWriteArrayList<>();
        DownloadGlobals.setNetworkProvider(new NetworkProvider() {
            @Override
            public void execute(String method, String url, Map<String, Object> params, RequestCallback callback) {
                asked.add(method + " " + url);
                callback.onResponse("{}");
            }

            @Override
            public void post(String url, byte[] body, String contentType, int flags, RequestCallback callback) {
            }
        });
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(51).setIsAd(true)
                .setPackageName("com.example.game").build();
        AdDownloadManager store = AdDownloadManager.getInstance();
        store.putModel(model);
        store.putEventConfig(51, new AdDownloadEventConfig.Builder().build());
        store.putController(51, new AdDownloadController.Builder().build());
        AdRequest request = new AdRequest(51, model, new AdDownloadEventConfig.Builder().build(),
                new AdDownloadController.Builder().build());

        assertTrue(DownloadActionHandler.getInstance().handleAdDownload(request));
        for (long end = System.currentTimeMillis() + 10_000; asked.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }

        // One GET, for the address that ends with the package name it looks up.
        assertEquals(1, asked.size());
        assertTrue(asked.get(0), asked.get(0).startsWith("GET ") && asked.get(0).endsWith("com.example.game"));
    }
}
