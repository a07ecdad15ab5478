/*
 * Reports an ad interaction through EventTracker, trying a richer report first and a plain one
 * second. handle calls report(), which runs only when the ad's interaction value is at least 2: it
 * binds the view and end card, tracks with the slot and extra ids, and copies a secondary code
 * into extras. If that fails, handle tracks again with only the slot and extra ids. If both
 * attempts fail, handle asks next. count is reloaded from the ad at construction and after every
 * handle, so a value passed to setCount applies to a single handle call.
 */
package com.bytedance.sdk.openadsdk.core.ad.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.ad.action.handler.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class ReportHandler implements AdActionHandler {

    private AdInfo ad;
    private Context context;
    private AdActionHandler next;
    private Map<String, Object> extras;
    private String slotId;
    private String extraId;
    /**
     * Holds the ad's interaction value; -1 marks a missing ad, and report() proceeds only for
     * values of 2 or more.
     */
    private int count;
    private View view;

    public ReportHandler(AdInfo ad, Context context, String slotId, String extraId) {
        this.ad = ad;
        this.context = context;
        this.slotId = slotId;
        this.extraId = extraId;
        refreshCount();
    }

    @Override
    public boolean handle(Map<String, Object> arguments) {
        boolean success = report();
        // Reloading after report() replaces any value set through setCount with
        // ad.getInteractionValue() before the next call.
        refreshCount();

        if (success) {
            return true;
        }

        // This fallback map has no count and no binding; extraId goes in only when it is
        // non-empty, whereas report() adds it whenever it is non-null, even when empty.
        Map<String, Object> reportData = new HashMap<>(2);

        reportData.put(decrypt_string.decrypt(new int[]{
            7912, 141, 158, 141, 134, 156, 183, 156, 137, 143
        }), slotId);

        // Add extra ID if present
        if (!TextUtils.isEmpty(extraId)) {
            reportData.put(decrypt_string.decrypt(new int[]{
                64589, 41, 61, 44, 18, 57, 44, 42
            }), extraId);
        }

        int trackerResult = EventTracker.getInstance().track(context, ad, reportData);
        // Only the low byte decides success; for example a result of 0x0300 gives 0, so it counts
        // as success.
        int errorCode = trackerResult & 0xFF;

        if (errorCode == 0) {
            return true;
        }

        // Next is tried only after both tracking attempts have failed.
        if (next != null && next.handle(arguments)) {
            return true;
        }

        return false;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    private void refreshCount() {
        if (ad != null) {
            count = ad.getInteractionValue();
        } else {
            count = -1;
        }
    }

    private boolean report() {
        // Values below 2, including the -1 used for a null ad, and a null ad skip tracking entirely.
        if (count < 2 || ad == null) {
            return false;
        }

        Map<String, Object> trackParams = new HashMap<>(2);

        // Only the interaction values 101, 102 and 103 are sent as an extra parameter.
        if (isSpecialCode(count)) {
            trackParams.put(decrypt_string.decrypt(new int[]{
                49820, 240, 245, 234, 249, 195, 239, 253, 253, 239, 195, 236, 253, 238, 253, 241, 195, 245, 242, 232, 249, 238, 253, 255, 232, 245, 243, 242, 195, 232, 229, 236, 249
            }), count);
        }

        trackParams.put(decrypt_string.decrypt(new int[]{
                34205, 248, 235, 248, 243, 233, 194, 233, 252, 250
        }), slotId);

        // Add extra ID if present
        if (extraId != null) {
            trackParams.put(decrypt_string.decrypt(new int[]{
                    4719, 11, 31, 14, 48, 27, 14, 8
            }), extraId);
        }

        // Create the extras map if absent
        if (extras == null) {
            extras = new HashMap<>();
        }

        // Binding happens before track so that it uses the same trackParams map.
        EventTracker.getInstance().bind(view, ad.getEndCard(), trackParams, extras);

        // Check tracking result: low byte is the result code, second byte an extra value
        int trackerResult = EventTracker.getInstance().track(context, ad, trackParams);
        int errorCode = trackerResult & 0xFF;
        // For example a result of 0x0201 gives errorCode 1 and secondaryCode 2; the 2 is stored in
        // extras and report() returns false.
        int secondaryCode = (trackerResult & 0xFF00) >> 8;

        if (secondaryCode > 0) {
            extras.put(decrypt_string.decrypt(new int[]{
                    41551, 44, 35, 38, 44, 36, 16, 60, 46, 46, 60, 16, 46, 44, 59, 38, 32, 33
            }), secondaryCode);
        }

        return errorCode == 0;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setView(View view) {
        this.view = view;
    }

    private boolean isSpecialCode(int code) {
        switch (code) {
            case 101:
            case 102:
            case 103:
                return true;
            default:
                return false;
        }
    }
}
