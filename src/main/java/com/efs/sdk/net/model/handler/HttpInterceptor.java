/*
 * A contract for a network monitor. intercept may return a replacement response stream. onRequest
 * and onResponse receive read-only views of the request and response. flush and getTag complete
 * the lifecycle. The nested interfaces build those views from an indexed Lookup plus request or
 * response fields.
 */
package com.efs.sdk.net.model.handler;

import java.io.IOException;
import java.io.InputStream;

import androidx.annotation.Nullable;

public interface HttpInterceptor {
    @Nullable
    InputStream intercept(String url, @Nullable String contentType, @Nullable String contentEncoding, @Nullable InputStream inputStream);

    void flush();

    String getTag();

    void onRequest(Payload payload);

    void onResponse(Detail detail);

    interface Lookup {
        String getAlias(int i);

        String getLabel(int i);

        int size();
    }

    interface Descriptor extends Lookup {
        int getCode();

        String getId();
    }

    interface Named extends Lookup {
        String getTitle();
    }

    interface Detail extends Descriptor {
    }

    interface Payload extends Named {
        String getEncoding();

        String getUrl();

        /**
         * May return null. ResponseHandler.getBodySize treats null as size 0.
         */
        @Nullable
        byte[] readBytes() throws IOException;
    }
}
