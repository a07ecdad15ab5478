/*
 * Uploads cached events as one batch, or a single JSON object, over HTTP and turns each server
 * reply into a PreloadResult. reportEvents scans the batch for one event type, rewrites every
 * entry through buildEventList and lets PlayerState build and optionally encode the body. It then
 * hands the body to postData, while reportJson posts one object to a separate URL. postData runs
 * the request synchronously, checks a signed timestamp in the reply through checkTimeSign and
 * verifySignature, and then repeats the same body asynchronously to a backup URL. Configuration is
 * fetched lazily by getConfig and cached in the client field, which the other methods read.
 */
package com.bytedance.sdk.component.av.report;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.eventlog.api.CoreConfig;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.PlayerState;
import com.bytedance.sdk.component.eventlog.api.net.EventUploader;
import com.bytedance.sdk.component.eventlog.api.net.HttpResponse2;
import com.bytedance.sdk.component.eventlog.api.net.NetCall;
import com.bytedance.sdk.component.eventlog.api.net.RequestBuilder;
import com.bytedance.sdk.component.eventlog.api.net.RequestCallback;
import com.bytedance.sdk.component.eventlog.impl.BridgeFactory;
import com.bytedance.sdk.component.av.yp.ut.model.CachedResponse;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.av.player.queue.PreloadResult;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ReportSender implements EventUploader<CacheEntry> {
    /**
     * Shared formatter that buildEventList uses to add a readable form of each event time;
     * Locale.US keeps the output independent of the device locale.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(decrypt_string.decrypt(new int[]{51884, 213, 213, 213, 213, 129, 225, 225, 129, 200, 200, 140, 228, 228, 150, 193, 193, 150, 223, 223}), Locale.US);
    /**
     * Filled on the first getConfig call. reportEvents and buildEventList read this field
     * directly, which relies on getConfig having already run earlier in the same call.
     */
    private ConfigContext client;
    private final String sourceKey = decrypt_string.decrypt(new int[]{5308, 196, 145, 204, 219, 208, 223, 197, 204, 212, 217, 206});
    /**
     * Evaluated once when the sender is constructed, then passed into every batch body that
     * reportEvents builds.
     */
    private final boolean rootedDevice = isDeviceRooted();

    // Returns 0 when the signed timestamp is valid and recent, 513 when it is too old, 512 otherwise
    private int checkTimeSign(JSONObject response) {
        // The separator splits the signed value into timestamp and signature, and it is also
        // placed between prefix and timestamp in the data that is verified.
        String separator = decrypt_string.decrypt(new int[]{61908, 139});
        // A missing reply counts as passing, so postData keeps the outcome based on the HTTP
        // status.
        if (response == null) {
            return 0;
        }
        // Stays 512 unless the signature verifies; a bad timestamp number or a verification
        // exception falls through with this value.
        int result = 512;
        try {
            String signed = response.optString(decrypt_string.decrypt(new int[]{45038, 157, 177, 157, 135, 137, 177, 154, 157}));
            if (signed == null) {
                return 512;
            }
            int indexOf = signed.indexOf(separator);
            // Needs at least five characters before the separator; a value with no separator gives
            // -1 and also fails.
            if (indexOf < 5) {
                return 512;
            }
            String timestamp = signed.substring(0, indexOf);
            String signature = signed.substring(indexOf + 1);
            JSONObject serverConfig = getConfig().getCoreConfig().getPlayerState().getServerConfig();
            // This default prefix is used when the player state has no server config; otherwise it
            // is replaced by a field from that config, which optString turns into an empty string
            // if the field is missing.
            String prefix = decrypt_string.decrypt(new int[]{39408});
            if (serverConfig != null) {
                prefix = serverConfig.optString(decrypt_string.decrypt(new int[]{42990, 138, 139, 152, 135, 141, 139, 177, 135, 138}));
            }
            if (verifySignature(prefix + separator + timestamp, signature)) {
                // The comparison is in seconds. A signed timestamp of 1000 with a clock at 1400 s
                // gives a gap of 400 > 300, so 513; a gap of 300 or less gives 0, whether the
                // timestamp is behind or ahead because of abs.
                result = Math.abs((System.currentTimeMillis() / 1000) - Long.valueOf(timestamp).longValue()) > 300 ? 513 : 0;
            }
        } catch (Throwable ignored) {
            // keep the failure code
        }
        return result;
    }

    private boolean hasData(JSONObject body) {
        return body != null && body.length() > 0;
    }

    private Map<String, String> buildHeaders(JSONObject body) {
        Map<String, String> headers = new HashMap<>();
        // One fixed header is always set; the second one below is added only when the body has at
        // least one key.
        headers.put(decrypt_string.decrypt(new int[]{15286, 245, 217, 216, 194, 211, 216, 194, 155, 226, 207, 198, 211}), decrypt_string.decrypt(new int[]{18957, 108, 125, 125, 97, 100, 110, 108, 121, 100, 98, 99, 34, 103, 126, 98, 99, 54, 45, 110, 101, 108, 127, 126, 104, 121, 48, 120, 121, 107, 32, 53}));
        if (hasData(body)) {
            headers.put(decrypt_string.decrypt(new int[]{2648, 27, 55, 54, 44, 61, 54, 44, 117, 29, 54, 59, 55, 60, 49, 54, 63}), decrypt_string.decrypt(new int[]{32618, 31, 4, 3, 5, 4, 53, 25, 14, 1, 53, 15, 4, 9, 5, 14, 15}));
        }
        return headers;
    }

    public static byte[] toBytes(JSONObject body) {
        // A null body becomes an empty array rather than null, so postData still sends the request
        // and uploadAsync then skips the backup copy.
        return body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    public boolean isSuccess(JSONObject response) {
        try {
            if (response != null) {
                // Success means one string field equals a fixed value, ignoring case; a missing
                // field gives an empty string and therefore false.
                return response.optString(decrypt_string.decrypt(new int[]{21734, 139, 131, 149, 149, 135, 129, 131})).equalsIgnoreCase(decrypt_string.decrypt(new int[]{29205, 102, 96, 118, 118, 112, 102, 102}));
            }
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static PublicKey loadPublicKey() throws Exception {
        KeyFactory instance = KeyFactory.getInstance(decrypt_string.decrypt(new int[]{8570, 40, 41, 59}));
        // Decodes an embedded Base64 key with flag 2 (NO_WRAP) into an X.509 spec. A bad key or an
        // unknown algorithm throws to verifySignature, and checkTimeSign turns that into 512.
        return instance.generatePublic(new X509EncodedKeySpec(Base64.decode(decrypt_string.decrypt(new int[]{58598, 171, 160, 145, 145, 162, 183, 191, 172, 173, 137, 188, 175, 142, 144, 133, 168, 167, 183, 163, 164, 164, 183, 167, 162, 181, 145, 167, 145, 181, 167, 172, 164, 167, 173, 146, 140, 174, 164, 209, 182, 162, 141, 128, 138, 160, 138, 211, 132, 190, 210, 158, 201, 212, 211, 139, 163, 223, 158, 212, 201, 165, 208, 141, 130, 236, 222, 145, 176, 129, 156, 190, 160, 143, 165, 208, 209, 172, 158, 205, 139, 131, 150, 146, 147, 215, 142, 170, 211, 210, 190, 129, 136, 182, 136, 175, 205, 167, 144, 158, 190, 142, 163, 129, 168, 201, 205, 162, 188, 179, 139, 148, 180, 182, 130, 144, 164, 205, 179, 188, 163, 165, 167, 145, 163, 167, 167, 183, 219, 219}).getBytes(Charset.forName(decrypt_string.decrypt(new int[]{24941, 56, 57, 43, 64, 85}))), 2)));
    }

    private ConfigContext getConfig() {
        if (this.client == null) {
            // Created on first use and reused afterwards; BridgeFactory supplies the context for a
            // fixed instance name.
            this.client = BridgeFactory.getInstance(decrypt_string.decrypt(new int[]{37475, 0, 16, 9})).getConfigContext();
        }
        return this.client;
    }

    private static boolean isDeviceRooted() {
        try {
            // True when either of two fixed paths exists; an exception thrown while checking
            // yields false.
            if (new File(decrypt_string.decrypt(new int[]{20840, 71, 27, 17, 27, 28, 13, 5, 71, 10, 1, 6, 71, 27, 29})).exists()) {
                return true;
            }
            return new File(decrypt_string.decrypt(new int[]{38268, 83, 15, 5, 15, 8, 25, 17, 83, 4, 30, 21, 18, 83, 15, 9})).exists();
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public PreloadResult reportEvents(List<CacheEntry> list) {
        // Each guard below returns null, meaning nothing was sent: a missing core config,
        // reporting disabled, no player state, or a null or empty list.
        CoreConfig coreConfig = getConfig().getCoreConfig();
        if (coreConfig == null) {
            return null;
        }
        try {
            if (!coreConfig.isEnabled()) {
                return null;
            }
            PlayerState state = coreConfig.getPlayerState();
            if (state == null || list == null || list.isEmpty()) {
                return null;
            }
            ArrayList<CacheEntry> events = new ArrayList<>();
            String eventName = decrypt_string.decrypt(new int[]{27310});
            String firstTag = decrypt_string.decrypt(new int[]{28367, 254, 188, 187, 189, 170, 190, 166, 171});
            String lastTag = decrypt_string.decrypt(new int[]{57482, 184, 228, 238, 248, 239, 251, 227, 238});
            // Records whether any entry had the special event type; EventReporter.updateState is
            // called after the upload only in that case.
            boolean matched = false;
            for (CacheEntry event : list) {
                String eventType = EventReporter.getEventType(event, getConfig());
                // For matching entries, eventName comes from the last match. The first match sets
                // firstTag, and each later match sets lastTag and copies it into firstTag. So with
                // two or more matches both tags hold the last match's tag, while a single match
                // leaves lastTag at its default.
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{48794, 233, 242, 245, 237}), eventType)) {
                    eventName = EventReporter.extractFieldFromObject(event.getPayload(), this.client);
                    if (!matched) {
                        firstTag = EventReporter.buildTag(event, this.client);
                    } else {
                        lastTag = EventReporter.buildTag(event, this.client);
                        firstTag = lastTag;
                    }
                    matched = true;
                }
                // Every entry is kept in the batch, whatever its type.
                events.add(event);
            }
            int encodeMode = state.getEncodeMode();
            if (events.isEmpty()) {
                return null;
            }
            // buildEventList drops entries whose rewrite throws, so the batch can be smaller than
            // the input list.
            JSONObject batch = state.buildBatchBody(buildEventList(events), this.rootedDevice);
            // A null from encodeBatch means there is no encoded form for this mode. The request
            // then falls back to the plain JSON body with buildHeaders and a fixed content type.
            byte[] body = state.encodeBatch(batch, encodeMode);
            PreloadResult result;
            if (body != null) {
                result = postData(body, buildRetryParams(encodeMode), contentTypeFor(encodeMode));
            } else {
                JSONObject plainBody = state.toPlainBody(batch);
                body = toBytes(plainBody);
                result = postData(body, buildHeaders(plainBody), decrypt_string.decrypt(new int[]{34917, 4, 21, 21, 9, 12, 6, 4, 17, 12, 10, 11, 74, 15, 22, 10, 11, 94, 69, 6, 13, 4, 23, 22, 0, 17, 88, 16, 17, 3, 72, 93}));
            }
            if (!matched) {
                return result;
            }
            // Byte size of whichever body was actually posted.
            int length = body != null ? body.length : 0;
            if (result != null) {
                // firstTag and lastTag are joined with a fixed separator into one string for
                // updateState.
                EventReporter.updateState(result.success, result.code, result.message, firstTag + decrypt_string.decrypt(new int[]{26375, 123}) + lastTag, length, eventName);
            }
            return result;
        } catch (Throwable error) {
            // Any failure here, including one thrown by PlayerState or EventReporter, is logged
            // and turned into a failed result with code 509 instead of being propagated.
            String tag = decrypt_string.decrypt(new int[]{39605, 251, 208, 193, 244, 197, 220, 252, 216, 197, 217});
            Logger2.logError(tag, decrypt_string.decrypt(new int[]{12676, 241, 244, 232, 235, 229, 224, 193, 242, 225, 234, 240, 164, 225, 246, 246, 235, 246}) + error.getMessage(), getConfig());
            return new PreloadResult(false, 509, error.getMessage(), false, decrypt_string.decrypt(new int[]{38600, 173, 186, 186, 167, 186}));
        }
    }

    private void uploadAsync(byte[] body, Map<String, String> headers, String contentType) {
        // The backup copy is skipped for an empty body, a missing config or player state, or when
        // backup is disabled in PlayerState.
        if (body == null || body.length == 0) {
            return;
        }
        ConfigContext context = getConfigFrom(this);
        if (context == null) {
            return;
        }
        CoreConfig coreConfig = context.getCoreConfig();
        PlayerState state = coreConfig == null ? null : coreConfig.getPlayerState();
        if (state == null || !state.isBackupEnabled()) {
            return;
        }
        // Uses the same body, headers and content type as the primary request, but sends them to
        // the backup URL.
        RequestBuilder request = state.newRequest();
        request.setUrl(state.getBackupUrl());
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        request.setBody(contentType, body);
        request.addHeader(decrypt_string.decrypt(new int[]{60326, 243, 213, 195, 212, 139, 231, 193, 195, 200, 210}), coreConfig.getClientHeader());
        // enqueue makes the call asynchronous, and both outcomes are only logged, so the result of
        // postData never depends on the backup.
        request.enqueue(new RequestCallback() {
            @Override
            public void onResponse(NetCall call, HttpResponse2 response) {
                String tag = decrypt_string.decrypt(new int[]{8234, 100, 79, 94, 107, 90, 67, 99, 71, 90, 70});
                if (response != null && response.isSuccessful()) {
                    Logger2.logDebug(tag, decrypt_string.decrypt(new int[]{47143, 72, 73, 117, 66, 84, 87, 72, 73, 84, 66, 29, 7}) + response.getBody(), ReportSender.getConfigFrom(ReportSender.this));
                    return;
                }
                Logger2.logDebug(tag, decrypt_string.decrypt(new int[]{59209, 38, 39, 27, 44, 58, 57, 38, 39, 58, 44, 115, 105, 7, 44, 61, 27, 44, 58, 57, 38, 39, 58, 44, 105, 32, 58, 105, 39, 60, 37, 37}), ReportSender.getConfigFrom(ReportSender.this));
            }

            @Override
            public void onFailure(NetCall call, IOException exception) {
                Logger2.logDebug(decrypt_string.decrypt(new int[]{58135, 89, 114, 99, 86, 103, 126, 94, 122, 103, 123}), decrypt_string.decrypt(new int[]{3823, 128, 129, 169, 142, 134, 131, 154, 157, 138, 213, 207}) + exception.getMessage(), ReportSender.getConfigFrom(ReportSender.this));
            }
        });
    }

    private Map<String, String> buildRetryParams(int encodeMode) {
        Map<String, String> params = new HashMap<>();
        // Modes 4 and above add two extra entries, the second carrying the mode number as text.
        // Every mode gets an entry whose value is contentTypeFor(encodeMode), which keeps these
        // headers in step with the body type.
        if (encodeMode >= 4) {
            params.put(decrypt_string.decrypt(new int[]{9911, 244, 216, 217, 195, 210, 217, 195, 154, 242, 217, 212, 216, 211, 222, 217, 208}), decrypt_string.decrypt(new int[]{58928, 69, 94, 89, 95, 94, 111, 67, 84, 91, 111, 85, 94, 83, 95, 84, 85}));
            params.put(decrypt_string.decrypt(new int[]{33417, 241, 164, 249, 238, 229, 234, 240, 249, 225, 236, 251}), String.valueOf(encodeMode));
        }
        params.put(decrypt_string.decrypt(new int[]{43263, 188, 144, 145, 139, 154, 145, 139, 210, 171, 134, 143, 154}), contentTypeFor(encodeMode));
        return params;
    }

    private PreloadResult postData(byte[] body, Map<String, String> headers, String contentType) {
        // Default for the last PreloadResult field. It is replaced by a response header value when
        // the response has headers, and it is also used in the exception result.
        String headerValue = decrypt_string.decrypt(new int[]{10535, 66, 85, 85, 72, 85});
        try {
            CoreConfig coreConfig = getConfig().getCoreConfig();
            PlayerState state = coreConfig.getPlayerState();
            RequestBuilder request = state.newRequest();
            request.setUrl(state.getBatchUrl());
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    request.addHeader(entry.getKey(), entry.getValue());
                }
            }
            request.setBody(contentType, body);
            request.addHeader(decrypt_string.decrypt(new int[]{35691, 62, 24, 14, 25, 70, 42, 12, 14, 5, 31}), coreConfig.getClientHeader());
            // execute runs synchronously on the calling thread.
            HttpResponse2 response = request.execute();
            if (response == null) {
                // A null response yields code 510, and nothing is sent to the backup URL.
                return new PreloadResult(false, 510, decrypt_string.decrypt(new int[]{2097, 99, 98, 97, 17, 120, 98, 17, 127, 100, 125, 125}), false, decrypt_string.decrypt(new int[]{2223, 202, 221, 221, 192, 221}));
            }
            boolean success = false;
            boolean serverSuccess;
            int signCode;
            // The reply is parsed and checked only when HTTP succeeded and the body is non-empty.
            // Otherwise the signature check counts as passed and server success as false. Invalid
            // JSON throws and ends in the 511 result.
            if (response.isSuccessful() && !TextUtils.isEmpty(response.getBody())) {
                JSONObject json = new JSONObject(response.getBody());
                serverSuccess = isSuccess(json);
                signCode = checkTimeSign(json);
            } else {
                signCode = 0;
                serverSuccess = false;
            }
            int httpCode = response.getCode();
            if (response.getHeaders() != null) {
                headerValue = response.getHeaders().get(decrypt_string.decrypt(new int[]{4428, 52, 97, 56, 56, 97, 32, 35, 43, 37, 40}));
            }
            // Marks a reply that was HTTP 200 but not successful by the server's own field.
            boolean abnormal = !serverSuccess && httpCode == 200;
            String message = response.getMessage();
            if (message == null || TextUtils.isEmpty(message)) {
                message = decrypt_string.decrypt(new int[]{58920, 108, 109, 110, 105, 125, 100, 124, 8, 103, 99});
            }
            int code;
            // A failed or stale signature overrides everything: success stays false, abnormal is
            // true, a fixed message is used and code becomes 512 or 513. Otherwise code is the
            // HTTP status and success follows the server field.
            if (signCode != 0) {
                message = decrypt_string.decrypt(new int[]{51710, 172, 173, 174, 222, 184, 191, 183, 178});
                abnormal = true;
                code = signCode;
            } else {
                success = serverSuccess;
                code = httpCode;
            }
            // The backup upload starts for every non-null response, whatever the primary outcome.
            uploadAsync(body, headers, contentType);
            return new PreloadResult(success, code, message, abnormal, headerValue);
        } catch (Throwable error) {
            Logger2.logError(decrypt_string.decrypt(new int[]{20889, 215, 252, 237, 216, 233, 240, 208, 244, 233, 245}), decrypt_string.decrypt(new int[]{19724, 121, 124, 96, 99, 109, 104, 73, 122, 105, 98, 120, 44, 105, 126, 126, 99, 126}) + error.getMessage(), getConfig());
            // Code 511 covers failures while building, sending or parsing; headerValue keeps any
            // value read before the failure.
            return new PreloadResult(false, 511, error.getMessage(), false, headerValue);
        }
    }

    private boolean verifySignature(String data, String signature) throws Exception {
        // The key is encoded and rebuilt through a fresh KeyFactory before use. The data string is
        // turned into bytes with the platform default charset, and the signature text is
        // Base64-decoded with flag 2 (NO_WRAP).
        byte[] encoded = loadPublicKey().getEncoded();
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encoded);
        PublicKey publicKey = KeyFactory.getInstance(decrypt_string.decrypt(new int[]{50191, 93, 92, 78})).generatePublic(keySpec);
        Signature instance = Signature.getInstance(decrypt_string.decrypt(new int[]{10728, 187, 128, 137, 217, 159, 129, 156, 128, 186, 187, 169}));
        instance.initVerify(publicKey);
        instance.update(data.getBytes());
        return instance.verify(Base64.decode(signature.getBytes(Charset.forName(decrypt_string.decrypt(new int[]{21543, 114, 115, 97, 10, 31}))), 2));
    }

    @Override
    public PreloadResult reportJson(JSONObject jsonObject) {
        CoreConfig coreConfig = getConfig().getCoreConfig();
        // Returns null without sending when reporting is off, the config is missing, or the object
        // is null or has no keys.
        if (coreConfig == null || !coreConfig.isEnabled() || jsonObject == null || jsonObject.length() <= 0) {
            return null;
        }
        PlayerState state = coreConfig.getPlayerState();
        if (state == null) {
            return null;
        }
        RequestBuilder request = state.newRequest();
        request.setUrl(state.getSingleUrl());
        int encodeMode = state.getEncodeMode();
        // A null from encodeSingle selects a plain JSON body. Otherwise the encoded bytes go out
        // with the matching content type and a header carrying the mode number.
        byte[] encoded = state.encodeSingle(jsonObject, encodeMode);
        if (encoded == null) {
            request.setJsonBody(state.toPlainBody(jsonObject).toString());
        } else {
            request.setBody(contentTypeFor(encodeMode), encoded);
            request.addHeader(decrypt_string.decrypt(new int[]{2001, 169, 252, 161, 182, 189, 178, 168, 161, 185, 180, 163}), String.valueOf(encodeMode));
        }
        request.addHeader(decrypt_string.decrypt(new int[]{20828, 9, 47, 57, 46, 113, 29, 59, 57, 50, 40}), coreConfig.getClientHeader());
        boolean success = false;
        int code = 0;
        String message = decrypt_string.decrypt(new int[]{55490, 167, 176, 176, 173, 176, 226, 183, 172, 169, 172, 173, 181, 172});
        boolean abnormal = false;
        // Exceptions are swallowed. If execute throws, the result keeps success false, code 0 and
        // the default message; if parsing throws, code also stays 0 because getCode runs later.
        try {
            HttpResponse2 response = request.execute();
            if (response == null) {
                // A null response gives code 0, success false and the default message.
                return new PreloadResult(false, 0, message, false, decrypt_string.decrypt(new int[]{26492, 21, 27, 18, 19, 14, 25}));
            }
            if (response.isSuccessful() && !TextUtils.isEmpty(response.getBody())) {
                JSONObject result = new JSONObject(response.getBody());
                // The server status defaults to -1 when absent. Only 20000 counts as success and
                // 60005 marks the result abnormal, while code still comes from the HTTP status.
                int status = result.optInt(decrypt_string.decrypt(new int[]{957, 222, 210, 217, 216}), -1);
                message = result.optString(decrypt_string.decrypt(new int[]{39043, 231, 226, 247, 226}), decrypt_string.decrypt(new int[]{11072}));
                success = status == 20000;
                if (status == 60005) {
                    abnormal = true;
                }
            }
            code = response.getCode();
            // For a failed HTTP status, the response message replaces the default message.
            if (!response.isSuccessful()) {
                message = response.getMessage();
            }
        } catch (Throwable ignored) {
            // report the values collected so far
        }
        return new PreloadResult(success, code, message, abnormal, decrypt_string.decrypt(new int[]{15105, 104, 102, 111, 110, 115, 100}));
    }

    private String contentTypeFor(int encodeMode) {
        // The threshold 4 matches buildRetryParams, so modes 4 and above use one content type and
        // lower modes use another.
        return encodeMode >= 4 ? decrypt_string.decrypt(new int[]{34809, 152, 137, 137, 149, 144, 154, 152, 141, 144, 150, 151, 214, 150, 154, 141, 156, 141, 212, 138, 141, 139, 156, 152, 148}) : decrypt_string.decrypt(new int[]{16906, 107, 122, 122, 102, 99, 105, 107, 126, 99, 101, 100, 37, 101, 105, 126, 111, 126, 39, 121, 126, 120, 111, 107, 103, 49, 126, 126, 39, 110, 107, 126, 107, 55, 107});
    }

    public static ConfigContext getConfigFrom(ReportSender reportSender) {
        // Static accessor that the anonymous callback in uploadAsync uses to reach the lazily
        // created config.
        return reportSender.getConfig();
    }

    public List<CacheEntry> buildEventList(List<CacheEntry> list) {
        // Each payload is rewritten into a new object holding a name, the event time in two forms
        // and a params object. The new object is wrapped in a CachedResponse that keeps the
        // original id, priority and channel.
        String primaryKey = decrypt_string.decrypt(new int[]{57996, 224, 237, 238, 233, 224});
        String paramsKey = decrypt_string.decrypt(new int[]{16552, 216, 201, 218, 201, 197, 219});
        ArrayList<CacheEntry> events = new ArrayList<>();
        for (CacheEntry event : list) {
            try {
                JSONObject entry = new JSONObject();
                JSONObject payload = event.getPayload();
                String name = payload.optString(primaryKey);
                boolean empty = TextUtils.isEmpty(name);
                String fallbackKey = decrypt_string.decrypt(new int[]{15269, 192, 211, 192, 203, 209});
                // If the primary name field is empty or missing, the fallback field supplies the
                // name; either way the name is stored under the fallback key.
                if (empty) {
                    name = payload.optString(fallbackKey);
                }
                entry.putOpt(fallbackKey, name);
                // A missing time field defaults to the current time in milliseconds; the value is
                // stored raw and also formatted with DATE_FORMAT.
                long time = payload.optLong(decrypt_string.decrypt(new int[]{63287, 82, 65, 82, 89, 67, 104, 67, 68}), System.currentTimeMillis());
                entry.putOpt(decrypt_string.decrypt(new int[]{36898, 78, 77, 65, 67, 78, 125, 86, 75, 79, 71, 125, 79, 81}), Long.valueOf(time));
                entry.putOpt(decrypt_string.decrypt(new int[]{21729, 133, 128, 149, 132, 149, 136, 140, 132}), DATE_FORMAT.format(new Date(time)));
                JSONObject params = new JSONObject();
                // A payload that already has both the params field and the fallback field keeps
                // its params object as it is; putOpt skips a null if that field is not an object.
                // Otherwise every payload key except the primary name key is copied into params.
                if (payload.has(paramsKey) && payload.has(fallbackKey)) {
                    params = payload.optJSONObject(paramsKey);
                } else {
                    Iterator<String> keys = payload.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!TextUtils.equals(key, primaryKey)) {
                            params.putOpt(key, payload.opt(key));
                        }
                    }
                }
                entry.putOpt(paramsKey, params);
                CacheEntry cachedResponse = new CachedResponse(event.getEventId(), entry);
                cachedResponse.setPriority(event.getPriority());
                cachedResponse.setChannel(event.getChannel());
                events.add(cachedResponse);
            } catch (Exception e) {
                // A failing entry is logged and left out, so the returned list can be shorter than
                // the input.
                Logger2.logError(e.getMessage(), getConfig());
            }
        }
        return events;
    }
}
