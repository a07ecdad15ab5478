/*
 * Small mutable status holding a mode, progress, timestamp, extra JSON, label and subtitle;
 * setMode and setProgress return this for chaining. Only the mode and progress are read back, and
 * isModeOn is true just for MODE_ON, so MODE_FORCE does not count as on.
 */
package com.ss.android.downloadlib.addownload.model;

import com.common.decrypt_string;

import org.json.JSONObject;

public class DownloadStatus2 {

    public static int MODE_OFF = 0;
    public static int MODE_ON = 1;
    public static int MODE_FORCE = 2;

    private int mode = MODE_OFF;
    private long timestamp = 0;
    private JSONObject extra = null;
    private int progress = 0;
    private String label = decrypt_string.decrypt(new int[]{5072});
    /**
     * Takes label's value at construction, so both fields start equal.
     */
    private String subtitle = label;

    public boolean isModeOn() {
        return mode == MODE_ON;
    }

    public int getProgress() {
        return progress;
    }

    public DownloadStatus2 setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public DownloadStatus2 setProgress(int progress) {
        this.progress = progress;
        return this;
    }


}
