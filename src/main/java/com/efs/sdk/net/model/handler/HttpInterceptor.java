package com.efs.sdk.net.model.handler;

import java.io.IOException;
import java.io.InputStream;

import lib.support.annotation.FileCacheManager;

/**
 * Hooks for observing HTTP traffic. The caller should read from the stream intercept returns, not
 * from the one passed in.
 */
public interface HttpInterceptor {
    @FileCacheManager
    InputStream intercept(String url, @FileCacheManager String contentType, @FileCacheManager String contentEncoding, @FileCacheManager InputStream inputStream);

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
         * Loads the whole body into memory. ResponseHandler.getBodySize treats a null result as
         * size 0.
         */
        @FileCacheManager
        byte[] readBytes() throws IOException;
    }
}
