/*
 * Persists typed name/value settings through a ContentProvider, reached via the app's
 * ContentResolver, and turns each operation into a URI. The URI is a package-based base, a
 * per-type or per-operation segment, the entry name, and a segment derived from an optional key
 * suffix. Writers send a one-column ContentValues through update, and remove and clear use delete.
 * Single-value reads call getType and parse the returned text, while getAll uses query and
 * rebuilds typed values from three columns. Everything depends on ContextHolder holding a context,
 * and every failure is swallowed so callers get their default, null, or a silently skipped write.
 */
package com.bytedance.sdk.component.prefs;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.prefs.ContextHolder;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stateless static facade: every call rebuilds its URI from scratch, so the only shared inputs are
 * ContextHolder's context and AppPackageConfig.packageKey.
 */
public class ProviderStore {
    /**
     * Root of every URI here, formed as packageKey between two copies of the same decoded piece
     * with another decoded piece in the middle; buildUri, getAll and clear all start from it, so
     * changing it moves every entry.
     */
    private static String buildBaseUri() {
        return AppPackageConfig.packageKey
                + decrypt_string.decrypt(new int[]{7321,182})
                + decrypt_string.decrypt(new int[]{9283,55,28,48,51})
                + decrypt_string.decrypt(new int[]{7321,182});
    }

    public static Context getContext() {
        return ContextHolder.getContext();
    }

    /**
     * Readers and writers check this first and return their default, return null, or skip the
     * write when ContextHolder has no context yet.
     */
    public static boolean isContextAvailable() {
        return ContextHolder.getContext() != null;
    }

    /**
     * Returns null rather than throwing when no context exists or getContentResolver fails, so
     * every caller must null-check the result before building a URI.
     */
    private static ContentResolver getResolver() {
        try {
            if (isContextAvailable()) {
                return ContextHolder.getContext().getContentResolver();
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * The suffix selects a separate namespace in the URI: null or empty maps to one fixed decoded
     * segment, otherwise a decoded prefix is followed by the raw suffix, so two suffixes differing
     * only in case address different stores.
     */
    private static String buildKeySegment(String keySuffix) {
        if (TextUtils.isEmpty(keySuffix)) {
            return decrypt_string.decrypt(new int[]{33085});
        }
        return decrypt_string.decrypt(new int[]{33722,133,201,202,229,220,211,214,223,229,212,219,215,223,135}) + keySuffix;
    }

    /**
     * All put methods lock on ProviderStore.class, so writes from this process are serialized;
     * reads, remove and clear take no lock. A null Boolean is passed into ContentValues as is.
     */
    public static void putBoolean(String keySuffix, String name, Boolean value) {
        synchronized (ProviderStore.class) {
            if (isContextAvailable()) {
                ContentResolver resolver;
                try {
                    resolver = getResolver();
                    if (resolver != null) {
                        String key = decrypt_string.decrypt(new int[]{31668,214,219,219,216,209,213,218});
                        // The type segment tells the provider how to interpret the single value
                        // column; the same segment is used by getBoolean, so a value written here
                        // is read back there.
                        Uri uri = Uri.parse(buildUri(key, name, keySuffix));
                        ContentValues values = new ContentValues();
                        String column = decrypt_string.decrypt(new int[]{11487,169,190,179,170,186});
                        values.put(column, value);
                        // Selection arguments are null because the whole target (type, name,
                        // suffix) is encoded in the URI; the returned row count is ignored.
                        resolver.update(uri, values, null, null);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Reads go through getType instead of query, so the provider's type string is the value
     * itself; a null result, a decoded sentinel string, or an empty string all yield defaultValue.
     */
    public static String getString(String keySuffix, String name, String defaultValue) {
        ContentResolver resolver;
        boolean hasType = false;
        if (!isContextAvailable()) {
            return defaultValue;
        }
        try {
            resolver = getResolver();
            if (resolver != null) {
                String key = decrypt_string.decrypt(new int[]{65242,169,174,168,179,180,189});
                Uri uri = Uri.parse(buildUri(key, name, keySuffix));

                // the provider answers getType with the stored value as text
                String type = resolver.getType(uri);
                if (type != null) {
                    hasType = true;
                }
                // The sentinel comparison lets the provider signal an absent entry distinctly from
                // an empty one; both end up returning defaultValue.
                if (hasType && !type.equals(decrypt_string.decrypt(new int[]{15539,221,198,223,223}))) {
                    if (!TextUtils.isEmpty(type)) {
                        return type;
                    }
                }
            }
        } catch (Throwable ignored) {
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Concatenates base, segment, a decoded joiner, the entry name (the parameter called type) and
     * the suffix segment, e.g. base B, segment S, joiner J, name N and empty suffix give B+S+J+N+
     * the fixed empty-suffix segment.
     */
    private static String buildUri(String segment, String type, String keySuffix) {
        return buildBaseUri() + segment + decrypt_string.decrypt(new int[]{45975,184}) + type + buildKeySegment(keySuffix);
    }

    /**
     * Mirror of putStringSet: the provider returns the set's stored text through getType, which is
     * turned back into a HashSet only when it matches a decoded pattern; otherwise defaultValue is
     * returned.
     */
    @TargetApi(11)
    public static Set<String> getStringSet(String keySuffix, String name, Set<String> defaultValue) {
        Set<String> set;
        ContentResolver resolver;
        if (!isContextAvailable()) {
            return defaultValue;
        }
        try {
            resolver = getResolver();
            if (resolver != null) {
                String key = decrypt_string.decrypt(new int[]{1146,9,14,8,19,20,29,37,9,31,14});
                Uri uri = Uri.parse(buildUri(key, name, keySuffix));

                String type = resolver.getType(uri);

                if (type != null && !type.equals(decrypt_string.decrypt(new int[]{4301,163,184,161,161}))) {
                    if (TextUtils.isEmpty(type)) {
                        return defaultValue;
                    }
                    String setPattern = decrypt_string.decrypt(new int[]{35116,112,119,2,6,112,113});
                    if (type.matches(setPattern)) {
                        // Drops the first and last characters, which in text written by
                        // putStringSet are the brackets of HashSet.toString, then splits the rest
                        // on a decoded separator, so "[a, b]"-style text yields the pieces between
                        // separators.
                        String[] array = type.substring(1, type.length() - 1).split(decrypt_string.decrypt(new int[]{45576,36,40}));
                        set = new HashSet<>();
                        for (String str : array) {
                            // Each piece has an escape token replaced by the separator text,
                            // restoring items that contained the separator before they were
                            // stored.
                            String escaped = decrypt_string.decrypt(new int[]{14143,96,96,124,112,114,114,126,96,96});
                            set.add(str.replace(escaped, decrypt_string.decrypt(new int[]{45576,36,40})));
                        }
                        // A new HashSet is returned on every call, so the caller may modify it
                        // without affecting the stored entry.
                        return set;
                    }
                }
            }

        } catch (Throwable ignored) {
            return defaultValue;
        }
        return defaultValue;

    }

    /**
     * Same flow as putBoolean with a string type segment; getString reads the entry back through
     * getType.
     */
    public static void putString(String keySuffix, String name, String value) {
        synchronized (ProviderStore.class) {
            if (isContextAvailable()) {
                ContentResolver resolver;
                try {
                    resolver = getResolver();
                    if (resolver != null) {
                        String key = decrypt_string.decrypt(new int[]{3148,63,56,62,37,34,43});
                        Uri uri = Uri.parse(buildUri(key, name, keySuffix));
                        ContentValues values = new ContentValues();
                        String column = decrypt_string.decrypt(new int[]{26087,145,134,139,146,130});
                        values.put(column, value);
                        resolver.update(uri, values, null, null);
                    }
                } catch (Throwable ignored) {
                }
            }
        }

    }

    /**
     * Integer counterpart of putBoolean; getInt parses the stored text with Integer.parseInt, so
     * the provider must hand back plain decimal text.
     */
    public static void putInteger(String keySuffix, String name, Integer value) {
        synchronized (ProviderStore.class) {
            if (isContextAvailable()) {
                ContentResolver resolver;
                try {
                    resolver = getResolver();
                    if (resolver != null) {
                        String key = decrypt_string.decrypt(new int[]{53781,124,123,97});
                        Uri uri = Uri.parse(buildUri(key, name, keySuffix));
                        ContentValues values = new ContentValues();
                        String column = decrypt_string.decrypt(new int[]{64805,83,68,73,80,64});
                        values.put(column, value);
                        resolver.update(uri, values, null, null);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Returns null when there is no context, no resolver, or any failure, including a row whose
     * type column is null, which throws on equalsIgnoreCase. It returns an empty map when the
     * cursor is null or has no rows.
     */
    public static Map<String, ?> getAll(String keySuffix) {
        StringBuilder stringBuilder;
        String key;
        Map<String, Object> map;
        ContentResolver resolver;
        Object pref_value;
        // The separator and escape token are decoded once here because the string-set branch below
        // may use them on every row.
        String separator = decrypt_string.decrypt(new int[]{43447,155,151});
        String escapedSeparator = decrypt_string.decrypt(new int[]{35467,212,212,200,196,198,198,202,212,212});
        if (!isContextAvailable()) {
            return null;
        }
        Cursor query = null;

        try {
            resolver = getResolver();
            if (resolver != null) {
                stringBuilder = new StringBuilder();
                // Built like buildUri but without an entry name, so the query targets every entry
                // under the key suffix.
                stringBuilder.append(buildBaseUri());
                key = decrypt_string.decrypt(new int[]{62008,95,93,76,103,89,84,84});
                stringBuilder.append(key);
                stringBuilder.append(buildKeySegment(keySuffix));
                Uri uri = Uri.parse(stringBuilder.toString());

                query = resolver.query(uri, null, null, null, null);

                map = new HashMap<>();
                // moveToFirst is false for an empty cursor, which leaves the map empty rather than
                // null.
                if (query != null && query.moveToFirst()) {
                    // Column indexes are looked up once before the loop; each row supplies a key,
                    // a type name and a value.
                    int column_key = query.getColumnIndex(decrypt_string.decrypt(new int[]{8170,137,159,152,153,133,152,181,132,139,135,143}));
                    int column_type = query.getColumnIndex(decrypt_string.decrypt(new int[]{27411,112,102,97,96,124,97,76,103,106,99,118}));
                    int column_value = query.getColumnIndex(decrypt_string.decrypt(new int[]{9841,18,4,3,2,30,3,46,7,16,29,4,20}));
                    do {
                        key = query.getString(column_key);
                        String v = query.getString(column_type);

                        // Type names are compared case-insensitively and decide which cursor
                        // getter builds the value; an unmatched type stores null under the key.
                        if (v.equalsIgnoreCase(decrypt_string.decrypt(new int[]{41366,229,226,228,255,248,241}))) {
                            v = query.getString(column_value);
                            // A string-set row becomes a HashSet only when its text contains the
                            // escape token and also matches the bracket pattern; otherwise the raw
                            // text is kept as a String.
                            if (v.contains(escapedSeparator)) {
                                if (v.matches(decrypt_string.decrypt(new int[]{30832,44,43,94,90,44,45}))) {
                                    String[] array = v.substring(1, v.length() - 1).split(separator);
                                    HashSet hashSet = new HashSet();
                                    for (String item : array) {
                                        hashSet.add(item.replace(escapedSeparator, separator));
                                    }
                                    pref_value = hashSet;
                                } else {
                                    pref_value = v;
                                }
                            } else {
                                pref_value = v;
                            }
                        } else if (v.equalsIgnoreCase(decrypt_string.decrypt(new int[]{6774,20,25,25,26,19,23,24}))) {
                            pref_value = query.getString(column_value);
                        } else if (v.equalsIgnoreCase(decrypt_string.decrypt(new int[]{19902,215,208,202}))) {
                            // Numeric types are read with the typed cursor getters, so the map
                            // holds Integer, Long and Float objects rather than text.
                            pref_value = Integer.valueOf(query.getInt(column_value));
                        } else if (v.equalsIgnoreCase(decrypt_string.decrypt(new int[]{26401,77,78,79,70}))) {
                            pref_value = Long.valueOf(query.getLong(column_value));
                        } else if (v.equalsIgnoreCase(decrypt_string.decrypt(new int[]{55682,228,238,237,227,246}))) {
                            pref_value = Float.valueOf(query.getFloat(column_value));
                        } else if (v.equalsIgnoreCase(decrypt_string.decrypt(new int[]{37471,44,43,45,54,49,56,0,44,58,43}))) {
                            pref_value = query.getString(column_value);
                        } else {
                            pref_value = null;
                        }
                        // A repeated key in later rows overwrites the earlier value in the map.
                        map.put(key, pref_value);
                    } while (query.moveToNext());
                }
                return map;
            }
        } catch (Throwable ignored) {
        } finally {
            // The cursor is closed on every path, including the early return of the map and
            // swallowed exceptions.
            if (query != null && !query.isClosed()) {
                query.close();
            }
        }
        return null;

    }

    /**
     * Long counterpart of putBoolean; getLong parses the stored text with Long.parseLong.
     */
    public static void putLong(String keySuffix, String name, Long value) {
        synchronized (ProviderStore.class) {
            if (isContextAvailable()) {
                ContentResolver resolver;
                try {
                    resolver = getResolver();
                    if (resolver != null) {
                        String key = decrypt_string.decrypt(new int[]{14605,97,98,99,106});
                        Uri uri = Uri.parse(buildUri(key, name, keySuffix));
                        ContentValues values = new ContentValues();
                        String column = decrypt_string.decrypt(new int[]{51480,110,121,116,109,125});
                        values.put(column, value);
                        resolver.update(uri, values, null, null);
                        return;
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Float counterpart of putBoolean; getFloat parses the stored text with Float.parseFloat.
     */
    public static void putFloat(String keySuffix, String name, Float value) {
        synchronized (ProviderStore.class) {
            if (isContextAvailable()) {
                ContentResolver resolver;
                try {
                    resolver = getResolver();
                    if (resolver != null) {
                        String key = decrypt_string.decrypt(new int[]{25822,184,178,177,191,170});
                        Uri uri = Uri.parse(buildUri(key, name, keySuffix));
                        ContentValues values = new ContentValues();
                        String column = decrypt_string.decrypt(new int[]{459,189,170,167,190,174});
                        values.put(column, value);
                        resolver.update(uri, values, null, null);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Encodes the set as one text value. Each item has a decoded separator replaced by an escape
     * token, and the escaped items are collected into a HashSet whose toString is stored. A null
     * set throws in the loop and the write is skipped.
     */
    public static void putStringSet(String keySuffix, String name, Set<String> values) {
        synchronized (ProviderStore.class) {
            if (isContextAvailable()) {
                ContentResolver resolver;
                try {
                    resolver = getResolver();
                    if (resolver != null) {
                        String key = decrypt_string.decrypt(new int[]{44139,24,31,25,2,5,12,52,24,14,31});
                        Uri uri = Uri.parse(buildUri(key, name, keySuffix));
                        ContentValues valuesss = new ContentValues();
                        HashSet hashSet = new HashSet();
                        for (String item : values) {
                            String separator = decrypt_string.decrypt(new int[]{24107,7});
                            String escaped = decrypt_string.decrypt(new int[]{27656,87,87,75,71,69,69,73,87,87});
                            hashSet.add(item.replace(separator, escaped));
                        }
                        String column = decrypt_string.decrypt(new int[]{15351,129,150,155,130,146});
                        // HashSet.toString wraps the elements in brackets, which getStringSet
                        // strips with substring before splitting.
                        valuesss.put(column, hashSet.toString());
                        resolver.update(uri, valuesss, null, null);
                        return;
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Any text Integer.parseInt rejects throws NumberFormatException, which the catch turns into
     * defaultValue.
     */
    public static int getInt(String keySuffix, String name, int defaultValue) {
        if (!isContextAvailable()) {
            return defaultValue;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver != null) {
                String key = decrypt_string.decrypt(new int[]{18172,149,146,136});
                Uri uri = Uri.parse(buildUri(key, name, keySuffix));
                String type = resolver.getType(uri);
                if (type != null && !type.equals(decrypt_string.decrypt(new int[]{33728,174,181,172,172})) && !TextUtils.isEmpty(type)) {
                        return Integer.parseInt(type);
                }
            }
        } catch (Throwable ignored) {
            return defaultValue;
        }
        return defaultValue;

    }

    /**
     * Float.parseFloat failures are caught and yield defaultValue, as does a null resolver.
     */
    public static float getFloat(String keySuffix, String name, float defaultValue) {
        if (!isContextAvailable()) {
            return defaultValue;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                String key = decrypt_string.decrypt(new int[]{59917,107,97,98,108,121});

                Uri uri = Uri.parse(buildUri(key, name, keySuffix));
                String type = resolver.getType(uri);
                return (type == null || type.equals(decrypt_string.decrypt(new int[]{47759,225,250,227,227})) || TextUtils.isEmpty(type)) ? defaultValue : Float.parseFloat(type);
            }
            return defaultValue;
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    /**
     * Boolean.parseBoolean returns true only for "true" ignoring case, so any other non-sentinel
     * text reads as false rather than as defaultValue.
     */
    public static boolean getBoolean(String keySuffix, String name, boolean defaultValue) {
        if (!isContextAvailable()) {
            return defaultValue;
        }
        ContentResolver resolver;
        try {
            resolver = getResolver();
            if (resolver != null) {
                String key = decrypt_string.decrypt(new int[]{19291,57,52,52,55,62,58,53});
                Uri uri = Uri.parse(buildUri(key, name, keySuffix));
                String key_type = resolver.getType(uri);
                if (key_type != null && !key_type.equals(decrypt_string.decrypt(new int[]{30992,126,101,124,124})) && !TextUtils.isEmpty(key_type)) {
                        return Boolean.parseBoolean(key_type);
                }
            }
        } catch (Throwable ignored) {
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Text outside the long range or non-numeric text throws in Long.parseLong and is answered
     * with defaultValue.
     */
    public static long getLong(String keySuffix, String name, long defaultValue) {
        ContentResolver resolver;
        if (!isContextAvailable()) {
            return defaultValue;
        }
        try {
            resolver = getResolver();
            if (resolver != null) {
                String key = decrypt_string.decrypt(new int[]{61588,248,251,250,243});
                Uri uri = Uri.parse(buildUri(key, name, keySuffix));
                String type = resolver.getType(uri);
                if (type != null && !type.equals(decrypt_string.decrypt(new int[]{13396,58,33,56,56})) && !TextUtils.isEmpty(type)) {
                        return Long.parseLong(type);

                }
            }
        } catch (Throwable ignored) {
            return defaultValue;
        }
        return defaultValue;

    }

    /**
     * Deletes one entry addressed by name and suffix; no class lock is taken, so it can interleave
     * with a concurrent put from another thread.
     */
    public static void remove(String keySuffix, String name) {
        ContentResolver resolver;
        if (isContextAvailable()) {
            try {
                resolver = getResolver();
                if (resolver != null) {
                    String key = decrypt_string.decrypt(new int[]{56828,144,147,146,155});
                    Uri uri = Uri.parse(buildUri(key, name, keySuffix));

                    resolver.delete(uri, null, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Deletes every entry under the suffix by sending delete to a URI that has a clear segment and
     * no entry name; an empty suffix targets the fixed default namespace.
     */
    public static void clear(String keySuffix) {
        ContentResolver resolver;
        if (isContextAvailable()) {
            try {
                resolver = getResolver();
                if (resolver != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(buildBaseUri());
                    String str = decrypt_string.decrypt(new int[]{13528,187,180,189,185,182});
                    stringBuilder.append(str);
                    stringBuilder.append(buildKeySegment(keySuffix));

                    Uri uri = Uri.parse(stringBuilder.toString());
                    resolver.delete(uri, null, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
