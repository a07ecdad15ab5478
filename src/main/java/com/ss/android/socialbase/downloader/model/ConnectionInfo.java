/*
 * Wraps one opened HTTP connection with its URL and the response code read at construction. It
 * answers download questions from the response headers: range and length headers, partial-response
 * checks, and a content length cached once a positive value is found. Header reads and parsing go
 * through DownloadUtils. getContentLength depends on shouldSkipContentLength, which may in turn
 * call getFetchedContentLength.
 */
package com.ss.android.socialbase.downloader.model;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.IOException;

public class ConnectionInfo {
    public final HttpConnection connection;
    public final int responseCode;
    public final String url;
    private long contentLength;
    private long fetchedContentLength;

    /**
     * Reading the response code here can throw IOException, so no instance is created for a
     * connection that yields no response code.
     */
    public ConnectionInfo(String url, HttpConnection httpConnection) throws IOException {
        this.url = url;
        this.responseCode = httpConnection.getResponseCode();
        this.connection = httpConnection;
    }

    public String getRangeHeader() {
        return DownloadUtils.getHeader(this.connection, decrypt_string.decrypt(new int[] {10647, 212, 246, 244, 255, 242, 186, 212, 248, 249, 227, 229, 248, 251}));
    }

    public String getContentLengthHeader() {
        return DownloadUtils.getHeader(this.connection, decrypt_string.decrypt(new int[] {65162, 201, 229, 228, 254, 239, 228, 254, 167, 216, 235, 228, 237, 239}));
    }

    public String getDirectHeader() {
        return this.connection.getResponseHeaderField(decrypt_string.decrypt(new int[] {9878, 211, 226, 247, 241}));
    }

    /**
     * Only positive results are kept. Both -1 from the skip path and 0 when the header is empty
     * leave the field non-positive, so the next call evaluates everything again.
     */
    public long getContentLength() {
        if (this.contentLength <= 0) {
            if (shouldSkipContentLength()) {
                this.contentLength = -1L;
            } else {
                String header = getContentLengthHeader();
                if (!TextUtils.isEmpty(header)) {
                    this.contentLength = DownloadUtils.parseContentLength(header);
                }
            }
        }
        return this.contentLength;
    }

    public boolean isSuccessful() {
        return DownloadUtils.isSuccessCode(this.responseCode);
    }

    /**
     * The second header name is consulted whenever the first lookup returns null or an empty
     * string.
     */
    public String getHeaderWithFallback() {
        String header = DownloadUtils.getHeader(this.connection, decrypt_string.decrypt(new int[] {17720, 84, 89, 75, 76, 21, 85, 87, 92, 81, 94, 81, 93, 92}));
        return TextUtils.isEmpty(header) ? DownloadUtils.getHeader(this.connection, decrypt_string.decrypt(new int[] {47431, 11, 38, 52, 51, 106, 10, 40, 35, 46, 33, 46, 34, 35})) : header;
    }

    /**
     * As in getContentLength, a non-positive result is not cached, so every call repeats the fetch
     * until a positive value is found.
     */
    public long getFetchedContentLength() {
        if (this.fetchedContentLength <= 0) {
            this.fetchedContentLength = DownloadUtils.fetchContentLength(this.connection);
        }
        return this.fetchedContentLength;
    }

    public String getSecondDirectHeader() {
        return this.connection.getResponseHeaderField(decrypt_string.decrypt(new int[] {53732, 167, 139, 138, 144, 129, 138, 144, 201, 176, 157, 148, 129}));
    }

    public boolean isPartialResponse() {
        return DownloadUtils.isPartialResponse(this.responseCode, this.connection.getResponseHeaderField(decrypt_string.decrypt(new int[] {1626, 27, 57, 57, 63, 42, 46, 119, 8, 59, 52, 61, 63, 41})));
    }

    public long getRangeLength() {
        return DownloadUtils.parseRangeLength(getRangeHeader());
    }

    /**
     * On API level 8 or higher the answer comes from DownloadUtils.acceptsRanges. Below that it
     * tests the fetched length, which may go back to the connection on each call.
     */
    public boolean shouldSkipContentLength() {
        if (com.ss.android.socialbase.downloader.sql.BinderUtils.isApiAtLeast(8)) {
            return DownloadUtils.acceptsRanges(this.connection);
        }
        return DownloadUtils.isKnownLength(getFetchedContentLength());
    }
}
