// Stand-in for the template engine's resource-type helper (outside code, not in this source).
package com.bytedance.sdk.component.adexpress.util;

public class ResourceTypeUtils {
    public enum ResourceType {
        HTML("text/html"), CSS("text/css"), JS("application/javascript"), IMAGE("image/*"), AD_RESOURCE("");

        private final String type;

        ResourceType(String type) { this.type = type; }

        public String getType() { return type; }
    }

    /** Guesses the type from the URL's extension; anything else counts as an ad resource. */
    public static ResourceType getResourceType(String url) {
        if (url == null) return ResourceType.AD_RESOURCE;
        String path = url.split("\\?")[0].toLowerCase(java.util.Locale.ROOT);
        if (path.endsWith(".html") || path.endsWith(".htm")) return ResourceType.HTML;
        if (path.endsWith(".css")) return ResourceType.CSS;
        if (path.endsWith(".js")) return ResourceType.JS;
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".gif") || path.endsWith(".webp")) return ResourceType.IMAGE;
        return ResourceType.AD_RESOURCE;
    }
}
