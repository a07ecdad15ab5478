/*
 * Holds one TemplateModel in a static field and keeps it as a config file under getCacheDir2().
 * load reads the whole file, decodes it with a named charset and parses it as JSON. save writes
 * the current model through ResourceCache, and clear hands the model to
 * ResourceCache.deleteCachedFiles before dropping it. The getter and setter are synchronized, but
 * load and clear assign the field without that lock.
 */
package com.bytedance.sdk.component.adexpress.cache;

import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class TemplateCache2 {
    /**
     * Null until load or setCachedTemplate succeeds, and null again after clear.
     */
    private static TemplateModel cachedTemplate;

    /**
     * Passes the cache directory, the current model (possibly null) and a file name to
     * ResourceCache.writeConfigFile.
     */
    public static void save() {
        ResourceCache.writeConfigFile(
                TemplateCacheUpdater.getCacheDir2(),
                getCachedTemplate(),
                decrypt_string.decrypt(new int[]{38363, 175, 190, 182, 171, 132, 171, 176, 188, 132, 178, 181, 189, 180, 245, 177, 168, 180, 181})
        );
    }

    public static void load() {

        String tag = decrypt_string.decrypt(new int[]{16113, 167, 148, 131, 130, 152, 158, 159});

        InputStream inputStream = null;

        try {
            final File rd = TemplateCacheUpdater.getCacheDir2();
            final String filePath = decrypt_string.decrypt(new int[]{23912, 28, 13, 5, 24, 55, 24, 3, 15, 55, 1, 6, 14, 7, 70, 2, 27, 7, 6});
            File file = new File(rd, filePath);
            // file.length() is 0 for a missing file, so the size test also rejects a file that is
            // absent.
            Long lens = file.length();
            if (lens > 0 && file.exists() && file.isFile()) {
                byte[] filecontent = new byte[lens.intValue()];
                inputStream = new FileInputStream(file);
                inputStream.read(filecontent);
                byte[] bytes = filecontent;
                String cha = decrypt_string.decrypt(new int[]{21474, 151, 150, 132, 207, 218});
                String templateString = new String(bytes, cha);
                // A parse failure is caught below and keeps the previous model; unlike
                // setCachedTemplate, no isComplete check is made here.
                TemplateModel templateModel = TemplateModel.parseJsonObject(new JSONObject(templateString));
                if (templateModel != null) {
                    cachedTemplate = templateModel;
                    LogUtils.debug(tag, decrypt_string.decrypt(new int[]{60506, 53, 54, 62, 122, 44, 63, 40, 41, 51, 53, 52, 122, 40, 63, 59, 62, 122, 41, 47, 57, 57, 63, 41, 41, 96, 122}) + cachedTemplate.getCategory());
                }
            } else {
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{37685, 67, 80, 71, 70, 92, 90, 91, 21, 69, 94, 82, 21, 95, 70, 90, 91, 21, 83, 92, 89, 80, 21, 81, 90, 80, 70, 21, 91, 90, 65, 21, 80, 77, 92, 70, 65}));
            }
        } catch (Throwable e) {
            LogUtils.e(tag, decrypt_string.decrypt(new int[]{59958, 64, 83, 68, 69, 95, 89, 88, 22, 95, 88, 95, 66, 22, 83, 68, 68, 89, 68}), e);
        } finally {
            // Closes the stream on every path and ignores errors from closing it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The model is read before the field is reset, so deleteCachedFiles still receives the model
     * it is meant to clean up after.
     */
    public static void clear() {

        final File rd = TemplateCacheUpdater.getCacheDir2();
        final TemplateModel model = getCachedTemplate();
        ResourceCache.deleteCachedFiles(rd, model, decrypt_string.decrypt(new int[]{13339, 111, 126, 118, 107, 68, 107, 112, 124, 68, 114, 117, 125, 116, 53, 113, 104, 116, 117}));
        cachedTemplate = null;
    }


    public synchronized static TemplateModel getCachedTemplate() {
        return cachedTemplate;
    }

    /**
     * Returns ResourceCache.needsUpdate applied to the cached model first and the given model
     * second.
     */
    public static boolean isSameTemplate(TemplateModel templateModel) {
        return ResourceCache.needsUpdate(getCachedTemplate(), templateModel);
    }

    /**
     * A null or incomplete model is ignored, so the current model stays in place.
     */
    public synchronized static void setCachedTemplate(TemplateModel cachedTemplate) {
        if (cachedTemplate != null && cachedTemplate.isComplete()) {
            TemplateCache2.cachedTemplate = cachedTemplate;
        }
    }

    /**
     * Delegates to ResourceCache.isConfigVersionNewer with the cached model, which may be null.
     */
    public static boolean hasResource(String resourceUrl) {
        return ResourceCache.isConfigVersionNewer(getCachedTemplate(), resourceUrl);
    }
}
