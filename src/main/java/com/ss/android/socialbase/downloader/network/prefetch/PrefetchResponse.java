/*
 * Wraps one HTTP request made through DownloadManager and keeps a snapshot of selected response
 * headers, the status code and the fetch time once it connects. connect makes the request and,
 * under a shared lock, records the results and wakes any thread blocked in waitForConnect. After
 * that, header lookups are answered from the snapshot, so the live connection can be dropped.
 * isValid reports a 2xx status, and isFresh compares the fetch time with HostPrefetcher's reuse
 * TTL.
 */
package com.ss.android.socialbase.downloader.network.prefetch;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.network.HttpConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrefetchResponse implements HttpConnection {
    private static final ArrayList<String> HEADER_KEYS;
    private boolean connecting;
    private HttpConnection connection;
    private long fetchTime;
    /**
     * Stays null until a connection has been made; connect also treats it as the already-connected
     * marker.
     */
    private Map<String, String> headers = null;
    public List<KeyValuePair> infos;
    /**
     * Guards the results written by connect and is what waiting threads block on.
     */
    public final Object lock = new Object();
    public final long maxAgeMillis;
    private int responseCode;
    public final String url;
    private boolean valid;

    // Response headers that are kept once the connection has been made.
    static {
        ArrayList<String> arrayList = new ArrayList<>(6);
        HEADER_KEYS = arrayList;
        arrayList.add(decrypt_string.decrypt(new int[]{54161, 210, 254, 255, 229, 244, 255, 229, 188, 221, 244, 255, 246,
                229, 249}));
        arrayList.add(decrypt_string.decrypt(new int[]{52159, 252, 208, 209, 203, 218, 209, 203, 146, 237, 222, 209, 216,
                218}));
        arrayList.add(decrypt_string.decrypt(new int[]{13602, 118, 80, 67, 76, 81, 68, 71, 80, 15, 103, 76, 65, 77, 70, 75,
                76, 69}));
        arrayList.add(decrypt_string.decrypt(new int[]{14564, 165, 135, 135, 129, 148, 144, 201, 182, 133, 138, 131, 129,
                151}));
        arrayList.add(decrypt_string.decrypt(new int[]{43651, 198, 247, 226, 228}));
        arrayList.add(decrypt_string.decrypt(new int[]{48536, 219, 247, 246, 236, 253, 246, 236, 181, 220, 241, 235, 232,
                247, 235, 241, 236, 241, 247, 246}));
    }

    public PrefetchResponse(String url, List<KeyValuePair> infos, long maxAgeMillis) {
        this.url = url;
        this.infos = infos;
        this.maxAgeMillis = maxAgeMillis;
    }

    public boolean isConnecting() {
        return this.connecting;
    }

    public boolean isValid() {
        return this.valid;
    }

    @Override // com.ss.android.socialbase.downloader.network.HttpConnection
    public void disconnect() {
        HttpConnection httpConnection = this.connection;
        if (httpConnection != null) {
            httpConnection.disconnect();
        }
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public boolean isSuccessCode(int code) {
        // Accepts 200 through 299; a redirect or error leaves the response invalid.
        return code >= 200 && code < 300;
    }

    public void connect() throws Exception {
        // A second call after a successful connect returns at once without another request.
        if (this.headers != null) {
            return;
        }
        try {
            this.connecting = true;
            this.connection = DownloadManager.requestDownload(this.url, this.infos);
        } finally {
            synchronized (this.lock) {
                if (this.connection != null) {
                    this.headers = new HashMap();
                    copyHeaders(this.connection, this.headers);
                    this.responseCode = this.connection.getResponseCode();
                    this.fetchTime = System.currentTimeMillis();
                    this.valid = isSuccessCode(this.responseCode);
                }
                this.connecting = false;
                this.lock.notifyAll();
            }
        }
    }

    public boolean isFresh() {
        // fetchTime is 0 before a connection, so an unconnected response is not fresh; one fetched
        // 200000 ms ago is fresh under the default 300000 ms TTL.
        return System.currentTimeMillis() - this.fetchTime < HostPrefetcher.reuseTtlMillis;
    }

    public List<KeyValuePair> getInfos() {
        return this.infos;
    }

    public void waitForConnect() throws InterruptedException {
        synchronized (this.lock) {
            // Returns at once when no connect is in progress or the headers are already captured;
            // otherwise blocks until connect calls notifyAll.
            if (!this.connecting) {
                return;
            }
            if (this.headers != null) {
                return;
            }
            this.lock.wait();
        }
    }

    @Override // com.ss.android.socialbase.downloader.network.HttpConnection
    public int getResponseCode() throws IOException {
        return this.responseCode;
    }

    private void copyHeaders(HttpConnection connection, Map<String, String> headerMap) {
        if (connection != null && headerMap != null) {
            Iterator<String> it = HEADER_KEYS.iterator();
            while (it.hasNext()) {
                String next = it.next();
                // Missing headers are stored as null values, which HashMap allows, so each listed
                // key is present after connect.
                headerMap.put(next, connection.getResponseHeaderField(next));
            }
        }
    }

    @Override // com.ss.android.socialbase.downloader.network.HttpConnection
    public String getResponseHeaderField(String key) {
        // Once the snapshot exists, any header not in HEADER_KEYS returns null even though the
        // live connection might have it.
        Map<String, String> map = this.headers;
        if (map != null) {
            return map.get(key);
        }
        HttpConnection httpConnection = this.connection;
        if (httpConnection != null) {
            return httpConnection.getResponseHeaderField(key);
        }
        return null;
    }
}
