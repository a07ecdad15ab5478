package com.ss.android.downloadlib.addownload.clean;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostDownloadHandlerTest {

    private static AdDownloadInfo2 register(String url) {
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(url.length()).setIsAd(true).setDownloadUrl(url)
                .setPackageName("com.example.game").build();
        AdDownloadInfo2 info = new AdDownloadInfo2(model, new AdDownloadEventConfig.Builder().build(),
                new AdDownloadController.Builder().build(), 0);
        AdDownloadManager.getInstance().addAdInfo(info);
        return info;
    }

    private static DownloadInfo download(String url, long cur, long total) {
        DownloadInfo info = new DownloadInfo.Builder(url).name("game.apk").build();
        info.setCurBytes(cur);
        info.setTotalBytes(total);
        return info;
    }

    @Test
    public void aDownloadShortOfSpaceIsTaggedForRestartOnlyWhenTheCleanUpFreesEnough() {
        DownloadGlobals.setContext(RuntimeEnvironment.getApplication());
        // About 2 MB free on the data partition.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
        AdDownloadInfo2 fits = register("http://127.0.0.1/small.apk");
        AdDownloadInfo2 tooBig = register("http://127.0.0.1/a-much-bigger.apk");

        // After cleaning, the free space covers what a small download still needs: it is tagged,
        // saved and restarted.
        new PostDownloadHandler(download("http://127.0.0.1/small.apk", 40, 100)).run();
        assertNotNull(fits.getEventTag());

        // A download needing more than is free stays untagged.
        new PostDownloadHandler(download("http://127.0.0.1/a-much-bigger.apk", 0, 100L << 20)).run();
        assertNull(tooBig.getEventTag());
    }
}
