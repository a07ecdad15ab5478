/*
 * Stores HTTP header pairs in one flat string array, with names in even slots and values in odd
 * slots, so pair i sits at 2i and 2i+1. HeadersBuilder appends pairs to a growable list after
 * checkNameAndValue checks them. If a check fails and both name and value are non-empty, the pair
 * is still added, with the value's control and non-ASCII characters percent-encoded one by one;
 * otherwise the pair is dropped. build() copies the list into the array, and toMultimap groups
 * repeated names, case-insensitively, into value lists in insertion order.
 */
package com.bytedance.sdk.component.http.request;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class Headers {
    /**
     * Length is expected to be even; size() divides by 2, so a stray trailing element is never
     * reached through name() or value().
     */
    private final String[] namesAndValues;

    /**
     * The caller's array is kept as is, not copied, so later writes to it show through this
     * object.
     */
    public Headers(String[] inNamesAndValues) {
        this.namesAndValues = inNamesAndValues;
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String value(int index) {
        // Pair index 1 reads slot 3; an index at or past size() throws
        // ArrayIndexOutOfBoundsException.
        return namesAndValues[index * 2 + 1];
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public Map<String, List<String>> toMultimap() {
        // Names are lowercased with Locale.US and keyed case-insensitively, so "Accept" and
        // "ACCEPT" merge into one "accept" entry, and the map iterates in sorted name order.
        Map<String, List<String>> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = name(i).toLowerCase(Locale.US);
            List<String> values = result.get(name);
            if (values == null) {
                values = new ArrayList<>(2);
                result.put(name, values);
            }
            values.add(value(i));
        }
        return result;
    }

    public Headers(HeadersBuilder builder) {
        // Copies the builder's list, so adding to the builder after build() does not change this
        // Headers.
        this.namesAndValues =
                builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    public static final class HeadersBuilder {
        /**
         * Public and mutable; every entry pair is appended as name then value, and 20 slots hold
         * ten pairs before the list grows.
         */
        public final List<String> namesAndValues = new ArrayList<>(20);

        public HeadersBuilder() {
        }

        public HeadersBuilder add(String name, String value) {
            try {
                checkNameAndValue(name, value);
            } catch (Throwable e) {
                // Invalid header: percent-encode illegal value characters, or drop the header
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    try {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0, length = value.length(); i < length; i++) {
                            char c = value.charAt(i);
                            // Same character rule that checkNameAndValue applies to values:
                            // controls below 0x20 other than tab, and anything from 0x7f up; a
                            // space passes through unchanged.
                            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                                sb.append(URLEncoder.encode(String.valueOf(c), decrypt_string.decrypt(new int[]{2239, 234, 235, 249, 146, 135})));
                            } else {
                                sb.append(c);
                            }
                        }
                        value = sb.toString();
                        return addUnchecked(name, value);
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
                return this;
            }
            return addUnchecked(name, value);
        }

        /**
         * Skips every check; only the value is trimmed, so a null value throws
         * NullPointerException here while the name is stored exactly as given.
         */
        public HeadersBuilder addUnchecked(String name, String value) {
            namesAndValues.add(name);
            namesAndValues.add(value.trim());
            return this;
        }

        /**
         * Names must be non-null, non-empty and use only characters strictly between 0x20 and
         * 0x7f. Values must be non-null and free of controls other than tab and of characters at
         * or above 0x7f. A failure throws NullPointerException or IllegalArgumentException, and
         * the message includes the character code, its index and the name.
         */
        private void checkNameAndValue(String name, String value) {
            Objects.requireNonNull(name, decrypt_string.decrypt(new int[]{24226, 204, 195, 207, 199, 130,
                    159, 159, 130, 204, 215, 206, 206}));
            if (name.isEmpty()) {
                String message = decrypt_string.decrypt(new int[]{10187, 165, 170, 166, 174, 235, 162, 184, 235,
                        174, 166, 187, 191, 178});
                throw new IllegalArgumentException(message);
            }

            for (int i = 0, length = name.length(); i < length; i++) {
                char c = name.charAt(i);
                if (c <= '\u0020' || c >= '\u007f') {
                    String message = com.bytedance.sdk.component.http.request.util.Strings.format(decrypt_string.decrypt(new int[]{42659,
                            246, 205, 198, 219, 211, 198, 192, 215, 198, 199, 131, 192, 203, 194, 209, 131, 134, 128, 147,
                            151, 219, 131, 194, 215, 131, 134, 199, 131, 202, 205, 131, 203, 198, 194, 199, 198, 209, 131,
                            205, 194, 206, 198, 153, 131, 134, 208}),
                            new Object[]{(int) c, i, name});
                    throw new IllegalArgumentException(message);
                }
            }

            if (value == null) {
                String message = decrypt_string.decrypt(new int[]{64991, 169, 190, 179, 170, 186, 255, 185, 176, 173, 255,
                        177, 190, 178, 186, 255})
                        + name + decrypt_string.decrypt(new int[]{51160, 248, 229, 229, 248, 182, 173, 180, 180});
                throw new NullPointerException(message);
            }

            for (int i = 0, length = value.length(); i < length; i++) {
                char c = value.charAt(i);
                if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                    String message = com.bytedance.sdk.component.http.request.util.Strings.format(decrypt_string.decrypt(new int[]{4381,
                            72, 115, 120, 101, 109, 120, 126, 105, 120, 121, 61, 126, 117, 124, 111, 61, 56,
                            62, 45, 41, 101, 61, 124, 105, 61, 56, 121, 61, 116, 115, 61, 56,
                            110, 61, 107, 124, 113, 104, 120, 39, 61, 56, 110}), new Object[]{(int) c, i, name, value});
                    throw new IllegalArgumentException(message);
                }
            }
        }

        public Headers build() {
            return new Headers(this);
        }

    }


}
