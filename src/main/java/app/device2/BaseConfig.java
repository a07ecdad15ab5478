/*
 * Holds the settings of one client configuration as public mutable fields, with a generic builder
 * that checks the required identifiers up front and lets its setters chain. The no-argument
 * constructor gives every string field one shared default string, sets mode and level to -1 and
 * timeoutMs to 99999, and creates empty header, param and observer collections, so none of them is
 * null before a builder touches them. Builder subclasses the configuration itself, so each setter
 * writes straight into the object that is later used.
 */
package app.device2;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BaseConfig {
    public Set<PglITokenObserver> observers;
    public String region;
    public String appName;
    public String appVersion;
    public String channel;
    public int mode;
    public int timeoutMs;
    public String appId;
    public String appKey;
    public String token;
    public int level;
    public Map<String, String> headers;
    public Map<String, String> params;
    public String packageName;
    public String deviceId;

    public BaseConfig() {
        String defaultValue = decrypt_string.decrypt(new int[0]);
        region = defaultValue;
        appName = defaultValue;
        channel = defaultValue;
        appVersion = defaultValue;
        token = defaultValue;
        deviceId = defaultValue;
        packageName = defaultValue;
        appId = defaultValue;
        appKey = defaultValue;
        // -1 marks mode and level as not set; enableMode switches mode to 1.
        mode = -1;
        level = -1;
        timeoutMs = 99999;
        headers = new HashMap<>();
        params = new HashMap<>();
        // A set, so adding an observer equal to one already stored has no effect.
        observers = new HashSet<>();
    }

    public static interface Buildable {
    }

    /**
     * T is the concrete builder type returned by the chained setters; the unchecked casts to T
     * hold only when a subclass passes itself as T.
     */
    public abstract static class Builder<T extends Buildable> extends BaseConfig implements Buildable {
        /**
         * The fields are assigned before validation. The constructor then throws
         * IllegalArgumentException if packageName is empty or equals the default string, or if
         * appId or appKey is empty; timeout is not checked.
         */
        public Builder(String packageName, String appId, String appKey, int timeout) {
            this.packageName = packageName;
            this.appId = appId;
            this.appKey = appKey;
            this.timeoutMs = timeout;
            if (TextUtils.isEmpty(packageName) || decrypt_string.decrypt(new int[0]).equals(packageName) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[0]));
            }
        }

        /**
         * Null observers are ignored, so this method never puts null into the set.
         */
        public T addObserver(PglITokenObserver observer) {
            if (observer != null) {
                this.observers.add(observer);
            }
            return (T) this;
        }

        public T setMode(int mode) {
            this.mode = mode;
            return (T) this;
        }

        public T setChannel(String channel) {
            this.channel = channel;
            return (T) this;
        }

        /**
         * HashMap put: a repeated key replaces its earlier value, and null keys and values are
         * accepted.
         */
        public T putParam(String key, String value) {
            this.params.put(key, value);
            return (T) this;
        }

        /**
         * Unlike the other setters this returns BaseConfig rather than T, so it ends a typed
         * chain.
         */
        public BaseConfig enableMode() {
            this.mode = 1;
            return this;
        }
    }

    /**
     * Returns the trimmed text for a String, and the default string for null or any non-String
     * object.
     */
    public String asTrimmedString(Object obj) {
        if (obj == null || !(obj instanceof String)) {
            return decrypt_string.decrypt(new int[0]);
        }
        return ((String) obj).trim();
    }
}
