/*
 * Builds one analytics event from a Builder, turns it into a JSON object when asked, and hands it
 * to ReportConstants.submit for delivery. Builder.send first passes a sampling check, then builds
 * the event and lets a decorator add to its still-empty data object before submission. The JSON is
 * filled lazily: the first successful getData call writes the event fields, runs the caller's
 * callback, then adds a nested block of shared counters and state, and later calls return the
 * cached object. getPayload builds on getData by adding trace and tracker identifiers inside a
 * nested JSON string.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.adlog.report.api.model.EventModel;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.ReportConstants;
import com.bytedance.sdk.openadsdk.core.reporting.SampleRate;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.report.decorator.EventCallback;
import com.bytedance.sdk.openadsdk.report.decorator.JsonDecorator;
import com.bytedance.sdk.openadsdk.report.decorator.TimestampDecorator;
import com.common.decrypt_string;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event Report Entity Class
 */
public class EventReport implements EventModel {

    /**
     * Taken from the builder, or a random UUID when the builder's id is null or empty, so every
     * event has a non-empty id.
     */
    public final String eventId;
    public final JSONObject data;
    private long timestamp;
    /**
     * Position of this event in the process-wide order, taken from sIdCounter at construction;
     * addCommonInfo writes nothing while it is zero.
     */
    private long sequence;
    /**
     * Shared by all events, so sequences are unique within the process and start at 1 for the
     * first event.
     */
    private static final AtomicLong sIdCounter = new AtomicLong(0);

    private String tag;
    private String adType;
    private String slot;
    private String category;
    private String requestId;
    private String source;

    /**
     * The same JSONObject the builder holds, because assignExtras stores the chosen object back
     * into the builder.
     */
    private JSONObject extras = new JSONObject();
    /**
     * Set only after fillData and addCommonInfo finish without throwing, so a failed build is
     * retried on the next getData call.
     */
    private AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Receives the filled data before the common block is added, so it can add or change fields
     * that still get the shared info appended.
     */
    private EventCallback callback;

    public EventReport(Builder builder) {
        this.eventId = TextUtils.isEmpty(builder.eventId) ? UUID.randomUUID().toString() :
            builder.eventId;
        this.callback = builder.callback;
        this.category = builder.category;
        // Fields are crossed between builder and event, e.g. builder.slot lands in requestId and
        // builder.requestId in tag; keep this mapping in mind when changing either class.
        this.requestId = builder.slot;
        this.tag = builder.requestId;
        // An empty builder adType falls back to a fixed default, so source is never empty.
        if (TextUtils.isEmpty(builder.adType)) {
            this.source = decrypt_string.decrypt(new int[]{609, 0, 17, 17, 62, 20, 15, 8, 14, 15});
        } else {
            this.source = builder.adType;
        }
        this.adType = builder.source;
        this.slot = builder.tag;
        // A null builder extras becomes a new empty object, so fillData can always iterate it.
        this.extras = Builder.assignExtras(builder, builder.extras != null ? builder.extras : new JSONObject()
        );
        // Captured at construction, not when the data is filled or sent.
        this.timestamp = System.currentTimeMillis();
        this.data = new JSONObject();
        try {
            // If taking a sequence fails, sequence stays 0 and the event is still built, only
            // without the common block.
            nextSequence();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void nextSequence() {
        sequence = sIdCounter.incrementAndGet();
    }

    /**
     * Writes the event fields into data; putOpt skips null values, so unset fields are simply
     * absent, and extras are copied last so an extras key with the same name replaces any field
     * written earlier.
     */
    private void fillData() throws JSONException {
        String eventKey = decrypt_string.decrypt(new int[]{20856, 14, 25, 20, 13, 29});
        data.putOpt(decrypt_string.decrypt(new int[]{7369, 189, 168, 174}), this.requestId);
        data.putOpt(decrypt_string.decrypt(new int[]{55674, 22, 27, 24, 31, 22}), this.tag);
        data.putOpt(decrypt_string.decrypt(new int[]{38862, 173, 175, 186, 171, 169, 161, 188, 183}), this.source);

        // adType is sent as a number: "123" becomes 123L, while a non-numeric value such as "abc"
        // is sent as 0 instead of failing the whole build.
        if (!TextUtils.isEmpty(this.adType)) {
            try {
                data.putOpt(eventKey, Long.parseLong(this.adType));
            } catch (NumberFormatException e) {
                data.putOpt(eventKey, 0L);
            }
        }
        if (!TextUtils.isEmpty(slot)) {
            data.putOpt(decrypt_string.decrypt(new int[]{65111, 50, 47, 35, 8, 33, 54, 59, 34, 50}), this.slot);
        }
        if (!TextUtils.isEmpty(this.category)) {
            data.putOpt(decrypt_string.decrypt(new int[]{40265, 37, 38, 46, 22, 44, 49, 61, 59, 40}), this.category);
        }
        // The fixed flag pair is written for every tag except one particular value.
        if (!TextUtils.equals(this.tag, decrypt_string.decrypt(
                new int[]{44331, 91, 74, 69, 76, 71, 78, 116, 71, 66, 93, 78, 116, 88, 79, 64, 116, 70, 68, 69, 66, 95, 68, 89}))) {
            data.putOpt(decrypt_string.decrypt(new int[]{59999, 54, 44, 0, 62, 59, 0, 58, 41, 58, 49, 43}), decrypt_string.decrypt(new int[]{49943, 38}));
        }

        data.putOpt(decrypt_string.decrypt(new int[]{49744, 62, 36}), ConnectionUtils.getNetworkType(AppContext.getContext()));

        data.putOpt(decrypt_string.decrypt(new int[]{4174, 58, 33, 44, 17, 47, 44, 17, 61, 42, 37, 17, 56, 43, 60, 61, 39, 33, 32}),
                AdConfigManager.getInstance().getExtraInfo());

        Iterator<String> iterator = extras.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object opt = extras.opt(key);
            data.putOpt(key, opt);
        }

    }

    /**
     * Fills data once and caches it; because fillData runs again after a failure, keys from a
     * partial earlier attempt are simply overwritten.
     */
    public JSONObject getData() {
        if (reported.get()) {
            return this.data;
        }
        try {
            fillData();
            if (callback != null) {
                callback.onData(this.data);
            }

            // Runs after the callback so the shared counters are added even if the callback
            // rewrote the nested block.
            addCommonInfo(this.data);
            reported.set(true);
        } catch (Throwable e) {
            LogUtils.e(decrypt_string.decrypt(
                    new int[]{22020, 69, 96, 65, 114, 97, 106, 112}), e);
        }
        return this.data;
    }

    /**
     * Prefers tag; when tag is empty it falls back to a field read from data, which is empty until
     * getData has run.
     */
    public String getSessionId() {
        if (TextUtils.isEmpty(tag)) {
            return data != null ? data.optString(
                    decrypt_string.decrypt(new int[]{15131, 119, 122, 121, 126, 119})
            ) : decrypt_string.decrypt(new int[]{43591});
        }
        return this.tag;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Matches the category read from data against KeywordSet.keywords, falling back to tag when
     * that field is empty, and returns false when both are empty.
     */
    public boolean isWhitelisted() {
        if (data == null) {
            return false;
        }
        String cat =
                data.optString(decrypt_string.decrypt(
                        new int[]{656, 252, 241, 242, 245, 252}));
        if (TextUtils.isEmpty(cat)) {
            if (TextUtils.isEmpty(this.tag)) {
                return false;
            } else {
                return KeywordSet.keywords.contains(this.tag);
            }
        }
        return KeywordSet.keywords.contains(cat);
    }

    public String getEventId() {
        return this.eventId;
    }

    @Override
    public long getSequence() {
        return sequence;
    }

    /**
     * Extends getData's result in place, so repeated calls mutate the same cached object; a
     * traceId is added only when the setting allows it and none is stored yet.
     */
    @Override
    public JSONObject getPayload(String traceId) {
        String targetKey = decrypt_string.decrypt(new int[]{65177, 248, 253, 198, 252, 225, 237, 235, 248, 198, 253, 248, 237, 248});
        JSONObject data = getData();
        try {
            String ext = data.optString(targetKey);
            JSONObject extObj;
            // The nested block is kept as a JSON string, so it is parsed, changed and written back
            // as a string rather than as a nested object.
            if (TextUtils.isEmpty(ext)) {
                extObj = new JSONObject();
                if (AppContext.getSettings().isTraceIdEnabled()) {
                    // If traceId is not empty, it means that the traceId needs to be added.
                    if (!TextUtils.isEmpty(traceId)) {
                        extObj.put(decrypt_string.decrypt(new int[]{62603, 252, 226, 231, 231, 212, 248, 234, 253, 238, 212, 231, 234, 233, 238, 231, 248}), traceId);
                    }
                }
            } else {
                extObj = new JSONObject(ext);
                if (AppContext.getSettings().isTraceIdEnabled()) {
                    // If the object has no traceId yet and one was given, add it
                    String traceId1 = extObj.optString(decrypt_string.decrypt(new int[]{62603, 252, 226, 231, 231, 212, 248, 234, 253, 238, 212, 231, 234, 233, 238, 231, 248}));
                    if (TextUtils.isEmpty(traceId1) && !TextUtils.isEmpty(traceId)) {
                        extObj.put(decrypt_string.decrypt(new int[]{62603, 252, 226, 231, 231, 212, 248, 234, 253, 238, 212, 231, 234, 233, 238, 231, 248}), traceId);
                    }
                }
            }
            String reportSdkRealId = EventTracker.getInstance().getRealId();
            if (reportSdkRealId != null) {
                // The tracker id is stored after a regex replacement; nothing is added when the
                // tracker returns null.
                extObj.putOpt(decrypt_string.decrypt(new int[]{27481, 53, 48, 47, 60, 6, 41, 53, 44, 62, 48, 55, 6, 47, 60, 43, 42, 48, 54, 55}), reportSdkRealId.replaceAll(decrypt_string.decrypt(new int[]{30534, 26, 104}), decrypt_string.decrypt(new int[]{18650})));
            }
            data.put(targetKey, extObj.toString());
        } catch (Exception e) {
            // Any parse or put failure is only printed, and the data is returned as it stands.
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Writes the shared block (sequence, per-tag counter, common info, switch flag and last
     * tracked and resolved URLs) into a nested JSON string on jo, creating it or merging into an
     * existing one; errors are ignored.
     */
    private void addCommonInfo(JSONObject jo) {
        String targetKey = decrypt_string.decrypt(new int[]{28137, 136, 141, 182, 140, 145, 157, 155, 136, 182, 141, 136, 157, 136});
        try {
            if (sequence == 0) {
                return;
            }
            String ext = jo.optString(targetKey);
            JSONObject extObj;
            if (TextUtils.isEmpty(ext)) {
                extObj = new JSONObject();
                extObj.put(decrypt_string.decrypt(new int[]{37472, 19, 4, 11, 63, 5, 22, 5, 14, 20, 63, 9, 14, 4, 5, 24}), sequence);
                // Each call to incrementCount advances the shared counter for this tag, so it is
                // called only when the count is being written.
                extObj.put(decrypt_string.decrypt(new int[]{6526, 13, 26, 21, 33, 27, 8, 27, 16, 10, 33, 13, 27, 18, 24, 33, 29, 17, 11, 16, 10}), EventReporter
                        .incrementCount(this.tag));

                extObj.put(decrypt_string.decrypt(new int[]{45265, 162, 181, 186, 142, 162, 180, 162, 162, 184, 190, 191, 142, 184, 181}), ReportConstants.commonInfo);
                extObj.put(decrypt_string.decrypt(new int[]{39209, 74, 90, 67, 118, 93, 80, 89, 76}), AdConfigManager.getInstance().isSwitchOn() ? 1 : 0);

                if (!TextUtils.isEmpty(AdUtils.lastTrackedUrl)) {
                    extObj.put(decrypt_string.decrypt(new int[]{12303, 120, 125, 96, 97, 104, 80, 124, 123, 110, 123, 124, 80, 122, 125, 99})
                            , AdUtils.lastTrackedUrl);
                }
                if (!TextUtils.isEmpty(AdUtils.lastResolvedUrl)) {
                    extObj.put(decrypt_string.decrypt(new int[]{14660, 51, 54, 43, 42, 35, 27, 37, 52, 52, 40, 43, 35, 27, 49, 54, 40})
                            , AdUtils.lastResolvedUrl);
                }

                jo.put(targetKey, extObj.toString());
            } else {
                extObj = new JSONObject(ext);
                // Existing non-zero sequence and counter values are kept, so an event re-filled
                // after a failure does not take a second count.
                if (extObj.optInt(decrypt_string.decrypt(new int[]{37472, 19, 4, 11, 63, 5, 22, 5, 14, 20, 63, 9, 14, 4, 5, 24})) == 0) {
                    extObj.put(decrypt_string.decrypt(new int[]{37472, 19, 4, 11, 63, 5, 22, 5, 14, 20, 63, 9, 14, 4, 5, 24}), sequence);
                }
                if (extObj.optInt(decrypt_string.decrypt(
                        new int[]{6526, 13, 26, 21, 33, 27, 8, 27, 16, 10, 33, 13, 27, 18, 24, 33, 29, 17, 11, 16, 10})) == 0) {
                    extObj.put(decrypt_string.decrypt(
                            new int[]{6526, 13, 26, 21, 33, 27, 8, 27, 16, 10, 33, 13, 27, 18, 24, 33, 29, 17, 11, 16, 10}), EventReporter
                            .incrementCount(this.tag));
                }
                // Unlike sequence and counter, the switch flag and common info are always
                // overwritten with current values.
                extObj.put(decrypt_string.decrypt(new int[]{39209, 74, 90, 67, 118, 93, 80, 89, 76}), AdConfigManager.getInstance().isSwitchOn() ? 1 : 0);
                extObj.put(decrypt_string.decrypt(new int[]{45265, 162, 181, 186, 142, 162, 180, 162, 162, 184, 190, 191, 142, 184, 181}), ReportConstants.commonInfo);

                if (!TextUtils.isEmpty(AdUtils.lastTrackedUrl)) {
                    extObj.put(decrypt_string.decrypt(new int[]{12303, 120, 125, 96, 97, 104, 80, 124, 123, 110, 123, 124, 80, 122, 125, 99})
                            , AdUtils.lastTrackedUrl);
                }

                if (!TextUtils.isEmpty(AdUtils.lastResolvedUrl)) {
                    extObj.put(decrypt_string.decrypt(new int[]{14660, 51, 54, 43, 42, 35, 27, 37, 52, 52, 40, 43, 35, 27, 49, 54, 40})
                            , AdUtils.lastResolvedUrl);
                }
                jo.put(targetKey, extObj.toString());
            }

        } catch (Exception e) {
        }
    }

    /**
     * Collects event fields through chained setters; the static get methods read the builder's
     * fields, with the same crossed names as the setters.
     */
    public static final class Builder {
        private String category;
        private JSONObject extras;
        private String eventId;
        private String source;
        private String slot;
        private String tag;
        private String adType;
        private String requestId;
        private EventCallback callback;
        private JsonDecorator reporter;


        public static String getTag(Builder b) {
            return b.source;
        }

        public static String getCategory(Builder b) {
            return b.category;
        }

        public static String getSource(Builder b) {
            return b.tag;
        }

        public static String getAdType(Builder b) {
            return b.adType;
        }

        public static String getSlot(Builder b) {
            return b.slot;
        }

        public static String getEventId(Builder b) {
            return b.eventId;
        }

        public static String getRequestId(Builder b) {
            return b.requestId;
        }

        public static JSONObject getExtras(Builder b) {
            return b.extras;
        }

        public static EventCallback getCallback(Builder b) {
            return b.callback;
        }

        /**
         * Replaces the builder's extras and returns the same object, so builder and event share
         * one instance.
         */
        public static JSONObject assignExtras(Builder b, JSONObject data) {
            b.extras = data;
            return data;
        }

        /**
         * Stores into the builder's source field, which the event constructor copies into its
         * adType.
         */
        public Builder setTag(String category) {
            this.source = category;
            return this;
        }


        public Builder setAdType(String adType) {
            this.adType = adType;
            return this;
        }


        /**
         * Stores into the builder's tag field, which the event constructor copies into its slot.
         */
        public Builder setSource(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setRequestId(String slot) {
            this.requestId = slot;
            return this;
        }

        public Builder setSlot(String logid) {
            this.slot = logid;
            return this;
        }

        /**
         * A null argument keeps the extras already set instead of clearing them.
         */
        public Builder setExtras(JSONObject keys) {
            if (keys == null) {
                return this;
            }
            this.extras = keys;
            return this;
        }

        /**
         * Does nothing when the sampling check rejects requestId; in that case the callback is not
         * stored and no event is built.
         */
        public void send(EventCallback callback) {

            if (!SampleRate.isSampled(requestId, 1.0)) {
                return;
            }
            this.callback = callback;
            EventReport builder = new EventReport(this);

            try {
                // Decoration runs on the empty data object before fillData, so fillData may later
                // overwrite any decorator key of the same name.
                if (this.reporter != null) {
                    this.reporter.decorate(builder.data);
                } else {
                    new TimestampDecorator().decorate(builder.data);
                }
            } catch (Throwable e) {
                LogUtils.e(decrypt_string.decrypt(
                        new int[]{38170, 91, 126, 95, 108, 127, 116, 110}), e);
            }

            ReportConstants.submit(builder, requestId);
        }
    }
}
