/*
 * Checks a Uri's scheme against a fixed set of names, pulls a parameter value out of a Uri, and
 * builds a Uri that carries a given string. Integer flags read from DownloadGlobals.getExtraJson()
 * switch each behaviour, and extractAppParam and buildUri also depend on RomUtils device checks.
 * extractAppParam hands its candidate query parameters to JsonUtils.firstNotEmpty, which picks the
 * first non-empty one.
 */
package com.ss.android.download.api.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.socialbase.appdownloader.environment.RomUtils;

import java.util.List;

public class UriUtils {

    /**
     * 是否是支持的协议
     * */
    public static boolean isSupportedScheme(Uri uri) {
        // A null Uri, or a relative one with no scheme, is rejected before any configuration is
        // read.
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        // The flag defaults to 1 when absent, so the full list below applies unless the
        // configuration sets it to exactly 0; any other value, such as 2, also enables it.
        int allowExtraSchemes = DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{
                40792,53,57,42,51,61,44,7,45,42,52,7,55,40,44
        }),1);
        // With the flag at 0, only this one scheme is accepted.
        if(allowExtraSchemes == 0){
            return decrypt_string.decrypt(new int[]{
                    29745,92,80,67,90,84,69
            }).equals(scheme);
        }
        // Repeats the scheme from the branch above, so that scheme is accepted under both
        // settings, and checks eleven more. equals is case-sensitive, so a scheme that differs
        // only in letter case is rejected.
        return decrypt_string.decrypt(new int[]{
                29745,92,80,67,90,84,69
        }).equals(scheme) ||
                decrypt_string.decrypt(new int[]{
                        27751,6,23,23,10,6,21,12,2,19
                }).equals(scheme)||
                decrypt_string.decrypt(new int[]{
                        51881,198,200,217,218
                }).equals(scheme) ||
                decrypt_string.decrypt(new int[]{
                        59929,118,105,105,118,116,120,107,114,124,109
                }).equals(scheme) ||
                decrypt_string.decrypt(new int[]{
                        27322,215,211,215,219,200,209,223,206
                }).equals(scheme) ||
                decrypt_string.decrypt(new int[]{
                        39478,64,95,64,89,91,87,68,93,83,66
                }).equals(scheme) ||
                decrypt_string.decrypt(new int[]{
                        52441,175,176,175,182,148,184,171,178,188,173
                }).equals(scheme) ||
                decrypt_string.decrypt(new int[]{
                        44655,8,0,2,14,29,4,10,27
                }).equals(scheme) ||
                decrypt_string.decrypt(new int[]{
                        4811,172,164,134,170,185,160,174,191
                }).equals(scheme) ||
                decrypt_string.decrypt(new int[]{
                        7276,1,31,24,3,30,9
                }).equals(scheme)||
                decrypt_string.decrypt(new int[]{
                        56328,123,105,101,123,125,102,111,105,120,120,123
                }).equals(scheme) ||
                decrypt_string.decrypt(new int[]{
                        47804,212,211,210,211,206,209,221,206,215,217,200
                }).equals(scheme);
    }

    /**
     * 从Uri中获取参数值
     * */
    public static String extractAppParam(@NonNull Uri uri) {
        // The caller must pass a non-null Uri. getPathSegments splits the path on slashes and
        // skips empty segments, so a path of /x gives one segment.
        String scheme = uri.getScheme();
        List<String> paths = uri.getPathSegments();
        // optInt without a default returns 0 when the key is missing, so this path stays off
        // unless the configuration sets it to 1. It also needs an EMUI ROM, one exact scheme and
        // exactly one path segment.
        if (DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{
                29943,154,150,133,156,146,131,168,132,148,159,146,154,146,168,152,135,131
        })) == 1 && RomUtils.isEmuiRom() && decrypt_string.decrypt(new int[]{
                31149,222,204,192,222,216,195,202,204,221,221,222
        }).equals(scheme)&& paths != null && paths.size() == 1) {
            // The lone path segment is the result, for example x for a path of /x; the query
            // string is ignored.
            return paths.get(0);
        }
        // Five query parameters are tried in this fixed order. getQueryParameter returns null for
        // an absent name, so the first one present and non-empty is returned, else firstNotEmpty's
        // fallback.
        return JsonUtils.firstNotEmpty(
                uri.getQueryParameter(decrypt_string.decrypt(new int[]{
                        32736,137,132
                })), uri.getQueryParameter(decrypt_string.decrypt(new int[]{
                        40550,22,7,5,13,7,1,3,8,7,11,3
                })), uri.getQueryParameter(decrypt_string.decrypt(new int[]{
                        40640,176,171,167
                })), uri.getQueryParameter(decrypt_string.decrypt(new int[]{
                        43624,24,9,11,3,9,15,13,55,6,9,5,13
                })), uri.getQueryParameter(decrypt_string.decrypt(new int[]{
                        8367,206,223,223,230,203
                }))
        );
    }

    /**
     * Two ways to wrap url: a Builder-made Uri on Google devices, or a parsed string on all other
     * devices.
     */
    public static Uri buildUri(String url) {
        Uri.Builder builder = new Uri.Builder();
        // The flag defaults to 1 when missing, so on a Google device this branch runs unless the
        // configuration sets it to another value.
        if (RomUtils.isGoogleDevice()
                && DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{
                61706,111,100,107,104,102,111,85,98,101,100,101,120,85,103,107,120,97,111,126,85,121,105,98,111,103,111,85,101,122,126
        }), 1) == 1) {
            // appendQueryParameter percent-encodes url, so characters such as & or # in it stay
            // inside the one parameter value.
            return builder
                    .scheme(decrypt_string.decrypt(new int[]{
                    34104,80,87,86,87,74,85,89,74,83,93,76
            }))
                    .authority(decrypt_string.decrypt(new int[]{
                            15178,46,47,62,43,35,38,57
                    }))
                    .appendQueryParameter(decrypt_string.decrypt(new int[]{
                            7346,219,214
                    }), url)
                    .build();
        }
        // url is joined as raw text to a fixed prefix and the whole string is parsed, with no
        // encoding step, unlike the builder branch.
        return Uri.parse(decrypt_string.decrypt(new int[]{
                7837,240,252,239,246,248,233,167,178,178,249,248,233,252,244,241,238,162,244,249,160
        }) + url);
    }
}
