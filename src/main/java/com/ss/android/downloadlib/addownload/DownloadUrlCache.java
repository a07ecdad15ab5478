/*
 * A process-wide singleton keeps two URL-keyed maps: fileNames maps a download URL to its file
 * name, and pathSegments maps a URL to its last path segment for URLs that pass a scheme and
 * suffix check. generateFileName parses the URL and stores a digest-based name, while addMapping
 * stores a given name without overwriting. resolveFileName lets a known URL reuse the name of
 * another URL that shares its last path segment. removeByFileName drops every URL using a name
 * from both maps.
 */
package com.ss.android.downloadlib.addownload;

import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadUrlCache {

    /**
     * Maps a URL to its last path segment. It is filled by parseFileName on success and by
     * resolveFileName.
     */
    private final ConcurrentHashMap<String, String> pathSegments = new ConcurrentHashMap<>();
    /**
     * Maps a URL to its file name. Its key set decides which URLs resolveFileName will resolve.
     */
    private final ConcurrentHashMap<String, String> fileNames = new ConcurrentHashMap<>();

    private DownloadUrlCache() {
    }


    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used.
         */
        private static DownloadUrlCache INSTANCE = new DownloadUrlCache();

        public static DownloadUrlCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the last path segment only when the scheme equals a fixed value and the segment ends
     * with a fixed suffix, and records it in pathSegments as a side effect. It returns null
     * otherwise, including when the URL has no path segment, because the resulting exception is
     * caught.
     */
    private String parseFileName(String url) {
        String lastPathSegment;
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            lastPathSegment = uri.getLastPathSegment();

            if (TextUtils.equals(decrypt_string.decrypt(new int[]{37307, 211, 207, 207, 203, 200}), scheme)
                    && lastPathSegment
                    .endsWith(decrypt_string.decrypt(new int[]{2575, 33, 110, 127, 100}))) {
                pathSegments.put(url, lastPathSegment);
                return lastPathSegment;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static DownloadUrlCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Removes every URL mapped to fileName, not just the first, together with its path-segment
     * entry. ConcurrentHashMap's iterator supports remove during iteration.
     */
    public void removeByFileName(String fileName) {
        Iterator<Map.Entry<String, String>> iterator = fileNames.entrySet().iterator();
        Map.Entry<String, String> next;
        while (iterator.hasNext()) {
            next = iterator.next();
            if (TextUtils.equals(next.getValue(), fileName)) {
                iterator.remove();
                pathSegments.remove(next.getKey());

            }
        }
    }

    /**
     * Maps downloadUrl to fileName. Empty arguments are ignored and an existing URL is never
     * overwritten, so the first mapping wins.
     */
    public void addMapping(String fileName, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl) || TextUtils
                .isEmpty(fileName) || fileNames.containsKey(downloadUrl)) {
            return;
        }

        fileNames.put(downloadUrl, fileName);
    }

    public String resolveFileName(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }

        // Only URLs already present in fileNames are resolved.
        if (fileNames.isEmpty()) {
            return null;
        }

        if (!fileNames.containsKey(downloadUrl)) {
            return null;
        }

        // Null when the URL fails the scheme or suffix check, in which case the stored name is
        // returned.
        String parseFileName = parseFileName(downloadUrl);

        // ConcurrentHashMap rejects null lookups
        if (parseFileName != null && pathSegments.containsValue(parseFileName)) {
            Set<Map.Entry<String, String>> entries = pathSegments.entrySet();
            // The first entry in iteration order with the same segment supplies the name, and that
            // entry may be this URL itself, since parseFileName just added it. For example, if URL
            // A with segment S maps to name N and known URL B also has segment S, resolving B may
            // return N and store N for B.
            for (Map.Entry<String, String> entry : entries) {
                if (TextUtils.equals(parseFileName, entry.getValue())) {
                    String fn = fileNames.get(entry.getKey());
                    fileNames.put(downloadUrl, fn);

                    if(!pathSegments.containsKey(downloadUrl)) {
                        pathSegments.put(downloadUrl, parseFileName);
                    }
                    return fn;
                }
            }
        }

        return fileNames.get(downloadUrl);
    }

    /**
     * The name is DownloadUtils.digest of the segment concatenated with the package name, so the
     * same segment under two packages gives different digest inputs. Unlike addMapping, this
     * overwrites any existing name for the URL. It returns null when the URL fails parseFileName's
     * check.
     */
    public String generateFileName(DownloadModel downloadModel) {
        String downloadUrl = downloadModel.getDownloadUrl();
        String fileName = parseFileName(downloadUrl);
        if (fileName == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        String hashedName = DownloadUtils
                .digest(fileName + downloadModel.getPackageName());

        fileNames.put(downloadUrl, hashedName);

        return hashedName;

    }
}
