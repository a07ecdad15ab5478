/*
 * Runs a single background uploader that sends queued event batches to the server and applies the
 * configuration the server sends back. scheduleUpload and scheduleFlush pass requests to an
 * UploadTimer bound to a dedicated HandlerThread. uploadBatch takes tasks for one group from
 * UploadTaskManager and hands each JSON array to compressAndUpload. That method gzips the array,
 * AES-encrypts it and posts it to the configured URL, and parseConfigResponse then decides from
 * the reply whether the upload counts as successful. Stored events are deleted only after a
 * successful upload, so a failed batch stays queued for a later attempt.
 */
package com.xiaomi.onetrack.upload;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.onetrack.config.ConfigApplier;
import com.xiaomi.onetrack.crypto.AesCipher;
import com.xiaomi.onetrack.crypto.Base64Utils;
import com.xiaomi.onetrack.crypto.SecretKeyManager;
import com.xiaomi.onetrack.network.CipherUtils;
import com.xiaomi.onetrack.util.ConfigManager;
import com.xiaomi.onetrack.util.HexUtil;
import com.xiaomi.onetrack.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploaderEngine {
    public static final String CONFIG_KEY = "config";
    public static final String APP_ID_KEY = "appId";
    public static final String VERSION_KEY = "version";
    private static final String TAG = "UploaderEngine";
    private static final String CODE_KEY = "code";
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * Timer bound to the worker thread's looper; it is created once in the constructor and never
     * reassigned in this class, and every scheduling request goes through it.
     */
    private UploadTimer handler;

    public static UploaderEngine getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The thread must be started before getLooper is called, because HandlerThread.getLooper
     * returns null for a thread that is not alive, and the UploadTimer would then have no looper.
     */
    private void initHandlerThread() {
        HandlerThread handlerThread = new HandlerThread(decrypt_string.decrypt(new int[]{57120, 79, 78, 69, 84, 82,
                65, 67, 75, 127, 85, 80, 76, 79, 65, 68, 69, 82, 127, 87, 79, 82, 75, 69, 82}));
        handlerThread.start();
        handler = new UploadTimer(handlerThread.getLooper());
    }

    /**
     * Private, so only InstanceHolder creates an instance, and exactly one worker thread is
     * started for the engine.
     */
    private UploaderEngine() {
        initHandlerThread();
    }

    /**
     * 按分组提交
     *
     * @param groupType
     * @param isInstant
     */
    public void scheduleUpload(int groupType, boolean isInstant) {
        // Locking on the engine serializes concurrent schedule calls from different threads before
        // they reach the timer.
        synchronized (this) {
            if (handler != null) {
                handler.schedule(groupType, isInstant);
            } else {
                LogUtil.e(decrypt_string.decrypt(new int[]{1913, 44, 9, 21, 22, 24, 29, 28, 11, 60, 23, 30, 16, 23,
                        28}),
                        decrypt_string.decrypt(new int[]{26787, 137, 137, 137, 131, 202, 206, 211, 204, 208, 208,
                                202, 193, 207, 198, 143, 131, 214, 211, 207, 204, 194, 199, 131, 215, 202, 206, 198,
                                209, 131, 208, 203, 204, 214, 207, 199, 131, 205, 204, 215, 131, 193, 198, 131, 205,
                                214, 207, 207}));
            }
        }
    }

    /**
     * 解析并设置服务器返回的config信息
     */
    private boolean parseConfigResponse(String content) {
        // Returns true only when the reply's status field is 0, in which case the whole JSON
        // object is handed to ConfigApplier; every other outcome returns false, so uploadBatch
        // keeps the batch's events.
        String tag = decrypt_string.decrypt(new int[]{43807, 74, 111, 115, 112, 126, 123, 122, 109, 90, 113, 120,
                118, 113, 122});
        try {
            JSONObject configJson = new JSONObject(content);
            // optInt yields 0 when the field is absent or not numeric, so a reply such as {} takes
            // the success branch and is applied as configuration.
            int code = configJson.optInt(decrypt_string.decrypt(new int[]{44647, 4, 8, 3, 2}));
            switch (code) {
                case 0: {
                    LogUtil.d(tag,
                            decrypt_string.decrypt(new int[]{49721, 106537, 102566, 102888, 86584, 108361, 106839,
                                    102409, 107828, 102552, 112854}));
                    ConfigApplier.getInstance().apply(configJson);
                    return true;
                }
                case -3: {
                    LogUtil.e(tag, decrypt_string.decrypt(new int[]{56218, 233, 243, 253, 244, 251, 238, 239, 232,
                            255, 186, 255, 226, 234, 243, 232, 255, 254, 182, 186, 237, 243, 246, 246, 186, 239, 234,
                            254, 251, 238, 255}));
                    // After a -3 reply the key is reset and false is returned, so the batch is not
                    // deleted and a later attempt encrypts it again with whatever key
                    // SecretKeyManager then supplies.
                    SecretKeyManager.getInstance().resetKey();
                    break;
                }
                default:
                    LogUtil.e(tag,
                            decrypt_string.decrypt(new int[]{1078, 115, 68, 68, 89, 68, 12, 22, 69, 66, 87, 66, 67,
                                    69, 22, 85, 89, 82, 83, 11}) + code);
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(tag, decrypt_string.decrypt(new int[]{8222, 110, 127, 108, 109, 123, 75, 110, 114, 113, 127,
                    122, 119, 112, 121, 76, 123, 109, 107, 114, 106, 62, 123, 102, 125, 123, 110, 106, 119, 113,
                    112, 62}), e);
        }
        return false;
    }

    /**
     * 刷新日志
     *
     * @param causedByOutBound
     */
    public void scheduleFlush(boolean causedByOutBound) {
        // Unlike scheduleUpload this call takes no lock on the engine; the flag is passed straight
        // to the timer.
        if (handler != null) {
            handler.start(causedByOutBound);
        } else {
            LogUtil.e(decrypt_string.decrypt(new int[]{33572, 113, 84, 72, 75, 69, 64, 65, 86, 97, 74, 67, 77, 74,
                    65}),
                    decrypt_string.decrypt(new int[]{1585, 27, 27, 27, 17, 88, 92, 65, 94, 66, 66, 88, 83, 93, 84,
                            29, 17, 68, 65, 93, 94, 80, 85, 17, 69, 88, 92, 84, 67, 17, 66, 89, 94, 68, 93, 85, 17,
                            95, 94, 69, 17, 83, 84, 17, 95, 68, 93, 93}));
        }
    }

    /**
     * upload data of a group
     *
     * @return whether succeeded
     */
    public boolean uploadBatch(int groupType) {
        String tag = decrypt_string.decrypt(new int[]{32427, 254, 219, 199, 196, 202, 207, 206, 217, 238, 197, 204,
                194, 197, 206});
        LogUtil.d(tag,
                decrypt_string.decrypt(new int[]{61382, 113845, 111552, 91197, 113680, 101046, 101544, 110933,
                        111024, 106956, 106726, 101046, 101544}));
        // The loop keeps uploading one task after another until getTask returns nothing, the last
        // batch has been sent, deletion removes nothing, or an upload fails. Only a failed upload
        // returns false.
        UploadTask task;
        //进行循环，一次性全部上传完
        while (true) {
            task = UploadTaskManager.getInstance().getTask(groupType);
            if (task == null) {
                LogUtil.d(tag, decrypt_string.decrypt(new int[]{28307, 65650, 123680, 68082, 73829, 71703, 124195,
                        78278, 73897, 70889, 102815, 81376, 78485, 123207, 79949, 191, 179, 227, 225, 250, 252, 225,
                        250, 231, 234, 174}) + groupType);
                return true;
            }
            // These ids identify the stored events that make up this batch, and they are deleted
            // only after the server accepts the batch.
            ArrayList<Long> timestamps = task.ids;
            boolean success = compressAndUpload(task.data);
            LogUtil.d(tag,
                    decrypt_string.decrypt(new int[]{26270, 235, 238, 242, 241, 255, 250, 190, 237, 235, 253, 253,
                            251, 237, 237, 164}) + success);
            if (!success) {
                // Returning on the first failure leaves this task's events and any later tasks in
                // storage untouched.
                return false;
            }
            int ret = UploadTaskManager.getInstance().deleteEvents(timestamps);
            // When deletion reports 0 rows, the loop ends with true instead of fetching another
            // task.
            if (ret == 0) {
                LogUtil.e(tag, decrypt_string.decrypt(new int[]{1479, 163, 162, 171, 162, 179, 162, 231, 131, 133,
                        231, 161, 166, 174, 171, 162, 163, 230}), new Throwable());
                return true;
            } else {
                // isLastBatch ends the loop without one more getTask call; otherwise the next
                // iteration fetches the following task.
                if (task.isLastBatch) {
                    LogUtil.d(tag,
                            decrypt_string.decrypt(new int[]{8046, 32, 1, 78, 3, 1, 28, 11, 78, 28, 11, 13, 1, 28,
                                    10, 29, 78, 8, 1, 28, 78, 30, 28, 7, 1, 83}) + groupType);
                    return true;
                }
            }
        }
    }

    /**
     * Returns true only when the server answers with a non-empty reply that parseConfigResponse
     * accepts. If gzipCompress fails, it returns null, encryptBytes passes that null on, and
     * reading encrypted.length throws; the catch below then turns this into false.
     */
    private boolean compressAndUpload(JSONArray array) {
        String tag = decrypt_string.decrypt(new int[]{34787, 182, 147, 143, 140, 130, 135, 134, 145, 166, 141, 132,
                138, 141, 134});
        try {
            // Despite its name, sendText holds the destination URL and not the payload.
            String sendText = ConfigManager.getInstance().getUploadUrl();
            String logText = array.toString();
            LogUtil.d(tag,
                    decrypt_string.decrypt(new int[]{31415, 151, 199, 214, 206, 219, 216, 214, 211, 141}) +
                            logText);
            // Compression runs before encryption, because encrypted output barely compresses.
            byte[] gzip = gzipCompress(logText);
            byte[] encrypted = encryptBytes(gzip);
            LogUtil.d(tag, decrypt_string.decrypt(new int[]{15506, 240, 247, 244, 253, 224, 247, 178, 232, 251, 226,
                    178, 243, 252, 246, 178, 247, 252, 241, 224, 235, 226, 230, 190, 178, 254, 247, 252, 175})
                    + logText.length() + decrypt_string.decrypt(new int[]{41669, 233, 229, 164, 163, 177, 160,
                    183, 248})
                    + encrypted.length);
            String ret = CipherUtils.post(sendText, encrypted);
            LogUtil.d(tag,
                    decrypt_string.decrypt(new int[]{33575, 84, 66, 73, 67, 99, 70, 83, 70, 115, 72, 116, 66, 85,
                            81, 66, 85, 7, 85, 66, 84, 87, 72, 73, 84, 66, 29, 7}) + ret);
            if (!TextUtils.isEmpty(ret)) {
                return parseConfigResponse(ret);
            }
        } catch (Exception e) {
            LogUtil.e(tag, decrypt_string.decrypt(new int[]{62914, 135, 186, 161, 167, 178, 182, 171, 173, 172, 226,
                    181, 170, 171, 174, 167, 226, 183, 178, 174, 173, 163, 166, 171, 172, 165, 226}), e);
        }
        return false;
    }

    /**
     * Returns the gzip bytes of the text encoded with the given charset, or null on any failure.
     * The buffer is sized to the uncompressed length as a starting capacity and grows if needed.
     */
    private static byte[] gzipCompress(String plainText) {
        String charsetName = decrypt_string.decrypt(new int[]{40171, 190, 191, 173, 198, 211});
        ByteArrayOutputStream out = null;
        GZIPOutputStream gzip = null;
        try {
            out = new ByteArrayOutputStream(plainText.getBytes(charsetName).length);
            gzip = new GZIPOutputStream(out);
            gzip.write(plainText.getBytes(charsetName));
            // finish() flushes the remaining deflated data and writes the gzip trailer; without it
            // toByteArray would return a truncated stream.
            gzip.finish();
            return out.toByteArray();
        } catch (Exception e) {
            LogUtil.e(decrypt_string.decrypt(new int[]{58524, 201, 236, 240, 243, 253, 248, 249, 238, 217, 242,
                    251, 245, 242, 249}),
                    decrypt_string.decrypt(new int[]{14383, 15, 85, 70, 95, 107, 78, 91, 78, 15, 73, 78, 70, 67,
                            74, 75, 14, 15}) + e.toString());
        } finally {
            // The byte array is already taken when these run, so closing the streams here does not
            // affect the returned data.
            HexUtil.closeQuietly(out);
            HexUtil.closeQuietly(gzip);
        }
        return null;
    }

    /**
     * A null input is passed through as null, so a failure in gzipCompress reaches
     * compressAndUpload as a null payload.
     */
    private byte[] encryptBytes(byte[] originalBytes) {
        if (originalBytes == null) {
            LogUtil.e(decrypt_string.decrypt(new int[]{24945, 36, 1, 29, 30, 16, 21, 20, 3, 52, 31, 22, 24, 31,
                    20}), decrypt_string.decrypt(new int[]{51984, 115, 127, 126, 100, 117, 126, 100, 48, 121, 99,
                    48, 126, 101, 124, 124}));
            return null;
        }
        // Only the first entry of the secret key array is used, and it is Base64-decoded into raw
        // key bytes before the AES encryption.
        String key = SecretKeyManager.getInstance().getSecretKeys()[0];
        return AesCipher.encrypt(originalBytes, Base64Utils.decode(key));
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds INSTANCE and starts its thread,
     * only on the first getInstance call, and class initialization makes that creation thread-safe
     * without locking.
     */
    public static class InstanceHolder {
        private static final UploaderEngine INSTANCE = new UploaderEngine();

        private InstanceHolder() {
        }

        public static UploaderEngine getInstance() {
            return INSTANCE;
        }
    }
}
