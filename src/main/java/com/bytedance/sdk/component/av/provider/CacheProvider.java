/*
 * Carries commands between processes inside a content URI. The static senders build the URI from a
 * base (config key plus an environment segment), a command segment and optional query parameters,
 * then hand it to ContentResolver.getType. The instance getType reads the command back from the
 * path, maps it to a case, and forwards it to the MessageHandler or the Dispatcher. Instance state
 * is the tag, plus config and handler looked up from BridgeFactory by that tag and looked up again
 * while still null. The other provider-style methods return null or zero, so only getType carries
 * data.
 */
package com.bytedance.sdk.component.av.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.events.api.EventPayload;
import com.bytedance.sdk.component.events.api.MessageHandler;
import com.bytedance.sdk.component.events.api.ServiceBundle;
import com.bytedance.sdk.component.events.core.BridgeFactory;
import com.bytedance.sdk.component.av.yp.ut.model.CachedResponse;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.retry.queue.Dispatcher;
import com.bytedance.sdk.component.av.yp.storage.AppKeys;
import com.bytedance.sdk.component.av.yp.storage.Base64Util;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * Cross-process channel: the static senders encode a command in a content URI and fire it
 * through {@link ContentResolver#getType(Uri)}; {@link #getType(Uri)} decodes and runs it.
 */
public class CacheProvider {
    private Context context;
    /**
     * Set in the constructor from the tag's bundle; getConfig looks it up again each call while it
     * is still null.
     */
    private ConfigContext config;
    private MessageHandler handler;
    /**
     * Key passed to BridgeFactory.bundleFor for both the config and the handler lookups, and
     * compared in describeTag.
     */
    private String tag;

    /**
     * One bundleFor lookup fills both fields; if either comes back null, the lazy getters retry
     * the lookup later instead of failing here.
     */
    public CacheProvider(String str) {
        this.tag = str;
        ServiceBundle serviceBundle = BridgeFactory.bundleFor(str);
        this.config = serviceBundle.getConfig();
        this.handler = serviceBundle.getHandler();
    }

    // Authority prefix of the provider, chosen by the configured environment.
    private static String buildBaseUri(ConfigContext config) {
        // The separator goes both between the key and the environment segment and after it, so
        // senders can append their command segment directly.
        String separator = decrypt_string.decrypt(new int[]{13456, 191});
        // Gives key, separator, one of two fixed segments, separator; the first segment is chosen
        // only when config.getEnv() equals the fixed value, otherwise the second.
        return AppKeys.resolveKey(config) + separator + (decrypt_string.decrypt(new int[]{3716, 231, 247, 238, 219, 233, 225, 224, 237, 229, 240, 237, 235, 234}).equals(config.getEnv()) ? decrypt_string.decrypt(new int[]{31528, 79, 90, 71, 69, 71, 90, 77, 119, 73, 76, 119, 68, 71, 79, 119, 77, 94, 77, 70, 92}) : decrypt_string.decrypt(new int[]{40694, 151, 146, 169, 154, 153, 145, 169, 147, 128, 147, 152, 130})) + separator;
    }

    /**
     * Returns null when the config has no Context or when any call throws, including a null
     * configContext. Every sender treats null as a signal to drop the command.
     */
    private static ContentResolver getResolver(ConfigContext configContext) {
        ContentResolver contentResolver;
        try {
            if (configContext.getContext() != null) {
                contentResolver = configContext.getContext().getContentResolver();
            } else {
                return null;
            }
        } catch (Throwable unused) {
            contentResolver = null;
        }
        return contentResolver;
    }

    /**
     * Sends a bare command segment with no query parameters; it returns early on a null config or
     * when no resolver is available.
     */
    public static void notifyRefresh(ConfigContext config) {
        if (config == null) {
            return;
        }
        ContentResolver resolver = null;
        try {
            resolver = getResolver(config);
            if (resolver == null) {
                return;
            }
        } catch (Throwable unused) {
        }

        try {
            // The value returned by getType is ignored; the call exists only to deliver the URI to
            // the receiving provider's getType.
            resolver.getType(Uri.parse(buildBaseUri(config) + decrypt_string.decrypt(new int[]{6298, 251, 254, 214, 245, 253, 201, 238, 245, 234})));
        } catch (Throwable unused2) {
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Always reports zero rows, because commands travel only through getType.
     */
    public int delete(Uri uri, String str, String[] strings) {
        return 0;
    }

    /**
     * Always returns null, since the MIME-type result is unused and the call is only a carrier.
     * With no handler it logs and stops before reading the URI, so no command runs, not even those
     * that only need the Dispatcher.
     */
    public String getType(Uri uri) {
        int i;
        ConfigContext config = getConfig();
        Logger2.logDebug(decrypt_string.decrypt(new int[]{2336, 71, 69, 84, 84, 89, 80, 69, 8, 9}), config);
        MessageHandler handler = getHandler();
        if (handler == null) {
            Logger2.logForced(decrypt_string.decrypt(new int[]{25736, 239, 237, 252, 220, 241, 248, 237, 168, 235, 237, 230, 252, 237, 250, 168, 225, 251, 168, 230, 253, 228, 228}), getConfig());
            return null;
        }
        // The third path segment names the command.
        String str2 = uri.getPath().split(decrypt_string.decrypt(new int[]{50440, 39}))[2];
        // The hash picks a candidate and equals then confirms it, so a different segment with the
        // same hash still falls through to -1 and is ignored.
        switch (str2.hashCode()) {
            case -482705237:
                if (str2.equals(decrypt_string.decrypt(new int[]{13341, 105, 111, 124, 126, 118, 92, 121, 91, 124, 116, 113, 120, 121}))) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case -171493183:
                if (str2.equals(decrypt_string.decrypt(new int[]{16542, 255, 250, 210, 241, 249, 205, 234, 255, 236, 234}))) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 964299715:
                if (str2.equals(decrypt_string.decrypt(new int[]{16766, 31, 26, 50, 17, 25, 45, 10, 17, 14}))) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case 1025736635:
                if (str2.equals(decrypt_string.decrypt(new int[]{59182, 79, 74, 98, 65, 73, 106, 71, 93, 94, 79, 90, 77, 70}))) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case 1131732929:
                if (str2.equals(decrypt_string.decrypt(new int[]{45996, 216, 222, 205, 207, 199, 237, 200, 249, 222, 192}))) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        // These two names are built once before the switch: idKey is read by cases 0 and 4, and
        // logTag is used by the logging in cases 2 and 3.
        String idKey = decrypt_string.decrypt(new int[]{57911, 83, 94, 83});
        String logTag = decrypt_string.decrypt(new int[]{23060, 81, 98, 113, 122, 96, 68, 102, 123, 98, 125, 112, 113, 102, 93, 121, 100, 120});
        switch (i) {
            case 0:
                // Passed on unchanged, so a URI without this parameter hands null to the
                // Dispatcher.
                String queryParameter = uri.getQueryParameter(idKey);
                Dispatcher.forConfig(getConfig()).sendSingle(queryParameter);
                break;
            case 1:
                Logger2.logDebug(decrypt_string.decrypt(new int[]{32197, 128, 179, 160, 171, 177, 149, 183, 170, 179, 172, 161, 160, 183, 140, 168, 181, 169, 248, 248, 248, 248, 164, 161, 229, 160, 179, 160, 171, 177, 229, 163, 176, 171, 166, 177, 172, 170, 171, 229, 178, 172, 169, 169, 229, 167, 160, 229, 182, 177, 164, 183, 177, 248, 248, 248, 248}), getConfig());
                // Carries no parameters; the command segment alone triggers the handler.
                handler.handleUpdate();
                break;
            case 2:
                Logger2.logDebug(logTag, decrypt_string.decrypt(new int[]{35677, 96, 96, 96, 96, 60, 57, 125, 56, 43, 56, 51, 41, 125, 59, 40, 51, 62, 41, 52, 50, 51, 125, 42, 52, 49, 49, 125, 63, 56, 125, 46, 41, 50, 45, 96, 96, 96, 96}), getConfig());
                handler.handleRefresh();
                break;
            case 3:
                Logger2.logDebug(logTag, decrypt_string.decrypt(new int[]{186, 222, 211, 201, 202, 219, 206, 217, 210, 154, 252, 239, 244, 229, 251, 254, 229, 255, 236, 255, 244, 238, 229, 254, 243, 233, 234, 251, 238, 249, 242}), getConfig());
                // The parameter is Base64-decoded, then parsed into a CachedResponse. A null parse
                // result is skipped, so the handler only ever sees a parsed payload.
                EventPayload cachedResponse = CachedResponse.fromJson(Base64Util.decode(uri.getQueryParameter(decrypt_string.decrypt(new int[]{65392, 21, 6, 21, 30, 4}))));
                if (cachedResponse != null) {
                    handler.handleResponse(cachedResponse);
                    break;
                }
                break;
            case 4:
                try {
                    String str = uri.getQueryParameter(idKey);
                    // Boolean.valueOf gives false for a missing or non-"true" parameter, so the
                    // flag defaults to false.
                    boolean booleanValue = Boolean.valueOf(uri.getQueryParameter(decrypt_string.decrypt(new int[]{55386, 40, 63, 42, 54, 59, 57, 63}))).booleanValue();
                    // Undoes the two-level encoding of the static sendBatch: decode the outer
                    // value, split it on the separator, then decode each piece. For list [a, b]
                    // the joined text is enc(a)+sep+enc(b)+sep; Java's split drops the trailing
                    // empty piece, leaving two items.
                    String[] items = Base64Util.decode(uri.getQueryParameter(decrypt_string.decrypt(new int[]{52801, 53, 51, 32, 34, 42}))).split(decrypt_string.decrypt(new int[]{31923, 159}));
                    if (items.length > 0) {
                        List<String> list = new ArrayList<>();
                        for (String str3 : items) {
                            String decode = Base64Util.decode(str3);
                            // Pieces that decode to empty are dropped rather than forwarded as
                            // blank items.
                            if (!TextUtils.isEmpty(decode)) {
                                list.add(decode);
                            }
                        }
                        Dispatcher.forConfig(getConfig()).sendBatch(str, list, booleanValue, null);
                    }
                    break;
                } catch (Throwable unused) {
                    break;
                }
            default:
                break;
        }
        return null;
    }

    /**
     * Retries the bundle lookup on each call until it returns a non-null handler, which is then
     * kept.
     */
    private MessageHandler getHandler() {
        if (this.handler == null) {
            this.handler = BridgeFactory.bundleFor(this.tag).getHandler();
        }
        return this.handler;
    }

    /**
     * Picks one of two fixed strings depending on whether the tag equals a fixed value; a null tag
     * gets the second string.
     */
    public String describeTag() {
        String str = this.tag;
        return decrypt_string.decrypt(new int[]{30338, 225, 241, 232, 221, 239, 231, 230, 235, 227, 246, 235, 237, 236}).equals(str) ? decrypt_string.decrypt(new int[]{34843, 124, 105, 116, 118, 116, 105, 126, 68, 122, 127, 68, 119, 116, 124, 68, 126, 109, 126, 117, 111}) : decrypt_string.decrypt(new int[]{12818, 115, 118, 77, 126, 125, 117, 77, 119, 100, 119, 124, 102});
    }

    /**
     * No row is ever stored; returns null for every input.
     */
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public void onCreate() {
    }

    /**
     * Always null, so callers get no cursor.
     */
    public Cursor query(Uri uri, String[] strings, String str, String[] strings1, String str2) {
        return null;
    }

    public int update(Uri uri, ContentValues contentValues, String str, String[] strings) {
        return 0;
    }

    /**
     * Serializes the payload, Base64-encodes it and appends it after the command segment and query
     * prefix. Unlike the other senders, a failure here is logged with the throwable's text instead
     * of being swallowed. A null request or resolver sends nothing.
     */
    public static void notifyWithResult(EventPayload request, ConfigContext config) {
        if (request == null) {
            return;
        }
        try {
            ContentResolver resolver = getResolver(config);
            if (resolver == null) {
                return;
            }
            String encode = Base64Util.encode(request.serialize());
            resolver.getType(Uri.parse(buildBaseUri(config) + decrypt_string.decrypt(new int[]{56262, 167, 162, 138, 169, 161, 130, 175, 181, 182, 167, 178, 165, 174}) + decrypt_string.decrypt(new int[]{54261, 202, 144, 131, 144, 155, 129, 200}) + encode));
            Logger2.logDebug(decrypt_string.decrypt(new int[]{52968, 140, 129, 155, 152, 137, 156, 139, 128, 200, 141, 158, 141, 134, 156, 200, 143, 141, 156, 188, 145, 152, 141, 200, 141, 134, 140, 200}), config);
        } catch (Throwable th) {
            Logger2.logError(decrypt_string.decrypt(new int[]{39684, 96, 109, 119, 116, 101, 112, 103, 108, 36, 97, 114, 97, 106, 112, 36, 80, 108, 118, 107, 115, 101, 102, 104, 97, 62}) + th.toString(), config);
        }
    }

    private ConfigContext getConfig() {
        if (this.config == null) {
            this.config = BridgeFactory.bundleFor(this.tag).getConfig();
        }
        return this.config;
    }

    /**
     * An empty or null value returns before any resolver lookup. Otherwise the value is appended
     * to the URI as is, with no encoding.
     */
    public static void sendSingle(String str, ConfigContext config) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ContentResolver resolver = null;
        try {
            resolver = getResolver(config);
            if (resolver == null) {
                return;
            }
        } catch (Throwable unused) {
        }

        try {
            resolver.getType(Uri.parse(buildBaseUri(config) + decrypt_string.decrypt(new int[]{42722, 150, 144, 131, 129, 137, 163, 134, 164, 131, 139, 142, 135, 134}) + decrypt_string.decrypt(new int[]{42640, 175, 244, 249, 244, 173}) + str));
        } catch (Throwable unused2) {
        }
    }

    /**
     * The debug line is written before the null check, so it appears even when config is null and
     * nothing is sent.
     */
    public static void notifyUpdate(ConfigContext config) {
        Logger2.logDebug(decrypt_string.decrypt(new int[]{65462, 197, 194, 215, 196, 194, 158, 159}), config);
        if (config == null) {
            return;
        }
        ContentResolver resolver = null;
        try {
            resolver = getResolver(config);
            if (resolver == null) {
                return;
            }
        } catch (Throwable unused) {
        }

        try {
            resolver.getType(Uri.parse(buildBaseUri(config) + decrypt_string.decrypt(new int[]{58333, 188, 185, 145, 178, 186, 142, 169, 188, 175, 169})));
        } catch (Throwable unused2) {
        }
    }

    /**
     * Returns early when the id is empty or the list is null or empty, so no request is ever sent
     * without both.
     */
    public static void sendBatch(String str, List<String> list, boolean z, ConfigContext config) {
        if (TextUtils.isEmpty(str) || list == null || list.isEmpty()) {
            return;
        }
        try {
            // Each item is encoded and followed by a separator; the whole list is encoded again.
            StringBuilder sb = new StringBuilder();
            for (String str2 : list) {
                sb.append(Base64Util.encode(str2));
                sb.append(decrypt_string.decrypt(new int[]{43866, 118}));
            }

            try {
                // The outer encoding turns the joined, separator-delimited text into a single
                // value appended after the query prefix.
                String encode = Base64Util.encode(sb.toString());
                try {
                    // The resolver is fetched only after encoding, so the encoding work is done
                    // even when no resolver is available and the batch is dropped.
                    ContentResolver resolver = getResolver(config);
                    if (resolver == null) {
                        return;
                    }
                    // The flag is appended through string concatenation, so it travels as the text
                    // true or false, which Boolean.valueOf can read back.
                    resolver.getType(Uri.parse(buildBaseUri(config) + decrypt_string.decrypt(new int[]{31908, 208, 214, 197, 199, 207, 229, 192, 241, 214, 200}) + decrypt_string.decrypt(new int[]{11040, 31, 68, 73, 68, 29}) + str + decrypt_string.decrypt(new int[]{9722, 220, 142, 136, 155, 153, 145, 199}) + encode + decrypt_string.decrypt(new int[]{39880, 238, 186, 173, 184, 164, 169, 171, 173, 245}) + z));
                } catch (Throwable unused) {
                }
            } catch (Throwable unused2) {
            }
        } catch (Throwable unused3) {
        }
    }
}
