/*
 * Immutable description of one bridge call, made either through the Builder or through
 * create(group, code), which sets only group and version. isInvalid accepts a request only when
 * its version is 1 and both key and host are non-empty. Every create result therefore fails that
 * check, because its key and host stay null. toString joins key, host, group, path and method
 * between decoded labels.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import com.common.decrypt_string;

public class Request2 {

    public final String key;
    public final String host;
    public final String path;
    public final String type;
    public final String method;
    public final String group;
    public final int version;
    public final String extra;

    public static Builder builder() {
        return new Builder();
    }

    public static Request2 create(String group, int code) {
        return new Request2(group, code);
    }

    /**
     * Built requests always have version 1, so they pass once key and host are set. A create(g, 1)
     * result still fails, because key and host are null.
     */
    public static boolean isInvalid(Request2 request) {
        return request == null
                || request.version != 1
                || TextUtils.isEmpty(request.key)
                || TextUtils.isEmpty(request.host);
    }

    /**
     * Fields do not follow the setter names. method comes from setName, path from setMethod, key
     * from setPath, host from setKey, group from setHost, type from setGroup and extra from
     * setType.
     */
    private Request2(Builder builder) {
        this.method = builder.name;
        this.path = builder.method;
        this.key = builder.path;
        this.host = builder.key;
        this.group = builder.host;
        this.type = builder.group;
        // Every built request gets version 1, the only version isInvalid accepts.
        this.version = 1;
        this.extra = builder.type;
    }

    private Request2(String group, int code) {
        this.method = null;
        this.path = null;
        this.key = null;
        this.host = null;
        this.group = group;
        this.type = null;
        this.version = code;
        this.extra = null;
    }

    public static final class Builder {
        private String name;
        private String method;
        private String path;
        private String key;
        private String host;
        private String group;
        private String type;

        private Builder() {
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setGroup(String group) {
            this.group = group;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        /**
         * build checks nothing, so an incomplete request is only caught by isInvalid.
         */
        public Request2 build() {
            return new Request2(this);
        }
    }

    @Override
    public String toString() {
        // Unset fields show up as the text null through string concatenation.
        return decrypt_string.decrypt(new int[]{49121, 140, 132, 149, 137, 142, 133, 175, 128, 140, 132, 219, 193}) + key +
                decrypt_string.decrypt(new int[]{25936, 124, 112, 32, 49, 34, 49, 61, 35, 106, 112}) + host +
                decrypt_string.decrypt(new int[]{53214, 242, 254, 189, 191, 178, 178, 188, 191, 189, 181, 151, 186, 228, 254}) + group +
                decrypt_string.decrypt(new int[]{58176, 108, 96, 52, 57, 48, 37, 122, 96}) + path +
                decrypt_string.decrypt(new int[]{56769, 237, 225, 183, 164, 179, 178, 168, 174, 175, 251, 225}) + method +
                decrypt_string.decrypt(new int[]{18015, 115, 127});
    }
}
