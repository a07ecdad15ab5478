/*
 * Obtains a device OAID once and reports it to a caller through FileCacheManager.notifyResult.
 * init first asks FileCacheManager whether to skip, then tries a cached value. If there is no
 * cache, it starts a one-second timer and also starts a lookup: the vendor SDK path (initOaid) or
 * the listener path (initFallback), which falls back to initOaid on an empty result or an
 * exception. Every path reads the appContext and callback fields that init stored. Results from
 * the lookup and the timer may arrive on background threads.
 */
package app.device.oaid;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.core.deviceid.DeviceIdCallback;
import app.core.deviceid.DeviceIdFetcher;
import app.core.deviceid.DeviceIdSdk;

import com.common.decrypt_string;

import java.util.Timer;
import java.util.TimerTask;

/**
 * OAID获取工具（单例）
 */
public class OaidHelper {
    private static final String TAG = "OaidSDK";
    /**
     * Both fields are overwritten on each init call, and the async lookups and the timer task read
     * the fields, not init's parameters. A second init before earlier lookups finish therefore
     * sends their results to the newer callback.
     */
    private Application appContext;
    private OaidResultCallback callback;
    /**
     * Set to true only by OaidRetryTask.run, so isInitialized stays false until one second after a
     * cache miss has started the timer.
     */
    private boolean initialized = false;

    private OaidHelper() {
    }

    /**
     * OaidHelperHolder is initialised by the JVM on first access, so the single instance is
     * created lazily and once, without locking.
     */
    public static OaidHelper getInstance() {
        return OaidHelperHolder.getInstance();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 初始化并获取OAID
     *
     * @param app      Application实例
     * @param callback 结果回调
     */
    public void init(Application app, OaidResultCallback callback) {
        this.appContext = app;
        this.callback = callback;

        // When skipping, a fixed value is reported at once and no cache load, timer or lookup
        // starts.
        if (FileCacheManager.getInstance().shouldSkip()) {
            FileCacheManager.getInstance().notifyResult(decrypt_string.decrypt(new int[]{30790}), decrypt_string.decrypt(new int[]{33926, 126631, 124505, 119534, 117387, 123305, 124807, 201, 199, 207, 194}), callback);
        } else {
            // The cache must be loaded before getCachedOaid is read on the next line.
            FileCacheManager.getInstance().load(app, decrypt_string.decrypt(new int[]{25388, 29, 2, 28, 2, 30, 25}), decrypt_string.decrypt(new int[]{30790}));
            String oaid = FileCacheManager.getInstance().getCachedOaid();
            if (!TextUtils.isEmpty(oaid)) {
                FileCacheManager.getInstance().notifyResult(oaid, decrypt_string.decrypt(new int[]{33928, 67391, 120670, 199, 201, 193, 204, 124568, 120343}), callback);
            } else {
                // The timer starts before either lookup, and nothing here cancels it once a lookup
                // has reported.
                scheduleRetry();

                // Known vendors go straight to the SDK path, and all other devices try the
                // listener first.
                if (OaidDeviceUtils.isAnyKnownVendor()) {
                    initOaid();
                } else {
                    initFallback();
                }
            }
        }
    }

    /**
     * 初始化OAID
     */
    private void initOaid() {
        // The SDK is initialised before fetch, on every call to initOaid.
        DeviceIdSdk.init(appContext);
        DeviceIdFetcher.fetch(appContext, new DeviceIdCallback() {
            @Override
            public void onResult(final String oaid) {
                Log.e(decrypt_string.decrypt(new int[]{34674, 61, 19, 27, 22, 33, 54, 57}), decrypt_string.decrypt(new int[]{57129, 70, 71, 102, 104, 96, 109, 110, 76, 93, 106, 70, 68, 89, 69, 76, 93, 76, 9, 4, 4, 23, 9, 91, 76, 90, 92, 69, 93, 19}) + oaid);
                // Only a non-empty id is saved through OaidDeviceUtils.saveOaid and reported. An
                // empty or null id reports a fixed value instead.
                if (!TextUtils.isEmpty(oaid)) {
                    OaidDeviceUtils.saveOaid(oaid, decrypt_string.decrypt(new int[]{49967, 86, 75, 91, 87, 112, 64, 78, 70, 75}), decrypt_string.decrypt(new int[]{19674, 244, 169, 163, 169, 133, 181, 187, 179, 190}), appContext);
                    FileCacheManager.getInstance().notifyResult(oaid, decrypt_string.decrypt(new int[]{62624, 96023, 108406, 239, 225, 233, 228, 104112, 108095}), callback);
                } else {
                    FileCacheManager.getInstance().notifyResult(decrypt_string.decrypt(new int[]{44055}), decrypt_string.decrypt(new int[]{27276, 125243, 80218, 195, 205, 197, 200, 78781, 124841}), callback);
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e(decrypt_string.decrypt(new int[]{26878, 177, 159, 151, 154, 173, 186, 181}), decrypt_string.decrypt(new int[]{60028, 19, 18, 51, 61, 53, 56, 59, 25, 8, 57, 14, 14, 19, 14, 92, 81, 81, 66, 92, 25, 14, 14, 19, 14, 70}) + e.getMessage());
                // The exception message is appended to the second argument, so a null message adds
                // the text "null".
                FileCacheManager.getInstance().notifyResult(decrypt_string.decrypt(new int[]{57719}), decrypt_string.decrypt(new int[]{5495, 104128, 83617, 56, 54, 62, 51, 85062, 104530, 91, 18, 5, 5, 24, 5, 58, 4, 16, 77}) + e.getMessage(), callback);
            }
        });
    }

    private void initFallback() {
        String tag = decrypt_string.decrypt(new int[]{52215, 184, 150, 158, 147, 164, 179, 188});
        Log.d(tag, decrypt_string.decrypt(new int[]{38590, 215, 208, 215, 202, 243, 237, 255, 237, 250, 245}));
        try {
            new OaidIdentifierListener(new OaidIdentifierListener.ErrorCallback() {
                @Override
                public void onResult(@NonNull String oaid) {
                    String logTag = decrypt_string.decrypt(new int[]{19929, 150, 184, 176, 189, 138, 157, 146});
                    Log.d(logTag, decrypt_string.decrypt(new int[]{65501, 176, 174, 186, 231}) + oaid);
                    // A non-empty id goes through reportOaid rather than notifyResult. An empty
                    // one retries through the SDK path.
                    if (!TextUtils.isEmpty(oaid)) {
                        FileCacheManager.getInstance().reportOaid(oaid, callback);
                    } else {
                        Log.e(logTag, decrypt_string.decrypt(new int[]{49064, 80927, 126078, 231, 233, 225, 236, 124569, 78477, 82084, 193, 204, 219, 77948, 125302, 126868, 127378, 116178}));
                        initOaid();
                    }
                }
            }).requestOaid(appContext);
        } catch (Exception e) {
            // Any exception thrown while building the listener or requesting the id also falls
            // back to the SDK path.
            Log.e(tag, decrypt_string.decrypt(new int[]{36681, 32, 39, 32, 61, 4, 26, 8, 26, 13, 2, 101, 44, 59, 59, 38, 59, 4, 58, 46, 115}) + e.getMessage());
            initOaid();
        }
    }

    private void scheduleRetry() {
        Log.d(decrypt_string.decrypt(new int[]{33390, 33, 15, 7, 10, 61, 42, 37}), decrypt_string.decrypt(new int[]{36400, 83, 88, 85, 83, 91, 100, 89, 93, 85, 127, 69, 68}));
        try {
            // A new Timer runs the task once, 1000 ms later, on its own thread.
            new Timer().schedule(new OaidRetryTask(), 1000);
        } catch (Exception e) {
            Log.e(decrypt_string.decrypt(new int[]{33390, 33, 15, 7, 10, 61, 42, 37}), e.getMessage());
        }
    }

    public class OaidRetryTask extends TimerTask {
        @Override
        public void run() {
            Log.d(decrypt_string.decrypt(new int[]{18534, 41, 7, 15, 2, 53, 34, 45}), decrypt_string.decrypt(new int[]{22745, 148, 160, 141, 176, 180, 188, 171, 141, 184, 170, 178}));
            // Reports a fixed value through notifyResult before the flag is set, so the callback
            // can still observe isInitialized as false.
            FileCacheManager.getInstance().notifyResult(decrypt_string.decrypt(new int[]{23700}), decrypt_string.decrypt(new int[]{50253, 57, 36, 32, 40, 109, 34, 56, 57}), callback);
            initialized = true;
        }
    }

    public static class OaidHelperHolder {
        private static final OaidHelper INSTANCE = new OaidHelper();

        private OaidHelperHolder() {
        }

        public static OaidHelper getInstance() {
            return INSTANCE;
        }
    }
}
