/*
 * Writes the lifecycle of one request to the debug log, tagging each line with a per-instance
 * label and timing each stage. onRequestStart logs the request's URL, method and headers once,
 * then stores the stage start time and logs a readable label for the event. onRequestEnd measures
 * the time since the latest start and adds it to a running total. describeEvent turns known event
 * names into those labels and passes unknown names through unchanged. A start must come before its
 * matching end, because end reads the time stored by start.
 */
package com.bytedance.sdk.openadsdk.net;

import com.bytedance.sdk.component.net.impl.DownloadPackageUtils;
import com.bytedance.sdk.component.net.impl.ErrorInfo;
import com.bytedance.sdk.component.net.RequestInfo;
import com.bytedance.sdk.component.net.RequestEventListener;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.common.decrypt_string;

public class RequestTimingListener implements RequestEventListener {

    /**
     * Time of the most recent onRequestStart; each new start overwrites it.
     */
    private long startTime = 0;
    /**
     * Shared by all instances and incremented in each constructor, so instances are numbered in
     * creation order.
     */
    private static int requestCount = 0;
    /**
     * A fixed prefix plus this instance's number: the first listener built gets suffix 1, the
     * third gets 3.
     */
    private final String tag;
    /**
     * Sum of every stage duration that onRequestEnd measures for this instance.
     */
    private long totalElapsed;
    /**
     * Makes sure the URL, method and headers are logged only on the first start event.
     */
    private boolean loggedStart;

    public RequestTimingListener() {
        requestCount++;
        tag = decrypt_string.decrypt(new int[]{8427, 130, 134, 138, 140, 142, 180, 153, 142, 154, 158, 142, 152, 159, 180}) + requestCount;
    }

    /**
     * Maps an event name to a display label by comparing it against fixed names in turn, and the
     * first match wins. A null event gives null, and an unrecognised event is returned as it is.
     */
    private String describeEvent(String event, RequestInfo request) {
        if (event == null) {
            return null;
        }
        if (event.equals(decrypt_string.decrypt(new int[]{18015, 44, 42, 60, 60, 58, 44, 44}))) {
            return decrypt_string.decrypt(new int[]{52126, 108942, 104705});
        }
        if (event.equals(decrypt_string.decrypt(new int[]{54165, 231, 244, 226, 202, 246, 244, 246, 253, 240}))) {
            return decrypt_string.decrypt(new int[]{8103, 96322, 103493, 245, 230, 240, 85538, 83199, 90292, 83199});
        }
        if (event.equals(decrypt_string.decrypt(new int[]{21550, 71, 67, 79, 73, 75, 113, 90, 87, 94, 75}))) {
            return decrypt_string.decrypt(new int[]{40448, 117796, 129965, 116990, 126023, 123515, 117131, 90394});
        }
        if (event.equals(decrypt_string.decrypt(new int[]{8554, 14, 3, 25, 1, 53, 9, 11, 9, 2, 15}))) {
            return decrypt_string.decrypt(new int[]{7315, 97142, 104305, 96532, 86629, 91008, 83915});
        }
        if (event.equals(decrypt_string.decrypt(new int[]{7639, 179, 178, 180, 184, 179, 178}))) {
            return decrypt_string.decrypt(new int[]{51571, 82064, 110962});
        }
        if (event.equals(decrypt_string.decrypt(new int[]{57396, 82, 85, 93, 88, 81, 80}))) {
            // Detailed failure text is available only when the request is a DownloadPackageUtils
            // carrying ErrorInfo; in every other case the generic label below is used.
            if (request instanceof DownloadPackageUtils) {
                ErrorInfo errorInfo = ((DownloadPackageUtils) request).getErrorInfo();
                if (errorInfo != null) {
                    final Throwable throwable = errorInfo.getCause();
                    // Joins the error code, the detail and the cause's message; a null cause gets
                    // a fixed placeholder, so getMessage is never called on null.
                    return decrypt_string.decrypt(new int[]{32850, 121187, 68983, 98120, 49, 61, 54, 55, 104}) + errorInfo.getCode() + decrypt_string.decrypt(new int[]{63229, 209, 221, 144, 142, 154, 199}) + errorInfo.getDetail() + decrypt_string.decrypt(new int[]{59809, 141, 129, 196, 217, 194, 196, 209, 213, 200, 206, 207, 155}) + (throwable == null ? decrypt_string.decrypt(new int[]{28902, 136, 147, 138, 138, 198, 235, 236}) : throwable.getMessage());
                }
            }
            return decrypt_string.decrypt(new int[]{32748, 75485, 127689});
        }
        if (event.equals(decrypt_string.decrypt(new int[]{65394, 17, 26, 23, 17, 25, 45, 22, 7, 2, 30, 27, 17, 19, 6, 23}))) {
            return decrypt_string.decrypt(new int[]{30290, 73362, 70071, 124831, 77663, 130469, 72208});
        }
        if (event.equals(decrypt_string.decrypt(new int[]{8404, 185, 177, 185, 187, 166, 173, 139, 183, 181, 183, 188, 177}))) {
            return decrypt_string.decrypt(new int[]{25202, 66967, 125328, 48, 27, 6, 31, 19, 2, 78839, 80170, 73057, 80170});
        }
        if (event.equals(decrypt_string.decrypt(new int[]{37309, 211, 216, 201, 226, 207, 216, 204, 200, 216, 206, 201}))) {
            return decrypt_string.decrypt(new int[]{34897, 66470, 123923, 128768, 128653});
        }
        if (event.equals(decrypt_string.decrypt(new int[]{29336, 255, 253, 246, 253, 234, 249, 236, 253, 199, 243, 253, 225}))) {
            // Appends the request's target to the label.
            return decrypt_string.decrypt(new int[]{57087, 109536, 113903, 180, 186, 166, 197}) + request.getTarget();
        }
        if (event.equals(decrypt_string.decrypt(new int[]{45241, 218, 216, 218, 209, 220, 230, 201, 214, 213, 208, 218, 192}))) {
            return decrypt_string.decrypt(new int[]{63534, 106443, 95180, 100157, 107382, 99192, 101707});
        }
        return event;
    }

    @Override
    @ATSMethod(1)
    public void onRequestStart(String event, RequestInfo request) {
        // Only the first start of this instance logs the request's URL, method and headers.
        if (!loggedStart) {
            LogUtils.d(decrypt_string.decrypt(new int[]{17140, 189, 153, 149, 147, 145, 184, 155, 149, 144, 145, 134, 167, 128, 145, 132}),
                    decrypt_string.decrypt(new int[]{1039, 124, 123, 110, 125, 123, 47}) + tag + decrypt_string.decrypt(new int[]{15273, 137, 219, 204, 216, 220, 204, 218, 221, 147}) + request.getUrl() + decrypt_string.decrypt(new int[]{19183, 195, 207, 152, 134, 139, 155, 135, 213}) + request.getMethod() + decrypt_string.decrypt(new int[]{12856, 20, 80, 93, 81, 95, 80, 76, 2}) + request.getHeaders());
            loggedStart = true;
        }
        // Reset on every start, so a later end measures only from the latest start.
        startTime = System.currentTimeMillis();
        // Logged for every start, including the first one.
        LogUtils.d(decrypt_string.decrypt(new int[]{17140, 189, 153, 149, 147, 145, 184, 155, 149, 144, 145, 134, 167, 128, 145, 132}),
                tag + decrypt_string.decrypt(new int[]{13211, 187, 93339, 92752, 161}) + describeEvent(event, request));
    }

    @Override
    @ATSMethod(2)
    public void onRequestEnd(String event, RequestInfo request) {
        // Example: a start at 1000 ms and an end at 1250 ms give 250. A later start at 1300 and
        // end at 1400 add 100, so totalElapsed reaches 350.
        long elapsed = System.currentTimeMillis() - startTime;
        totalElapsed += elapsed;
        // Logs the stage label, this stage's duration and the running total.
        LogUtils.d(decrypt_string.decrypt(new int[]{25672, 1, 37, 41, 47, 45, 4, 39, 41, 44, 45, 58, 27, 60, 45, 56}), tag + decrypt_string.decrypt(new int[]{7014, 70, 91573, 97337, 92}) + describeEvent(event, request) + decrypt_string.decrypt(new int[]{37165, 1, 69946, 128219, 93751}) + elapsed + decrypt_string.decrypt(new int[]{16775, 167, 234, 244}) + decrypt_string.decrypt(new int[]{35035, 96215, 251, 125152, 66426, 96193}) + totalElapsed + decrypt_string.decrypt(new int[]{315, 54, 49}));
    }

}
