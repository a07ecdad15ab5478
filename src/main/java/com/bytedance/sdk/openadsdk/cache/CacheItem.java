/*
 * Holds one cache record built from a JSON object, writes it back to JSON with the same fields,
 * and finds its file under a directory the caller passes in. Expiry compares the current
 * wall-clock milliseconds with the stored expiry time. Every file access first checks, through
 * canonical paths, that the named file lies inside that directory, and treats anything outside it
 * as absent.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

/**
 * 单个缓存项
 */
public class CacheItem {

    private long lastUsed;
    private String url;     // 视频URL
    private String fileName; // 文件名
    private long createTime;
    /**
     * Absolute epoch-millisecond time compared with System.currentTimeMillis; a record whose JSON
     * lacks it gets 0 from optLong and so counts as expired at once.
     */
    private long expireTime; // 过期时间



    /**
     * Every field is read with an opt getter, so absent keys give 0 or an empty string instead of
     * throwing; the object itself must be non-null, which the manager's addEntry checks.
     */
    public CacheItem(JSONObject jsonObject) {
        this.lastUsed = jsonObject.optLong(decrypt_string.decrypt(new int[]{9902, 205, 199, 202}));
        this.url = jsonObject.optString(decrypt_string.decrypt(new int[]{63870, 11, 12, 18}));
        this.fileName = jsonObject.optString(decrypt_string.decrypt(new int[]{31607, 17, 30, 27, 18, 40, 31, 22, 4, 31}));
        this.createTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{29982, 123, 120, 120, 123, 125, 106, 119, 104, 123, 65, 106, 119, 115, 123}));
        this.expireTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{51162, 191, 162, 170, 179, 168, 187, 174, 179, 181, 180, 133, 174, 179, 183, 191}));
    }


    // 序列化失败时记录日志并返回已写入的部分
    public JSONObject toJson(){
        // Fields go in one at a time in a fixed order; if, say, the url put fails, the result
        // holds only the first field, while a failure on the last put is only logged and the
        // earlier fields are still returned.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(decrypt_string.decrypt(new int[]{50765, 46, 36, 41}), this.lastUsed);
        } catch (Exception e){
            LogUtils.error(decrypt_string.decrypt(new int[]{47733, 55, 7, 20, 27, 17, 35, 28, 17, 16, 26}), e.getMessage());
            return jSONObject;
        }
        try {
            jSONObject.put(decrypt_string.decrypt(new int[]{53081, 44, 43, 53}), this.url);
        } catch (Exception e){
            LogUtils.error(decrypt_string.decrypt(new int[]{47733, 55, 7, 20, 27, 17, 35, 28, 17, 16, 26}), e.getMessage());
            return jSONObject;
        }
        try {
            jSONObject.put(decrypt_string.decrypt(new int[]{16330, 172, 163, 166, 175, 149, 162, 171, 185, 162}), this.fileName);
        } catch (Exception e){
            LogUtils.error(decrypt_string.decrypt(new int[]{47733, 55, 7, 20, 27, 17, 35, 28, 17, 16, 26}), e.getMessage());
            return jSONObject;
        }
        try {
            jSONObject.put(decrypt_string.decrypt(new int[]{18395, 190, 189, 189, 190, 184, 175, 178, 173, 190, 132, 175, 178, 182, 190}), this.createTime);
        } catch (Exception e){
            LogUtils.error(decrypt_string.decrypt(new int[]{47733, 55, 7, 20, 27, 17, 35, 28, 17, 16, 26}), e.getMessage());
            return jSONObject;
        }
        try {
            jSONObject.put(decrypt_string.decrypt(new int[]{58964, 49, 44, 36, 61, 38, 53, 32, 61, 59, 58, 11, 32, 61, 57, 49}), this.expireTime);
        } catch (Exception e){
            LogUtils.error(decrypt_string.decrypt(new int[]{47733, 55, 7, 20, 27, 17, 35, 28, 17, 16, 26}), e.getMessage());
        }
        return jSONObject;

    }


    // 获取创建时间
    public long getCreateTime() {
        return createTime;
    }

    // 获取URL
    public String getUrl() {
        return url;
    }


    // 判断是否过期
    public boolean isExpired() {
        long now = System.currentTimeMillis();
        // Uses >= so a record whose expiry equals the current millisecond is already expired; with
        // expireTime 0 this holds for any real clock.
        return now >= expireTime;
    }

    // 获取文件名
    public String getFileName() {
        return fileName;
    }

    // 获取文件最后修改时间
    public long getFileLastModified(String path) {
        File file = new File(path, fileName);
        // When the file is missing or outside path, the current time is returned, so in the
        // eviction tie-break such a record sorts after others with the same createTime.
        if (isWithin(path, file) && file.exists()) {
            return file.lastModified();
        } else {
            return System.currentTimeMillis();
        }
    }

    // 删除关联文件
    public boolean deleteFile(String path) {
        File file = new File(path, fileName);
        // Returns false for a file outside path, a missing file, a failed delete or a thrown
        // exception, so callers cannot tell these cases apart.
        if (isWithin(path, file) && file.exists()) {
            try {
                return file.delete();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    // 判断文件是否位于目录之内
    private static boolean isWithin(String path, File file) {
        try {
            String base = new File(path, ".").getCanonicalPath();
            String target = file.getCanonicalPath();
            // Appending the separator stops a sibling such as /cache2/a from matching base /cache,
            // and the directory itself does not match because its path lacks the trailing
            // separator.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
