/*
 * Buffers response streams whose content type looks textual, so their size and optionally their
 * body can be recorded on the NetRecord for the URL. The caller then gets an in-memory stream with
 * the same raw bytes, so it still reads the full response. Non-text responses pass through
 * untouched with bodySize 0. getBodySize separately measures a payload by reading all of its
 * bytes.
 */
package com.efs.sdk.net.model.handler;

import com.common.decrypt_string;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.net.NetManager;
import com.efs.sdk.net.model.NetRecord;
import com.efs.sdk.net.model.NetRecordManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class ResponseHandler {
    public Map<String, Long> sizeMap = new HashMap<>();

    /**
     * Returns 0 when readBytes yields null or fails with IOException or OutOfMemoryError.
     */
    public static long getBodySize(HttpInterceptor.Payload response) {
        try {
            byte[] bytes = response.readBytes();
            if (bytes != null) {
                return bytes.length;
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static InputStream interceptStream(String url, String contentType, String contentEncoding, InputStream inputStream) {
        String tag = decrypt_string.decrypt(new int[]{57920, 14, 37, 52, 20, 50, 33, 35, 37, 109, 9, 46, 52, 37, 50, 35,
                37, 48, 52, 47, 50});
        Log.i(tag, decrypt_string.decrypt(new int[]{42722, 145, 131, 148, 135, 194, 139, 140, 150, 135, 144, 146, 144, 135,
                150, 194, 144, 135, 145, 146, 141, 140, 145, 135, 194, 145, 150, 144, 135, 131, 143}));
        // This is the record registered for this url. contentType is stored first because readBody
        // checks it later.
        NetRecord record = NetRecordManager.getInstance().getRecord(url);
        record.contentType = contentType;
        // A null contentType counts as non-text. Otherwise a substring match on either of two
        // markers decides.
        boolean isText = contentType != null && (contentType.contains(decrypt_string.decrypt(new int[]{59735, 35, 50, 47, 35})) || contentType.contains(decrypt_string.decrypt(new int[]{5636, 110, 119, 107, 106})));
        if (!isText) {
            record.bodySize = 0L;
            return inputStream;
        }
        // The whole body is buffered in memory, which consumes the original stream. The caller
        // must read the returned stream instead.
        ByteArrayOutputStream readBody = readBody(inputStream, record, contentEncoding);
        // The returned stream holds the raw, still-encoded bytes, not the decoded text.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(readBody.toByteArray());
        try {
            readBody.close();
        } catch (IOException e) {
            Log.e(tag, decrypt_string.decrypt(new int[]{20267, 88, 74, 93, 78, 11, 66, 69, 95, 78, 89, 91, 89, 78, 95,
                    11, 89, 78, 88, 91, 68, 69, 88, 78, 11, 88, 95, 89, 78, 74, 70, 7, 11, 78, 11, 66, 88, 11}) + e);
        }
        return byteArrayInputStream;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks. It then decodes a second copy as text,
     * gunzipping when contentEncoding equals one specific value, so the recorded size reflects the
     * decoded text.
     */
    private static ByteArrayOutputStream readBody(InputStream inputStream, NetRecord netRecord, String contentEncoding) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            // Calling equals on the constant means a null contentEncoding simply picks the plain
            // reader.
            BufferedReader bufferedReader = decrypt_string.decrypt(new int[]{58585, 190, 163, 176, 169}).equals(contentEncoding) ? new BufferedReader(new InputStreamReader(new GZIPInputStream(byteArrayInputStream))) : new BufferedReader(new InputStreamReader(byteArrayInputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Each line gets "\n" appended. This normalises line endings and adds a trailing
                // newline: "a\r\nb" becomes "a\nb\n", which is 4 bytes.
                sb.append(readLine + "\n");
            }
            String content = sb.toString();
            // capturing the body is optional; errors here are ignored
            try {
                if (NetManager.getNetConfigManager().getNetResponseBodyCollectState()) {
                    // Both this getBytes and the InputStreamReader above use the platform default
                    // charset.
                    int length = content.getBytes().length;
                    String bodyType = decrypt_string.decrypt(new int[]{7733, 84, 69, 69, 89, 92, 86, 84, 65, 92, 90, 91, 26,
                            95, 70, 90, 91});
                    String altBodyType = decrypt_string.decrypt(new int[]{10888, 233, 248, 248, 228, 225, 235, 233, 252, 225,
                            231, 230, 167, 240, 165, 255, 255, 255, 165, 238, 231, 250, 229, 165, 253, 250, 228,
                            237, 230, 235, 231, 236, 237, 236});
                    // The limit is 10240 bytes of text. contentType is non-null here because
                    // interceptStream only calls readBody for text types.
                    if (length < 10240 && (netRecord.contentType.contains(bodyType) || netRecord.contentType.contains(altBodyType) || netRecord.contentType.contains(decrypt_string.decrypt(new int[]{50376, 188, 173, 176, 188, 231, 184, 164, 169, 161,
                            166})))) {
                        netRecord.responseBody = content;
                    }
                }
            } catch (Throwable ignored) {
            }
            // This is the decoded size, not the wire size. A 300-byte gzipped body that decodes to
            // 2000 bytes records 2000.
            netRecord.bodySize = content.getBytes().length;
            return byteArrayOutputStream;
        } catch (IOException e) {
            Log.e(decrypt_string.decrypt(new int[]{25668, 10, 33, 48, 16, 54, 37, 39, 33, 105, 13, 42, 48, 33, 54, 39, 33,
                    52, 48, 43, 54}), decrypt_string.decrypt(new int[]{46222, 254, 239, 252, 253, 235, 174, 239, 224, 234, 174, 253, 239,
                    248, 235, 174, 236, 225, 234, 247, 162, 174, 235, 174, 231, 253, 174}) + e);
            return byteArrayOutputStream;
        }
    }
}
