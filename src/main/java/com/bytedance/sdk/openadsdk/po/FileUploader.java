/*
 * Sends one file plus optional string fields to a URL in a single HTTPS POST and reports the
 * result through a Callback. upload opens the connection, applies the caller's headers, and
 * installs a socket factory built from the platform's default trust store. It then streams a
 * boundary-delimited body: the file part with its headers, the file bytes copied by FileUtils, one
 * part per usable data entry through writeField, and a closing boundary. readResponse then reads
 * the reply and chooses onSuccess or onFailure by status code. Each call creates its own
 * connection and a fresh random boundary, so calls share no state.
 */
package com.bytedance.sdk.openadsdk.po;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.helper.FileUtils;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class FileUploader {

    /**
     * Request properties must all be set before connect, and the body must be fully written and
     * closed before readResponse asks for the status.
     */
    public void upload(String uploadUrl, File file, Map<String, String> data, Callback callback, Map<String, String> header) {
        HttpsURLConnection connection = null;
        DataOutputStream ds = null;

        try {
            URL url = new URL(uploadUrl);
            connection = (HttpsURLConnection)url.openConnection();
            connection.setRequestMethod("POST");
            // Both timeouts are in milliseconds: 20 seconds to read and 10 seconds to connect.
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(10000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // A random UUID per request makes it unlikely that the file or field contents contain
            // the delimiter text.
            String BOUNDARY = UUID.randomUUID().toString();

            if (header != null) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // This header is set after the caller's headers, so a caller entry with the same name
            // is replaced. Its value ends with the boundary, which tells the receiver how the body
            // is split.
            connection.setRequestProperty(decrypt_string.decrypt(new int[]{18363, 248, 212, 213, 207, 222, 213, 207, 150, 239, 194, 203, 222}),
                    decrypt_string.decrypt(new int[]{24654, 35, 59, 34, 58, 39, 62, 47, 60, 58, 97, 40, 33, 60, 35, 99, 42, 47, 58, 47, 117, 44, 33, 59, 32, 42, 47, 60, 55, 115}) + BOUNDARY);
            // If createSocketFactory throws, its RuntimeException reaches the outer catch and the
            // caller gets onFailure with -1.
            SSLSocketFactory socketFactory = createSocketFactory(createTrustManager());
            connection.setSSLSocketFactory(socketFactory);
            // Opening the connection at this point fixes the headers. Setting a request property
            // after connect throws IllegalStateException.
            connection.connect();

            ds = new DataOutputStream(connection.getOutputStream());
            ds.writeBytes(decrypt_string.decrypt(new int[]{21106, 95, 95}) + BOUNDARY + decrypt_string.decrypt(new int[]{1379, 110, 105}));
            ds.writeBytes(decrypt_string.decrypt(new int[]{7858, 241, 221, 220, 198, 215, 220, 198, 159, 246, 219, 193, 194, 221, 193, 219, 198, 219, 221, 220, 136, 146, 212, 221, 192, 223, 159, 214, 211, 198, 211, 137, 146, 220, 211, 223, 215, 143, 144, 222, 221, 213, 244, 219, 222, 215, 144, 137, 146, 212, 219, 222, 215, 220, 211, 223, 215, 143, 144}) + file.getName() + decrypt_string.decrypt(new int[]{40274, 112}) + decrypt_string.decrypt(new int[]{1379, 110, 105}));
            ds.writeBytes(decrypt_string.decrypt(new int[]{40469, 86, 122, 123, 97, 112, 123, 97, 56, 65, 108, 101, 112, 47, 53, 120, 96, 121, 97, 124, 101, 116, 103, 97, 58, 115, 122, 103, 120, 56, 113, 116, 97, 116}) + decrypt_string.decrypt(new int[]{1379, 110, 105}));
            ds.writeBytes(decrypt_string.decrypt(new int[]{30200, 187, 151, 150, 140, 157, 150, 140, 213, 180, 157, 150, 159, 140, 144, 194, 216}) + file.length() + decrypt_string.decrypt(new int[]{1379, 110, 105}) + decrypt_string.decrypt(new int[]{1379, 110, 105}));
            // Pushes the part headers out before FileUtils.copyFile writes the file's bytes to the
            // same stream.
            ds.flush();
            FileUtils.copyFile(ds, file);
            // Separates the end of the file content from the first field part or the closing
            // boundary.
            ds.writeBytes(decrypt_string.decrypt(new int[]{1379, 110, 105}));

            if (data != null) {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();

                    // Entries with a null key or a null value are skipped silently. Empty strings
                    // are still written as parts.
                    if (value == null || key == null) {
                        continue;
                    }

                    writeField(ds, key, value, BOUNDARY);
                }
            }

            // The closing delimiter wraps the boundary in the same prefix on both sides, which
            // marks it as the final one.
            ds.writeBytes(decrypt_string.decrypt(new int[]{21106, 95, 95}) + BOUNDARY + decrypt_string.decrypt(new int[]{21106, 95, 95}) + decrypt_string.decrypt(new int[]{1379, 110, 105}));
            ds.flush();
            ds.close();
            readResponse(connection, callback);
        } catch (Throwable e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{34895, 7, 59, 59, 63, 60}), e);
            if (callback != null) {
                callback.onFailure(-1, e.getMessage());
            }
        } finally {
            // Runs on success and on failure alike, so the connection is always released.
            if (connection != null) {
                connection.disconnect();
            }
            FileUtils.closeQuietly(ds);
        }
    }

    /**
     * Writes one text part in a single writeBytes call, in this order: a separator, the boundary
     * between fixed pieces, a fixed piece carrying the key, a fixed piece carrying value.length(),
     * two separators, the value, and a final separator.
     */
    private void writeField(DataOutputStream ds, String key, String value, String boundary) throws IOException {
        ds.writeBytes(decrypt_string.decrypt(new int[]{22203, 182, 177}) +
                decrypt_string.decrypt(new int[]{35825, 220, 220}) + boundary + decrypt_string.decrypt(new int[]{22203, 182, 177}) +
                decrypt_string.decrypt(new int[]{44323, 96, 76, 77, 87, 70, 77, 87, 14, 103, 74, 80, 83, 76, 80, 74, 87, 74, 76, 77, 25, 3, 69, 76, 81, 78, 14, 71, 66, 87, 66, 24, 3, 77, 66, 78, 70, 30, 1}) + key + decrypt_string.decrypt(new int[]{2365, 31, 6}) +
                decrypt_string.decrypt(new int[]{22203, 182, 177}) + decrypt_string.decrypt(new int[]{22430, 221, 241, 240, 234, 251, 240, 234, 179, 210, 251, 240, 249, 234, 246, 164, 190}) + value.length() + decrypt_string.decrypt(new int[]{22203, 182, 177}) + decrypt_string.decrypt(new int[]{22203, 182, 177})
                + value + decrypt_string.decrypt(new int[]{22203, 182, 177}));
    }

    /**
     * Only a status of exactly 200 counts as success. For example, 201 or 204 goes to onFailure
     * with that code. For 400 and above the error stream is read instead. If that stream is null,
     * the body passed on is empty.
     */
    private void readResponse(HttpURLConnection connection, Callback callback) throws IOException {
        int statusCode = connection.getResponseCode();
        InputStream inputStream = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        BufferedReader reader = inputStream == null ? null : new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;

        // readLine strips line terminators, so a multi-line body arrives as one joined string.
        while (reader != null && (line = reader.readLine()) != null) {
            sb.append(line);
        }

        if (statusCode == 200) {
            if (callback != null) {
                callback.onSuccess(sb.toString());
            }
        } else {
            if (callback != null) {
                callback.onFailure(statusCode, sb.toString());
            }
        }
    }

    /**
     * onSuccess receives the response body for status 200. onFailure receives either the HTTP
     * status with the body, or -1 with the exception message when upload threw.
     */
    public interface Callback {
        void onSuccess(String body);

        void onFailure(int code, String msg);
    }

    /**
     * Uses the default algorithm. Passing a null KeyStore makes the factory use the system's
     * default trust anchors. Only a result of exactly one X509TrustManager is accepted. Any other
     * result throws IllegalStateException, which the catch logs, and the method then returns null.
     */
    private static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                return (X509TrustManager) trustManagers[0];
            } else {
                throw new IllegalStateException(decrypt_string.decrypt(new int[]{54408, 221, 230, 237, 240, 248, 237, 235, 252, 237, 236, 168, 236, 237, 238, 233, 253, 228, 252, 168, 252, 250, 253, 251, 252, 168, 229, 233, 230, 233, 239, 237, 250, 251, 178}) + Arrays.toString(trustManagers));
            }
        } catch (Throwable e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{58865, 185, 133, 133, 129, 130}), new Object[]{e});
        }
        return null;
    }

    /**
     * A null key-manager array means no client certificate is offered. A null SecureRandom lets
     * the platform pick its default. Any failure is rethrown wrapped in a RuntimeException.
     */
    private static SSLSocketFactory createSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance(decrypt_string.decrypt(new int[]{6921, 93, 69, 90}));
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Throwable e) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{33619, 29, 60, 115, 0, 42, 32, 39, 54, 62, 115, 7, 31, 0}), e);
        }
    }
}
