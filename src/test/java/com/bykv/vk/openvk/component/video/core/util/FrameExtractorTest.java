package com.bykv.vk.openvk.component.video.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameExtractorTest {
    @Test
    public void extractFrameHandsTheDecodedFrameToTheCallback() throws Exception {
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF112233);
        // The time is in milliseconds; the frame is looked up in microseconds.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/clip.mp4", 5000L, frame);
        final AtomicReference<Bitmap> received = new AtomicReference<>();
        FrameExtractor.extractFrame(5, "/sdcard/clip.mp4", new FrameExtractor.FrameCallback() {
            @Override
            public void onFrame(Bitmap bitmap) {
                received.set(bitmap);
            }
        });
        // The decode runs on the pool; its result is posted to the main looper.
        for (int i = 0; i < 200 && received.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The retriever hands back a copy of the stored frame.
        assertNotNull(received.get());
        assertEquals(0xFF112233, received.get().getPixel(1, 1));
    }
}
