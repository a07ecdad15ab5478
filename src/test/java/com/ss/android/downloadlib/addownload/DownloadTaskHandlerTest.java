package com.ss.android.downloadlib.addownload;

import static org.junit.Assert.assertEquals;

import com.ss.android.download.api.config.DownloadCallback;
import com.ss.android.download.api.download.AdDownloadStatusListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadModel2;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadTaskHandlerTest {

    /** Writes down which callback each status reached. */
    static class Recorder implements AdDownloadStatusListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onIdle() { calls.add("idle"); }
        @Override public void onDownloadStart(DownloadModel model, DownloadController controller) { calls.add("start"); }
        @Override public void onDownloadActive(DownloadShortInfo info, int percent) { calls.add("active " + percent); }
        @Override public void onDownloadPaused(DownloadShortInfo info, int percent) { calls.add("paused " + percent); }
        @Override public void onDownloadFailed(DownloadShortInfo info) { calls.add("failed"); }
        @Override public void onDownloadFinished(DownloadShortInfo info) { calls.add("finished"); }
        @Override public void onInstalled(DownloadShortInfo info) { calls.add("installed"); }
        @Override public void onDownloadIntercepted(DownloadInfo info) { calls.add("intercepted"); }
    }

    private static DownloadInfo info(int status, long cur, long total) {
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/app.apk").name("app.apk").build();
        info.setStatus(status);
        info.setCurBytes(cur);
        info.setTotalBytes(total);
        return info;
    }

    @Test
    public void eachDownloadStatusReachesItsListenerCallback() {
        DownloadTaskHandler handler = new DownloadTaskHandler(null);
        Recorder recorder = new Recorder();
        List<DownloadStatusChangeListener> listeners = Collections.singletonList(recorder);

        handler.notifyListeners(info(2, 30, 120), new DownloadShortInfo(), listeners, false);
        handler.notifyListeners(info(-2, 60, 120), new DownloadShortInfo(), listeners, false);
        handler.notifyListeners(info(-1, 0, 120), new DownloadShortInfo(), listeners, false);
        handler.notifyListeners(info(-3, 120, 120), new DownloadShortInfo(), listeners, true);
        handler.notifyListeners(info(-3, 120, 120), new DownloadShortInfo(), listeners, false);
        handler.notifyListeners(info(11, 0, 120), new DownloadShortInfo(), listeners, false);
        handler.notifyListeners(null, new DownloadShortInfo(), listeners, false);

        assertEquals(Arrays.asList("active 25", "paused 50", "failed", "installed", "finished", "intercepted", "idle"),
                recorder.calls);
    }

    @Test
    public void listenersAreReadThroughLiveReferencesOnly() {
        Recorder direct = new Recorder();
        Recorder soft = new Recorder();
        Map<Integer, Object> map = new LinkedHashMap<>();
        map.put(1, direct);
        map.put(2, new SoftReference<>(soft));
        map.put(3, new WeakReference<>(null));
        map.put(4, "not a listener");

        assertEquals(Arrays.<DownloadStatusChangeListener>asList(direct, soft), DownloadTaskHandler.getStatusChangeListeners(map));
        assertEquals(Arrays.<AdDownloadStatusListener>asList(direct, soft), DownloadTaskHandler.getAdDownloadListeners(map));
    }

    @Test
    public void theStatusReportKeepsTheAdsOwnValue() {
        DownloadGlobals.setContext(RuntimeEnvironment.getApplication());
        List<DownloadModel2> sent = new ArrayList<>();
        DownloadGlobals.setDownloadCallback(new DownloadCallback() {
            @Override public void onEvent(DownloadModel2 event) { sent.add(event); }
            @Override public void onNewFormatEvent(DownloadModel2 event) { sent.add(event); }
        });
        AdDownloadManager store = AdDownloadManager.getInstance();
        store.putModel(new AdDownloadModel.Builder().setAdId(51).setIsAd(true).setModelType(1).setExtraValue(9001)
                .setPackageName("com.example.game").setDownloadUrl("http://127.0.0.1/game.apk").build());
        store.putEventConfig(51, new AdDownloadEventConfig.Builder().build());
        store.putController(51, new AdDownloadController.Builder().build());
        DownloadTaskHandler handler = new DownloadTaskHandler(null);
        handler.bindDownloadId(51);

        // No download yet counts as type 2. The type goes out as the event's type; the value
        // stays the ad's own.
        handler.reportStatusOnce(null);
        assertEquals(1, sent.size());
        assertEquals(9001, sent.get(0).getModelId());
        assertEquals(2, sent.get(0).getVersionCode());
    }
}
