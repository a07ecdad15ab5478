/*
 * Holds a template's version, category, name, resource list, optional request Config and named
 * child templates, and converts them to and from org.json objects. parseJsonObject reads the
 * fields with keys from decrypt_string and recurses into the children object. It returns null
 * unless name, category and version are all non-empty; fromJson wraps it with string parsing.
 * toJson builds a JSONObject from the fields, recursing into children, and toJsonString serializes
 * only complete models. getChildren exposes the live ConcurrentHashMap, so callers add children in
 * place.
 */
package com.bytedance.sdk.component.adexpress.template.model;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateModel {

    private String version;
    private String category;
    private String name;
    private List<ResourceItem> resources;
    private Config config;
    /**
     * ConcurrentHashMap rejects null keys and values, so parseJsonObject only puts non-null
     * children. toJson re-checks each get in case an entry was removed during iteration.
     */
    private Map<String, TemplateModel> children = new ConcurrentHashMap<>();

    public Config getConfig() {
        return config;
    }

    /**
     * Any Throwable while building, including one from a header entry, makes the whole result
     * null.
     */
    public JSONObject toJson() {
        try {
            final JSONObject json = new JSONObject();
            String key1 = decrypt_string.decrypt(new int[]{1013, 155, 148, 152, 144});
            // putOpt skips null values, so a null version, category or name is left out rather
            // than written.
            json.putOpt(key1, getVersion());
            String key2 = decrypt_string.decrypt(new int[]{50326, 224, 243, 228, 229, 255, 249, 248});
            json.putOpt(key2, getCategory());
            String key3 = decrypt_string.decrypt(new int[]{41175, 186, 182, 190, 185});
            json.putOpt(key3, getName());
            final JSONArray resArray = new JSONArray();
            String key4 = decrypt_string.decrypt(new int[]{21279, 114, 123, 42});
            String key5 = decrypt_string.decrypt(new int[]{28168, 125, 122, 100});
            if (getResources() != null) {
                // Each resource becomes an object of url, name and type. The url and name keys
                // (key5, key4) are the same ones later used for the config's url and body.
                for (ResourceItem item : getResources()) {
                    final JSONObject res = new JSONObject();
                    res.putOpt(key5, item.getUrl());
                    res.putOpt(key4, item.getName());
                    String key6 = decrypt_string.decrypt(new int[]{49081, 213, 220, 207, 220, 213});
                    res.putOpt(key6, item.getType());
                    resArray.put(res);
                }
            }
            String key7 = decrypt_string.decrypt(new int[]{26005, 231, 240, 230, 250, 224, 231, 246, 240, 230});
            // The resources array is always written, even when it is empty.
            json.putOpt(key7, resArray);
            // 处理嵌套子模板
            if (!children.isEmpty()) {
                final JSONObject childrenJson = new JSONObject();
                // The children key is written only if at least one entry maps to a non-null model.
                boolean allEmpty = true;
                for (String key : children.keySet()) {
                    final TemplateModel childModel = children.get(key);
                    if (childModel != null) {
                        childrenJson.put(key, childModel.toJson());
                        allEmpty = false;
                    }
                }
                if (!allEmpty) {
                    String key8 = decrypt_string.decrypt(new int[]{25786, 223, 212, 221, 211, 212, 223, 201});
                    json.put(key8, childrenJson);
                }
            }
            if (getConfig() != null) {
                final JSONObject configJson = new JSONObject();
                // The static Config getters dereference their argument, so they are only reached
                // after the null check above.
                String url = Config.getUrl(getConfig());
                configJson.put(key5, url);
                String body = Config.getBody(getConfig());
                configJson.put(key4, body);
                final JSONObject headersJson = new JSONObject();
                // A null header list still writes an empty headers object. A repeated header name
                // keeps the last value, because put replaces.
                List<Pair<String, String>> headersList = getConfig().getHeaders();
                if (headersList != null) {
                    for (Pair<String, String> header : headersList) {
                        // A null header name makes put throw. The outer catch then turns the whole
                        // toJson result into null.
                        headersJson.put(header.first, header.second);
                    }
                }
                String key9 = decrypt_string.decrypt(new int[]{7692, 97, 109, 124});
                configJson.put(key9, headersJson);
                String key10 = decrypt_string.decrypt(new int[]{59747, 17, 6, 16, 12, 22, 17, 0, 6, 16, 60, 2, 17, 0, 11, 10, 21, 6});
                json.putOpt(key10, configJson);
            }
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public String getCategory() {
        return category;
    }


    /**
     * Lazily creates an empty list, so callers never get null and share the stored list.
     */
    public List<ResourceItem> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    public Map<String, TemplateModel> getChildren() {
        return children;
    }

    /**
     * 校验必填字段有效性
     * 检查所有必填字段（name/version/category）是否存在有效值（非null且非空字符串）
     *
     * @return boolean true=所有必填字段有效，false=存在无效字段
     */
    public boolean isComplete() {
        // 验证必填字段有效性
        return !TextUtils.isEmpty(getName()) &&
                !TextUtils.isEmpty(getCategory()) &&
                !TextUtils.isEmpty(getVersion());
    }

    /**
     * 序列化对象为JSON字符串
     * 仅当所有必填字段有效时才会生成JSON
     *
     * @return String 序列化后的JSON字符串，无效时返回null
     */
    public String toJsonString() {
        // 检查字段完整性，不完整则返回空
        if (isComplete()) {
            JSONObject json = toJson();
            // toJson can still fail and return null, which is passed on here.
            return json != null ? json.toString() : null;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns null for null input, malformed JSON, a structural error thrown by parseJsonObject,
     * or an incomplete model.
     */
    public static TemplateModel fromJson(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        try {
            final JSONObject jsonObject = new JSONObject(jsonString);
            return parseJsonObject(jsonObject);
        } catch (Exception e) {
            return null;
        }
    }

    // Setter方法
    public void setVersion(String version) {
        this.version = version;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setConfig(Config config) {
        this.config = config;
    }


    /**
     * A null list is replaced by an empty one; a non-null list is stored as given.
     */
    public void setResources(List<ResourceItem> resources) {
        if (resources == null) {
            this.resources = new ArrayList<>();
        } else {
            this.resources = resources;
        }
    }


    // 嵌套静态类：Config
    public static class Config {

        private String url;
        private String body;
        private List<Pair<String, String>> headers;

        // Getter与Setter方法
        public static String getUrl(Config config) {
            // Reads the field straight from the argument, so a null config throws
            // NullPointerException.
            return config.url;
        }

        public static String getBody(Config config) {
            return config.body;
        }

        public String getUrl() {
            return url;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<Pair<String, String>> getHeaders() {
            return headers;
        }

        public void setHeaders(List<Pair<String, String>> headers) {
            this.headers = headers;
        }


    }

    // 嵌套静态类：ResourceItem
    public static class ResourceItem {

        private String url;
        private String name;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            // Items are equal when url and name are both non-null and match; type is not compared.
            if (obj instanceof ResourceItem) {
                return url != null && url.equals(((ResourceItem) obj).getUrl()) && name != null && name.equals(((ResourceItem) obj).getName());
            }
            // Objects that are not ResourceItems fall back to identity comparison.
            return super.equals(obj);
        }

        // Getter与Setter方法
        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    // 从JSONObject解析TemplateModel
    public static TemplateModel parseJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final TemplateModel model = new TemplateModel();
        // 解析基础字段
        String key1 = decrypt_string.decrypt(new int[]{55277, 131, 140, 128, 136});
        // optString returns an empty string for missing keys, so absent fields become "", which
        // isComplete rejects at the end.
        model.setVersion(jsonObject.optString(key1));
        String key2 = decrypt_string.decrypt(new int[]{40211, 101, 118, 97, 96, 122, 124, 125});
        model.setCategory(jsonObject.optString(key2));
        String key3 = decrypt_string.decrypt(new int[]{53030, 75, 71, 79, 72});
        model.setName(jsonObject.optString(key3));

        // 解析资源数组
        String key4 = decrypt_string.decrypt(new int[]{24587, 121, 110, 120, 100, 126, 121, 104, 110, 120});
        final JSONArray resourcesArray = jsonObject.optJSONArray(key4);
        List<ResourceItem> resources = new ArrayList<>();
        String key5 = decrypt_string.decrypt(new int[]{22002, 159, 150, 199});
        String key6 = decrypt_string.decrypt(new int[]{1918, 11, 12, 18});
        if (resourcesArray != null && resourcesArray.length() > 0) {
            for (int i = 0; i < resourcesArray.length(); i++) {
                // A non-object element gives a null resObj, and the next call throws. fromJson
                // catches that, and in a nested child the children catch below does.
                final JSONObject resObj = resourcesArray.optJSONObject(i);
                final ResourceItem item = new ResourceItem();
                item.setUrl(resObj.optString(key6));
                item.setName(resObj.optString(key5));
                String key7 = decrypt_string.decrypt(new int[]{5179, 87, 94, 77, 94, 87});
                // optInt gives 0 when the type is missing or not numeric.
                item.setType(resObj.optInt(key7));
                resources.add(item);
            }
        }
        model.setResources(resources);
        // 解析子模板
        String key8 = decrypt_string.decrypt(new int[]{42814, 91, 80, 89, 87, 80, 91, 77});
        try {
            final JSONObject childrenObj = jsonObject.optJSONObject(key8);
            if (childrenObj != null) {
                final Iterator<String> keys = childrenObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each child is parsed recursively. A child that is not an object, or fails
                    // the completeness check, comes back null and is skipped.
                    final TemplateModel childModel = parseJsonObject(childrenObj.optJSONObject(key));
                    if (childModel != null) {
                        model.getChildren().put(key, childModel);
                    }
                }
            }
        } catch (Exception e) {
            // The error is logged and parsing continues: children added before the failure stay,
            // and config is still read.
            String str1 = decrypt_string.decrypt(new int[]{17232, 32, 49, 34, 35, 53, 112, 53, 40, 51, 53, 32, 36, 57, 63, 62, 106});
            LogUtils.logError(decrypt_string.decrypt(new int[]{13571, 102, 109, 100, 106, 109, 102}), str1 + e.getMessage());
        }
        // 解析Config字段
        String key9 = decrypt_string.decrypt(new int[]{16511, 13, 26, 12, 16, 10, 13, 28, 26, 12, 32, 30, 13, 28, 23, 22, 9, 26});
        // If the value is present but not an object, optJSONObject returns null and config stays
        // null.
        if (jsonObject.has(key9)) {
            final JSONObject configObj = jsonObject.optJSONObject(key9);
            if (configObj != null) {
                final Config config = new Config();
                // The config url and body reuse the keys (key6, key5) used for a resource's url
                // and name.
                config.setUrl(configObj.optString(key6));
                config.setBody(configObj.optString(key5));
                // 解析headers对象
                String key10 = decrypt_string.decrypt(new int[]{54575, 66, 78, 95});
                final JSONObject headersObj = configObj.optJSONObject(key10);
                if (headersObj != null) {
                    final Iterator<String> keys = headersObj.keys();
                    List<Pair<String, String>> headers = new ArrayList<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // optString turns non-string values such as numbers into their string
                        // form.
                        String value = headersObj.optString(key);
                        headers.add(new Pair<>(key, value));
                    }
                    config.setHeaders(headers);
                }
                model.setConfig(config);
            }
        }
        // Because this check runs at every level, an incomplete root yields null however valid its
        // children are.
        return model.isComplete() ? model : null;
    }
}
