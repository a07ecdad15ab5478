/*
 * Holds the fields of one ad request outcome: timings, a priority, a result code, a status, a tag,
 * an event name, a code list, an extra JSON object and a creative, each reached through
 * short-named getter and setter overloads. The static p(AdRequestReport) reads these fields back.
 * When the result code is negative and not -8, it builds a JSON payload from them and hands a task
 * that produces the request to nb.p().yp.
 */
package com.bytedance.sdk.openadsdk.core.uu;

import com.common.decrypt_string;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequestReport {
    public String ut;
    public int yp;
    private long startTime;
    private long endTime;
    private int priority;
    public com.bytedance.sdk.openadsdk.a.yp.e.yp q;
    private long duration;
    private JSONObject extra;
    public String p;
    private long timestamp;
    public ArrayList<Integer> b;
    /**
     * Status starts at 1 until e(int) overwrites it, so an unset status still goes into the
     * payload as 1.
     */
    public int e = 1;

    public com.bytedance.sdk.openadsdk.a.yp.e.yp av() {
        return q;
    }

    public JSONObject b() {
        return extra;
    }

    public int e() {
        return priority;
    }

    public long mr() {
        return endTime;
    }

    public long nb() {
        return timestamp;
    }

    public long o() {
        return duration;
    }

    public String p() {
        return p;
    }

    public int q() {
        return e;
    }

    public ArrayList<Integer> t() {
        return b;
    }

    public String ut() {
        return ut;
    }

    public int yp() {
        return yp;
    }

    public long z() {
        return startTime;
    }

    /**
     * e(int) and e(long) write different fields: e(int) sets status and e(long) sets startTime, so
     * an int argument such as e(3) lands here unless it is cast or written with an L suffix.
     */
    public void e(int status) {
        e = status;
    }

    public void p(String eventName) {
        p = eventName;
    }

    public void ut(long timestamp) {
        this.timestamp = timestamp;
    }

    public void yp(int priority) {
        this.priority = priority;
    }

    public void e(long startTime) {
        this.startTime = startTime;
    }

    public void yp(String tag) {
        ut = tag;
    }

    /**
     * p(int) stores the result code that p(AdRequestReport) tests, while p(long) stores duration;
     * a plain int argument picks this overload.
     */
    public void p(int code) {
        yp = code;
    }

    public void p(JSONObject extra) {
        this.extra = extra;
    }

    public void yp(long endTime) {
        this.endTime = endTime;
    }

    public void p(com.bytedance.sdk.openadsdk.a.yp.e.yp creative) {
        q = creative;
    }

    public void p(ArrayList<Integer> codes) {
        b = codes;
    }

    public void p(long duration) {
        this.duration = duration;
    }

    // Reports negative result codes (except -8) asynchronously.
    public static void p(AdRequestReport report) {
        // Both the report and its creative are needed, because av().uu() supplies a value for the
        // request built later; if either is null the call does nothing.
        if (report != null && report.av() != null) {
            int resultCode = report.yp();
            // Zero and positive codes stop here; for example 0 returns, -3 goes on, and -8 is
            // filtered out by the next check.
            if (resultCode >= 0) {
                return;
            }
            if (resultCode != -8) {
                // The task and a fixed name string are passed to nb.p().yp, which decides when p()
                // runs; a JSONException from any put below leaves p() because it declares throws
                // Exception.
                com.bytedance.sdk.openadsdk.core.is.nb.p().yp(new com.bytedance.sdk.openadsdk.z.p.p() {
                    @Override
                    public com.bytedance.sdk.openadsdk.core.is.p.p p() throws Exception {

                        // The report's own extra object is reused when present, so the keys added
                        // below also stay in it afterwards; a new object is made only when none
                        // was set.
                        JSONObject extra = report.b();
                        if (extra == null) {
                            extra = new JSONObject();
                        }
                        int status = report.q();

                        extra.put(decrypt_string.decrypt(new int[]{49279, 25, 13, 16, 18}), status);
                        int code = report.yp();

                        extra.put(decrypt_string.decrypt(new int[]{15776, 197, 210, 210, 255, 195, 207, 196, 197}), code);
                        String tag = report.ut();

                        extra.put(decrypt_string.decrypt(new int[]{6246, 3, 20, 20, 57, 11, 21, 1}), tag);
                        String eventName = report.p();

                        extra.put(decrypt_string.decrypt(new int[]{29634, 177, 167, 176, 180, 167, 176, 157, 176, 167, 177, 157, 177, 182, 176}), eventName);

                        // The code list is added only when it holds at least one element, and as
                        // JSON array text, so [3, 7] becomes the string "[3,7]".
                        if (report.t() != null && report.t().size() > 0) {
                            String codesJson = new JSONArray(report.t()).toString();

                            extra.put(decrypt_string.decrypt(new int[]{60027, 22, 26, 15, 30, 36, 14, 21, 26, 13, 26, 18, 23, 26, 25, 23, 30, 36, 24, 20, 31, 30, 36, 23, 18, 8, 15}), codesJson);

                        }

                        com.bytedance.sdk.component.utils.nb.yp(decrypt_string.decrypt(new int[]{47568, 145, 180, 156, 191, 183, 153, 190, 182, 191, 157, 191, 180, 181, 188}), new Object[]{decrypt_string.decrypt(new int[]{26089, 155, 141, 182, 138, 133, 128, 140, 135, 157, 182, 138, 156, 154, 157, 134, 132, 182, 140, 155, 155, 134, 155, 201, 212, 201}), extra});

                        // The task's result is built from a fixed name, the creative's uu() value
                        // and the serialized extra object.
                        return com.bytedance.sdk.openadsdk.core.is.p.e.yp()
                                .p(decrypt_string.decrypt(new int[]{55695, 253, 235, 208, 236, 227, 230, 234, 225, 251, 208, 236, 250, 252, 251, 224, 226, 208, 234, 253, 253, 224, 253}))
                                .p(report.av().uu())
                                .yp(extra.toString());
                    }
                }, decrypt_string.decrypt(new int[]{48256, 242, 228, 223, 227, 236, 233, 229, 238, 244, 223, 227, 245, 243, 244, 239, 237, 223, 229, 242, 242, 239, 242}));
            }
        }
    }
}
