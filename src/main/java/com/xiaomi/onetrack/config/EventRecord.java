/*
 * Plain mutable holder for one stored config row: name, category, params JSON, time, and a number
 * derived from params. Fields are public and filled directly by readers such as QueryTask.
 * toString joins them into one brace-closed line for logs.
 */
package com.xiaomi.onetrack.config;

import com.common.decrypt_string;

import org.json.JSONObject;

public class EventRecord {
    public String category;
    /**
     * QueryTask fills this from ConfigDbManager.getPercent(params), not from a column.
     */
    public long extra;
    public JSONObject params;
    public long time;
    public String eventName;

    public EventRecord() {
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String namePrefix = decrypt_string.decrypt(new int[]{16360, 171, 135, 134, 142, 129, 143, 165, 135, 140, 141, 132, 147, 137, 152, 152, 161, 140, 213, 207});
        builder = builder.append(namePrefix).append(this.eventName).append('\'');
        String extraPrefix = decrypt_string.decrypt(new int[]{61187, 47, 35, 96, 108, 110, 110, 108, 109, 80, 98, 110, 115, 111, 102, 62});
        builder = builder.append(extraPrefix).append(this.extra);
        String timePrefix = decrypt_string.decrypt(new int[]{30723, 47, 35, 119, 106, 110, 102, 80, 119, 98, 110, 115, 62});
        builder = builder.append(timePrefix).append(this.time);
        String categoryPrefix = decrypt_string.decrypt(new int[]{16138, 38, 42, 111, 124, 111, 100, 126, 121, 66, 107, 121, 98, 55, 45});
        builder = builder.append(categoryPrefix).append(this.category).append('\'');
        String paramsPrefix = decrypt_string.decrypt(new int[]{23035, 215, 219, 154, 139, 139, 191, 154, 143, 154, 198, 220});
        // params is null when the stored text was empty, and StringBuilder.append then writes
        // "null".
        return builder.append(paramsPrefix).append(this.params).append('\'').append('}').toString();
    }
}
