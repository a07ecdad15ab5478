/*
 * Grabs a single video frame at a given time off the calling thread and hands the bitmap to a
 * callback. extractFrame starts a FrameTask on the task pool. Its background step opens the source
 * with MediaMetadataRetriever and returns the frame. Its post-execute step forwards the result,
 * which may be null, to the callback.
 */
package com.bykv.vk.openvk.component.video.core.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bytedance.sdk.component.executor3.SafeAsyncTask;
import com.common.decrypt_string;

import java.util.HashMap;

public class FrameExtractor {

    public static void extractFrame(long time, String url, FrameCallback callback) {
        new FrameTask(callback, time).executeOnPool(new String[]{url});
    }

    public interface FrameCallback {

        void onFrame(Bitmap frame);

    }

    public static class FrameTask extends SafeAsyncTask {

        private FrameCallback callback;
        private long timeUs = 0;

        public FrameTask(FrameCallback callback, long timeUs) {
            this.callback = callback;
            this.timeUs = timeUs;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            return extract((String[]) objects);
        }

        @Override
        public void onPostExecute(Object bitmap) {
            deliverResult((Bitmap) bitmap);
        }

        public Bitmap extract(String... paths) {
            Bitmap bitmap = null;
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // Sources with a particular prefix use the overload that takes a header map, here
                // empty; all others use the plain path overload.
                if (paths[0].startsWith(decrypt_string.decrypt(new int[]{}))) {
                    retriever.setDataSource(paths[0], new HashMap<String, String>());
                } else {
                    retriever.setDataSource(paths[0]);
                }
                // getFrameAtTime takes microseconds, so the stored time is scaled by 1000: 1500
                // becomes 1500000 µs, or 1.5 s. OPTION_CLOSEST picks the nearest frame, not only
                // sync frames.
                bitmap = retriever.getFrameAtTime(timeUs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                retriever.release();
            } catch (Throwable e) {
                VideoLogger.error(decrypt_string.decrypt(new int[]{}), decrypt_string.decrypt(new int[]{}), e);
            }
            return bitmap;
        }

        public void deliverResult(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (callback != null) {
                callback.onFrame(bitmap);
            }
        }
    }

}
