package com.ss.android.downloadlib.addownload.compliance;

import static org.junit.Assert.assertEquals;

import com.ss.android.download.api.config.NetworkProvider;
import com.ss.android.download.api.config.RequestCallback;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdRequest;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadComplianceReporterTest {

    /** When the first host keeps failing, the later retries go to the second host. */
    @Test
    public void retriesMoveToTheSecondHost() throws Exception {
        DownloadGlobals.setContext(RuntimeEnvironment.getApplication());
        List<String> urls = new CopyOnWriteArrayList<>();
        DownloadGlobals.setNetworkProvider(new NetworkProvider() {
            @Override
            public void execute(String method, String url, Map<String, Object> params, RequestCallback callback) {
            }

            @Override
            public void post(String url, byte[] body, String contentType, int flags, RequestCallback callback) {
                urls.add(url);
                callback.onError(new IOException("offline"));
            }
        });
        AdRequest request = new AdRequest(61, new AdDownloadModel.Builder().setAdId(61).setIsAd(true).build(),
                new AdDownloadEventConfig.Builder().build(), new AdDownloadController.Builder().build());

        DownloadComplianceReporter.getInstance().startRequest(request, new ComplianceCallback() {
            @Override
            public void onSuccess(String functionList) {
            }

            @Override
            public void onFailure() {
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (urls.size() < 7 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        // One send and six retries: the first three go to the first host, the rest to the second.
        assertEquals(7, urls.size());
        assertEquals(2, urls.stream().distinct().count());
        assertEquals(urls.get(0), urls.get(2));
    }

    /** When every send fails, the callback hears onFailure once after the retries run out. */
    @Test
    public void exhaustedRetriesReportFailureToTheCallback() throws Exception {
        DownloadGlobals.setContext(RuntimeEnvironment.getApplication());
        DownloadGlobals.setNetworkProvider(new NetworkProvider() {
            @Override
            public void execute(String method, String url, Map<String, Object> params, RequestCallback callback) {
            }

            @Override
            public void post(String url, byte[] body, String contentType, int flags, RequestCallback callback) {
                callback.onError(new IOException("offline"));
            }
        });
        AdRequest request = new AdRequest(62, new AdDownloadModel.Builder().setAdId(62).setIsAd(true).build(),
                new AdDownloadEventConfig.Builder().build(), new AdDownloadController.Builder().build());
        AtomicInteger failures = new AtomicInteger();

        DownloadComplianceReporter.getInstance().startRequest(request, new ComplianceCallback() {
            @Override
            public void onSuccess(String functionList) {
            }

            @Override
            public void onFailure() {
                failures.incrementAndGet();
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (failures.get() < 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Thread.sleep(200);

        assertEquals(1, failures.get());
    }
}
