/*
 * Keeps ad context for crash reports and writes it, with the error, through the log writer held in
 * LogAdapter.writer. The setters store ad info, ad type and scene type on the shared singleton,
 * and recordCrash writes them together with the throwable between two marker lines under a tag
 * built from the thread, then flushes the stream. Every public method first re-reads
 * LogAdapter.writer, so setter values are kept only while a writer exists. Setters must run before
 * recordCrash for their values to appear in the report.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.LogWriter;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.common.decrypt_string;

public class CrashHandler {

    /**
     * Created eagerly and returned by getInstance, so every caller shares the same ad info, ad
     * type and scene type.
     */
    private static CrashHandler instance = new CrashHandler();

    /**
     * Reassigned from LogAdapter.writer on every ensureWriter call; volatile makes a write from
     * one thread visible to the others.
     */
    private volatile LogWriter logWriter;

    private AdInfo adInfo;
    private int adType;
    private int sceneType;

    private String getAdInfoJson() {
        return adInfo == null ? decrypt_string.decrypt(new int[]{8708}) : JsonUtils.toJson(adInfo.getShareObj()).toString();
    }

    public static CrashHandler getInstance() {
        return instance;
    }


    /**
     * Each public method calls this first, so no write or stored value proceeds unless the global
     * writer is non-null at that moment.
     */
    private boolean ensureWriter() {
        logWriter = LogAdapter.writer;
        return logWriter != null;
    }

    /**
     * With no writer the value is dropped, but the instance is still returned so chained setter
     * calls keep working.
     */
    public CrashHandler setAdInfo(AdInfo adInfo) {
        if (ensureWriter()) {
            this.adInfo = adInfo;
        }
        return this;
    }

    public CrashHandler setAdType(int adType) {
        if (ensureWriter()) {
            this.adType = adType;
        }
        return this;
    }

    public CrashHandler setSceneType(int sceneType) {
        if (ensureWriter()) {
            this.sceneType = sceneType;
        }
        return this;
    }

    public void recordCrash(Thread thread, Throwable error) {
        if (!ensureWriter()) return;
        // The tag is the thread name, a fixed separator and the thread id, or a fixed fallback tag
        // when thread is null.
        String tag = thread != null ? (thread.getName() + decrypt_string.decrypt(new int[]{59960, 21}) + thread.getId()) : decrypt_string.decrypt(new int[]{58555});
        logWriter.write(tag, decrypt_string.decrypt(new int[]{18278, 75, 75, 75, 75, 75, 75, 75, 0, 7, 18, 7, 10, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75}));
        logWriter.write(tag, decrypt_string.decrypt(new int[]{28151, 155, 150, 132, 131, 215, 132, 159, 152, 128, 215, 133, 158, 131, 205}) + adType);
        logWriter.write(tag, decrypt_string.decrypt(new int[]{30191, 131, 142, 156, 155, 207, 156, 135, 128, 152, 207, 142, 139, 155, 150, 159, 138, 213}) + sceneType);
        logWriter.write(tag, getAdInfoJson());
        logWriter.writeThrowable(tag, error);
        logWriter.write(tag, decrypt_string.decrypt(new int[]{59066, 151, 151, 151, 151, 151, 151, 151, 220, 211, 212, 211, 201, 210, 151, 151, 151, 151, 151, 151, 151, 151, 151, 151}));
        // The flush goes through LogAdapter.writer rather than the cached field, so it uses
        // whatever writer is current at this point.
        LogAdapter.writer.getStream().flush();

    }
}
