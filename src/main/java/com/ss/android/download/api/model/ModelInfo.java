/*
 * Carries a small set of string attributes built through a chainable builder whose static getters
 * the constructor uses to copy name, tag, url, extra and source.
 */
package com.ss.android.download.api.model;

import com.common.decrypt_string;

public class ModelInfo {
    /**
     * Field initializers run before the constructor body, so this default is always replaced by
     * the builder's tag, even when that tag is null.
     */
    public String tag = decrypt_string.decrypt(new int[]{45906});
    public String name;
    public String url;
    public String extra;
    public String source;
    public String appId;

    /**
     * url is copied from the builder, but the builder offers no setter for it, so it stays null
     * here.
     */
    public ModelInfo(ModelInfoBuilder builder) {
        this.name = ModelInfoBuilder.getName(builder);
        this.tag = ModelInfoBuilder.getTag(builder);
        this.url = ModelInfoBuilder.getUrl(builder);
        this.extra = ModelInfoBuilder.getExtra(builder);
        this.source = ModelInfoBuilder.getSource(builder);
    }

    public static class ModelInfoBuilder {
        private String name;
        private String tag;
        private String url;
        private String extra;
        private String source;

        public ModelInfoBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public ModelInfoBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ModelInfoBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public ModelInfoBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public static String getSource(ModelInfoBuilder builder) {
            return builder.source;
        }

        public static String getUrl(ModelInfoBuilder builder) {
            return builder.url;
        }

        public static String getName(ModelInfoBuilder builder) {
            return builder.name;
        }

        public static String getExtra(ModelInfoBuilder builder) {
            return builder.extra;
        }

        public static String getTag(ModelInfoBuilder builder) {
            return builder.tag;
        }


        /**
         * Each call creates a new ModelInfo from the builder's current values.
         */
        public ModelInfo build() {
            return new ModelInfo(this);
        }

    }
}
