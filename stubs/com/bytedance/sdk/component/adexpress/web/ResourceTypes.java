// Stand-in for the bundled SDK's web resource types (outside code, not in this source). // hand:comp (by tt-c: an enum of resource kinds with their MIME type)
package com.bytedance.sdk.component.adexpress.web;

public class ResourceTypes {
    public ResourceTypes() {}

    public enum Type {
        HTML("text/html"),
        CSS("text/css"),
        JS("application/x-javascript"),
        IMAGE("image/*");

        private final String mimeType;

        Type(String mimeType) { this.mimeType = mimeType; }

        public String getType() { return mimeType; }
    }
}
