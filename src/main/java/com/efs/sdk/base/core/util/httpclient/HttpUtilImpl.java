/*
 * Implements IHttpUtil on HttpURLConnection as one shared instance, offering a retried GET, a
 * raw-byte POST and a multipart-style POST of either a byte array or a file. Every request builds
 * its connection through openConnection2, reads status and body through readResponse, and releases
 * the connection in a finally block through disconnectQuietly. Failures are caught rather than
 * thrown: a socket timeout is recorded as HTTP code -3, an unknown host as -2, and any other error
 * is only logged. Apart from the early return for an empty upload in sendRequest, the requested
 * URL is set on the returned response.
 */
package com.efs.sdk.base.core.util.httpclient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.efs.sdk.base.core.util.FileUtil;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.http.IHttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;

/**
 * 该类中所有的异常均被捕获，不会主动抛出
 */
public final class HttpUtilImpl implements IHttpUtil {

    /**
     * Delegates to the holder class, so the instance is created when InstanceHolder is first
     * initialized, which the JVM does lazily and thread-safely on first access.
     */
    public static HttpUtilImpl getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        private static final HttpUtilImpl instance = new HttpUtilImpl();

        public static HttpUtilImpl getInstance() {
            return instance;
        }
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private HttpUtilImpl(){
    }

    @NonNull
    @Override
    public HttpResponse get(String urlStr, Map<String, String> headers) {
        // These decoded fragments and the tag are rebuilt on every call and only feed the Log.e
        // calls below.
        String messageSuffix = decrypt_string.decrypt(new int[]{50823, 160, 167, 226, 245, 245, 232, 245});
        String messagePrefix = decrypt_string.decrypt(new int[]{60091, 220, 222, 207, 155, 201, 222, 202, 206, 222,
                200, 207, 155, 156});
        String tag = decrypt_string.decrypt(new int[]{10861, 8, 11, 30, 67, 24, 25, 4, 1, 67, 5, 25, 25, 29});
        HttpResponse httpResponse = new HttpResponse();
        // Makes up to three attempts and breaks after the first attempt whose connect and
        // readResponse finish without throwing. httpResponse is reused across attempts. A timeout
        // or unknown-host failure overwrites its code, but a generic failure keeps whatever code
        // an earlier attempt left.
        for (int i = 0; i < 3; i++) {
            HttpURLConnection connection = null;
            try {
                connection = openConnection2(urlStr, headers);
                connection.setRequestMethod("GET");
                // openConnection2 enabled output, but GET sends no body, so output is switched off
                // here before connect.
                connection.setDoOutput(false);

                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty(
                        decrypt_string.decrypt(new int[]{36231, 196, 232, 233, 233, 226, 228, 243, 238, 232, 233}),
                        decrypt_string.decrypt(new int[]{46687, 60, 51, 48, 44, 58}));

                connection.connect();

                // readResponse catches its own errors, so an HTTP error status still reaches the
                // break and is not retried.
                httpResponse = readResponse(connection);
                break;
            } catch (SocketTimeoutException timeoutException) {
                // -3 tells callers the request timed out; the loop then tries again until three
                // attempts are used.
                httpResponse.setHttpCode(-3);
                Log.e(tag, decrypt_string.decrypt(new int[]{29902, 190, 161, 189, 186, 238, 168, 167, 162, 171, 238,
                        233}) + urlStr + messageSuffix, timeoutException);
            } catch (UnknownHostException unknownHostException) {
                httpResponse.setHttpCode(-2);
                Log.e(tag, messagePrefix + urlStr +
                        decrypt_string.decrypt(new int[]{29224, 15, 8, 77, 90, 90, 71, 90, 101668, 8, 69, 73, 81, 74,
                                77, 8, 70, 77, 92, 95, 71, 90, 67, 8, 65, 91, 8, 76, 65, 91, 75, 71, 70, 70, 77, 75,
                                92}), unknownHostException);
            } catch (Throwable e) {
                Log.e(tag, messagePrefix + urlStr + messageSuffix, e);
            } finally {
                // Runs after every attempt, including the successful one, by which point
                // readResponse has already read the whole body.
                disconnectQuietly(connection);
            }
        }
        // The URL is set after the loop, so it appears even when all three attempts failed.
        httpResponse.setReqUrl(urlStr);
        return httpResponse;
    }

    @NonNull
    @Override
    public HttpResponse post(@NonNull String urlStr, @Nullable Map<String, String> headers, @NonNull File file) {
        // Sends the file through sendRequest with no byte payload, so the file branch of the
        // multipart body is used.
        return sendRequest(urlStr, headers, file, null);
    }

    @NonNull
    @Override
    public HttpResponse post(@NonNull String urlStr, @Nullable Map<String, String> headers, @NonNull byte[] data) {
        String messageSuffix = decrypt_string.decrypt(new int[]{24434, 85, 82, 23, 0, 0, 29, 0});
        String tag = decrypt_string.decrypt(new int[]{34829, 104, 107, 126, 35, 120, 121, 100, 97, 35, 101, 121, 121,
                125});
        // Returned unchanged if the request fails before readResponse, carrying only a -3 or -2
        // code or its default code.
        HttpResponse postResponse = new HttpResponse();

        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        // Makes a single attempt; unlike get, there is no retry loop.
        try {
            connection = openConnection2(urlStr, headers);
            connection.setRequestMethod("POST");
            connection.setRequestProperty(
                    decrypt_string.decrypt(new int[]{65173, 214, 250, 251, 251, 240, 246, 225, 252, 250, 251}),
                    decrypt_string.decrypt(new int[]{19279, 44, 35, 32, 60, 42}));

            outputStream = connection.getOutputStream();
            // The body is the raw array with no multipart framing around it.
            outputStream.write(data);

            postResponse = readResponse(connection);
        } catch (SocketTimeoutException timeoutException) {
            postResponse.setHttpCode(-3);
            Log.e(tag, decrypt_string.decrypt(new int[]{49453, 93, 66, 94, 89, 13, 75, 68, 65, 72, 13, 10}) + urlStr
                    + messageSuffix, timeoutException);
        } catch (UnknownHostException unknownHostException) {
            postResponse.setHttpCode(-2);
            Log.e(tag, decrypt_string.decrypt(new int[]{17169, 97, 126, 98, 101, 49, 117, 112, 101, 112, 49, 101, 126,
                    49, 54}) + urlStr +
                    decrypt_string.decrypt(new int[]{31685, 226, 229, 160, 183, 183, 170, 183, 99529, 229, 168, 164,
                            188, 167, 160, 229, 171, 160, 177, 178, 170, 183, 174, 229, 172, 182, 229, 161, 172, 182,
                            166, 170, 171, 171, 160, 166, 177}), unknownHostException);
        } catch (Throwable e) {
            Log.e(tag, decrypt_string.decrypt(new int[]{55249, 161, 190, 162, 165, 241, 181, 176, 165, 176, 241, 246})
                    + urlStr + messageSuffix, e);
        } finally {
            // Here the stream is closed before disconnecting, the reverse of the order used in
            // sendRequest.
            FileUtil.safeClose(outputStream);
            disconnectQuietly(connection);
        }
        postResponse.setReqUrl(urlStr);
        return postResponse;
    }

    @NonNull
    @Override
    public HttpResponse postAsFile(String urlStr, Map<String, String> headers, byte[] data) {
        // Sends in-memory bytes as a file part through sendRequest, using the same framing as the
        // File overload of post.
        return sendRequest(urlStr, headers, null, data);
    }

    /**
     * Opens the URL, applies a 15 s connect timeout and a 10 s read timeout, enables input and
     * output, turns off caching and copies every header entry. A null header map is treated as
     * empty, and callers set the request method.
     */
    private static HttpURLConnection openConnection2(String urlStr, Map<String, String> headers) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // set connect and read timeout
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(10000);

        // allow input & output
        connection.setDoInput(true);
        connection.setDoOutput(true);
        // don't use cache
        connection.setUseCaches(false);

        Map<String, String> requestProperties = headers == null ? Collections.<String, String>emptyMap() : headers;
        for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
            // setRequestProperty replaces any earlier value, so a caller header is overwritten if
            // the calling method later sets the same name.
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return connection;
    }

    /**
     * Tolerates null: it disconnects, then fetches and closes the input stream, ignoring any
     * exception. This lets it run in finally blocks whether or not the request got as far as a
     * response.
     */
    private static void disconnectQuietly(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
            try {
                FileUtil.safeClose(connection.getInputStream());
            } catch (Throwable ignored) {
                // ignore
            }
        }
    }

    /**
     * Writes a multipart-style body by hand: a fixed opening string, a part header, a separator,
     * the payload, another separator and a closing string, then reads the response. A non-null
     * data array takes precedence over file.
     */
    @NonNull
    private static HttpResponse sendRequest(@NonNull String urlStr,
                                            @Nullable Map<String, String> headers,
                                            @Nullable File file,
                                            @Nullable byte[] data) {
        String messageSuffix = decrypt_string.decrypt(new int[]{46161, 118, 113, 52, 35, 35, 62, 35});
        String messagePrefix = decrypt_string.decrypt(new int[]{19475, 99, 124, 96, 103, 51, 117, 122, 127, 118, 51,
                52});
        String tag = decrypt_string.decrypt(new int[]{49290, 239, 236, 249, 164, 255, 254, 227, 230, 164, 226, 254,
                254, 250});
        HttpResponse postResponse = new HttpResponse();

        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        DataOutputStream dos = null;
        FileInputStream fis = null;
        try {
            connection = openConnection2(urlStr, headers);
            connection.setRequestMethod("POST");
            connection.setRequestProperty(
                    decrypt_string.decrypt(new int[]{29835, 200, 228, 229, 229, 238, 232, 255, 226, 228, 229}),
                    decrypt_string.decrypt(new int[]{2577, 114, 125, 126, 98, 116}));
            connection.setRequestProperty(
                    decrypt_string.decrypt(new int[]{834, 1, 45, 44, 54, 39, 44, 54, 111, 22, 59, 50, 39}),
                    decrypt_string.decrypt(new int[]{36190, 51, 43, 50, 42, 55, 46, 63, 44, 42, 113, 56, 49, 44, 51,
                            115, 58, 63, 42, 63, 101, 60, 49, 43, 48, 58, 63, 44, 39, 99, 115, 115, 115, 115, 9, 59,
                            60, 21, 55, 42, 24, 49, 44, 51, 28, 49, 43, 48, 58, 63, 44, 39, 14, 110, 12, 56, 36, 50,
                            56, 109, 108, 55, 12, 49, 19, 54, 51, 60}));
            outputStream = connection.getOutputStream();
            // DataOutputStream.writeBytes writes only the low byte of each char. The decoded
            // strings and file.getName() therefore go out one byte per character, and characters
            // outside Latin-1 in a file name lose their high byte.
            dos = new DataOutputStream(outputStream);
            String separator = decrypt_string.decrypt(new int[]{18568, 133, 130});
            dos.writeBytes(decrypt_string.decrypt(new int[]{40880, 157, 157, 157, 157, 157, 157, 231, 213, 210, 251,
                    217, 196, 246, 223, 194, 221, 242, 223, 197, 222, 212, 209, 194, 201, 224, 128, 226, 214, 202,
                    220, 214, 131, 130, 217, 226, 223, 253, 216, 221, 210, 189, 186}));
            // If data is null and file is null or missing, the try block returns a fresh response
            // at once. The finally block still disconnects, but setReqUrl is skipped, so that
            // response has no URL.
            if ((data != null) ||
                    (file != null && file.exists())) {
                if (data != null) {
                    dos.writeBytes(decrypt_string.decrypt(new int[]{4468, 55, 27, 26, 0, 17, 26, 0, 89, 48, 29, 7, 4,
                            27, 7, 29, 0, 29, 27, 26, 78, 84, 18, 27, 6, 25, 89, 16, 21, 0, 21, 79, 26, 21, 25, 17,
                            73, 86, 18, 29, 24, 17, 86, 79, 18, 29, 24, 17, 26, 21, 25, 17, 73, 86, 18, 86, 121,
                            126}));
                    dos.writeBytes(separator);
                    dos.write(data, 0, data.length);
                } else {
                    // The file's part header embeds file.getName() between two fixed decoded
                    // pieces.
                    dos.writeBytes(decrypt_string.decrypt(new int[]{32300, 111, 67, 66, 88, 73, 66, 88, 1, 104, 69,
                            95, 92, 67, 95, 69, 88, 69, 67, 66, 22, 12, 74, 67, 94, 65, 1, 72, 77, 88, 77, 23, 66, 77,
                            65, 73, 17, 14, 74, 69, 64, 73, 14, 23, 74, 69, 64, 73, 66, 77, 65, 73, 17, 14})
                            + file.getName() + decrypt_string.decrypt(new int[]{57390, 12, 35, 36}));
                    dos.writeBytes(separator);
                    fis = new FileInputStream(file);
                    // Copies the file in 4096-byte chunks so it is never held whole in memory;
                    // read returns -1 at end of file.
                    byte[] buffer = new byte[4096];
                    int count;
                    while ((count = fis.read(buffer)) != -1) {
                        dos.write(buffer, 0, count);
                    }
                }
            } else {
                // nothing to upload
                return postResponse;
            }
            // The closing separator and terminator follow whichever payload was written.
            dos.writeBytes(separator);
            dos.writeBytes(decrypt_string.decrypt(new int[]{29235, 30, 30, 30, 30, 30, 30, 100, 86, 81, 120, 90, 71,
                    117, 92, 65, 94, 113, 92, 70, 93, 87, 82, 65, 74, 99, 3, 97, 85, 73, 95, 85, 0, 1, 90, 97, 92,
                    126, 91, 94, 81, 30, 30, 62, 57}));

            // readResponse asks for the response code, which finishes sending the body written
            // above.
            postResponse = readResponse(connection);
        } catch (SocketTimeoutException timeoutException) {
            postResponse.setHttpCode(-3);
            Log.e(tag, messagePrefix + urlStr + messageSuffix, timeoutException);
        } catch (UnknownHostException unknownHostException) {
            postResponse.setHttpCode(-2);
            Log.e(tag, messagePrefix + urlStr +
                    decrypt_string.decrypt(new int[]{13068, 43, 44, 105, 126, 126, 99, 126, 117760, 44, 97, 109, 117,
                            110, 105, 44, 98, 105, 120, 123, 99, 126, 103, 44, 101, 127, 44, 104, 101, 127, 111, 99,
                            98, 98, 105, 111, 120}), unknownHostException);
        } catch (Throwable e) {
            Log.e(tag, messagePrefix + urlStr + messageSuffix, e);
        } finally {
            // Disconnect runs before the streams are closed. dos wraps outputStream, so both
            // closes reach the same underlying stream, and fis is non-null only on the file
            // branch.
            disconnectQuietly(connection);

            FileUtil.safeClose(outputStream);
            FileUtil.safeClose(dos);
            FileUtil.safeClose(fis);
        }
        postResponse.setReqUrl(urlStr);
        return postResponse;
    }

    /**
     * Fills a new HttpResponse with status and body; a null connection yields an empty response.
     */
    private static HttpResponse readResponse(HttpURLConnection connection) {
        HttpResponse result = new HttpResponse();
        if (connection == null) {
            return result;
        }
        InputStream inputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            // The status is stored first, so it survives when getInputStream throws.
            // HttpURLConnection does this for error statuses such as 404, so such responses carry
            // a code but no data.
            result.setHttpCode(connection.getResponseCode());

            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int length;
            // available() only sizes the buffer; the loop reads until -1 regardless, so a zero
            // estimate still collects the whole body.
            baos = new ByteArrayOutputStream(inputStream.available());
            while ((length = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
            // toString decodes the bytes with the platform default charset, not one taken from the
            // response headers.
            result.data = baos.toString();
        } catch (Throwable e) {
            Log.e(decrypt_string.decrypt(new int[]{28292, 225, 226, 247, 170, 241, 240, 237, 232, 170, 236, 240, 240,
                    244}), decrypt_string.decrypt(new int[]{34996, 211, 209, 192, 148, 198, 209, 199, 196, 219, 218,
                    199, 209, 148, 209, 198, 198, 219, 198}), e);
        } finally {
            // Both streams are closed whether reading succeeded or not; disconnectQuietly in the
            // callers later closes the connection's input stream again.
            FileUtil.safeClose(inputStream);
            FileUtil.safeClose(baos);
        }

        return result;
    }
}
