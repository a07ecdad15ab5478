package com.ss.android.downloadlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.common.decrypt_string;
import com.ss.android.download.api.config.StoragePermissionCallback;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.DownloadTaskHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TTDelegateActivityTest {
    /**
     * The storage permission request goes through the delegate screen; the platform's answer,
     * forwarded by the screen to the common config, reaches the requester. The starter writes its
     * extras under other hidden keys than the screen reads, so the test hands them over under the
     * screen's keys.
     */
    @Test
    public void platformAnswerToAPermissionRequestReachesTheRequester() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager.setAppContext(app);
        DownloadGlobals.setAppContext(app);
        List<String> answers = new ArrayList<>();
        new DownloadTaskHandler(null).checkStoragePermission(new StoragePermissionCallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied(String permission) {
                answers.add("denied");
            }
        });
        Intent sent = shadowOf(app).getNextStartedActivity();
        String requestId = sent.getStringExtra(decrypt_string.decrypt(new int[] {31311,63,42,61,34,38,60,60,38,32,33,16,38,43,16,36,42,54}));
        String[] permissions = sent.getStringArrayExtra(decrypt_string.decrypt(new int[] {58821,181,160,183,168,172,182,182,172,170,171,154,166,170,171,177,160,171,177,154,174,160,188}));

        Intent intent = new Intent(app, TTDelegateActivity.class)
                .putExtra(decrypt_string.decrypt(new int[] {48568,204,193,200,221}), 1)
                .putExtra(decrypt_string.decrypt(new int[] {15525,213,192,215,200,204,214,214,204,202,203,250,204,193,250,206,192,220}), requestId)
                .putExtra(decrypt_string.decrypt(new int[] {9812,36,49,38,57,61,39,39,61,59,58,11,55,59,58,32,49,58,32,11,63,49,45}), permissions);
        TTDelegateActivity activity = Robolectric.buildActivity(TTDelegateActivity.class, intent).setup().get();
        assertTrue(answers.isEmpty());

        activity.onRequestPermissionsResult(1, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, answers.size());
        assertEquals("granted", answers.get(0));
        assertTrue(activity.isFinishing());
    }
}
