/*
 * Fetches a remote configuration over HTTP and hands the result to a ConfigStore, retrying on
 * failure. run makes up to three attempts. Each attempt opens a connection to the stored URL, adds
 * optional user and auth request headers, connects, and passes the connection to sendRequest.
 * sendRequest reads the status code and sends either the body or the error into the store. Every
 * failed attempt is recorded with configStore.error, and retryable failures sleep a fixed delay
 * first, so calling run directly can block the caller for up to 360000 ms.
 */
package com.safedk.android.http;

import com.common.decrypt_string;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.reporters.CrashReporter;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.Reader;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

public class ConfigDownloader implements Runnable {

    private static final String LOG_TAG = "ConfigDownload";
    /**
     * Decoded once at class load and used by sendRequest; run declares its own local tag that
     * shadows this one.
     */
    private static final String tag = decrypt_string.decrypt(new int[]{57283, 128, 172, 173, 165, 170, 164, 135, 172, 180, 173, 175, 172, 162, 167});
    private final String url;
    private final String authToken;
    /**
     * Number of retries after the first attempt, so run makes at most maxRetries + 1 = 3 attempts;
     * it must not exceed retryDelays.length, because getRetryDelay indexes that array with the
     * attempt number.
     */
    private static final int maxRetries = 2;
    /**
     * Wait in milliseconds before each retry: 60000 after the first failure and 300000 after the
     * second.
     */
    private static final int[] retryDelays = {60000, 300000};
    /**
     * The constructor replaces this instance with its argument, so all updates and failures go to
     * the store passed in.
     */
    private ConfigStore configStore = new ConfigStore();

    public ConfigDownloader(ConfigStore configStore, String url, String authToken) {
        this.configStore = configStore;
        this.url = url;
        this.authToken = authToken;
    }

    /**
     * Only called with an attempt below maxRetries, that is 0 or 1; a larger value would throw
     * ArrayIndexOutOfBoundsException.
     */
    private int getRetryDelay(int attempt) {
        return retryDelays[attempt];
    }

    /**
     * Routes the response by status code. Below 300, the body and header value are stored. 304
     * passes on only the header value. Any other code reports the error body and throws
     * HttpRetryException. The returned code is ignored by run.
     */
    private int sendRequest(HttpConnection connection) throws IOException, HttpRetryException {
        int responseCode = connection.getResponseCode();
        Logger.d(tag, decrypt_string.decrypt(new int[]{11962, 200, 223, 201, 202, 213, 212, 201, 223, 154, 217, 213, 222, 223, 154, 135, 154}) + responseCode);
        // Any code under 300, including 204, takes this branch and reads the body.
        if (responseCode < 300) {
            InputStream is = null;
            try {
                is = connection.getInputStream();
                String response = readStream(is);
                Logger.d(tag, decrypt_string.decrypt(new int[]{23703, 229, 242, 228, 231, 248, 249, 228, 242, 183, 170, 183}) + response);
                String eTag = getHeaderValue(connection);
                configStore.update(response, eTag);
            } catch (IOException e) {
                Logger.e(tag, decrypt_string.decrypt(new int[]{14887, 97, 70, 78, 75, 66, 67, 7, 83, 72, 7, 64, 66, 83, 7, 85, 66, 84, 87, 72, 73, 84, 66, 7, 65, 85, 72, 74, 7, 84, 66, 85, 81, 66, 85}), e);
                configStore.reportFailure(decrypt_string.decrypt(new int[]{11547, 93, 122, 114, 119, 126, 127, 59, 111, 116, 59, 105, 126, 122, 127, 59, 127, 122, 111, 122, 59, 125, 105, 116, 118, 59, 120, 116, 117, 117, 126, 120, 111, 114, 116, 117}));
            } catch (Throwable t) {
                Logger.e(tag, decrypt_string.decrypt(new int[]{50647, 148, 182, 162, 176, 191, 163, 247, 178, 175, 180, 178, 167, 163, 190, 184, 185}), t);
                new CrashReporter().caughtException(t);
            } finally {
                if (is != null) {
                    // Runs on every path out of the try; an IOException from close itself
                    // propagates to run, which may then retry.
                    is.close();
                }
            }
        } else if (responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
            InputStream es = connection.getErrorStream();
            // If the error stream is null, readStream returns null, so reportFailure and the
            // exception message both receive null.
            String errorResponse = readStream(es);
            configStore.reportFailure(errorResponse);
            if (es != null) {
                es.close();
            }
            // HttpRetryException extends IOException and is none of the types isRetryable
            // excludes, so run retries it.
            throw new HttpRetryException(errorResponse, responseCode);
        } else {
            // Not modified: no new content, only the header value is passed on
            String eTag = getHeaderValue(connection);
            configStore.update(null, eTag);
        }
        return responseCode;
    }

    /**
     * Returns null for a null stream and otherwise the full text, possibly empty, read in chunks
     * of up to 0x10000 (65536) chars until read returns -1.
     */
    private String readStream(InputStream is) throws IOException {
        String result = null;
        if (is != null) {
            StringBuilder sb = new StringBuilder();
            try {
                Reader reader = new InputStreamReader(is, decrypt_string.decrypt(new int[]{10642, 199, 198, 212, 191, 170}));
                int read;
                char[] buffer = new char[0x10000];
                while ((read = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, read);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                Logger.e(decrypt_string.decrypt(new int[]{55708, 223, 243, 242, 250, 245, 251, 216, 243, 235, 242, 240, 243, 253, 248}), decrypt_string.decrypt(new int[]{24825, 191, 152, 144, 149, 156, 157, 217, 141, 150, 217, 139, 156, 152, 157, 217, 154, 150, 151, 159, 144, 158, 140, 139, 152, 141, 144, 150, 151, 217, 159, 139, 150, 148, 217, 144, 151, 137, 140, 141, 217, 138, 141, 139, 156, 152, 148}), e);
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Interrupted I/O, which includes SocketTimeoutException, an unknown host and a malformed URL
     * end the retry loop; every other Exception can be retried.
     */
    private boolean isRetryable(final Exception ex) {
        return !(ex instanceof InterruptedIOException) && !(ex instanceof UnknownHostException) && !(ex instanceof MalformedURLException);
    }

    /**
     * Returns the value of one response header whose name is decoded at run time.
     */
    private String getHeaderValue(final HttpConnection connection) {
        return connection.getHeaderField(decrypt_string.decrypt(new int[]{12199, 226, 243, 198, 192}));
    }

    @Override
    public void run() {
        String tag = decrypt_string.decrypt(new int[]{61196, 79, 99, 98, 106, 101, 107, 72, 99, 123, 98, 96, 99, 109, 104});
        HttpConnection connection = null;
        // Read once before the loop, so every attempt sends the same user identifier.
        String userId = SafeDK.getInstance().getUserId();
        // one initial attempt plus up to maxRetries delayed retries
        for (int i = 0; i <= maxRetries; i++) {
            try {
                URL connectUrl = new URL(url);
                Logger.d(tag, decrypt_string.decrypt(new int[]{27808, 227, 207, 206, 198, 201, 199, 128, 213, 210, 204, 154, 128}) + connectUrl);
                // A new connection is opened for each attempt; the previous one was already
                // disconnected in finally.
                connection = new HttpConnection(connectUrl.openConnection());
                // Disables caching so that each attempt goes to the server.
                connection.setUseCaches(false);

                if (userId != null) {
                    connection.setRequestHeader(decrypt_string.decrypt(new int[]{65212, 255, 211, 211, 215, 213, 217}), decrypt_string.decrypt(new int[]{9132, 217, 223, 201, 222, 243, 197, 200, 145}) + userId);
                }
                if (authToken != null) {
                    connection.setRequestHeader(decrypt_string.decrypt(new int[]{27916, 69, 106, 33, 66, 99, 98, 105, 33, 65, 109, 120, 111, 100}), authToken);
                }

                connection.connect();
                sendRequest(connection);
                // The break still runs finally, so the connection is disconnected after a
                // successful attempt too.
                break;
            } catch (Exception ex) {
                Logger.e(tag, decrypt_string.decrypt(new int[]{47810, 132, 163, 171, 174, 167, 166, 226, 182, 173, 226, 166, 173, 181, 172, 174, 173, 163, 166, 226, 161, 173, 172, 164, 171, 165, 183, 176, 163, 182, 171, 173, 172}), ex);
                // Every caught Exception is recorded in the store before the retry decision.
                configStore.error(ex.getMessage());

                // Example: at i=0 a retryable failure waits 60000 ms; at i=1 it waits 300000 ms;
                // at i=2 the check 2 < maxRetries is false, so the loop ends after three attempts.
                if (!(i < maxRetries && isRetryable(ex))) {
                    break;
                }

                try {
                    int delay = getRetryDelay(i);
                    Logger.d(tag, decrypt_string.decrypt(new int[]{19409, 159, 180, 169, 165, 241, 163, 180, 165, 163, 168, 241, 184, 191, 241}) + delay + decrypt_string.decrypt(new int[]{26204, 124, 49, 47}));
                    Thread.sleep(delay);
                } catch (InterruptedException ie) {
                    Logger.e(tag, decrypt_string.decrypt(new int[]{46919, 19, 47, 53, 34, 38, 35, 103, 46, 41, 51, 34, 53, 53, 50, 55, 51, 34, 35, 103, 48, 47, 46, 43, 34, 103, 52, 43, 34, 34, 55, 46, 41, 32, 125, 103}), ie);
                    // Restores the interrupt flag; the loop still moves on to the next attempt,
                    // skipping the rest of the delay.
                    Thread.currentThread().interrupt();
                }
            } catch (Throwable t) {
                // Errors that are not Exceptions go to CrashReporter; with no break here, the loop
                // goes straight to the next attempt without waiting.
                Logger.e(tag, decrypt_string.decrypt(new int[]{16652, 79, 109, 121, 107, 100, 120, 44, 105, 116, 111, 105, 124, 120, 101, 99, 98}), t);
                new CrashReporter().caughtException(t);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
