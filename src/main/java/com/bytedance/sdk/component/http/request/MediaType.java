/*
 * Parses a media type string into a lowercased type and subtype and an optional charset parameter,
 * and keeps the untouched input as its identity for equals, hashCode and toString. parse anchors
 * the type pattern at the start of the input, then walks the rest with the parameter pattern one
 * parameter at a time, restarting each match where the last one ended. It returns null as soon as
 * either pattern fails to match. charset() and charsetOrDefault turn the stored name into a
 * Charset only when asked, falling back to null or to the given default.
 */
package com.bytedance.sdk.component.http.request;

import com.common.decrypt_string;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaType {
    private static final Pattern TYPE_PATTERN = Pattern.compile(decrypt_string.decrypt(new int[]{51641, 145, 226, 216, 148, 195, 248, 148, 227, 137, 148, 128, 148, 152, 154, 157, 156, 159, 158, 147, 146, 151, 231, 230, 217, 194, 197, 196, 199, 228, 146, 144, 150, 145, 226, 216, 148, 195, 248, 148, 227, 137, 148, 128, 148, 152, 154, 157, 156, 159, 158, 147, 146, 151, 231, 230, 217, 194, 197, 196, 199, 228, 146, 144}));
    private static final Pattern PARAMETER_PATTERN = Pattern.compile(decrypt_string.decrypt(new int[]{64548, 31, 120, 87, 14, 12, 27, 30, 12, 127, 69, 9, 94, 101, 9, 126, 20, 9, 29, 9, 5, 7, 0, 1, 2, 3, 14, 15, 10, 122, 123, 68, 95, 88, 89, 90, 121, 15, 13, 25, 12, 27, 30, 12, 127, 69, 9, 94, 101, 9, 126, 20, 9, 29, 9, 5, 7, 0, 1, 2, 3, 14, 15, 10, 122, 123, 68, 95, 88, 89, 90, 121, 15, 13, 88, 6, 12, 127, 122, 6, 121, 14, 13, 6, 13, 13, 27}));
    private final String mediaType;
    private final String type;
    private final String subtype;
    private final String charsetName;

    public MediaType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charsetName = charset;
    }

    public static MediaType parse(String input) {
		Matcher typeSubtype = TYPE_PATTERN.matcher(input);
		// lookingAt only needs a match at the start, so the text after the type and subtype is
		// left for the parameter loop.
		if (!typeSubtype.lookingAt()) return null;
		String type = typeSubtype.group(1).toLowerCase(Locale.US);
		String subtype = typeSubtype.group(2).toLowerCase(Locale.US);

		String charset = null;
		Matcher parameter = PARAMETER_PATTERN.matcher(input);
		for (int s = typeSubtype.end(); s < input.length(); ) {
			// Restricting the region makes lookingAt anchor at s, so parameters must follow each
			// other with nothing unmatched between them.
			parameter.region(s, input.length());
			if (!parameter.lookingAt()) return null;

			String name = parameter.group(1);
			// Only the parameter whose name matches this fixed name, ignoring case, is kept; every
			// other parameter is matched and skipped.
			if (name != null && name.equalsIgnoreCase(decrypt_string.decrypt(new int[]{39070, 253, 246, 255, 236, 237, 251, 234}))) {
				String value = parameter.group(2);
				// The pattern's two alternative value forms land in group 2 or group 3; group 2 is
				// checked first.
				if (value != null) {
					// Strip surrounding quotes from the value
					if (value.startsWith(decrypt_string.decrypt(new int[]{51367, 128}))
							&& value.endsWith(decrypt_string.decrypt(new int[]{51367, 128}))
							&& value.length() > 2) {
						// A value longer than 2 characters with the marker at both ends loses its
						// first and last character; a 2-character value is left as is.
						value = value.substring(1, value.length() - 1);
					}
				} else {
					value = parameter.group(3);
				}
				// Conflicting charset parameters make the whole media type invalid
				if (charset != null && !value.equalsIgnoreCase(charset)) return null;
				// Repeats that agree, ignoring case, are accepted, and the spelling seen last is
				// kept.
				charset = value;
			}
			s = parameter.end();
		}
		return new MediaType(input, type, subtype, charset);
    }

    public Charset charset() {
        return charsetOrDefault((Charset) null);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the raw input string case-sensitively, so "text/plain" and "TEXT/PLAIN" are
        // unequal even though their parsed type and subtype match.
        return other instanceof MediaType && ((MediaType) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType;
    }

    public String subtype() {
        return subtype;
    }

    public String type() {
        return type;
    }

    /**
     * Charset.forName signals bad or unsupported names with IllegalArgumentException subclasses,
     * which are caught, so such a name yields def just like a missing one.
     */
    public Charset charsetOrDefault(Charset def) {
        Charset charset = def;
        if (this.charsetName != null) {
            try {
                charset = Charset.forName(this.charsetName);
            } catch (IllegalArgumentException illegalArgumentException) {
            }
        }
        return charset;
    }
}
