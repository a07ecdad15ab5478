/*
 * Derives an integer download id from a URL and a name: both are formatted into one string with a
 * decrypted pattern, the result is digested with DownloadUtils.digest, and the String hash of that
 * digest is returned. An empty URL, name or digest gives 0.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadIdGenerator;

public class DownloadKeyHasher implements DownloadIdGenerator {
    @Override
    public int computeHash(String url, String name) {

        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
            Object[] objects = new Object[]{url, name};
            String encodeData = decrypt_string.decrypt(new int[]{63806, 27, 77, 97, 27, 77});
            String result = com.ss.android.socialbase.downloader.sql.DownloadUtils.digest(String.format(encodeData, objects));
            if (TextUtils.isEmpty(result)) {
                return 0;
            }
            return result.hashCode();
        } else {
            return 0;
        }
    }
}
