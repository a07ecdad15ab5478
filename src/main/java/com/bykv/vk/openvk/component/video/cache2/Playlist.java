/*
 * Parses a text stream into a header line plus key-value entries, then derives a PlaylistInfo from
 * them. Host, path, a flag and an ordered list of urls come from parameters inside the header's
 * value, and an optional range comes from one of the entries. buildUrl and appendUrl go the other
 * way: they encode a host, path and url list into one parameter string, dropping urls until it
 * fits the length limit. Any malformed part makes the whole parse fail with ParseException2, and
 * no partial result is returned.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.net.Uri;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.proxy.util.ProxyUtils;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Playlist {

    public final PlaylistHeader header;
    public final List<KeyValue> entries;
    public final PlaylistInfo info;

    public Playlist(PlaylistHeader header, List<KeyValue> entries, PlaylistInfo info) {
        this.header = header;
        this.entries = entries;
        this.info = info;
    }

    /**
     * Reads with ProxyUtils.charset until the first empty line or end of stream, so lines after a
     * blank line are ignored. The stream is not closed here.
     */
    public static Playlist parse(InputStream is) throws IOException, ParseException2 {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, ProxyUtils.charset));
        List<KeyValue> entries = new ArrayList<>();

        String line;
        PlaylistHeader header = null;
        do {
            line = reader.readLine();
            // TextUtils.isEmpty is true both for null at end of stream and for an empty line, so
            // either one stops reading. A line holding only spaces is not empty here and would
            // fail later parsing once trimmed.
            if (TextUtils.isEmpty(line)) {
                break;
            }

            String trimmed = line.trim();
            // The first non-empty line is always the header and all later lines are entries. A
            // single malformed entry aborts the whole parse.
            if (header == null) {
                header = PlaylistHeader.parse(trimmed);
            } else {
                KeyValue entry = KeyValue.parse(trimmed);
                entries.add(entry);
            }
        } while(true);

        // This happens only when the stream is empty or its first line is empty.
        if (header == null) {
            throw new ParseException2(decrypt_string.decrypt(new int[]{61243, 73, 94, 74, 78, 94, 72, 79, 27, 87, 82,
                    85, 94, 27, 82, 72, 27, 85, 78, 87, 87}));
        }

        // The info is derived only after every line is read, and its own checks can still throw.
        return new Playlist(header, entries, PlaylistInfo.parse(header, entries));
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{43581, 111, 88, 76, 72, 88, 78, 73, 70, 79, 88, 76, 72, 88, 78, 73, 113,
                84, 83, 88, 0}) +
                header + decrypt_string.decrypt(new int[]{17133, 193, 205, 133, 136, 140, 137, 136, 159, 158, 208})
                + entries + decrypt_string.decrypt(new int[]{13902, 98, 110, 43, 54, 58, 60, 47, 115}) + info + '}';
    }

    public static final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public static KeyValue parse(String str) throws ParseException2 {
            // The split is at the first separator, so the value may contain further separators:
            // for "k<sep>a<sep>b" the key is "k" and the value is "a<sep>b".
            int pos = str.indexOf(decrypt_string.decrypt(new int[]{61883, 129}));
            String errorPrefix = decrypt_string.decrypt(new int[]{51593, 251, 236, 248, 252, 236, 250, 253, 169, 225,
                    236, 232, 237, 236, 251, 169, 239, 230, 251, 228, 232, 253, 169, 236, 251, 251, 230, 251, 165, 169,
                    225, 236, 232, 237, 236, 251, 179, 169});
            if (pos == -1) {
                throw new ParseException2(errorPrefix + str);
            }

            String key = str.substring(0, pos).trim();
            String value = str.substring(pos + 1).trim();
            // Both halves must be non-empty after trimming; a line that is only a separator is
            // rejected.
            if (key.length() == 0 || value.length() == 0) {
                throw new ParseException2(errorPrefix + str);
            }

            return new KeyValue(key, value);
        }

        @Override
        public String toString() {
            return decrypt_string.decrypt(new int[]{51860, 220, 241, 245, 240, 241, 230, 239, 250, 245, 249, 241, 169,
                    179}) + key + '\'' +
                    decrypt_string.decrypt(new int[]{4305, 253, 241, 167, 176, 189, 164, 180, 236, 246}) + value + '\'' +
                    '}';
        }
    }

    public static final class PlaylistHeader {
        public final String tag;
        public final String value;
        public final String attribute;

        private PlaylistHeader(String tag, String value, String attribute) {
            this.tag = tag;
            this.value = value;
            this.attribute = attribute;
        }

        public static PlaylistHeader parse(String str) throws ParseException2 {
            // At least two spaces are needed. The tag ends at the first space, the attribute
            // starts after the last one, and everything in between is the value, so "A b c d"
            // gives tag "A", value "b c", attribute "d".
            int pos1 = str.indexOf(' ');
            String errorPrefix = decrypt_string.decrypt(new int[]{55137, 19, 4, 16, 20, 4, 18, 21, 65, 13, 8, 15, 4,
                    65, 7, 14, 19, 12, 0, 21, 65, 4, 19, 19, 14, 19, 77, 65, 13, 8, 15, 4, 91, 65});
            if (pos1 == -1) {
                throw new ParseException2(errorPrefix + str);
            }

            int pos2 = str.lastIndexOf(' ');
            // With a single space the first and last positions coincide, so there is no room for a
            // value.
            if(pos2 <= pos1) {
                throw new ParseException2(errorPrefix + str);
            }
            String tag = str.substring(0, pos1).trim();
            String value = str.substring(pos1 + 1, pos2).trim();
            String attribute = str.substring(pos2 + 1).trim();
            // Adjacent spaces such as "A  d" leave an empty value after trimming and are rejected
            // here.
            if (tag.length() == 0 || value.length() == 0 || attribute.length() == 0) {
                throw new ParseException2(errorPrefix + str);
            }

            return new PlaylistHeader(tag, value, attribute);
        }

        @Override
        public String toString() {
            return decrypt_string.decrypt(new int[]{20116, 198, 241, 229, 225, 241, 231, 224, 216, 253, 250, 241, 239,
                    249, 241, 224, 252, 251, 240, 169, 179}) + tag + '\'' +
                    decrypt_string.decrypt(new int[]{60419, 47, 35, 115, 98, 119, 107, 62, 36}) + value + '\'' +
                    decrypt_string.decrypt(new int[]{16539, 183, 187, 237, 254, 233, 232, 242, 244, 245, 166, 188})
                    + attribute + '\'' +
                    '}';
        }
    }

    public static final class PlaylistInfo {
        /**
         * Always 0 or 1. The range fields stay 0 and rangeValue stays null when no range entry is
         * present, and urls keep the order in which they appeared.
         */
        public final int flag;
        public final String host;
        public final String path;
        public final int startRange;
        public final int endRange;
        public final String rangeValue;
        public final List<String> urls;

        private PlaylistInfo(int flag, String host, String path, int startRange, int endRange, String rangeValue, List<String> urls) {
            this.flag = flag;
            this.host = host;
            this.path = path;
            this.startRange = startRange;
            this.endRange = endRange;
            this.rangeValue = rangeValue;
            this.urls = urls;
        }

        public static PlaylistInfo parse(PlaylistHeader header, List<KeyValue> entries) throws ParseException2 {
            // Only the part of the header value after the first marker is read as parameters;
            // anything before it is ignored.
            int pos = header.value.indexOf(decrypt_string.decrypt(new int[]{32022, 41}));
            if (pos == -1) {
                throw new ParseException2(decrypt_string.decrypt(new int[]{10788, 84, 69, 80, 76, 4, 66, 75, 86, 73, 69,
                        80, 4, 65, 86, 86, 75, 86, 8, 4, 84, 69, 80, 76, 30, 4}) + header.value);
            }

            List<String> urls =new ArrayList<>();
            String[] params = header.value.substring(pos + 1).split(decrypt_string.decrypt(new int[]{29578, 172}));
            String host = null;
            String path = null;
            int flag = 0;
            String separator = decrypt_string.decrypt(new int[]{13623, 10});
            for (String param : params) {
                String[] kv = param.split(separator);
                // Parameters that do not split into exactly two parts are skipped silently.
                // Because String.split drops trailing empty strings, a name with an empty value
                // falls into this case.
                if (kv.length == 2) {
                    // A repeated host or path parameter overwrites the earlier one, so the last
                    // occurrence wins.
                    if (decrypt_string.decrypt(new int[]{54087, 53, 44}).equals(kv[0])) {
                        host = Uri.decode(kv[1]);
                    } else if (decrypt_string.decrypt(new int[]{29327, 228}).equals(kv[0])) {
                        path = Uri.decode(kv[1]);
                    } else if (kv[0].startsWith(decrypt_string.decrypt(new int[]{62565, 16}))) {
                        String url = Uri.decode(kv[1]);
                        urls.add(url);
                    } else if (decrypt_string.decrypt(new int[]{27799, 241}).equals(kv[0])) {
                        // The flag becomes 1 only when the value parses to 1; any other value
                        // leaves it at 0.
                        if (ProxyUtils.parseInt(kv[1]) == 1) {
                            flag = 1;
                        }
                    }
                }
            }

            // Host and path are required, but this is checked only after all parameters have been
            // scanned.
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path)) {
                throw new ParseException2(decrypt_string.decrypt(new int[]{37956, 54, 37, 51, 15, 33, 61, 100, 43, 54,
                        100, 47, 33, 61, 100, 45, 55, 100, 33, 41, 52, 48, 61, 104, 100, 52, 37, 48, 44, 126, 100})
                        + header.value);
            }

            String rangeValue = null;
            int startRange = 0;
            int endRange = 0;
            if (entries != null) {
                for (KeyValue entry : entries) {
                    if (entry == null) continue;
                    String key = entry.key;
                    // The key is compared ignoring case. If several entries match, rangeValue
                    // comes from the last one.
                    if (decrypt_string.decrypt(new int[]{22736, 130, 177, 190, 183, 181}).equalsIgnoreCase(key)) {

                        int posEqual = entry.value.indexOf(separator);
                        String errPre = decrypt_string.decrypt(new int[]{12967, 245, 198, 201, 192, 194, 135, 193, 200,
                                213, 202, 198, 211, 135, 194, 213, 213, 200, 213, 139, 135, 245, 198, 201, 192, 194,
                                157, 135});
                        if (posEqual == -1) {
                            throw new ParseException2(errPre + entry.value);
                        }
                        // The entry's value must itself have the form unit, separator, spec, and
                        // the unit name is also compared ignoring case.
                        key = entry.value.substring(0, posEqual).trim();
                        if (!decrypt_string.decrypt(new int[]{5996, 14, 21, 24, 9, 31}).equalsIgnoreCase(key)) {
                            throw new ParseException2(errPre + entry.value);
                        }

                        String tmp = entry.value.substring(posEqual + 1);

                        boolean containsForbidden = tmp.contains(decrypt_string.decrypt(new int[]{25573, 201}));
                        if (containsForbidden) {
                            throw new ParseException2(errPre + entry.value);
                        }

                        // The split is at the first delimiter, and either side may be empty, which
                        // leaves that bound at 0. With start "100" and an empty end, startRange is
                        // 100 and endRange is 0, with no order check; start "200" with end "100"
                        // is rejected.
                        posEqual = tmp.indexOf(decrypt_string.decrypt(new int[]{14228, 185}));
                        if (posEqual == -1) {
                            throw new ParseException2(errPre + entry.value);
                        }
                        String strStart = tmp.substring(0, posEqual).trim();
                        String strEnd = tmp.substring(posEqual + 1).trim();
                        // Non-digit text or a number beyond int range makes Integer.parseInt
                        // throw, and that is reported as a ParseException2 for the same entry.
                        try {
                            if (strStart.length() > 0) {
                                startRange = Integer.parseInt(strStart);
                            }
                            if (strEnd.length() > 0) {
                                endRange = Integer.parseInt(strEnd);
                                if (startRange > endRange) {
                                    throw new ParseException2(errPre + entry.value);
                                }
                            }
                        } catch (NumberFormatException e) {
                            throw new ParseException2(errPre + entry.value);
                        }

                        rangeValue = entry.value;
                    }
                }
            }

            // At least one url is required. This check runs after the range checks, so a bad range
            // is reported first.
            if (urls.isEmpty()) {
                throw new ParseException2(decrypt_string.decrypt(new int[]{618, 4, 5, 74, 31, 24, 6, 74, 12, 5, 31, 4,
                        14, 80, 74, 26, 11, 30, 2, 80, 74}) + header.value);
            }

            return new PlaylistInfo(
                    flag,
                    host, path, startRange, endRange, rangeValue, urls);
        }

        @Override
        public String toString() {
            return decrypt_string.decrypt(new int[]{22913, 196, 249, 245, 243, 224, 250, 231, 237, 224, 230, 188}) + flag +
                    decrypt_string.decrypt(new int[]{14625, 13, 1, 83, 64, 86, 106, 68, 88, 28, 6}) + host + '\'' +
                    decrypt_string.decrypt(new int[]{33754, 246, 250, 177, 191, 163, 231, 253}) + path + '\'' +
                    decrypt_string.decrypt(new int[]{18276, 72, 68, 2, 22, 11, 9, 89}) + startRange +
                    decrypt_string.decrypt(new int[]{25251, 143, 131, 215, 204, 158}) + endRange +
                    decrypt_string.decrypt(new int[]{62710, 218, 214, 131, 132, 154, 133, 203}) + urls +
                    '}';
        }
    }


    /**
     * A checked exception, so every caller of parse must handle malformed input explicitly.
     */
    public static final class ParseException2 extends Exception {
        public ParseException2(String message) {
            super(message);
        }
    }

    // Drops trailing urls until the result fits; null if a single url is still too long.
    public static String buildUrl(String host, String path, List<String> urls)  {
        // One builder is reused for every attempt, and appendUrl clears it each time.
        StringBuilder sb = new StringBuilder(512);

        String url = null;
        do {
            // On the first pass url is still null, so nothing is removed before the first build.
            if (url != null) {
                // Urls are removed from the caller's own list, so the list is left trimmed to what
                // fit. The list must be non-empty at the start.
                if (urls.size() == 1) {
                    return null;
                }
                urls.remove(urls.size() - 1);
            }

            url = appendUrl(sb, host, path, urls);
        } while (url.length() > 3072);

        return url;
    }

    private static String appendUrl(StringBuilder sb, String host, String path, List<String> urls) {
        // The builder is cleared so that text from a previous, too-long attempt does not carry
        // over.
        sb.delete(0, sb.length());

        // Urls are numbered from 0 in list order, so after trimming the numbers stay consecutive.
        int index = 0;
        sb.append(decrypt_string.decrypt(new int[]{39459, 81, 72}));
        String valuePrefix = decrypt_string.decrypt(new int[]{55244, 241});
        sb.append(valuePrefix);

        // Each value goes through Uri.encode, so separator characters inside a host, path or url
        // cannot break the parameter structure.
        sb.append(Uri.encode(host));
        String paramPrefix = decrypt_string.decrypt(new int[]{39188, 50});
        sb.append(paramPrefix);
        sb.append(decrypt_string.decrypt(new int[]{53912, 243}));
        sb.append(valuePrefix);
        sb.append(Uri.encode(path));
        for (int i = 0, size = urls.size(); i < size; i++) {
            sb.append(paramPrefix);
            sb.append(decrypt_string.decrypt(new int[]{58337, 148}));
            sb.append(index++);
            sb.append(valuePrefix);
            sb.append(Uri.encode(urls.get(i)));
        }

        return sb.toString();
    }
}
