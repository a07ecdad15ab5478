/*
 * Holds one download's parameters, assembled by the nested builder and copied out through its
 * static getters. Callers chain setters on DownloadModelBuilder and then call build(). Build fills
 * a default title and reshapes the event JSON, extra JSON, log extra and header source into a new
 * eventJson, and also into a rebuilt finalJson when ad mode is on. Any exception during that
 * reshaping is reported to the global handler and swallowed, so a model is still returned from
 * whatever state the builder had reached.
 */
package com.ss.android.download.api.model;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.download.api.util.JsonUtils;
import com.ss.android.downloadlib.addownload.DownloadGlobals;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every field except title is final and set once by the constructor; nothing shown here reassigns
 * title afterwards either.
 */
public class DownloadModel2 {
    private final String packageName;
    private final int versionCode;
    private final String downloadUrl;
    private final boolean expandExtra;
    private final String logExtra;
    private final JSONObject eventJson;
    private final long modelId;
    private final long adId;
    private final String sourceName;
    private final JSONObject extraJson;
    private final List<String> tags;
    private final Object payload;
    private final String headerSource;
    private final JSONObject finalJson;
    private final boolean adEnabled;
    private String title;

    /**
     * References are stored as they are, so the JSONObject and List instances are shared with the
     * builder and with whoever passed them in.
     */
    public DownloadModel2(DownloadModelBuilder builder) {
        this.title = DownloadModelBuilder.getTitle(builder);
        this.packageName = DownloadModelBuilder.getPackageName(builder);
        this.downloadUrl = DownloadModelBuilder.getDownloadUrl(builder);
        this.expandExtra = DownloadModelBuilder.isExpandExtra(builder);
        this.adId = DownloadModelBuilder.getAdId(builder);
        this.logExtra = DownloadModelBuilder.getLogExtra(builder);
        this.modelId = DownloadModelBuilder.getModelId(builder);
        this.eventJson = DownloadModelBuilder.getEventJson(builder);
        this.extraJson = DownloadModelBuilder.getExtraJson(builder);
        this.tags = DownloadModelBuilder.getTags(builder);
        this.versionCode = DownloadModelBuilder.getVersionCode(builder);
        this.payload = DownloadModelBuilder.getPayload(builder);
        this.adEnabled = DownloadModelBuilder.isAdEnabled(builder);
        this.sourceName = DownloadModelBuilder.getSourceName(builder);
        this.finalJson = DownloadModelBuilder.getFinalJson(builder);
        this.headerSource = DownloadModelBuilder.getHeaderSource(builder);
    }

    public long getModelId() {
        return modelId;
    }

    public long getAdId() {
        return adId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public Object getPayload() {
        return payload;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public String getTitle() {
        return title;
    }

    public JSONObject getFinalJson() {
        return finalJson;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public JSONObject getEventJson() {
        return eventJson;
    }

    @Override
    public String toString() {
        // Concatenates labelled fields; tags, payload and finalJson fall back to one fixed
        // placeholder string when null, while the other fields go through plain string
        // concatenation; headerSource is not included.
        return decrypt_string.decrypt(new int[]{38809, 250, 248, 237, 252, 254, 246, 235, 224, 163, 185}) + title + decrypt_string.decrypt(new int[]{21413, 172, 209, 196, 194, 159, 133}) + packageName
                + decrypt_string.decrypt(new int[]{28805, 140, 233, 228, 231, 224, 233, 191, 165}) + downloadUrl + decrypt_string.decrypt(new int[]{50444, 6, 101, 127, 77, 104, 54, 44}) + expandExtra + decrypt_string.decrypt(new int[]{359, 110, 6, 3, 46, 3, 93, 71}) + adId
                + decrypt_string.decrypt(new int[]{36880, 25, 124, 127, 119, 85, 104, 100, 98, 113, 42, 48}) + logExtra + decrypt_string.decrypt(new int[]{21030, 47, 67, 94, 82, 112, 71, 74, 83, 67, 28, 6}) + modelId
                + decrypt_string.decrypt(new int[]{63972, 238, 129, 156, 144, 174, 151, 139, 138, 222, 196}) + eventJson + decrypt_string.decrypt(new int[]{54491, 209, 171, 186, 169, 186, 182, 168, 145, 168, 180, 181, 225, 251}) + extraJson
                + decrypt_string.decrypt(new int[]{37570, 200, 161, 174, 171, 161, 169, 150, 176, 163, 161, 169, 151, 176, 174, 248, 226}) + ((this.tags != null) ? this.tags.toString() : decrypt_string.decrypt(new int[]{32570}))
                + decrypt_string.decrypt(new int[]{17903, 230, 138, 153, 138, 129, 155, 188, 128, 154, 157, 140, 138, 213, 207}) + versionCode + decrypt_string.decrypt(new int[]{20614, 143, 227, 254, 242, 244, 231, 201, 228, 236, 227, 229, 242, 188, 166})
                + ((payload != null) ? payload.toString() : decrypt_string.decrypt(new int[]{32570})) + decrypt_string.decrypt(new int[]{667, 145, 242, 232, 205, 168, 161, 187})
                + adEnabled + decrypt_string.decrypt(new int[]{51047, 110, 49, 84, 34, 17, 2, 9, 19, 41, 6, 10, 2, 93, 71}) + sourceName + decrypt_string.decrypt(new int[]{61180, 245, 170, 207, 185, 138, 153, 146, 136, 172, 157, 142, 157, 145, 143, 198, 220}) +
                ((finalJson != null) ? finalJson.toString() : decrypt_string.decrypt(new int[]{32570}));
    }

    public boolean isExpandExtra() {
        return expandExtra;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }


    /**
     * Mutable and chainable: each setter returns this, and build() may rewrite eventJson,
     * finalJson, sourceName and title before handing itself to the DownloadModel2 constructor.
     */
    public static class DownloadModelBuilder {
        private JSONObject eventJson;
        private JSONObject extraJson;
        private String title;
        private String packageName;
        private String downloadUrl;
        private boolean expandExtra = false;
        private long modelId;
        private long adId;
        private String sourceName;
        private String logExtra;
        private int versionCode;
        private List<String> tags;
        private Object payload;
        private JSONObject finalJson;
        private boolean adEnabled = false;
        private String headerSource;
        /**
         * Read only by build(), which copies its entries into eventJson when the map is non-null
         * and non-empty.
         */
        private Map<String, Object> extraMap;

        /**
         * The static accessors take the builder explicitly and are how the outer constructor reads
         * each private field.
         */
        public static String getHeaderSource(DownloadModelBuilder builder) {
            return builder.headerSource;
        }

        public static long getModelId(DownloadModelBuilder builder) {
            return builder.modelId;
        }

        public static long getAdId(DownloadModelBuilder builder) {
            return builder.adId;
        }

        public static String getSourceName(DownloadModelBuilder builder) {
            return builder.sourceName;
        }

        public static String getDownloadUrl(DownloadModelBuilder builder) {
            return builder.downloadUrl;
        }

        public static List getTags(DownloadModelBuilder builder) {
            return builder.tags;
        }

        public static Object getPayload(DownloadModelBuilder builder) {
            return builder.payload;
        }

        public static JSONObject getExtraJson(DownloadModelBuilder builder) {
            return builder.extraJson;
        }

        public static String getLogExtra(DownloadModelBuilder builder) {
            return builder.logExtra;
        }

        public static JSONObject getFinalJson(DownloadModelBuilder builder) {
            return builder.finalJson;
        }

        public static boolean isAdEnabled(DownloadModelBuilder builder) {
            return builder.adEnabled;
        }

        public static String getTitle(DownloadModelBuilder builder) {
            return builder.title;
        }

        public static JSONObject getEventJson(DownloadModelBuilder builder) {
            return builder.eventJson;
        }

        public static boolean isExpandExtra(DownloadModelBuilder builder) {
            return builder.expandExtra;
        }

        public static String getPackageName(DownloadModelBuilder builder) {
            return builder.packageName;
        }

        public static int getVersionCode(DownloadModelBuilder builder) {
            return builder.versionCode;
        }

        /**
         * Sets the title; build() replaces a null or empty label with a fixed default.
         */
        public DownloadModelBuilder setLabel(String label) {
            this.title = label;
            return this;
        }

        /**
         * When adEnabled is true, build() overwrites this value with the download URL.
         */
        public DownloadModelBuilder setEventSource(String source) {
            this.sourceName = source;
            return this;
        }

        /**
         * When adEnabled is true, build() discards this object and builds a new finalJson.
         */
        public DownloadModelBuilder setEventSettings(JSONObject settings) {
            this.finalJson = settings;
            return this;
        }

        public DownloadModelBuilder setLogExtra(String logExtra) {
            this.logExtra = logExtra;
            return this;
        }

        /**
         * Selects the build() branch that rebuilds finalJson and replaces sourceName.
         */
        public DownloadModelBuilder setAdEnabled(boolean adEnabled) {
            this.adEnabled = adEnabled;
            return this;
        }

        public DownloadModelBuilder setHeaderSource(String headerSource) {
            this.headerSource = headerSource;
            return this;
        }

        public DownloadModelBuilder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public DownloadModelBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public DownloadModelBuilder setModelId(long modelId) {
            this.modelId = modelId;
            return this;
        }

        public DownloadModelBuilder setAdId(long adId) {
            this.adId = adId;
            return this;
        }

        /**
         * Decides how build() nests the event JSON: as one string under a key when true, or as an
         * object (or top-level entries in finalJson) when false.
         */
        public DownloadModelBuilder setExpandExtra(boolean expandExtra) {
            this.expandExtra = expandExtra;
            return this;
        }

        /**
         * build() adds extraMap entries to this object in place and then points the field at a new
         * wrapper object, so getEventJson() on the model does not return this instance.
         */
        public DownloadModelBuilder setEventJson(JSONObject eventJson) {
            this.eventJson = eventJson;
            return this;
        }

        /**
         * Merged by build() into both finalJson (in ad mode) and the rebuilt eventJson.
         */
        public DownloadModelBuilder setExtraJson(JSONObject extraJson) {
            this.extraJson = extraJson;
            return this;
        }

        public DownloadModelBuilder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }


        public DownloadModelBuilder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public DownloadModelBuilder setPayload(Object payload) {
            this.payload = payload;
            return this;
        }


        /**
         * Calling build() twice nests the data again: after the first call eventJson holds the
         * wrapper, so a second call with expandExtra false wraps that wrapper under the same key.
         */
        public DownloadModel2 build() {
            if (TextUtils.isEmpty(title)) {
                title = decrypt_string.decrypt(new int[]{25799, 178, 170, 162, 169, 160});
            }
            String logExtraKey = decrypt_string.decrypt(new int[]{25694, 50, 49, 57, 1, 59, 38, 42, 44, 63});
            JSONObject ec = new JSONObject();
            // An empty object stands in for a missing event JSON so the later has(), keys() and
            // toString() calls have something to work on.
            if (eventJson == null) {
                eventJson = new JSONObject();
            }
            try {
                // Extra map entries only fill keys the event JSON lacks, so existing keys win;
                // putOpt skips an entry whose key or value is null.
                if (extraMap != null && !extraMap.isEmpty()) {
                    for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                        if (!eventJson.has(entry.getKey())) {
                            eventJson.putOpt(entry.getKey(), entry.getValue());
                        }
                    }
                }
                String downloadKey = decrypt_string.decrypt(new int[]{52032, 113});
                String downloadChecksumKey = decrypt_string.decrypt(new int[]{47224, 17, 11, 39, 25, 28, 39, 29, 14, 29, 22, 12});
                String sourceNameKey = decrypt_string.decrypt(new int[]{16096, 146, 133, 134, 133, 146});
                String logExtraKey2 = decrypt_string.decrypt(new int[]{64101, 4, 1, 58, 0, 29, 17, 23, 4, 58, 1, 4, 17, 4});

                // Ad mode rebuilds finalJson entirely from the event JSON and fixed fields,
                // ignoring anything passed to setEventSettings.
                if (adEnabled) {
                    this.sourceName = this.downloadUrl;
                    this.finalJson = new JSONObject();

                    // With expandExtra the whole event JSON is stored as one string under a single
                    // key; otherwise each entry is copied to the top level.
                    if (this.expandExtra) {
                        this.finalJson.put(logExtraKey2, this.eventJson.toString());
                    } else {
                        Iterator<String> keys = this.eventJson.keys();
                        for (; keys.hasNext(); ) {
                            String key = keys.next();
                            this.finalJson.put(key, this.eventJson.get(key));
                        }

                    }
                    // These fixed fields are written after the event entries, so they replace any
                    // event key of the same name; title is non-empty here because of the default
                    // set above.
                    this.finalJson.put(decrypt_string.decrypt(new int[]{47653, 70, 68, 81, 64, 66, 74, 87, 92}), title);
                    this.finalJson.put(decrypt_string.decrypt(new int[]{22632, 28, 9, 15}), packageName);
                    this.finalJson.put(decrypt_string.decrypt(new int[]{38222, 56, 47, 34, 59, 43}), adId);
                    this.finalJson.put(decrypt_string.decrypt(new int[]{19853, 232, 245, 249, 210, 251, 236, 225, 248, 232}), modelId);
                    // The header source is written only when non-empty, under the same key used
                    // for ec below.
                    if (!TextUtils.isEmpty(this.headerSource)) {
                        this.finalJson.put(sourceNameKey, this.headerSource);
                    }
                    if (this.extraJson != null) {
                        // The merged result replaces finalJson, with extraJson passed ahead of the
                        // freshly built object.
                        this.finalJson = JsonUtils.mergeAll(new JSONObject[]{this.extraJson, this.finalJson});
                    }
                    if (this.expandExtra) {
                        // Log extra is added only if the key is still absent after the merge and
                        // the value is non-empty, so a key already present is kept.
                        if (!this.finalJson.has(logExtraKey) && !TextUtils.isEmpty(logExtra)) {
                            this.finalJson.put(logExtraKey, this.logExtra);
                        }
                        // Written unconditionally with a fixed value, replacing any earlier value
                        // under that key.
                        this.finalJson.put(downloadChecksumKey, downloadKey);
                    }
                }
                // ec is built whether or not ad mode is on and becomes the model's event JSON.
                if (this.expandExtra) {
                    ec.put(logExtraKey2, this.eventJson.toString());
                    if (!ec.has(logExtraKey) && !TextUtils.isEmpty(logExtra)) {
                        ec.put(logExtraKey, this.logExtra);
                    }
                    ec.put(downloadChecksumKey, downloadKey);
                } else {
                    // Without expandExtra the event JSON object itself is nested under one key,
                    // not flattened into a string.
                    ec.put(decrypt_string.decrypt(new int[]{50309, 224, 253, 241, 247, 228}), this.eventJson);
                }
                if (!TextUtils.isEmpty(this.headerSource)) {

                    ec.putOpt(sourceNameKey, this.headerSource);
                }
                // The original eventJson reference is dropped here; the field now points to ec or
                // to the merge of extraJson and ec.
                if (this.extraJson != null) {
                    this.eventJson = JsonUtils.mergeAll(new JSONObject[]{this.extraJson, ec});
                } else {
                    this.eventJson = ec;
                }


            } catch (Exception e) {
                // Reports the exception with a fixed message and continues; fields assigned before
                // the failure keep their new values, so finalJson may be only partly filled.
                DownloadGlobals.getExceptionHandler().handleException(e, decrypt_string.decrypt(new int[]{46546, 150, 189, 165, 188, 190, 189, 179, 182, 151, 164, 183, 188, 166, 159, 189, 182, 183, 190, 242, 176, 167, 187, 190, 182}));

            }

            // The constructor reads the builder's current fields, including those build() just
            // rewrote.
            return new DownloadModel2(this);
        }

    }
}
