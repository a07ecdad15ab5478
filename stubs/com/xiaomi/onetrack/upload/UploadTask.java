// Stand-in for the analytics SDK's upload batch (outside code, not in this source).
package com.xiaomi.onetrack.upload;

import org.json.JSONArray;

import java.util.ArrayList;

public class UploadTask {
    public final ArrayList<Long> ids;
    public final JSONArray data;
    public final boolean isLastBatch;

    public UploadTask(ArrayList<Long> ids, JSONArray data, boolean isLastBatch) {
        this.ids = ids;
        this.data = data;
        this.isLastBatch = isLastBatch;
    }
}
