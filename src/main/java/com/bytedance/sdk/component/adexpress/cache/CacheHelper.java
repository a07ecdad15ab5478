/*
 * Serves cached ad-template material from the TemplateModel that TemplateCacheUpdater holds.
 * loadWebResource resolves a requested URL to a local file by checking a child template's
 * resources, then the config headers, then the root resources. It wraps a hit in a
 * WebResourceResponse inside a CacheResult whose type code records which lookup matched, or that
 * the URL is not listed at all. Entry lookups go through TemplateCache and stamp each CacheEntry's
 * last-access time before saving it to MaterialCache, either inline or on a ThreadUtils task; the
 * single-entry background save holds the shared lock. Other helpers check JSON objects for
 * required non-empty fields, and clearCache wipes TemplateCache2 and the cache directory.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.adexpress.template.model.CacheEntry;
import com.bytedance.sdk.component.adexpress.template.model.CacheResource;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.adexpress.util.ThreadUtils;
import com.bytedance.sdk.component.adexpress.util.WebResourceUtils;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.EncodingUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class CacheHelper {

    /**
     * Gate for every file and listing lookup below: findResourceFile, findFileInTemplate,
     * containsResource and hasResourceInTemplate all find nothing while TemplateCacheUpdater
     * reports no changes.
     */
    public static boolean isCacheEnabled() {
        return TemplateCacheUpdater.getInstance().hasChanges();
    }

    public static String getTemplateId() {
        String s = MaterialCache.buildText();
        return s;
    }

    /**
     * Runs touchEntries on the calling thread, which is why getEntries calls it from inside its
     * background task rather than directly.
     */
    public static void persistEntries(final Set<CacheEntry> entries) {
        touchEntries(entries);
    }

    /**
     * Key used when no template id is given: the root template's name, or null when no template is
     * loaded.
     */
    @Deprecated
    private static String getLegacyTemplateKey() {
        final TemplateModel template = getTemplate();
        if (template != null) {
            return template.getName();
        }
        return null;
    }

    public static TemplateModel getTemplate() {
        return TemplateCacheUpdater.getInstance().getConfig();
    }

    /**
     * Any Throwable is caught and ignored, so callers get no signal of how much was deleted.
     */
    public static void clearCache() {
        try {
            // The in-memory model is cleared first; TemplateCache2.clear passes it to
            // ResourceCache.deleteCachedFiles before dropping it.
            TemplateCache2.clear();

            File dir = TemplateCacheUpdater.getCacheDir2();
            if (dir != null && dir.exists()) {
                // When the cache directory has a parent, the whole parent is deleted, so anything
                // beside getCacheDir2() goes too; only a directory with no parent is deleted on
                // its own.
                if (dir.getParentFile() != null) {
                    FileUtils.deleteFile(dir.getParentFile());
                } else {
                    FileUtils.deleteFile(dir);

                }
            }
        } catch (Throwable throwable) {
        }
    }


    /**
     * Looks the URL up among the root template's resources, naming the local file by the MD5 of
     * the URL under getCacheDir2(). The loop stops at the first item whose URL matches, so a later
     * item with the same URL is never tried even when the first one's file fails the check.
     */
    private static File findResourceFile(String resourceUrl) {
        File f = null;
        if (isCacheEnabled()) {
            List<TemplateModel.ResourceItem> resources =
                    getTemplate().getResources();

            for (TemplateModel.ResourceItem resourceItem : resources) {
                if (resourceItem.getUrl() != null && resourceItem.getUrl().equals(resourceUrl)) {
                    String fileName = EncodingUtils.getMd5(resourceItem.getUrl());
                    File cacheFile = new File(TemplateCacheUpdater.getCacheDir2(), fileName);
                    String md5 = EncodingUtils.getFileMd5(cacheFile);
                    // The item's name serves as the expected file hash; a missing, partial or
                    // altered file hashes differently, so null is returned.
                    if (resourceItem.getName() != null && resourceItem.getName().equals(md5)) {
                        f = cacheFile;
                    }
                    break;
                }
            }
        }
        return f;
    }

    /**
     * Empty id gives the root template's name; otherwise the named child's name. Null when no
     * template is loaded, there are no children, or the id is unknown. Example: id "a" with
     * children {a → child named n} returns n.
     */
    public static String getResourceKey(String templateId) {
        final TemplateModel template = getTemplate() ;
        if (template == null) {
            return null;
        }
        if (TextUtils.isEmpty(templateId)) {
            return getLegacyTemplateKey();
        }
        Map<String, TemplateModel> children = template.getChildren();
        if (children == null || children.size() <= 0) {
            return null;
        }
        TemplateModel templateModel = children.get(templateId);
        if (templateModel == null) {
            return null;
        }
        return templateModel.getName();
    }

    public static void release() {
        TemplateCacheUpdater.getInstance();
    }

    /**
     * Listing check only: unlike findResourceFile it never opens or hashes a file.
     * TextUtils.equals treats two nulls as equal, so a null URL matches an item whose URL is null.
     */
    private static boolean containsResource(String url) {
        if (!isCacheEnabled()) {
            return false;
        }

        TemplateModel template = getTemplate();
        if (template == null) {
            return false;
        }

        List<TemplateModel.ResourceItem> resourceItems =
                template.getResources();

        if (resourceItems != null) {
            for (TemplateModel.ResourceItem resourceItem : resourceItems) {
                if (resourceItem != null) {
                    if (TextUtils.equals(url, resourceItem.getUrl())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Hands the resource to TemplateCache under its own cacheKey field, so cacheResource must be
     * non-null.
     */
    public static void submitResource(CacheResource cacheResource) {
        TemplateCache.getInstance().submitTemplate(cacheResource, cacheResource.cacheKey);
    }

    /**
     * Matches the URL against the second element of each config header pair and names the file by
     * the first element. There is no hash or existence check, so the returned File may not exist;
     * opening it in loadWebResource then throws, is logged, and leaves the response unset.
     */
    private static File findFileByName(String filePath1 ) {
        File f = null;
        TemplateModel tp =
                getTemplate();
        if (tp == null) {
            return null;
        }

        TemplateModel.Config config = tp.getConfig();
        if (config == null) {
            return null;
        }
        List<Pair<String, String>> headers = config.getHeaders();
        if (headers != null && headers.size() > 0) {
            for (Pair<String, String> header : headers) {
                if (header.second != null && header.second.equals(filePath1)) {
                    File cacheFile = new File(TemplateCacheUpdater.getCacheDir2(), (String) header.first);
                        f = cacheFile;
                    break;
                }
            }
        }
        return f;
    }


    /**
     * Returns TemplateCache's entries for the URL straight away. In async mode their access times
     * are stamped and saved later on a ThreadUtils task, so the caller may see entries that are
     * not yet updated.
     */
    public static Set<CacheEntry> getEntries(String url, boolean async) {
        final Set<CacheEntry> entries = TemplateCache.getInstance().getEntries(url);

        if (entries != null && entries.size() > 0) {
            if (async) {
                ThreadUtils.execute(new CacheTask( decrypt_string.decrypt(new int[]{48922, 111, 106, 126, 123, 110, 127, 78, 119, 106, 118, 78, 115, 119, 127})) {
                    @Override
                    public void run() {
                        persistEntries(entries);
                    }
                }, 5);
            } else {
                touchEntries(entries);
            }
        }

        return entries;
    }

    /**
     * The try wraps the whole loop, so an exception on one entry stops the remaining entries from
     * being stamped and saved, and the error is dropped.
     */
    private static void touchEntries(final Set<CacheEntry> entries) {
        try {
            for (CacheEntry entry : entries) {
                entry.setLastAccessTime(System.currentTimeMillis());
                MaterialCache.getInstance().save(entry, true);
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * A hit has its access time set on the caller's thread, while the save to MaterialCache runs
     * later on a background task.
     */
    public static CacheEntry getEntry(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        final CacheEntry entry = TemplateCache.getInstance().getEntry(url);

        if (entry != null) {
            entry.setLastAccessTime(System.currentTimeMillis());
            saveEntryAsync(entry);
        }




        return entry;
    }

    /**
     * Accepts the JSON only when the array under the first key is present and non-empty and every
     * element is an object with a non-empty value under the second key. Example: two objects where
     * the second lacks that field returns false; a thrown exception also returns false.
     */
    public static boolean isValidTemplate(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        try {
            JSONArray cd = jsonObject.optJSONArray( decrypt_string.decrypt(new int[]{14218, 233, 248, 239, 235, 254, 227, 252, 239, 249}));
            if (cd != null && cd.length() > 0) {
                for (int i = 0; i < cd.length(); i++) {
                    JSONObject cdInfo = cd.optJSONObject(i);
                    if (cdInfo == null) {
                        return false;
                    }
                    Object o = cdInfo.opt( decrypt_string.decrypt(new int[]{44008, 156, 141, 133, 152, 132, 137, 156, 141, 183, 184, 132, 157, 143, 129, 134}));
                    if (o == null || TextUtils.isEmpty(o.toString())) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * Same steps as getEntry: null for an empty URL, otherwise the access time is stamped now and
     * the save is queued.
     */
    public static CacheEntry fetchEntry(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        final CacheEntry entry = TemplateCache.getInstance().getEntry(url);

        if (entry != null) {
            entry.setLastAccessTime(System.currentTimeMillis());
            saveEntryAsync(entry);
        }


        return entry;
    }

    /**
     * Saves under the static lock so background saves queued by getEntry and fetchEntry never run
     * MaterialCache.save at the same time; touchEntries does not take this lock.
     */
    private static void saveEntryAsync(final CacheEntry entry) {
        ThreadUtils.execute(new CacheTask(
                decrypt_string.decrypt(new int[]{47762, 231, 226, 246, 243, 230, 247, 198, 255, 226, 254, 198, 251, 255, 247}
                )
        ) {
            @Override
            public void run() {
                synchronized (lock) {
                    MaterialCache.getInstance().save(entry, true);
                }
            }
        }, 10);
    }

    /**
     * Public shared monitor; any outside code that synchronizes on it also blocks saveEntryAsync's
     * saves.
     */
    public static Object lock = new Object();

    /**
     * Tries the template child (type 1), then the config headers (type 3), then the root resources
     * (type 2); the first file found wins. Example: with an id given and the file found through
     * the headers but absent from that child's list, the type ends as 4 and a response is still
     * built.
     */
    public static CacheResult loadWebResource(String url, WebResourceUtils.ResourceType interceptInfo, String path, String templateId) {


        CacheResult cacheResult = new CacheResult();

        File file = null;
        if (!TextUtils.isEmpty(templateId)) {
            File f = findFileInTemplate(templateId, url);
            if (f != null) {
                cacheResult.setType(1);
                file = f;
            }
        }

        if (file == null) {
            File f = findFileByName(url);
            if (f != null) {
                cacheResult.setType(3);
                file = f;
            }
        }

        if (file == null) {
            File f = findResourceFile(url);
            if (f != null) {
                cacheResult.setType(2);
                file = f;
            }
        }

        // Runs whether or not a file was found, so it can overwrite the type set above: 4 means
        // the URL is not in the child's list, 6 means it is not in the root list.
        if (!TextUtils.isEmpty(templateId)) {
            if (!hasResourceInTemplate(url, templateId)) {
                cacheResult.setType(4);
            }
        } else {
            if (!containsResource(url)) {
                cacheResult.setType(6);
            }
        }

        String tag = decrypt_string.decrypt(new int[]{20850, 38, 38, 54, 11, 28, 19, 31, 27, 17});
        LogUtils.debug(tag, decrypt_string.decrypt(new int[]{44248, 190, 177, 182, 185, 180, 248, 172, 161, 168, 189, 226}) + cacheResult.getType());

        // The stream is handed to WebResourceResponse instead of being closed here, because
        // WebView reads the body later. If opening fails, the response stays null and the type is
        // kept.
        if (file != null) {
            String encode = decrypt_string.decrypt(new int[]{25005, 216, 217, 203, 128, 149});

            try {
                String mimeType = interceptInfo.getType();
                FileInputStream ins = new FileInputStream(file);

                WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType, encode, ins);

                cacheResult.setResponse(webResourceResponse);
            } catch (Throwable e) {
                LogUtils.e(tag, decrypt_string.decrypt(new int[]{41914, 221, 223, 206, 154, 210, 206, 215, 214, 154, 237, 223, 216, 232, 223, 201, 213, 207, 200, 217, 223, 232, 223, 201, 202, 213, 212, 201, 223, 154, 223, 200, 200, 213, 200}), e);
            }
        }


        return cacheResult;
    }

    /**
     * Same hash-checked lookup as findResourceFile, but within the child template keyed by temId.
     * Returns null without searching when no template is loaded, the cache is disabled, or there
     * are no children.
     */
    private static File findFileInTemplate(String temId, String resourceUrl) {
        File f = null;

        TemplateModel templateModel = getTemplate();

        String lb = decrypt_string.decrypt(new int[]{7064, 204, 204, 220, 225, 246, 249, 245, 241, 251});

        if (templateModel != null && isCacheEnabled()) {
            Map<String, TemplateModel> children = templateModel.getChildren();
            if (children.size() == 0) {

                LogUtils.debug(lb, decrypt_string.decrypt(new int[]{15138, 79, 67, 82, 2, 75, 81, 2, 71, 79, 82, 86, 91}));

                return null;
            }

            TemplateModel tp = children.get(temId);
            if (tp != null) {
                List<TemplateModel.ResourceItem> resources = tp.getResources();
                for (TemplateModel.ResourceItem resourceItem : resources) {
                    if (resourceItem.getUrl() != null && resourceItem.getUrl().equals(resourceUrl)) {
                        String fileName = EncodingUtils.getMd5(resourceItem.getUrl());
                        File cacheFile = new File(TemplateCacheUpdater.getCacheDir2(), fileName);
                        String md5 = EncodingUtils.getFileMd5(cacheFile);
                        if (resourceItem.getName() != null && resourceItem.getName().equals(md5)) {
                            f = cacheFile;
                        }
                        break;
                    }
                }
            }
        } else {

            LogUtils.debug(lb, decrypt_string.decrypt(new int[]{13410, 11, 17, 66, 12, 23, 14, 14}));

            return null;
        }

        return f;
    }

    /**
     * JSONObject.NULL turns into the string "null", so an explicit JSON null under the key still
     * counts as present.
     */
    public static boolean containsTemplateId(JSONObject mJsonObject) {
        if (mJsonObject == null) {
            return false;
        }

        Object o = mJsonObject.opt( decrypt_string.decrypt(new int[]{25666, 58, 22, 39, 47, 50, 46, 35, 54, 39}));
        return o != null && !TextUtils.isEmpty(o.toString());
    }

    /**
     * Listing-only check like containsResource, limited to the child template under templateId; no
     * file or hash is examined.
     */
    private static boolean hasResourceInTemplate(String url,  String templateId) {
        if (!isCacheEnabled()) {
            return false;
        }

        TemplateModel templateModel = getTemplate();

        if (templateModel == null) {
            return false;
        }

        Map<String, TemplateModel> children = templateModel.getChildren();
            if (children.size() == 0) {
                return false;
            }
        TemplateModel tp = children.get(templateId);
        if (tp != null) {
            List<TemplateModel.ResourceItem> resourceItems = tp.getResources();
            for (TemplateModel.ResourceItem resourceItem : resourceItems) {
                if (resourceItem != null) {
                    if (TextUtils.equals(url, resourceItem.getUrl())) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }

        return false;
    }

    /**
     * Same presence test as containsTemplateId, applied to a different key.
     */
    public static boolean hasTemplateName(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        Object o = jsonObject.opt( decrypt_string.decrypt(new int[]{19102, 234, 251, 243, 238, 242, 255, 234, 251, 193, 206, 242, 235, 249, 247, 240} ));
        return o != null && !TextUtils.isEmpty(o.toString());
    }
}
