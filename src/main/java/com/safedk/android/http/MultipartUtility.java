package com.safedk.android.http;

import com.common.decrypt_string;
import com.safedk.android.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This utility class provides an abstraction layer for sending multipart HTTP
 * requests to a web server.
 *
 */
public class MultipartUtility {
    private static final String TAG = "MultipartUtility";

    /**
     * Fixed for the lifetime of the instance; the header, every part delimiter and the closing
     * delimiter must all use this same value, or the server cannot split the body.
     */
    private final String boundary;
    private String charset;
    private static final String CRLF = "\r\n"; // Line separator required by multipart/form-data.
    private HttpConnection connection;
    private OutputStream outputStream;
    private PrintWriter writer;
    private int responseCode = 0;

    /**
     * This constructor opens a connection for a multipart request with the
     * given request method, headers and timeouts.
     *
     * @param charset charset of the request body
     * @throws IOException if the connection cannot be opened
     */
    public MultipartUtility(String requestMethod, String url, String charset, int timeOut, Map<String, String> headers)
            throws IOException {
        this.charset = charset;
        // creates a boundary string based on the current time, to separate
        // different parts of the requests
        boundary = decrypt_string.decrypt(new int[]{39429,71,74,80,75,65,68,87,92,40,71,74,80,75,65,68,87,92}) + System.currentTimeMillis() + decrypt_string.decrypt(new int[]{60643,161,172,182,173,167,162,177,186});
        connection = new HttpConnection(new URL(url).openConnection());
        connection.setRequestMethod(requestMethod);
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        // The header value ends with the boundary, so it must stay identical to what addFormField,
        // addFilePart and finish write.
        connection.setRequestHeader(decrypt_string.decrypt(new int[]{8721,82,126,127,101,116,127,101,60,69,104,97,116}), decrypt_string.decrypt(new int[]{7445,120,96,121,97,124,101,116,103,97,58,115,122,103,120,56,113,116,97,116,46,53,119,122,96,123,113,116,103,108,40}) + boundary);
        connection.setRequestHeader(decrypt_string.decrypt(new int[]{39351,226,196,210,197,154,246,208,210,217,195}), decrypt_string.decrypt(new int[]{62830,61,15,8,11,42,37,67,45,2,7,11,0,26,67,44,28,15,0,10,61,15,8,11,26,23}));

        connection.setRequestHeader(decrypt_string.decrypt(new int[]{4056,153,187,187,189,168,172,245,157,182,187,183,188,177,182,191})
                , decrypt_string.decrypt(new int[]{63130,253,224,243,234,182,254,255,252,246,251,238,255}));
        // Caller headers are applied after the defaults, so a caller key equal to one set above
        // replaces it. A null map throws NullPointerException.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestHeader(entry.getKey(), entry.getValue());
        }
        connection.setConnectTimeout(timeOut);
        connection.setReadTimeout(timeOut);
        // Opening the output stream connects, so the method, headers and timeouts must all be set
        // before this call; request properties cannot be changed afterwards.
        outputStream = connection.getOutputStream();
        // With autoFlush, PrintWriter flushes only on println, printf and format, not on append,
        // so every method below calls flush itself.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset),
                true);
    }

    /**
     * Adds a form field to the request
     *
     * @param name  field name
     * @param value field value
     */
    public void addFormField(String name, String value) {
        String lineEnd = decrypt_string.decrypt(new int[]{21128,133,130});
        writer.append(decrypt_string.decrypt(new int[]{43632,93,93}) + boundary).append(lineEnd);
        writer.append(decrypt_string.decrypt(new int[]{47378,81,125,124,102,119,124,102,63,86,123,97,98,125,97,123,102,123,125,124,40,50,116,125,96,127,63,118,115,102,115,41,50,124,115,127,119,47,48}) + name + decrypt_string.decrypt(new int[]{52566,116})).append(lineEnd);
        writer.append(decrypt_string.decrypt(new int[]{41284,7,43,42,48,33,42,48,105,16,61,52,33,126,100,48,33,60,48,107,52,40,37,45,42,127,100,39,44,37,54,55,33,48,121}) + charset).append(lineEnd);
        writer.append(lineEnd);
        // The value is written as is; a null value is written as the text "null".
        writer.append(value).append(lineEnd);
        writer.flush();
    }

    /**
     * Adds a upload file section to the request
     *
     * @param fieldName  form field name
     * @param uploadFile a File to be uploaded
     * @throws IOException if the file cannot be read or written
     */
    public void addFilePart(String fieldName, File uploadFile)
            throws IOException {
        String fileName = uploadFile.getName();
        String lineEnd = decrypt_string.decrypt(new int[]{45446,139,140});
        writer.append(decrypt_string.decrypt(new int[]{10203,246,246}) + boundary).append(lineEnd);
        writer.append(decrypt_string.decrypt(new int[]{18550,53,25,24,2,19,24,2,91,50,31,5,6,25,5,31,2,31,25,24,76,86,16,25,4,27,91,18,23,2,23,77,86,24,23,27,19,75,84}) + fieldName
                + decrypt_string.decrypt(new int[]{22888,74,83,72,14,1,4,13,6,9,5,13,85,74}) + fileName + decrypt_string.decrypt(new int[]{63466,200})).append(lineEnd);
        writer.append(decrypt_string.decrypt(new int[]{22845,126,82,83,73,88,83,73,16,105,68,77,88,7,29,92,77,77,81,84,94,92,73,84,82,83,18,82,94,73,88,73,16,78,73,79,88,92,80})).append(lineEnd);
        writer.append(lineEnd);
        // Text still buffered in the writer must reach the stream before the raw file bytes;
        // otherwise the part headers would land after the file content.
        writer.flush();
        FileInputStream inputStream = new FileInputStream(uploadFile);
        byte[] buffer = new byte[4096];
        int bytesRead = -1;
        // A 10000 byte file is copied in writes of 4096, 4096 and 1808 bytes.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }
        outputStream.flush();
        inputStream.close();

        // Ends the file part so the next delimiter starts on its own line.
        writer.append(lineEnd);
        writer.flush();
    }

    /**
     * Adds a header field to the request.
     *
     * @param name  - name of the header field
     * @param value - value of the header field
     */
    public void addHeader(String name, String value) {
        // The connection is already open, so this writes a line into the body rather than a real
        // request header. It only makes sense between parts.
        writer.append(name + decrypt_string.decrypt(new int[]{1480,242,232}) + value).append(decrypt_string.decrypt(new int[]{13588,25,30}));
        writer.flush();
    }

    /**
     * Completes the request and receives response from the server.
     *
     * @return a list of Strings as response in case the server returned
     * a 2xx status, otherwise an exception is thrown.
     * @throws IOException if the request fails or the server returns another status
     */
    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<String>();
        String lineEnd = decrypt_string.decrypt(new int[]{35400,69,66});
        // The closing delimiter has the boundary wrapped on both sides by the same marker. Nothing
        // can be added after this, because the writer is closed below.
        writer.append(lineEnd).flush();
        String boundaryDelimiter = decrypt_string.decrypt(new int[]{16534,187,187});
        writer.append(boundaryDelimiter + boundary + boundaryDelimiter)
                .append(lineEnd);
        // Closing the writer also closes the output stream and completes the request body; the
        // status is read only after this.
        writer.close();

        // checks server's status code first
        responseCode = connection.getResponseCode();

        String logTag = decrypt_string.decrypt(new int[]{46961,60,4,29,5,24,1,16,3,5,36,5,24,29,24,5,8});
        Logger.d(logTag, decrypt_string.decrypt(new int[]{62101,199,240,230,229,250,251,230,240,181,246,250,241,240,181,168,181}) + responseCode);
        // Only 2xx statuses return a body. Each line is stored without its terminator.
        if (responseCode >= 200 && responseCode < 300) {
            // The response is decoded with the platform default charset, not the request charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
            reader.close();
            connection.disconnect();
        } else {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    connection.getErrorStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            Logger.e(logTag,decrypt_string.decrypt(new int[]{64889,60,11,11,22,11,89,20,28,10,10,24,30,28,67,89}) + sb);
            // Every non-2xx status throws, but responseCode is already stored, so getResponseCode
            // still reports it.
            throw new IOException(decrypt_string.decrypt(new int[]{1660,47,25,14,10,25,14,92,14,25,8,9,14,18,25,24,92,18,19,18,81,51,55,92,15,8,29,8,9,15,70,92}) + responseCode);
        }
        return response;
    }

    /**
     * Gets the HTTP response code
     *
     * @return int value of the response code
     */
    public int getResponseCode() {
        // Stays 0 until finish has read the status.
        return responseCode;
    }
}
