/*
 * Holds five fixed strings, each produced by decrypt_string.decrypt when the class loads, in a
 * static HashSet used for membership checks.
 */
package com.bytedance.sdk.openadsdk.core.report;

import com.common.decrypt_string;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class KeywordSet {

    /**
     * Built once during class initialization; one mutable set is shared by every user of the
     * class.
     */
    public static final Set<String> keywords = new HashSet<>(Arrays.asList(decrypt_string.decrypt(new int[] {
64989,
174,
181,
178,
170
}), decrypt_string.decrypt(new int[] {
15787,
200,
199,
194,
200,
192
}), decrypt_string.decrypt(new int[] {
25893,
65,
74,
82,
75,
73,
74,
68,
65,
122,
86,
81,
68,
87,
81
}), decrypt_string.decrypt(new int[] {
64865,
5,
14,
22,
15,
13,
14,
0,
5,
62,
7,
8,
15,
8,
18,
9
}), decrypt_string.decrypt(new int[] {
2893,
36,
35,
62,
57,
44,
33,
33,
18,
43,
36,
35,
36,
62,
37
})));
}
