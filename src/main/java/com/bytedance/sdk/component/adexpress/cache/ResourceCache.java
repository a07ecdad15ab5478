/*
 * Keeps a directory of downloaded template resources in step with TemplateModel trees. It diffs
 * the resource lists of two models, downloads the items that are new and returns the ones that are
 * stale. It also checks that cached files exist and match their expected digests. Subclasses
 * supply the directory through getCacheDir, and every instance method builds its file paths from
 * it. Each resource maps to a file named by EncodingUtils.toFileName of its URL, plus a companion
 * path made by appending a decrypted suffix. Static helpers compare version strings, write the
 * config file atomically and remove cached files.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.adexpress.template.config.ConfigManager;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.download.ResumableDownload;
import com.bytedance.sdk.component.utils.EncodingUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ZipUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ResourceCache {

    /**
     * Every cached path is built under this directory, and it is called again for each item rather
     * than read once, so each call must give the same directory for written and checked paths to
     * line up.
     */
    public abstract File getCacheDir();

    /**
     * For each item, removes the file named from its URL and the companion file with the suffix
     * appended. A null or empty list does nothing. Delete errors are swallowed so that one file
     * cannot stop the rest. downloadResources calls this to roll back a partly fetched batch.
     */
    public void deleteResourceFiles(List<TemplateModel.ResourceItem> resourceItemList) {
        if(resourceItemList == null || resourceItemList.isEmpty()){
            return;
        }
        for (TemplateModel.ResourceItem resourceItem : resourceItemList) {
            String fileName = resourceItem.getUrl();
            fileName = EncodingUtils.toFileName(fileName);
            File destFile = new File(getCacheDir(), fileName);
            // The companion path is the destination path with a suffix appended, so both sit in
            // the same directory.
            File tempFile = new File(destFile + decrypt_string.decrypt(new int[]{52366, 160, 250, 227, 254}));
            if (destFile.exists()) {
                try {
                    destFile.delete();
                } catch (Throwable ignored) {

                }
            }
            if (tempFile.exists()) {
                try {
                    tempFile.delete();
                } catch (Throwable ignored) {

                }
            }
        }

    }

    /**
     * True only when the map is non-empty and every non-null model passes hasValidFiles; null
     * entries are skipped. Because hasValidFiles rejects an empty list, a single model with no
     * resources makes the whole result false.
     */
    public boolean hasAllResources(Map<String, TemplateModel> templateModels) {
        String logTag = decrypt_string.decrypt(new int[]{31440, 128, 188, 177, 169, 147, 191, 189, 160, 191, 190, 181, 190, 164, 149, 190, 183, 185, 190, 181, 147, 177, 179, 184, 181, 157, 177, 190, 177, 183, 181, 162});
        if (templateModels == null || templateModels.size() == 0) {
            LogUtils.d(logTag, decrypt_string.decrypt(new int[]{3132, 81, 93, 76, 28, 85, 79, 28, 90, 93, 80, 79, 89}));
            return false;
        }
        Set<String> keys = templateModels.keySet();
        for (String key : keys) {
            TemplateModel templateModel = templateModels.get(key);
            if (templateModel != null) {
                if (!hasValidFiles(templateModel.getResources())) {
                    LogUtils.d(logTag, decrypt_string.decrypt(new int[]{56456, 250, 237, 251, 231, 253, 250, 235, 237, 251, 168, 225, 251, 168, 238, 233, 228, 251, 237}));
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * Items are matched with contains, so they rely on ResourceItem equality. When targetModel is
     * null or has no resources, buildFromModel must not be null. The stale list is returned only
     * when every new item was fetched. Otherwise the result is null.
     */
    public List<TemplateModel.ResourceItem> collectAddedResources(TemplateModel buildFromModel, TemplateModel targetModel) {
        List<TemplateModel.ResourceItem> newResources = new ArrayList() ;
        List<TemplateModel.ResourceItem> staleResources = new ArrayList() ;
        // Filled by downloadResources as items are fetched, so that a failure can delete the whole
        // batch; it is never returned.
        ArrayList<TemplateModel.ResourceItem> downloaded = new ArrayList<TemplateModel.ResourceItem>();
        String logTag = decrypt_string.decrypt(new int[]{17885, 141, 177, 188, 164, 158, 178, 176, 173, 178, 179, 184, 179, 169, 152, 179, 186, 180, 179, 184, 158, 188, 190, 181, 184, 144, 188, 179, 188, 186, 184, 175});
        // With no target to compare against, every resource of buildFromModel counts as new. If
        // buildFromModel is empty instead, every target resource is stale and nothing is fetched.
        if (targetModel == null || targetModel.getResources().isEmpty()) {
            newResources.addAll(buildFromModel.getResources());
            LogUtils.d(logTag, decrypt_string.decrypt(new int[]{1742, 162, 161, 175, 170, 154, 171, 163, 190, 162, 175, 186, 171, 238, 187, 190, 170, 175, 186, 171, 255}));
        } else {
            if (buildFromModel.getResources().isEmpty()) {
                staleResources.addAll(targetModel.getResources());
                LogUtils.d(logTag, decrypt_string.decrypt(new int[]{22444, 192, 195, 205, 200, 248, 201, 193, 220, 192, 205, 216, 201, 140, 217, 220, 200, 205, 216, 201, 158}));
            } else {
                // New items need both a URL and a name, since the URL gives the file name and the
                // name is the digest that hasValidFiles later checks. Stale items are taken
                // without those checks. Example: build {A,B} and target {B,C} give new [A] and
                // stale [C].
                for (TemplateModel.ResourceItem resourceItem : buildFromModel.getResources()) {
                    if (!targetModel.getResources().contains(resourceItem)) {
                        if (resourceItem != null && resourceItem.getUrl() != null && resourceItem.getName() != null) {
                            newResources.add(resourceItem);
                        }
                    }
                }
                for (TemplateModel.ResourceItem resourceItem : targetModel.getResources()) {
                    if (!buildFromModel.getResources().contains(resourceItem)) {
                        staleResources.add(resourceItem);
                    }
                }
                LogUtils.d(logTag, decrypt_string.decrypt(new int[]{36610, 110, 109, 99, 102, 86, 103, 111, 114, 110, 99, 118, 103, 34, 119, 114, 102, 99, 118, 103, 49}));
            }
        }

        // The returned list is null when any fetch fails. A non-null empty list means nothing is
        // stale.
        if (downloadResources(newResources, downloaded)) {
            return staleResources;
        }
        return null;
    }

    /**
     * Each item's file under the cache directory must exist and be a regular file. Its digest from
     * EncodingUtils.getFileDigest must also equal the item's name. A null or empty list, a null
     * cache directory, or a URL that maps to an empty file name returns false. The first failing
     * item ends the loop.
     */
    public boolean hasValidFiles(List<TemplateModel.ResourceItem> resources) {
        if (resources != null && resources.size() > 0 && getCacheDir() != null) {
            for (TemplateModel.ResourceItem resource : resources) {
                String name = resource.getUrl();
                String name2 = EncodingUtils.toFileName(name);
                if(TextUtils.isEmpty(name2)){
                    return false;
                }
                final File destFile = new File(getCacheDir(), name2);
                String fileName = EncodingUtils.getFileDigest(destFile);
                // The name holds the expected digest, so a file whose contents changed or were cut
                // short fails here even though it exists.
                if (!destFile.exists() || !destFile.isFile()|| resource.getName() ==null || !resource.getName().equals(fileName)) {

                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns true when there is no current model or category, so a first load updates. Returns
     * false when newModel is null. A newer category version means update. Otherwise the children
     * decide. Any exception gives false.
     */
    public static boolean needsUpdate(TemplateModel current, TemplateModel newModel) {
        String logTag = decrypt_string.decrypt(new int[]{35950, 62, 2, 15, 23, 45, 1, 3, 30, 1, 0, 11, 0, 26, 43, 0, 9, 7, 0, 11, 45, 15, 13, 6, 11, 35, 15, 0, 15, 9, 11, 28});
        try {
            if (current == null || TextUtils.isEmpty(current.getCategory())) {
                return true;
            }
            if (newModel == null) {

                return false;
            }

            if (!isVersionNewer(current.getCategory(), newModel.getCategory())) {
                // mapNew holds current's children and mapC holds newModel's.
                Map<String, TemplateModel> mapNew = current.getChildren();
                Map<String, TemplateModel> mapC = newModel.getChildren();
                // If current has children, newModel must have children too, and isMapChanged
                // settles the result. If current has none, any child in newModel means update.
                // Example: current with no children and newModel with one child returns true.
                if (!mapNew.isEmpty()) {
                    if (mapC.isEmpty()) {

                        return false;
                    }
                    boolean result = isMapChanged(mapNew, mapC);

                    LogUtils.d(logTag, decrypt_string.decrypt(new int[]{410, 239, 234, 254, 251, 238, 255, 160}) + result);
                    return result;
                }
                LogUtils.d(logTag, decrypt_string.decrypt(new int[]{39172, 107, 104, 96, 36, 97, 106, 99, 109, 106, 97, 36, 109, 119, 36, 97, 105, 116, 112, 125}));
                return mapC.isEmpty() ? false : true;
            }
            return true;
        } catch (Throwable e) {
            LogUtils.d(logTag, e.getMessage());
            return false;
        }
    }

    /**
     * Each header's first element is taken as a file name under the cache directory, and each must
     * exist as a regular file. A config with null or no headers passes; only a null config or a
     * null cache directory fails.
     */
    public boolean hasValidConfigFiles(TemplateModel.Config config) {
        if(config!=null&&getCacheDir()!=null){
            List<Pair<String, String>> headers = config.getHeaders();
            if(headers!=null&&headers.size()>0) {
                for (Pair<String, String> header : headers) {
                    File configFile = new File(getCacheDir(), header.first);
                    if(!configFile.exists()||!configFile.isFile()){
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same per-item removal as deleteResourceFiles: the URL-named file and its suffixed
     * companion, with errors ignored.
     */
    public void deleteStaleResources(List<TemplateModel.ResourceItem> deleteResources) {
        if(deleteResources == null || deleteResources.isEmpty()){
            return;
        }
        for (TemplateModel.ResourceItem resourceItem : deleteResources) {
            String fileName = resourceItem.getUrl();
            fileName = EncodingUtils.toFileName(fileName);
            File destFile = new File(getCacheDir(), fileName);
            File tempFile = new File(destFile + decrypt_string.decrypt(new int[]{31020, 2, 88, 65, 92}));
            if (destFile.exists()) {
                try {
                    destFile.delete();
                } catch (Throwable ignored) {

                }
            }
            if (tempFile.exists()) {
                try {
                    tempFile.delete();
                } catch (Throwable ignored) {

                }
            }
        }

    }

    /**
     * targeModel must not be null. Children are diffed key by key: keys missing from templateModel
     * mark all their resources as new, and per-key item differences are collected in both
     * directions.
     */
    public List<TemplateModel.ResourceItem> collectChangedResources(TemplateModel targeModel, TemplateModel templateModel) {
        Map<String, TemplateModel> targeModelChildren = targeModel.getChildren();
        List<TemplateModel.ResourceItem> staleResources = new ArrayList() ;
        List<TemplateModel.ResourceItem> newResources = new ArrayList() ;
        ArrayList<TemplateModel.ResourceItem> downloaded = new ArrayList<TemplateModel.ResourceItem>();
        String logTag = decrypt_string.decrypt(new int[]{60069, 245, 201, 196, 220, 230, 202, 200, 213, 202, 203, 192, 203, 209, 224, 203, 194, 204, 203, 192, 230, 196, 198, 205, 192, 232, 196, 203, 196, 194, 192, 215});
        int size = targeModelChildren.size();
        // When targeModel has no children, every resource of templateModel's children is stale.
        if (size == 0) {
            // When both sides have no children, both lists stay empty. The fetch below then
            // succeeds with nothing to do, and an empty stale list is returned.
            if (templateModel == null || templateModel.getChildren().size() == 0) {

            } else {
                Map<String, TemplateModel> templateMap = templateModel.getChildren();
                Set<String> keys = templateMap.keySet();
                for (String key : keys) {
                    TemplateModel value = templateMap.get(key);
                    if(value!=null) {
                        staleResources.addAll(value.getResources());
                        LogUtils.d(logTag, decrypt_string.decrypt(new int[]{21566, 90, 91, 82, 91, 74, 91, 127, 82, 82}));
                    }
                }
            }
        } else {
            // With no template children to compare against, every resource of each non-null
            // targeModel child is fetched.
            if (templateModel == null || templateModel.getChildren().size() == 0) {
                if(targeModelChildren.size()!=0){
                    Set<String> keys = targeModelChildren.keySet();
                    for (String key : keys) {
                        TemplateModel value = targeModelChildren.get(key);
                        if(value!=null) {
                            newResources.addAll(value.getResources());
                            LogUtils.d(logTag, decrypt_string.decrypt(new int[]{30053, 16, 21, 1, 4, 17, 0, 36, 9, 9}));
                        }
                    }
                }
            } else {
                Map<String, TemplateModel> templateMap = templateModel.getChildren();
                Set<String> keys = targeModelChildren.keySet();
                // Only targeModel's keys are visited, so a key present only in templateModel adds
                // no stale items. Example: target {a:[X,Y]} and template {a:[Y,Z], b:[W]} give new
                // [X] and stale [Z], and W is not listed.
                for (String key : keys) {
                    TemplateModel oriValue = targeModelChildren.get(key);
                    TemplateModel temMapValue = templateMap.get(key);
                    if (temMapValue == null) {
                        if(oriValue!=null) {
                            newResources.addAll(oriValue.getResources());
                        }
                        continue;
                    }
                    // A key mapped to null in targeModel marks all of that template child's
                    // resources stale.
                    if (oriValue == null) {
                        staleResources.addAll(temMapValue.getResources());
                        continue;
                    }
                    if(oriValue != null){
                        for (TemplateModel.ResourceItem resourceItem : oriValue.getResources()) {
                            // As in collectAddedResources, new items need a name and a URL, while
                            // stale items only need to be non-null.
                            if (resourceItem !=null && !temMapValue.getResources().contains(resourceItem)) {
                                if (resourceItem.getName() != null && resourceItem.getUrl() != null) {
                                    newResources.add(resourceItem);
                                }
                            }
                        }
                        for (TemplateModel.ResourceItem resourceItem : temMapValue.getResources()) {
                            if (resourceItem != null && !oriValue.getResources().contains(resourceItem)) {
                                staleResources.add(resourceItem);
                            }
                        }
                    }
                }
            }

        }

        // A failed fetch returns null, so callers can tell it apart from an empty stale list.
        if (!downloadResources(newResources, downloaded)) {
            LogUtils.d(logTag, decrypt_string.decrypt(new int[]{6152, 108, 103, 127, 102, 100, 103, 105, 108, 40, 109, 122, 122, 103, 122}));
            return null;
        }

        return staleResources;
    }

    /**
     * Removes targetPath under cacheDir, then the URL-named file of each top-level resource of
     * readFromModel. Children are not visited, and suffixed companion files are left. Each delete
     * is tried separately, so a failure only logs. Nothing happens when the model or directory is
     * null, not even the targetPath removal.
     */
    public static void deleteCachedFiles(File cacheDir, TemplateModel readFromModel, String targetPath) {
        String logKey = decrypt_string.decrypt(new int[]{59790, 222, 226, 239, 247, 205, 225, 227, 254, 225, 224, 235, 224, 250, 203, 224, 233, 231, 224, 235, 205, 239, 237, 230, 235, 195, 239, 224, 239, 233, 235, 252});
        if (readFromModel == null)
            return;
        if (cacheDir == null)
            return;

        try {
            File target = new File(cacheDir, targetPath);
            target.delete();
        } catch (Throwable e) {
            LogUtils.d(logKey, decrypt_string.decrypt(new int[]{24115, 80, 95, 86, 82, 65, 27, 26, 19, 67, 88, 84, 89, 64, 92, 93, 19, 71, 82, 65, 84, 86, 71, 19, 86, 65, 65, 92, 65}));
        }

        if (readFromModel.getResources() != null) {
            for (TemplateModel.ResourceItem item : readFromModel.getResources()) {
                try {
                    String fileName = item.getUrl();
                    fileName = EncodingUtils.toFileName(fileName);
                    File target = new File(cacheDir, fileName);
                    target.delete();
                } catch (Throwable e) {
                    LogUtils.d(logKey, decrypt_string.decrypt(new int[]{44143, 12, 3, 10, 14, 29, 71, 70, 79, 29, 10, 28, 0, 26, 29, 12, 10, 79, 27, 14, 29, 8, 10, 27, 79, 10, 29, 29, 0, 29}));
                }

            }
        }
    }

    // Clears each cached copy and downloads it again; on the first failure removes everything fetched so far.
    private boolean downloadResources(List<TemplateModel.ResourceItem> resourcesDownload, List<TemplateModel.ResourceItem> delete) {
        for (TemplateModel.ResourceItem download : resourcesDownload) {
            final String url = download.getUrl();
            final String fileName = EncodingUtils.toFileName(url);
            final File destFile = new File(getCacheDir(), fileName);
            // Existing copies and companions are removed before fetching, so the request starts
            // from an empty destination.
            File tempFile = new File(destFile + decrypt_string.decrypt(new int[]{29908, 250, 160, 185, 164}));
            if (destFile.exists()) {
                try {
                    destFile.delete();
                } catch (Throwable ignored) {

                }
            }
            if (tempFile.exists()) {
                try {
                    tempFile.delete();
                } catch (Throwable ignored) {

                }
            }

            // A fresh request is built for each item through ConfigManager's network client and
            // writes straight to the final file name in the cache directory.
            ResumableDownload task = ConfigManager.getInstance().getNetClient().newDownloadRequest();
            task.setUrl(url);
            task.setFilePaths(getCacheDir().getAbsolutePath(), fileName);
            ApiResponse download1 = task.execute();
            // The item is recorded before its result is checked, so the rollback also removes any
            // partial file of the item that just failed. Example: with [A,B,C] and B failing, the
            // list holds [A,B], both are removed, and C is never tried.
            delete.add(download);
            if (download1 == null || !download1.isSuccess() || download1.getFile() == null|| !download1.getFile().exists()) {
                deleteResourceFiles(delete);
                LogUtils.d(decrypt_string.decrypt(new int[]{11707, 235, 215, 218, 194, 248, 212, 214, 203, 212, 213, 222, 213, 207, 254, 213, 220, 210, 213, 222, 248, 218, 216, 211, 222, 246, 218, 213, 218, 220, 222, 201}), decrypt_string.decrypt(new int[]{26226, 0, 23, 19, 30, 30, 11, 82, 22, 29, 5, 28, 30, 29, 19, 22, 82, 23, 0, 0, 29, 0}));
                return false;
            }

        }
        return true;
    }

    /**
     * Fetches one archive to the URL-named file plus a suffix in the cache directory, unpacks it
     * into that directory with ZipUtils, then deletes the archive. Returns false on a failed
     * response or missing file, or when unpacking throws; the archive is left in place in those
     * cases.
     */
    public boolean downloadResource(String url) {
        String fileName = EncodingUtils.toFileName(url);
        File cacheFile = new File(getCacheDir().getAbsoluteFile(), fileName+ decrypt_string.decrypt(new int[]{43631, 65, 21, 6, 31}));

        ResumableDownload task = ConfigManager.getInstance().getNetClient().newDownloadRequest();
        task.setUrl(url);
        task.setFilePaths(cacheFile.getParent(), cacheFile.getName());
        ApiResponse download = task.execute();
        if (!download.isSuccess() || download.getFile() == null|| !download.getFile().exists()) {
            return false;
        }
        try {
            File resultFile = download.getFile();
            ZipUtils.unzip(resultFile.getAbsolutePath(), cacheFile.getParent());
            if (resultFile.exists()) {
                resultFile.delete();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Forwards the status code to ConfigManager's reporter; nothing happens when no reporter is
     * set.
     */
    public void reportStatus(int status){
        if(ConfigManager.getInstance().getStatusReporter()!=null){
            ConfigManager.getInstance().getStatusReporter().report(status);
        }
    }

    /**
     * Serializes readFrom to JSON and writes it to a temporary file beside the destination, then
     * deletes the old destination and renames the temporary file into place. A null model or empty
     * JSON writes nothing. Errors are logged, not thrown.
     */
    public static void writeConfigFile(File cacheRoot, TemplateModel readFrom, String fileName) {
        if (readFrom == null)
            return;
        String content = readFrom.toJsonString();
        if(TextUtils.isEmpty(content))
            return;
        File destFile = new File(cacheRoot, fileName);
        File tempFile = new File(destFile + decrypt_string.decrypt(new int[]{56972, 162, 248, 225, 252}));
        // A leftover temporary file from an earlier call is cleared so the new stream starts from
        // an empty file.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        FileOutputStream fos = null;
        try{
            fos = new FileOutputStream(tempFile);
            fos.write(content.getBytes(decrypt_string.decrypt(new int[]{15321, 172, 173, 191, 244, 225})));
            // The old destination is deleted only after the bytes are written, so a write that
            // throws leaves the previous file in place.
            if (destFile.exists()) {
                destFile.delete();
            }
            tempFile.renameTo(destFile);
        }catch (Throwable e){
            LogUtils.e(decrypt_string.decrypt(new int[]{9508, 116, 72, 69, 93, 103, 75, 73, 84, 75, 74, 65, 74, 80, 97, 74, 67, 77, 74, 65, 103, 69, 71, 76, 65, 105, 69, 74, 69, 67, 65, 86}), decrypt_string.decrypt(new int[]{17495, 33, 50, 37, 36, 62, 56, 57, 119, 36, 54, 33, 50, 119, 50, 37, 37, 56, 37, 100}), e);
        }finally {
            if(fos!=null){
                try{
                    fos.close();
                }catch (IOException e){
                    //ignore
                }
            }
        }

    }

    /**
     * Reports a change when the sizes differ, when a key of current is missing from ori, or when a
     * child's category in current is a newer version than in ori. A key whose value in current is
     * null stops the scan and returns false. Example: ori {a:"4"} and current {a:"5"} return true.
     */
    private static boolean isMapChanged(Map<String, TemplateModel> ori, Map<String, TemplateModel> current) {

        if (ori.size() != current.size()) {
            return true;
        }
        Set<String> keys = current.keySet();
        for (String key : keys) {
            TemplateModel oriValue = ori.get(key);
            if (oriValue == null) {
                return true;
            } else {
                TemplateModel value2 = current.get(key);
                if (value2 == null) {
                    return false;
                }
                if (isVersionNewer(oriValue.getCategory(), value2.getCategory())) {
                    return true;
                }
            }
        }
        return false;
    }
    // Compares the dotted parts of both versions; true when target is newer than original.
    private static boolean isVersionNewer(String original,String target){
        // Both strings are split with the same decrypted regular expression. Parts that differ in
        // length are decided by length alone.
        String[] targetVersion= target.split(decrypt_string.decrypt(new int[]{44057, 69, 55}));
        String[] oriVersion= original.split(decrypt_string.decrypt(new int[]{44057, 69, 55}));
        int count = Math.min(targetVersion.length, oriVersion.length);
        for(int i = 0 ; i < count;i++){
            // Equal-length parts are compared lexicographically, which orders plain digit strings
            // numerically: "10" beats "9" by length, and "12" beats "11" by compareTo. When every
            // shared part matches, the version with more parts is newer, and equal versions give
            // false.
            int lengthDistance = targetVersion[i].length()-oriVersion[i].length();
            int compare = targetVersion[i].compareTo(oriVersion[i]);
            if(lengthDistance == 0){
                if(compare>0){
                    return true;
                }
               if(compare<0){
                    return false;
                }
                if(i==count-1){
                    return targetVersion.length>oriVersion.length?true:false;
                }
            }else {
                return lengthDistance>0?true:false;
            }
        }
        return false;
    }
    /**
     * True when there is no model or category, false when config is empty, and otherwise true only
     * when config is a newer version than readFrom's category.
     */
    @Deprecated
    public static boolean isConfigVersionNewer(TemplateModel readFrom, String config) {
        try {
            if (readFrom == null || TextUtils.isEmpty(readFrom.getCategory()))
                return true;
            if (TextUtils.isEmpty(config))
                return false;
            return isVersionNewer(readFrom.getCategory(), config);
        } catch (Throwable e) {
            //解析失败认为不需要更新
            return false;
        }
    }
}
