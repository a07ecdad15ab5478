/*
 * Wraps an HttpURLConnection and forwards each call to it, so callers set up the request, connect,
 * write a body and read the response through one object. The setters for method, headers, caching,
 * timeouts, redirects and input or output must run before connect or before the first stream or
 * response-code call, as HttpURLConnection requires. connect also logs the caller's stack trace
 * when the SDK is in debug mode.
 */
package com.safedk.android.http;

import com.common.decrypt_string;
import com.safedk.android.SafeDK;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;

public class HttpConnection {
    private static final String TAG = "e";

    /**
     * Set once by the constructor and used by every method; the wrapper keeps no other state.
     */
    private HttpURLConnection connection;

    /**
     * The cast throws ClassCastException for a non-HTTP connection, such as one opened from a file
     * URL, so only http or https URLs can be wrapped.
     */
    public HttpConnection(URLConnection urlConnection) {
        connection = (HttpURLConnection) urlConnection;
    }

    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public void setConnectTimeout(int timeOut) {
        connection.setConnectTimeout(timeOut);
    }

    public void setRequestMethod(String requestMethod) throws ProtocolException {
        connection.setRequestMethod(requestMethod);
    }

    public void setRequestHeader(String key, String value) {
        connection.setRequestProperty(key, value);
    }

    public void setUseCaches(boolean useCaches) {
        connection.setUseCaches(useCaches);
    }

    /**
     * Connects and sends the request first if that has not happened yet, so no setter can take
     * effect after this call.
     */
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public String getHeaderField(String key) {
        return connection.getHeaderField(key);
    }

    public void setReadTimeout(int readTimeout) {
        connection.setReadTimeout(readTimeout);
    }

    public void setDoOutput(boolean doOutput) {
        connection.setDoOutput(doOutput);
    }

    public URL getURL()
    {
        return connection.getURL();
    }

    public void setInstanceFollowRedirects(boolean followRedirects) {
        connection.setInstanceFollowRedirects(followRedirects);
    }

    public void disconnect() {
        connection.disconnect();
    }

    public void setDoInput(boolean doInput)
    {
        connection.setDoInput(doInput);
    }

    public InputStream getInputStream() throws IOException
    {
        return connection.getInputStream();
    }

    public void connect() throws IOException
    {
        // logs the caller's stack trace before connecting when enabled
        if (SafeDK.getInstance().isDebugMode()) {
            Logger.e(TAG,decrypt_string.decrypt(new int[]{47929,106,88,95,92,125,114,25,87,92,77,78,86,75,82,25,88,90,77,80,79,80,77,64,25,80,87,25,86,95,95,85,80,87,92,25,84,86,93,92,25}));
            // Runs only in debug mode and before connecting, so the logged trace shows which code
            // path opened the connection.
            Logger.printStackTrace();
        }
        connection.connect();
    }

    /**
     * Returns null when the server sent no error body or the connection has not failed, so callers
     * must check for null before reading.
     */
    public InputStream getErrorStream(){
        return connection.getErrorStream();
    }
}
