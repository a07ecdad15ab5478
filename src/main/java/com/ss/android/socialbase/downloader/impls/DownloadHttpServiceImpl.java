/*
 * Executes download requests synchronously through OkHttp and exposes each response as a download
 * connection. downloadWithConnection copies the caller's headers onto the request, takes one
 * designated header out as a host key, and uses it to pick a client from getOrCreateClient. The
 * response body stream, wrapped for gzip when needed, is returned behind an anonymous connection
 * whose cancel and release act on the same Call. The client cache is the only state shared between
 * calls, and it is guarded by locking on itself.
 */
package com.ss.android.socialbase.downloader.impls;

import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Adapts the download HTTP interface onto an OkHttpClient. A request that carries the host key
 * header gets its own client, cached per host and key; every other request uses the default
 * client.
 */
public class DownloadHttpServiceImpl implements IDownloadHttpService {

    /**
     * Maps the host, a separator and the host key to one client, so repeated requests with the
     * same pair reuse that client instead of building a new one each time.
     */
    private final com.ss.android.socialbase.downloader.sql.LruCache<String, OkHttpClient> clientCache = new
            com.ss.android.socialbase.downloader.sql.LruCache<>(4, 8);

    /**
     * Falls back to the shared default client when the URI has no host, the key is empty, or
     * anything throws along the way. Otherwise the lookup and the insert are separate locked
     * steps, and the client is built outside the lock.
     */
    private OkHttpClient getOrCreateClient(String uri, String hostKey) {
        OkHttpClient client;
        try {
            String host = Uri.parse(uri).getHost();
            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(hostKey)) {
                String cacheKey = host + decrypt_string.decrypt(new int[]{24398, 17}) + hostKey;
                synchronized (this.clientCache) {
                    client = this.clientCache.get(cacheKey);
                    if (client != null) {
                        return client;
                    }
                }

                OkHttpClient.Builder clientBuilder = DownloadManager.createOkHttpClientBuilder();
                // Each per-key client is built from the common builder but resolves names with the
                // system resolver, replacing whatever resolver the builder carried.
                clientBuilder.dns(Dns.SYSTEM);
                client = clientBuilder.build();
                synchronized (this.clientCache) {
                    this.clientCache.put(cacheKey, client);
                }
            } else {
                client = DownloadManager.getOkHttpClient();
            }

            return client;
        } catch (Throwable e) {
            e.printStackTrace();
            client = DownloadManager.getOkHttpClient();
            return client;
        }
    }

    @Override
    public com.ss.android.socialbase.downloader.network.HttpResponse downloadWithConnection(int linkId, String uri,
                                                                                                 List<com.ss.android.socialbase.downloader.model.KeyValuePair> linkItems) throws IOException {
        Request.Builder builder = (new Request.Builder()).url(uri);
        String hostKey = null;
        Iterator<com.ss.android.socialbase.downloader.model.KeyValuePair> linkIt;
        com.ss.android.socialbase.downloader.model.KeyValuePair link;
        if (linkItems != null && linkItems.size() > 0) {
            linkIt = linkItems.iterator();
            while (linkIt.hasNext()) {
                link = linkIt.next();
                String key = link.getName();
                // the first header with this name selects a cached per-host client instead of being sent
                if (hostKey == null && decrypt_string.decrypt(new int[]{33677, 254, 254, 210, 233, 210, 255, 232, 252, 248,
                        232, 254, 249, 210, 229, 226, 254, 249, 210, 228, 253, 210, 188, 188, 185}).equals(key)) {
                    hostKey = link.getValue();
                } else {
                    // Every other header is sent with its value passed through
                    // sanitizeHeaderValue, and so is any repeat of the host-key header once a key
                    // has been taken.
                    builder.addHeader(key, com.ss.android.socialbase.downloader.sql.DownloadUtils.sanitizeHeaderValue(link.getValue()));
                }
            }
        }
        OkHttpClient client = null;
        // A host-key header that is present but has an empty value also selects the default
        // client.
        if (!TextUtils.isEmpty(hostKey)) {
            client = this.getOrCreateClient(uri, hostKey);
        } else {
            client = DownloadManager.getOkHttpClient();
        }
        if (client != null) {
            Call call = client.newCall(builder.build());
            // Blocks the calling thread until the response headers arrive; network failures
            // surface as an IOException from execute.
            final Response response = call.execute();
            if (response == null) {
                throw new IOException(decrypt_string.decrypt(new int[]{50296, 27, 25, 22, 95, 12, 88, 31, 29, 12, 88, 10,
                        29, 11, 8, 23, 22, 11, 29}));
            } else {
                final ResponseBody body = response.body();
                // A response without a body yields null instead of a connection, so callers must
                // check the result.
                if (body != null) {
                    InputStream content = body.byteStream();
                    String contentEncoding = response.header(decrypt_string.decrypt(new int[]{33073, 114, 94, 95, 69, 84, 95, 69, 28, 116, 95, 82,
                            94, 85, 88, 95, 86}));
                    // The stream is wrapped only when the encoding header equals the decrypted
                    // token (ignoring case) and it is not already a GZIPInputStream. The
                    // GZIPInputStream constructor reads the gzip header at once, so a malformed
                    // body fails here with an IOException.
                    final InputStream contentStream = contentEncoding != null && decrypt_string.decrypt(new int[]{50203, 124, 97, 114, 107}).equalsIgnoreCase(contentEncoding) && !(content instanceof GZIPInputStream) ? new GZIPInputStream(content) : content;
                    return new com.ss.android.socialbase.downloader.network.BaseDownloadHttpConnection() {
                        @Override
                        public InputStream getInputStream() throws IOException {
                            return contentStream;
                        }

                        @Override
                        public int getResponseCode() throws IOException {
                            return response.code();
                        }

                        @Override
                        public void cancel() {
                            // Cancelling only a live call keeps repeated cancel and release calls
                            // harmless.
                            if (call != null && !call.isCanceled()) {
                                call.cancel();
                            }

                        }

                        @Override
                        public void release() {
                            // Closes the body before cancelling the call and swallows every error,
                            // so release can run from cleanup code without throwing.
                            try {
                                if (body != null) {
                                    body.close();
                                }

                                if (call != null && !call.isCanceled()) {
                                    call.cancel();
                                }
                            } catch (Throwable ignored) {
                            }

                        }

                        @Override
                        public String getHeader(String name) {
                            return response.header(name);
                        }

                        @Override
                        public String getExtraInfo() {
                            return decrypt_string.decrypt(new int[]{10067});
                        }
                    };
                } else {
                    return null;
                }
            }
        } else {
            throw new IOException(decrypt_string.decrypt(new int[]{29465, 122, 120, 119, 62, 109, 57, 126, 124, 109, 57,
                    113, 109, 109, 105, 90, 117, 112, 124, 119, 109}));
        }
    }
}
