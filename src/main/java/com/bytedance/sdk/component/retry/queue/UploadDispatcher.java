/*
 * Sends report URLs over HTTP with a bounded number of attempts, keeping pending attempts in a
 * RecordStore until they succeed or run out of chances. enqueueUrls wraps each new URL in a
 * RetryRecord with five chances and submits a SendTask to the configured executor. enqueueSend
 * reloads all stored records on a priority task and resubmits each one as a SendTask. A SendTask
 * saves its record on the first attempt, fills placeholders in the URL, adds headers and runs the
 * request, then deletes the record on success or counts down and re-saves it on failure.
 */
package com.bytedance.sdk.component.retry.queue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.retry.api.RetryConfig;
import com.bytedance.sdk.component.retry.api.RetryCore;
import com.bytedance.sdk.component.retry.api.net.HttpRequester;
import com.bytedance.sdk.component.retry.api.net.HttpResponse;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.av.report.PriorityTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public class UploadDispatcher implements ReportSender {
    private final RecordStore store;
    private final Context context;
    private RetryCore core;

    public UploadDispatcher(RecordStore store, RetryCore core) {
        this.context = core.getContext();
        this.store = store;
        this.core = core;
    }

    /**
     * From API level 26, SecureRandom.getInstanceStrong is available and is tried first. If it
     * throws, a default SecureRandom is returned. Older devices get the default one directly.
     */
    private static Random createSecureRandom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable ignored) {
                // 兜底：使用普通 SecureRandom
                return new SecureRandom();
            }
        }
        return new SecureRandom();
    }

    public Context getContext() {
        // Falls back to the core's context when the one read in the constructor was null.
        return context == null ? core.getContext() : context;
    }
    @Override
    public void enqueueUrls(String traceId, List<String> urls, boolean isGet, Map<String, String> extras) {
        final RetryConfig config = core.getConfig();
        if (config == null || core.getContext() == null) return;
        if (config.getExecutor() == null) return;
        if (!config.isEnabled()) return;
        // A null or empty list is ignored, so no records or tasks are created.
        if (urls == null || urls.size() == 0) {
            return;
        }

        for (String url : urls) {
            // 生成RetryRecord
            String newUuidAndTime = UUID.randomUUID().toString() + decrypt_string.decrypt(new int[]{48937, 118}) + System.currentTimeMillis();
            // Five is the starting chance count. SendTask.run treats a count of exactly 5 as a
            // first attempt and inserts the record into the store at that point.
            RetryRecord record = new RetryRecord(newUuidAndTime, url, isGet, 5);
            SendTask sendTask = new SendTask(record, traceId, extras);
            // Each URL gets its own task, which carries the caller's extras. Records resent by
            // dispatchList carry none.
            config.getExecutor().execute(sendTask);
        }
    }

    @Override
    public void enqueueSend(final String traceId) {
        final RetryConfig config = core.getConfig();
        if (config == null || core.getContext() == null) return;
        if (!config.isEnabled()) return;
        PriorityTask priorityTask = new PriorityTask(decrypt_string.decrypt(new int[]{32266, 126, 120, 107, 105, 97, 76, 107, 99, 102, 111, 110, 95, 120, 102, 121})) {
            @Override
            public void run() {
                // The store is read on the executor's thread, not on the caller's thread.
                List<RetryRecord> recordList = store.queryAll();
                dispatchList(recordList, traceId);
            }
        };
        priorityTask.setPriority(1);
        if (config.getExecutor() != null) {
            config.getExecutor().execute(priorityTask);
        }
    }

    private void dispatchList(final List<RetryRecord> retryRecordList, final String traceId) {
        if (retryRecordList == null || retryRecordList.size() == 0) {
            return;
        }

        RetryConfig config = core.getConfig();
        for (RetryRecord record : retryRecordList) {
            // Checked on each pass, so when the config or executor is missing, every record in the
            // list is skipped and stays in the store.
            if (config == null || config.getExecutor() == null) continue;
            // Resent tasks get null extras, so the request is sent without the extras header.
            SendTask sendTask = new SendTask(record, traceId, null);
            config.getExecutor().execute(sendTask);
        }
    }

    @Override
    public void flush() {

    }

    /**
     * An inner class, so each task uses the enclosing dispatcher's store, core and
     * createSecureRandom.
     */
    @SuppressLint("StaticFieldLeak")
    public class SendTask extends PriorityTask {
        private final RetryRecord record;
        private final String traceId;
        private final Map<String, String> extras;

        private SendTask(RetryRecord record, String traceId, Map<String, String> extras) {
            super(decrypt_string.decrypt(new int[]{23709, 220, 249, 238, 206, 233, 252, 233, 238}));
            this.record = record;
            this.traceId = traceId;
            this.extras = extras;
        }

        @Override
        public void run() {
            final RetryConfig config = core.getConfig();
            if (config == null || core.getContext() == null) return;
            if (!config.isEnabled()) return;
            // A URL without either accepted prefix returns before the store is touched, so its
            // record is neither deleted nor counted down.
            if (!isHttpUrl(record.getUrl())) return;//only support http request.
            // A record whose count has reached zero is removed without sending.
            if (record.getRetryCount() == 0) {//no chance.
                store.delete(record);
                return;
            }

            try {
                config.prepare();
                // Example: a URL from enqueueUrls arrives with count 5 and is inserted here. A
                // record reloaded at 4 is not inserted again.
                if (record.getRetryCount() == 5) {
                    store.insert(record);
                }

                // When sending is not allowed, the record stays stored with its count unchanged,
                // so a later enqueueSend picks it up again.
                if (config.canSend(UploadDispatcher.this.getContext()) == false) return;
                long startNet = System.currentTimeMillis();
                String url = record.getUrl();
                // Placeholders are filled only in replace mode 0; in any other mode the stored URL
                // is sent exactly as saved. Random and time values are filled only for GET
                // requests.
                if (config.getReplaceMode() == 0) {
                    url = replacePlaceholders(record.getUrl());
                    if (record.isGet()) {
                        url = fillRandomValues(url);
                    }
                }
                HttpRequester cachedRequester = config.getRequester();
                if(cachedRequester == null) return;
                cachedRequester.addHeader(decrypt_string.decrypt(new int[]{45284, 177, 151, 129, 150, 201, 165, 131, 129, 138, 144}), config.getHeaderValue());
                cachedRequester.addHeader(decrypt_string.decrypt(new int[]{63865, 26, 10, 19, 38, 26, 21, 16, 28, 23, 13, 38, 10, 22, 12, 11, 26, 28, 38, 31, 11, 22, 20}), decrypt_string.decrypt(new int[]{7121, 224}));
                // All extras go into one header as a single JSON object string.
                if(extras != null) {
                    JSONObject jsonExtras = new JSONObject();
                    for (Map.Entry<String, String> entry : extras.entrySet()) {
                        jsonExtras.put(entry.getKey(),entry.getValue());
                    }
                    cachedRequester.addHeader(decrypt_string.decrypt(new int[]{60616, 171, 187, 162, 151, 173, 176, 188, 186, 169, 151, 161, 166, 174, 167}), jsonExtras.toString());
                }
                cachedRequester.setUrl(url);
                HttpResponse httpResult = null;
                try {
                    // If execute throws, httpResult stays null and onRequestFinished is skipped.
                    // The attempt is then handled as a failure with no response.
                    httpResult = cachedRequester.execute();
                    config.onRequestFinished(httpResult.isSuccess());
                } catch (Throwable ex) {
                }

                String tag = decrypt_string.decrypt(new int[]{28356, 176, 182, 165, 167, 175, 177, 182, 168});
                if (httpResult != null && httpResult.isSuccess()) {
                    store.delete(record);
                    Logger2.logDebug(tag, decrypt_string.decrypt(new int[]{6568, 220, 218, 201, 203, 195, 136, 219, 221, 203, 203, 205, 219, 219, 136, 146, 136}) + record.getUrl());
                    // A success is reported with code 200 and the time spent since startNet.
                    config.reportResult(true, 200, null, url, System.currentTimeMillis() - startNet);
                } else {
                    // A response carrying code 8848 also removes the stored record.
                    if (httpResult != null && httpResult.getCode() == 8848) {
                        LogUtils.debug(tag, new StringBuilder().append(decrypt_string.decrypt(new int[]{23462, 196, 202, 201, 197, 205, 134, 211, 212, 202, 134, 156, 134})).append(httpResult.getMessage()).toString());
                        store.delete(record);
                    }
                    Logger2.logDebug(tag, new StringBuilder().append(decrypt_string.decrypt(new int[]{53076, 32, 38, 53, 55, 63, 116, 50, 53, 61, 56, 116, 110, 116})).append(record.getUrl()).toString(), core);

                    // Example: a failed first attempt drops the count from 5 to 4 and updates the
                    // stored row. The fifth failure in a row brings it to 0, and the record is
                    // deleted.
                    record.setRetryCount(record.getRetryCount() - 1);
                    if (record.getRetryCount() != 0) {
                        store.update(record);
                    } else {
                        store.delete(record);
                        Logger2.logDebug(tag, decrypt_string.decrypt(new int[]{39049, 253, 251, 232, 234, 226, 169, 239, 232, 224, 229, 169, 232, 231, 237, 169, 237, 236, 229, 236, 253, 236, 169, 179, 169}) + record.getUrl(), core);
                    }
                    if (null != httpResult) {
                        // A failure is reported with the response's code and message, or with 0
                        // and null when there was no response.
                        config.reportResult(false, httpResult.getCode(), httpResult.getMessage(), url, System.currentTimeMillis());
                    } else {
                        config.reportResult(false, 0, null, url, System.currentTimeMillis());
                    }
                }
            } catch (Throwable t) {
            }

        }

        /**
         * Handles two pairs of tokens. Both tokens in the first pair get the same current
         * timestamp, and both tokens in the second pair get the trace id. When the trace id is
         * empty, the second pair stays in the URL unchanged.
         */
        private String replacePlaceholders(String url) {
            if (!TextUtils.isEmpty(url)) {
                if (url.contains(decrypt_string.decrypt(new int[]{24615, 92, 115, 116, 90})) || url.contains(decrypt_string.decrypt(new int[]{36830, 129, 129, 138, 141, 129, 129}))) {
                    long nowTime = System.currentTimeMillis();
                    String cts = String.valueOf(nowTime);
                    url = url.replace(decrypt_string.decrypt(new int[]{24615, 92, 115, 116, 90}), cts)
                            .replace(decrypt_string.decrypt(new int[]{36830, 129, 129, 138, 141, 129, 129}), cts);
                }

                if (url.contains(decrypt_string.decrypt(new int[]{15124, 111, 65, 93, 80, 105})) || url.contains(decrypt_string.decrypt(new int[]{17549, 210, 210, 216, 196, 201, 210, 210}))) {
                    if (!TextUtils.isEmpty(traceId)) {
                        url = url.replace(decrypt_string.decrypt(new int[]{15124, 111, 65, 93, 80, 105}), traceId)
                                .replace(decrypt_string.decrypt(new int[]{17549, 210, 210, 216, 196, 201, 210, 210}), traceId);
                    }
                }
            }
            return url;
        }

        /**
         * Replaces one token with a random long, which may be negative, and another with the
         * current time. If an exception occurs, its stack trace is printed and the URL is returned
         * with whatever replacements were already made.
         */
        public String fillRandomValues(String url) {
            if (TextUtils.isEmpty(url)) return url;

            try {
                Random random = createSecureRandom();
                url = url.replace(decrypt_string.decrypt(new int[]{65226, 145, 185, 185, 149, 184, 171, 164, 174, 165, 167, 151}), String.valueOf(random.nextLong()));
                url = url.replace(decrypt_string.decrypt(new int[]{61679, 180, 156, 156, 176, 155, 134, 130, 138, 156, 155, 142, 130, 159, 178}), String.valueOf(System.currentTimeMillis()));
            } catch (Exception ne) {
                ne.printStackTrace();
            }
            return url;
        }

        /**
         * Accepts only a non-empty URL that starts with one of two decoded prefixes. The check is
         * case-sensitive.
         */
        public boolean isHttpUrl(String url) {
            return !TextUtils.isEmpty(url) && (url.startsWith(decrypt_string.decrypt(new int[]{44993, 169, 181, 181, 177, 251, 238, 238})) || url.startsWith(decrypt_string.decrypt(new int[]{26544, 216, 196, 196, 192, 195, 138, 159, 159})));
        }
    }
}
