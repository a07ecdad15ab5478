/*
 * Keeps SDK settings and device details as key-value pairs, with each property held in a volatile
 * field that also serves as an in-memory cache over persistent storage. A getter loads a property
 * from storage while its field still holds an unloaded marker (null, -1, or 0 or less for
 * batchSize). Setters update the field and write through, most of them only when the value
 * changes. The typed helpers getStringValue, putStringValue and their siblings choose
 * ProviderStore when SettingsStore reports it enabled and the local SharedPreferences otherwise. A
 * second group of helpers stores JSON records that pair a value with its save time, so readers can
 * drop entries older than a given age.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.prefs.ProviderStore;
import com.bytedance.sdk.component.utils.StringEncoder;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
   private static volatile ConfigStore instance;
   /**
    * Numeric fields start at -1 as a not-loaded marker. A getter reads storage only while its
    * field holds that marker, so if storage returns -1 the field never leaves the marker and every
    * call reads storage again. The same happens when a getter's own default is -1.
    */
   private volatile float density = -1.0F;
   private volatile int videoMode = -1;
   private volatile int switchState = -1;
   private volatile int threshold = -1;
   private volatile int maxRetry = -1;
   /**
    * String fields start null and are filled by their getter on first use. When storage has no
    * entry and the fallback is null, the field stays null and the next call reads storage again.
    */
   private volatile String appKey;
   private volatile String userId;
   private volatile String deviceId;
   private volatile String encryptedKey;
   private volatile String channel;
   private volatile String model;
   private volatile String gaid;
   private volatile String oaid;
   private volatile int lastSyncTime = -1;
   private volatile String packageName;
   private volatile String language;
   private volatile String region;
   private volatile String carrier;
   private volatile JSONArray blockList;
   private volatile long timeoutMillis = -1L;
   private volatile int bitrate = -1;
   private volatile int userLevel = -1;
   private volatile int sampleRate = -1;
   private volatile String sessionToken;
   private volatile int fileVersion = -1;
   private volatile int retryCount = -1;
   private volatile String token;
   private volatile int maxCacheSize = -1;
   private volatile String cacheKey;
   private volatile String serverUrl;
   private volatile String osVersion;
   private volatile String country;
   private volatile int orientation = -1;
   private volatile String manufacturer;
   private volatile String userAgent;
   private volatile String installId;
   private volatile String deviceModel;
   private volatile String reportUrl;
   private volatile String configResponse;
   private volatile String uniqueTag;
   /**
    * Unlike the other fields, this one is public and not volatile. Code outside the class can set
    * it directly, and getPluginVersion then returns that value without reading storage.
    */
   public String pluginVersion;
   private volatile int consentState = -1;
   private volatile int networkType = -1;
   /**
    * Starts at 0 rather than -1 because getBatchSize treats any value of 0 or less as not loaded.
    * A stored zero or negative size is therefore read from storage again on each call.
    */
   private volatile int batchSize = 0;
   /**
    * Assigned once in the constructor and returned by getPreferences, which is the only reader of
    * this field.
    */
   private volatile SharedPreferences prefs;

   public ConfigStore() {
      // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
      // AppContext.getContext() must already return a context when the first instance is built;
      // otherwise this call throws and getInstance stores no instance.
      this.prefs = AppContext.getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{24012, 191, 188, 147, 169, 180, 169, 175, 147, 171, 169, 184, 173, 168, 147, 175, 163, 162, 170, 165, 171}), 0);
   }

   private SharedPreferences getPreferences() {
      return this.prefs;
   }

   /**
    * Double-checked locking. The volatile instance field lets threads that see it non-null skip
    * the lock. The second null check inside the lock stops two threads that both saw null from
    * each building an instance.
    */
   public static ConfigStore getInstance() {
      if (instance == null) {
         synchronized(ConfigStore.class) {
            if (instance == null) {
               instance = new ConfigStore();
            }
         }
      }

      return instance;
   }

   // Stores the current config value together with the 6430 marker so getConfig can validate it later.
   private void saveConfigSnapshot() {
      try {
         // The field is set before the JSON is built. If a put then fails and the write is
         // skipped, getConfig still returns this fresh value for the rest of the process.
         this.configResponse = AdSettings.getInstance().getConfigData();
         JSONObject json = new JSONObject();
         // getConfig accepts a stored record only when its integer field equals 6430, so the
         // marker is written beside the value.
         json.put(decrypt_string.decrypt(new int[]{4819, 163, 191, 166, 180, 186, 189, 140, 165, 182, 161, 160, 186, 188, 189}), 6430);
         json.put(decrypt_string.decrypt(new int[]{24411, 55, 52, 60, 4, 45, 62, 41, 40, 50, 52, 53}), this.configResponse);
         this.putStringValue(decrypt_string.decrypt(new int[]{23274, 134, 133, 141, 153, 142, 129, 181, 156, 143, 152, 153, 131, 133, 132}), json.toString());
      } catch (JSONException ignored) {
      }

   }

   /**
    * Setter pattern used by setAppKey and similar setters. A null argument is ignored entirely,
    * and a value equal to the cached one causes no write, so only a real change reaches storage.
    */
   public void setAppKey(String key) {
      if (key != null) {
         if (!key.equals(this.appKey)) {
            this.appKey = key;
            this.putStringValue(decrypt_string.decrypt(new int[]{49334, 210, 211, 192, 134, 130}), key);
         }
      }
   }

   public void resetTokens() {
      // Both fields and both stored entries receive the same decoded value. Unless that value is
      // null, getSessionToken and getDeviceId then return it from their fields without reading
      // storage.
      String resetValue = decrypt_string.decrypt(new int[]{36006});
      this.sessionToken = resetValue;
      this.deviceId = resetValue;
      this.putStringValue(decrypt_string.decrypt(new int[]{29018, 59, 56, 5, 46, 63, 41, 46, 5, 44, 63, 40, 41, 51, 53, 52}), resetValue);
      this.putStringValue(decrypt_string.decrypt(new int[]{38289, 240, 243, 206, 229, 244, 226, 229, 206, 225, 240, 227, 240, 252}), resetValue);
   }

   public String getDeviceId() {
      // Only the first call with a null field reads storage. Later calls return the field, so
      // anything written to storage afterwards by other means is not seen here.
      if (this.deviceId == null) {
         this.deviceId = this.getStringValue(decrypt_string.decrypt(new int[]{15305, 168, 171, 150, 189, 172, 186, 189, 150, 191, 172, 187, 186, 160, 166, 167}), decrypt_string.decrypt(new int[]{6089}));
      }

      return this.deviceId;
   }

   public String getPluginVersion() {
      if (this.pluginVersion == null) {
         this.pluginVersion = this.getStringValue(decrypt_string.decrypt(new int[]{28736, 36, 50, 47, 48, 31, 35, 33, 35, 40, 37, 31, 34, 44, 33, 35, 43, 31, 35, 47, 46, 38}), decrypt_string.decrypt(new int[]{35691}));
      }

      return this.pluginVersion;
   }

   public String getCountry(String defaultCountry) {
      if (this.country == null) {
         // The fallback only matters on the first load. Once a value is cached, a different
         // fallback passed on a later call is ignored; getCacheKey, getUniqueTag, getLanguage and
         // getToken behave the same way.
         this.country = this.getStringValue(decrypt_string.decrypt(new int[]{60726, 82, 83, 64, 6, 7}), defaultCountry);
      }

      return this.country;
   }

   public long getLastSyncTime() {
      // The field is an int, so the stored value is an int that widens to long on return. The
      // default is 0 when nothing is stored.
      if (this.lastSyncTime == -1) {
         this.lastSyncTime = this.getIntValue(decrypt_string.decrypt(new int[]{26940, 79, 76, 80, 99, 95, 93, 95, 84, 89, 99, 89, 68, 76, 85, 78, 89, 88}), 0);
      }

      return this.lastSyncTime;
   }

   public int getRetryCount() {
      if (this.retryCount == -1) {
         this.retryCount = this.getIntValue(decrypt_string.decrypt(new int[]{20493, 126, 125, 97, 82, 110, 108, 110, 101, 104, 82, 110, 98, 99, 107}), 0);
      }

      return this.retryCount;
   }

   /**
    * Clears every key in the local preferences file but leaves the cached fields as they are, so
    * getters keep returning values already loaded. It makes no call to ProviderStore.
    */
   public void clearAll() {
      try {
         SharedPreferences.Editor editor = this.getPreferences().edit();
         editor.clear();
         editor.apply();
      } catch (Throwable ignored) {
      }

   }

   public void setDeviceModel(String model) {
      if (model != null) {
         if (!model.equals(this.deviceModel)) {
            this.deviceModel = model;
            this.putStringValue(decrypt_string.decrypt(new int[]{51461, 97, 96, 115, 53, 48}), model);
         }
      }
   }

   public int getMaxRetry() {
      if (this.maxRetry == -1) {
         // Defaults to 50 when storage holds no entry.
         this.maxRetry = this.getIntValue(decrypt_string.decrypt(new int[]{37574, 171, 167, 190}), 50);
      }

      return this.maxRetry;
   }

   public void setCarrier(String carrier) {
      if (carrier != null) {
         if (!carrier.equals(this.carrier)) {
            this.carrier = carrier;
            this.putStringValue(decrypt_string.decrypt(new int[]{61169, 149, 148, 135, 192, 193}), carrier);
         }
      }
   }

   public String getGaid() {
      if (this.gaid == null) {
         this.gaid = this.getStringValue(decrypt_string.decrypt(new int[]{60517, 22, 21, 9, 58, 22, 17, 23, 4, 17, 0, 2, 28}), decrypt_string.decrypt(new int[]{9649}));
      }

      return this.gaid;
   }

   public void setManufacturer(String manufacturer) {
      if (manufacturer != null) {
         if (!manufacturer.equals(this.manufacturer)) {
            this.manufacturer = manufacturer;
            this.putStringValue(decrypt_string.decrypt(new int[]{50931, 151, 150, 133, 195, 203}), manufacturer);
         }
      }
   }

   public int getNetworkType() {
      if (this.networkType == -1) {
         this.networkType = this.getIntValue(decrypt_string.decrypt(new int[]{20401, 194, 193, 221, 238, 210, 222, 220, 220, 238, 210, 222, 223, 215}), 0);
      }

      return this.networkType;
   }

   public void setPackageName(String packageName) {
      if (packageName != null) {
         if (!packageName.equals(this.packageName)) {
            this.packageName = packageName;
            // The package name is stored through cacheWithTimestamp, so storage holds a JSON
            // record with the save time, not the bare string. An empty name updates the field but
            // writes nothing, because cacheWithTimestamp skips empty values.
            this.cacheWithTimestamp(decrypt_string.decrypt(new int[]{27081, 173, 172, 191, 248, 252}), packageName);
         }
      }
   }

   public int getBatchSize() {
      // Uses 0 or less as the not-loaded test, matching the field's initial 0. The default is 100
      // when nothing is stored.
      if (this.batchSize <= 0) {
         this.batchSize = this.getIntValue(decrypt_string.decrypt(new int[]{51065, 10, 9, 21, 24, 10, 17, 38, 11, 28, 23, 29, 28, 11, 38, 13, 16, 20, 28, 22, 12, 13, 38, 27, 24, 26, 18, 12, 9}), 100);
      }

      return this.batchSize;
   }

   public String getReportUrl() {
      if (this.reportUrl == null) {
         this.reportUrl = this.getStringValue(decrypt_string.decrypt(new int[]{41725, 156, 141, 141, 162, 147, 156, 144, 152}), decrypt_string.decrypt(new int[]{46132}));
      }

      return this.reportUrl;
   }

   public String getCacheKey(String fallback) {
      if (this.cacheKey == null) {
         this.cacheKey = this.getStringValue(decrypt_string.decrypt(new int[]{17413, 96, 125, 113, 119, 100, 90, 108, 107, 113, 96, 119, 107, 100, 105, 90, 97, 100, 113, 100}), fallback);
      }

      return this.cacheKey;
   }

   public String getUserId() {
      if (this.userId == null) {
         this.userId = this.getStringValue(decrypt_string.decrypt(new int[]{58351, 142, 159, 159, 176, 134, 139}), decrypt_string.decrypt(new int[]{16206}));
      }

      return this.userId;
   }

   public void setEncryptedKey(String key) {
      if (key != null) {
         if (!key.equals(this.encryptedKey)) {
            this.encryptedKey = key;
            // The field keeps the key exactly as passed, while storage receives the
            // StringEncoder.encode form. getEncryptedKey runs StringEncoder.decode on what it
            // reads.
            key = StringEncoder.encode(key);
            this.putStringValue(decrypt_string.decrypt(new int[]{12149, 17, 16, 3, 69, 71}), key);
         }
      }
   }

   public void setCountry(String country) {
      if (country != null) {
         if (!country.equals(this.country)) {
            this.country = country;
            this.putStringValue(decrypt_string.decrypt(new int[]{55161, 29, 28, 15, 73, 72}), country);
         }
      }
   }

   public String getSessionToken() {
      if (this.sessionToken == null) {
         this.sessionToken = this.getStringValue(decrypt_string.decrypt(new int[]{19073, 224, 227, 222, 245, 228, 242, 245, 222, 241, 224, 243, 224, 236}), decrypt_string.decrypt(new int[]{4382}));
      }

      return this.sessionToken;
   }

   public boolean isAdEnabled() {
      // Not cached in a field: each call reads storage, defaulting to false.
      return this.getBooleanValue(decrypt_string.decrypt(new int[]{11786, 99, 121, 85, 121, 122, 102, 85, 105, 107, 105, 98, 111, 85, 120, 111, 103, 101, 124, 111, 85, 105, 98, 107, 100, 109, 111}), false);
   }

   public String getUserAgent() {
      if (this.userAgent == null) {
         this.userAgent = this.getStringValue(decrypt_string.decrypt(new int[]{29044, 16, 17, 2, 69, 66}), decrypt_string.decrypt(new int[]{42459}));
      }

      return this.userAgent;
   }

   public void setServerUrl(String serverUrl) {
      if (serverUrl != null) {
         if (!serverUrl.equals(this.serverUrl)) {
            this.serverUrl = serverUrl;
            this.putStringValue(decrypt_string.decrypt(new int[]{3327, 155, 154, 137, 207, 198}), serverUrl);
         }
      }
   }

   public int getOrientation() {
      if (this.orientation == -1) {
         this.orientation = this.getIntValue(decrypt_string.decrypt(new int[]{19408, 188, 185, 166, 181, 143, 177, 180, 143, 179, 188, 187, 143, 179, 190, 164}), 0);
      }

      return this.orientation;
   }

   public void setModel(String model) {
      if (model != null) {
         if (!model.equals(this.model)) {
            this.model = model;
            this.putStringValue(decrypt_string.decrypt(new int[]{31777, 69, 68, 87, 16, 16}), model);
         }
      }
   }

   public float getDensity() {
      // The default passed to getFloatValue equals the -1.0 marker, so until a density is stored
      // every call goes back to storage.
      if (this.density == -1.0F) {
         this.density = this.getFloatValue(decrypt_string.decrypt(new int[]{42137, 244, 248, 225}), -1.0F);
      }

      return this.density;
   }

   public void setOsVersion(String osVersion) {
      if (osVersion != null) {
         if (!osVersion.equals(this.osVersion)) {
            this.osVersion = osVersion;
            this.putStringValue(decrypt_string.decrypt(new int[]{34408, 12, 13, 30, 89, 95}), osVersion);
         }
      }
   }

   public int getMaxCacheSize() {
      if (this.maxCacheSize == -1) {
         // Defaults to 40001 when storage has no entry.
         this.maxCacheSize = this.getIntValue(decrypt_string.decrypt(new int[]{20801, 34, 56, 49, 41, 36, 51, 30, 55, 36, 51, 50, 40, 46, 47}), 40001);
      }

      return this.maxCacheSize;
   }

   public void setChannel(String channel) {
      if (channel != null) {
         if (!channel.equals(this.channel)) {
            this.channel = channel;
            this.putStringValue(decrypt_string.decrypt(new int[]{57672, 44, 45, 62, 120, 127}), channel);
         }
      }
   }

   public void setRegion(String region) {
      if (region != null) {
         if (!region.equals(this.region)) {
            this.region = region;
            this.putStringValue(decrypt_string.decrypt(new int[]{29463, 115, 114, 97, 38, 47}), region);
         }
      }
   }

   public void setOaid(String oaid) {
      if (oaid != null) {
         if (!oaid.equals(this.oaid)) {
            this.oaid = oaid;
            this.cacheWithTimestamp(decrypt_string.decrypt(new int[]{56568, 156, 157, 142, 201, 203}), oaid);
         }
      }
   }

   public int getUserLevel() {
      if (this.userLevel == -1) {
         this.userLevel = this.getIntValue(decrypt_string.decrypt(new int[]{32438, 197, 198, 218, 215, 197, 222, 233, 198, 217, 218, 223, 213, 207}), 0);
      }

      return this.userLevel;
   }

   public int getSampleRate() {
      if (this.sampleRate == -1) {
         this.sampleRate = this.getIntValue(decrypt_string.decrypt(new int[]{52037, 54, 53, 41, 26, 49, 45, 55, 32, 36, 33, 26, 38, 42, 43, 35}), 0);
      }

      return this.sampleRate;
   }

   public long getTimeoutMillis() {
      if (this.timeoutMillis == -1L) {
         // Long-valued, with a -1 marker and a default of 10000 ms when nothing is stored.
         this.timeoutMillis = this.getLongValue(decrypt_string.decrypt(new int[]{51992, 124, 109, 106, 121, 108, 113, 119, 118}), 10000L);
      }

      return this.timeoutMillis;
   }

   public int getThreshold() {
      if (this.threshold == -1) {
         // With nothing stored, this returns Integer.MIN_VALUE and caches it, since that value
         // differs from the -1 marker.
         this.threshold = this.getIntValue(decrypt_string.decrypt(new int[]{42723, 130, 132, 134, 188, 132, 145, 140, 150, 147}), Integer.MIN_VALUE);
      }

      return this.threshold;
   }

   public String getInstallId() {
      if (this.installId == null) {
         this.installId = this.getStringValue(decrypt_string.decrypt(new int[]{28239, 33, 42, 59, 16, 62, 59, 54}), decrypt_string.decrypt(new int[]{16914}));
      }

      return this.installId;
   }

   public void setInstallId(String installId) {
      // This setter lets null through instead of dropping it. The equality check is skipped for
      // null, so every setInstallId(null) clears the field and writes null to storage; with local
      // SharedPreferences a null string removes the key. The later setters with the same first
      // test behave alike.
      if (installId == null || !installId.equals(this.installId)) {
         this.installId = installId;
         this.putStringValue(decrypt_string.decrypt(new int[]{41256, 70, 77, 92, 119, 89, 92, 81}), installId);
      }
   }

   public String getChannel() {
      if (this.channel == null) {
         // Returns null when no channel has been stored. A null result is not cached, so each
         // later call reads storage until a value appears.
         this.channel = this.getStringValue(decrypt_string.decrypt(new int[]{4477, 25, 24, 11, 77, 74}), null);
      }

      return this.channel;
   }

   public void setToken(String token) {
      if (token == null || !token.equals(this.token)) {
         this.token = token;
         this.putStringValue(decrypt_string.decrypt(new int[]{60916, 159, 145, 141, 131, 155, 134, 144, 135}), token);
      }
   }

   public String getUniqueTag(String fallback) {
      if (this.uniqueTag == null) {
         this.uniqueTag = this.getStringValue(decrypt_string.decrypt(new int[]{35903, 91, 90, 73, 15, 12}), fallback);
      }

      return this.uniqueTag;
   }

   public String getDeviceModel() {
      if (this.deviceModel == null) {
         this.deviceModel = this.getStringValue(decrypt_string.decrypt(new int[]{60129, 133, 132, 151, 209, 212}), null);
      }

      return this.deviceModel;
   }

   public void setGaid(String gaid) {
      if (gaid == null || !gaid.equals(this.gaid)) {
         this.gaid = gaid;
         this.putStringValue(decrypt_string.decrypt(new int[]{34889, 58, 57, 37, 22, 58, 61, 59, 40, 61, 44, 46, 48}), this.gaid);
      }
   }

   public String getManufacturer() {
      if (this.manufacturer == null) {
         this.manufacturer = this.getStringValue(decrypt_string.decrypt(new int[]{30501, 65, 64, 83, 21, 29}), null);
      }

      return this.manufacturer;
   }

   public void setUserId(String userId) {
      if (userId == null || !userId.equals(this.userId)) {
         this.userId = userId;
         this.putStringValue(decrypt_string.decrypt(new int[]{60564, 245, 228, 228, 203, 253, 240}), userId);
      }
   }

   public JSONArray getBlockList() {
      if (this.blockList == null) {
         // Stored as the JSON text of the array and parsed on first access.
         String listStr = this.getStringValue(decrypt_string.decrypt(new int[]{48823, 211, 210, 193, 134, 133}), null);
         if (listStr != null) {
            try {
               this.blockList = new JSONArray(listStr);
            } catch (JSONException e) {
               // A parse failure leaves blockList null, so the next call reads and parses the
               // stored text again.
               e.printStackTrace();
            }
         }
      }

      return this.blockList;
   }

   public String getRegion() {
      if (this.region == null) {
         this.region = this.getStringValue(decrypt_string.decrypt(new int[]{42214, 130, 131, 144, 215, 222}), null);
      }

      return this.region;
   }

   public int getStoredVersion() {
      // Not cached: each call reads storage and returns -1 when no entry exists.
      return this.getIntValue(decrypt_string.decrypt(new int[]{45996, 223, 220, 243, 200, 201, 218, 197, 207, 201, 243, 205, 220, 220, 243, 200, 197, 222, 201, 207, 216, 197, 195, 194}), -1);
   }

   public String getLanguage(String fallback) {
      if (this.language == null) {
         this.language = this.getStringValue(decrypt_string.decrypt(new int[]{2006, 179, 174, 162, 164, 183, 137, 178, 183, 162, 183}), fallback);
      }

      return this.language;
   }

   public String getEncryptedKey() {
      if (this.encryptedKey == null) {
         this.encryptedKey = StringEncoder.decode(this.getStringValue(decrypt_string.decrypt(new int[]{38970, 94, 95, 76, 10, 8}), null));
      }

      return this.encryptedKey;
   }

   public void setLanguage(String language) {
      if (language == null || !language.equals(this.language)) {
         this.language = language;
         this.putStringValue(decrypt_string.decrypt(new int[]{32185, 220, 193, 205, 203, 216, 230, 221, 216, 205, 216}), language);
      }
   }

   public boolean isConsentGranted() {
      if (this.consentState == -1) {
         // The default of 1 means consent counts as granted when nothing is stored. Any stored
         // value other than 1 makes this return false.
         this.consentState = this.getIntValue(decrypt_string.decrypt(new int[]{49442, 70, 78, 125, 81, 86, 77, 80, 67, 69, 71, 125, 75, 76, 86, 71, 80, 76, 67, 78}), 1);
      }

      return this.consentState == 1;
   }

   public String getAppKey() {
      if (this.appKey == null) {
         this.appKey = this.getStringValue(decrypt_string.decrypt(new int[]{60613, 161, 160, 179, 245, 241}), null);
      }

      return this.appKey;
   }

   public void setUniqueTag(String tag) {
      // Writes on every call, with no equality or null check.
      this.uniqueTag = tag;
      this.putStringValue(decrypt_string.decrypt(new int[]{35660, 40, 41, 58, 124, 127}), tag);
   }

   public void setPluginVersion(String version) {
      // pluginVersion is public, so this comparison uses whatever the field holds, including a
      // value set directly from outside.
      if (version == null || !version.equals(this.pluginVersion)) {
         this.pluginVersion = version;
         this.putStringValue(decrypt_string.decrypt(new int[]{31557, 33, 55, 42, 53, 26, 38, 36, 38, 45, 32, 26, 39, 41, 36, 38, 46, 26, 38, 42, 43, 35}), this.pluginVersion);
      }
   }

   public String getModel() {
      if (this.model == null) {
         this.model = this.getStringValue(decrypt_string.decrypt(new int[]{11382, 18, 19, 0, 71, 71}), null);
      }

      return this.model;
   }

   public String getToken(String fallback) {
      if (this.token == null) {
         this.token = this.getStringValue(decrypt_string.decrypt(new int[]{22397, 22, 24, 4, 10, 18, 15, 25, 14}), fallback);
      }

      return this.token;
   }

   public String getOaid() {
      if (this.oaid == null) {
         this.oaid = this.getStringValue(decrypt_string.decrypt(new int[]{22179, 199, 198, 213, 146, 144}), null);
      }

      return this.oaid;
   }

   public void setReportUrl(String reportUrl) {
      if (reportUrl == null || !reportUrl.equals(this.reportUrl)) {
         this.reportUrl = reportUrl;
         this.putStringValue(decrypt_string.decrypt(new int[]{51715, 98, 115, 115, 92, 109, 98, 110, 102}), this.reportUrl);
      }
   }

   public String getServerUrl() {
      if (this.serverUrl == null) {
         this.serverUrl = this.getStringValue(decrypt_string.decrypt(new int[]{9488, 116, 117, 102, 32, 41}), null);
      }

      return this.serverUrl;
   }

   public void setUserAgent(String userAgent) {
      if (userAgent == null || !userAgent.equals(this.userAgent)) {
         this.userAgent = userAgent;
         this.putStringValue(decrypt_string.decrypt(new int[]{56933, 1, 0, 19, 84, 83}), userAgent);
      }
   }

   public String getOsVersion() {
      if (this.osVersion == null) {
         this.osVersion = this.getStringValue(decrypt_string.decrypt(new int[]{43825, 85, 84, 71, 0, 6}), null);
      }

      return this.osVersion;
   }

   public String getCarrier() {
      if (this.carrier == null) {
         this.carrier = this.getStringValue(decrypt_string.decrypt(new int[]{59535, 235, 234, 249, 190, 191}), null);
      }

      return this.carrier;
   }

   public String getPackageName() {
      if (this.packageName == null) {
         this.packageName = this.getStringValue(decrypt_string.decrypt(new int[]{5537, 197, 196, 215, 144, 148}), null);
      }

      return this.packageName;
   }

   public void setSessionToken(String sessionToken) {
      if (sessionToken == null || !sessionToken.equals(this.sessionToken)) {
         this.sessionToken = sessionToken;
         this.putStringValue(decrypt_string.decrypt(new int[]{36028, 221, 222, 227, 200, 217, 207, 200, 227, 204, 221, 206, 221, 209}), sessionToken);
      }
   }

   public void setCacheKey(String cacheKey) {
      if (cacheKey == null || !cacheKey.equals(this.cacheKey)) {
         this.cacheKey = cacheKey;
         this.putStringValue(decrypt_string.decrypt(new int[]{20012, 73, 84, 88, 94, 77, 115, 69, 66, 88, 73, 94, 66, 77, 64, 115, 72, 77, 88, 77}), cacheKey);
      }
   }

   // Uses the stored snapshot only when it carries the 6430 marker and a value; otherwise refreshes it.
   public String getConfig(int fallback) {
      // The stored snapshot is consulted only while the cached field is empty. Once the field is
      // set, later calls return it with no storage read.
      if (TextUtils.isEmpty(this.configResponse)) {
         String savedConfig = this.getStringValue(decrypt_string.decrypt(new int[]{35608, 116, 119, 127, 107, 124, 115, 71, 110, 125, 106, 107, 113, 119, 118}), decrypt_string.decrypt(new int[]{29946}));

         try {
            // No stored snapshot yet, so one is built from AdSettings, stored, and its value
            // returned.
            if (TextUtils.isEmpty(savedConfig)) {
               this.saveConfigSnapshot();
               return this.configResponse;
            }

            JSONObject json = new JSONObject(savedConfig);
            // optInt yields 0 when the field is missing or not a number, which fails the 6430
            // check below.
            int version = json.optInt(decrypt_string.decrypt(new int[]{38629, 149, 137, 144, 130, 140, 139, 186, 147, 128, 151, 150, 140, 138, 139}));
            this.configResponse = json.optString(decrypt_string.decrypt(new int[]{57903, 67, 64, 72, 112, 89, 74, 93, 92, 70, 64, 65}));
            // Example: a record holding 6430 and a non-empty string returns that string. A record
            // holding 6400, or 6430 with an empty string, falls through to a fresh snapshot.
            if (version == 6430 && !TextUtils.isEmpty(this.configResponse)) {
               return this.configResponse;
            }

            // The parsed string was put in the field above, but saveConfigSnapshot replaces it
            // with the current AdSettings data.
            this.saveConfigSnapshot();
         } catch (Exception ignored) {
         }
      }

      // If parsing the stored text throws, the exception is swallowed and the field is returned as
      // it was, which is still empty.
      return this.configResponse;
   }

   public void setFileVersion(int version) {
      if (this.fileVersion != version) {
         this.fileVersion = version;
         this.putIntValue(decrypt_string.decrypt(new int[]{55243, 175, 174, 189, 148, 167, 174, 189, 174, 167}), version);
      }
   }

   public void setConsentState(int state) {
      // The assignment inside the argument updates the cached state and passes the same value to
      // storage. There is no change check, so every call writes.
      this.putIntValue(decrypt_string.decrypt(new int[]{17419, 111, 103, 84, 120, 127, 100, 121, 106, 108, 110, 84, 98, 101, 127, 110, 121, 101, 106, 103}), this.consentState = state);
   }

   public int getBitrate(int fallback) {
      if (this.bitrate == -1) {
         this.bitrate = this.getIntValue(decrypt_string.decrypt(new int[]{35782, 181, 162, 173, 153, 178, 174, 163, 171, 163, 153, 181, 178, 167, 178, 179, 181}), fallback);
      }

      return this.bitrate;
   }

   public void setLastSyncTime(int time) {
      // Compares with the int field, which may still be -1 if never loaded. Passing -1 therefore
      // writes nothing and leaves the getter to read storage.
      if (this.lastSyncTime != time) {
         this.lastSyncTime = time;
         this.putIntValue(decrypt_string.decrypt(new int[]{26645, 102, 101, 121, 74, 118, 116, 118, 125, 112, 74, 112, 109, 101, 124, 103, 112, 113}), time);
      }
   }

   public void setThreshold(int threshold) {
      if (threshold != this.threshold) {
         this.threshold = threshold;
         this.putIntValue(decrypt_string.decrypt(new int[]{35496, 201, 207, 205, 247, 207, 218, 199, 221, 216}), threshold);
      }
   }

   public boolean isSwitchEnabled(int switchType) {
      // Only switch types 3 and 4 reach SettingsStore.shouldSample; every other type returns false
      // without consulting it.
      return switchType == 3 || switchType == 4 ? SettingsStore.getInstance().shouldSample(switchType) : false;
   }

   public void setMaxCacheSize(int size) {
      if (this.maxCacheSize != size) {
         this.maxCacheSize = size;
         this.putIntValue(decrypt_string.decrypt(new int[]{25102, 109, 119, 126, 102, 107, 124, 81, 120, 107, 124, 125, 103, 97, 96}), size);
      }
   }

   public void setTimeoutMillis(long millis) {
      if (this.timeoutMillis != millis) {
         this.timeoutMillis = millis;
         this.putLongValue(decrypt_string.decrypt(new int[]{8413, 185, 168, 175, 188, 169, 180, 178, 179}), millis);
      }
   }

   public void setBatchSize(int size) {
      if (this.batchSize != size) {
         this.batchSize = size;
         this.putIntValue(decrypt_string.decrypt(new int[]{64468, 167, 164, 184, 181, 167, 188, 139, 166, 177, 186, 176, 177, 166, 139, 160, 189, 185, 177, 187, 161, 160, 139, 182, 181, 183, 191, 161, 164}), size);
      }
   }

   public void setNetworkType(int type) {
      if (this.networkType != type) {
         this.networkType = type;
         this.putIntValue(decrypt_string.decrypt(new int[]{61609, 218, 217, 197, 246, 202, 198, 196, 196, 246, 202, 198, 199, 207}), type);
      }
   }

   public void putStatus(int status) {
      this.putIntValue(decrypt_string.decrypt(new int[]{28662, 133, 134, 169, 146, 147, 128, 159, 149, 147, 169, 151, 134, 134, 169, 146, 159, 132, 147, 149, 130, 159, 153, 152}), status);
   }

   public void setBitrate(int rate) {
      if (rate != this.bitrate) {
         this.bitrate = rate;
         this.putIntValue(decrypt_string.decrypt(new int[]{20966, 149, 130, 141, 185, 146, 142, 131, 139, 131, 185, 149, 146, 135, 146, 147, 149}), rate);
      }
   }

   public void setOrientation(int orientation) {
      if (this.orientation != orientation) {
         this.orientation = orientation;
         this.putIntValue(decrypt_string.decrypt(new int[]{26693, 41, 44, 51, 32, 26, 36, 33, 26, 38, 41, 46, 26, 38, 43, 49}), orientation);
      }
   }

   public void setRetryCount(int count) {
      if (this.retryCount != count) {
         this.retryCount = count;
         this.putIntValue(decrypt_string.decrypt(new int[]{46484, 231, 228, 248, 203, 247, 245, 247, 252, 241, 203, 247, 251, 250, 242}), count);
      }
   }

   public void setSampleRate(int rate) {
      if (this.sampleRate != rate) {
         this.sampleRate = rate;
         this.putIntValue(decrypt_string.decrypt(new int[]{34631, 52, 55, 43, 24, 51, 47, 53, 34, 38, 35, 24, 36, 40, 41, 33}), rate);
      }
   }

   // Stored as 1 for enabled and 2 for disabled; -1 means not loaded yet.
   public void setSwitchState(boolean enabled) {
      int state = enabled ? 1 : 2;
      // Because this updates switchState, a later isSwitchOn returns from the field without
      // reading storage.
      if (this.switchState != state) {
         this.switchState = state;
         this.putIntValue(decrypt_string.decrypt(new int[]{18538, 3, 25, 53, 31, 25, 15, 53, 7, 15, 14, 3, 11, 30, 3, 5, 4}), state);
      }

   }

   public void setFlag(boolean flag) {
      // No change check and no cached field, so each call writes through putBooleanValue.
      this.putBooleanValue(decrypt_string.decrypt(new int[]{17732, 45, 55, 27, 55, 52, 40, 27, 39, 37, 39, 44, 33, 27, 54, 33, 41, 43, 50, 33, 27, 39, 44, 37, 42, 35, 33}), flag);
   }

   public void setMaxRetry(int maxRetry) {
      if (this.maxRetry != maxRetry) {
         this.maxRetry = maxRetry;
         this.putIntValue(decrypt_string.decrypt(new int[]{48826, 215, 219, 194}), maxRetry);
      }
   }

   public boolean isSwitchOn(boolean defaultEnabled) {
      if (this.switchState == -1) {
         int state = defaultEnabled ? 1 : 2;
         // The boolean default is turned into the same 1 or 2 encoding that setSwitchState uses,
         // so with nothing stored the result equals defaultEnabled. Only the first call's default
         // matters; later arguments are ignored once the field is loaded.
         this.switchState = this.getIntValue(decrypt_string.decrypt(new int[]{624, 25, 3, 47, 5, 3, 21, 47, 29, 21, 20, 25, 17, 4, 25, 31, 30}), state);
      }

      return this.switchState == 1;
   }

   public void setVideoMode(boolean videoMode) {
      // Encodes true as 1 and false as 2, the form isVideoMode compares against, and writes on
      // every call.
      this.putIntValue(decrypt_string.decrypt(new int[]{43238, 143, 149, 185, 150, 135, 143, 130}), this.videoMode = videoMode ? 1 : 2);
   }

   // Reads go through the provider store when it is enabled, otherwise through the local preferences.
   public String getStringValue(String key, String fallback) {
      try {
         // SettingsStore is asked on every read. If its answer changes, later reads go to the
         // other store, while values already cached in fields stay as they were.
         if (SettingsStore.getInstance().isEnabled()) {
            return ProviderStore.getString(decrypt_string.decrypt(new int[]{63467, 152, 155, 180, 142, 147, 142, 136, 180, 140, 142, 159, 138, 143, 180, 136, 132, 133, 141, 130, 140}), key, fallback);
         }

         return this.getPreferences().getString(key, fallback);
      } catch (Throwable ignored) {
         // Any Throwable yields the fallback, including the ClassCastException SharedPreferences
         // throws for a key stored with another type.
         return fallback;
      }
   }

   public boolean getBooleanValue(String key, boolean fallback) {
      try {
         if (SettingsStore.getInstance().isEnabled()) {
            return ProviderStore.getBoolean(decrypt_string.decrypt(new int[]{22817, 82, 81, 126, 68, 89, 68, 66, 126, 70, 68, 85, 64, 69, 126, 66, 78, 79, 71, 72, 70}), key, fallback);
         }

         return this.getPreferences().getBoolean(key, fallback);
      } catch (Throwable ignored) {
         return fallback;
      }
   }

   public void setDensity(float density) {
      if (this.density != density) {
         // The assignment inside the argument sets the field and stores the same value. Because
         // NaN never equals itself, storing NaN writes on every call.
         this.putFloatValue(decrypt_string.decrypt(new int[]{1726, 211, 223, 198}), this.density = density);
      }
   }

   // Wraps the value with the time it was saved so getCachedString can expire it.
   public void cacheWithTimestamp(String key, String value) {
      // A null or empty key or value writes nothing and gives the caller no signal.
      if (!TextUtils.isEmpty(key)) {
         if (!TextUtils.isEmpty(value)) {
            try {
               JSONObject wrapper = new JSONObject();
               wrapper.put(decrypt_string.decrypt(new int[]{5958, 48, 39, 42, 51, 35}), value);
               // The save time is wall-clock milliseconds, so a change to the device clock shifts
               // every computed age.
               wrapper.put(decrypt_string.decrypt(new int[]{5566, 202, 215, 211, 219}), System.currentTimeMillis());
               this.putStringValue(key, wrapper.toString());
            } catch (JSONException e) {
               e.printStackTrace();
            }

         }
      }
   }

   public String getCachedString(String key, long maxAgeMillis) {
      // Returns null for an empty key, a missing or empty entry, text that is not a JSON object, a
      // record without a numeric time or a string value, and an entry older than maxAgeMillis.
      if (TextUtils.isEmpty(key)) {
         return null;
      } else {
         try {
            String jsonStr = this.getStringValue(key, decrypt_string.decrypt(new int[]{16103}));
            if (TextUtils.isEmpty(jsonStr)) {
               return null;
            }

            JSONObject wrapper = new JSONObject(jsonStr);
            long timestamp = wrapper.getLong(decrypt_string.decrypt(new int[]{53303, 67, 94, 90, 82}));
            long now = System.currentTimeMillis();
            // Example: saved at 1000 and read at 5000 with maxAgeMillis 3000 gives an age of 4000,
            // which exceeds the limit, so the result is null. With maxAgeMillis 4000 the value is
            // returned, since only an age strictly greater than the limit expires.
            if (now - timestamp > maxAgeMillis) {
               return null;
            } else {
               return wrapper.getString(decrypt_string.decrypt(new int[]{31509, 99, 116, 121, 96, 112}));
            }
         } catch (Exception ignored) {
            return null;
         }
      }
   }

   public long getLongValue(String key, long fallback) {
      try {
         if (SettingsStore.getInstance().isEnabled()) {
            return ProviderStore.getLong(decrypt_string.decrypt(new int[]{41467, 136, 139, 164, 158, 131, 158, 152, 164, 156, 158, 143, 154, 159, 164, 152, 148, 149, 157, 146, 156}), key, fallback);
         }

         return this.getPreferences().getLong(key, fallback);
      } catch (Throwable ignored) {
         return fallback;
      }
   }

   public void setDeviceId(String value) {
      if (value == null || !value.equals(this.deviceId)) {
         this.deviceId = value;
         this.putStringValue(decrypt_string.decrypt(new int[]{22759, 134, 133, 184, 147, 130, 148, 147, 184, 145, 130, 149, 148, 142, 136, 137}), value);
      }
   }

   public float getFloatValue(String key, float defaultValue) {
      try {
         if (SettingsStore.getInstance().isEnabled()) {
            return ProviderStore.getFloat(decrypt_string.decrypt(new int[]{41926, 181, 182, 153, 163, 190, 163, 165, 153, 161, 163, 178, 167, 162, 153, 165, 169, 168, 160, 175, 161}), key, defaultValue);
         }

         return this.getPreferences().getFloat(key, defaultValue);
      } catch (Throwable ignored) {
         return defaultValue;
      }
   }

   public boolean isVideoMode(boolean videoMode) {
      // Same lazy 1 or 2 decoding as isSwitchOn: the argument only matters on the first load when
      // nothing is stored.
      if (this.videoMode == -1) {
         int mode = videoMode ? 1 : 2;
         this.videoMode = this.getIntValue(decrypt_string.decrypt(new int[]{32049, 88, 66, 110, 65, 80, 88, 85}), mode);
      }

      return this.videoMode == 1;
   }

   public int getIntValue(String key, int defaultValue) {
      try {
         if (SettingsStore.getInstance().isEnabled()) {
            return ProviderStore.getInt(decrypt_string.decrypt(new int[]{36481, 242, 241, 222, 228, 249, 228, 226, 222, 230, 228, 245, 224, 229, 222, 226, 238, 239, 231, 232, 230}), key, defaultValue);
         }

         return this.getPreferences().getInt(key, defaultValue);
      } catch (Throwable ignored) {
         return defaultValue;
      }
   }

   public String getPrefixedString(String suffix, String defaultValue) {
      // The stored key is a fixed prefix joined to suffix. A null suffix is appended as the text
      // null by string concatenation.
      return this.getStringValue(decrypt_string.decrypt(new int[]{28534, 21, 25, 18, 19, 41, 17, 4, 25, 3, 6, 41, 4, 31, 2, 41}) + suffix, defaultValue);
   }

   public void setBlockList(JSONArray list) {
      if (list == null) {
         return;
      }

      // Compares the JSON text forms, so a different array object with the same elements in the
      // same order counts as unchanged, while a different order counts as a change.
      String currentStr = this.blockList == null ? null : this.blockList.toString();
      String newStr = list.toString();
      if (newStr.equals(currentStr)) {
         return;
      }

      this.blockList = list;
      // The caller's array object itself is cached. Later changes the caller makes to it show up
      // in getBlockList but are not written to storage.
      this.putStringValue(decrypt_string.decrypt(new int[]{11995, 191, 190, 173, 234, 233}), newStr);
   }

   // Writes go through the provider store when it is enabled, otherwise through the local preferences.
   public void putStringValue(String key, String value) {
      // Failures are swallowed, so a caller gets no sign that a value was not saved. With local
      // preferences, apply updates memory at once and writes to disk in the background.
      try {
         if (SettingsStore.getInstance().isEnabled()) {
            ProviderStore.putString(decrypt_string.decrypt(new int[]{22564, 87, 84, 123, 65, 92, 65, 71, 123, 67, 65, 80, 69, 64, 123, 71, 75, 74, 66, 77, 67}), key, value);
         } else {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putString(key, value);
            editor.apply();
         }
      } catch (Throwable ignored) {
      }

   }

   public void setUserLevel(JSONObject config) {
      if (config == null) {
         return;
      }

      String levelKey = decrypt_string.decrypt(new int[]{35250, 193, 194, 222, 211, 193, 218, 237, 194, 221, 222, 219, 209, 203});
      // optInt returns 0 when the field is missing or cannot be read as a number. A config without
      // it therefore sets the level to 0 whenever the cached level differs.
      int newLevel = config.optInt(levelKey, 0);
      if (this.userLevel != newLevel) {
         this.userLevel = newLevel;
         this.putIntValue(levelKey, newLevel);
      }
   }

   public void putBooleanValue(String key, boolean value) {
      try {
         if (SettingsStore.getInstance().isEnabled()) {
            ProviderStore.putBoolean(decrypt_string.decrypt(new int[]{4070, 149, 150, 185, 131, 158, 131, 133, 185, 129, 131, 146, 135, 130, 185, 133, 137, 136, 128, 143, 129}), key, value);
         } else {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putBoolean(key, value);
            editor.apply();
         }
      } catch (Throwable ignored) {
      }

   }

   public void putLongValue(String key, long value) {
      try {
         if (SettingsStore.getInstance().isEnabled()) {
            ProviderStore.putLong(decrypt_string.decrypt(new int[]{54731, 184, 187, 148, 174, 179, 174, 168, 148, 172, 174, 191, 170, 175, 148, 168, 164, 165, 173, 162, 172}), key, value);
         } else {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putLong(key, value);
            editor.apply();
         }
      } catch (Throwable ignored) {
      }

   }

   public void putFloatValue(String key, float value) {
      try {
         if (SettingsStore.getInstance().isEnabled()) {
            ProviderStore.putFloat(decrypt_string.decrypt(new int[]{25862, 117, 118, 89, 99, 126, 99, 101, 89, 97, 99, 114, 103, 98, 89, 101, 105, 104, 96, 111, 97}), key, value);
         } else {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putFloat(key, value);
            editor.apply();
         }
      } catch (Throwable ignored) {
      }

   }

   public void putIntValue(String key, int value) {
      try {
         if (SettingsStore.getInstance().isEnabled()) {
            ProviderStore.putInteger(decrypt_string.decrypt(new int[]{59598, 189, 190, 145, 171, 182, 171, 173, 145, 169, 171, 186, 175, 170, 145, 173, 161, 160, 168, 167, 169}), key, value);
         } else {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putInt(key, value);
            editor.apply();
         }
      } catch (Throwable ignored) {
      }

   }

   // Timed records used by DeviceInfoUtils.
   public void putString(String key, String value) {
      // Goes straight to local preferences, skipping the SettingsStore choice the other writers
      // make. Unlike putStringValue, any exception here reaches the caller.
      getPreferences().edit().putString(key, value).apply();
   }

   // The value is stored as a record of value and save time, read back by getFreshString.
   public void putTimedString(String key, String value) {
      try {
         JSONObject record = new JSONObject();
         // The two field names are the same literals that getFreshString reads back.
         record.put(decrypt_string.decrypt(new int[]{1018,140,155,150,143,159}), value);
         record.put(decrypt_string.decrypt(new int[]{33503,171,182,178,186}), System.currentTimeMillis());
         putString(key, record.toString());
      } catch (JSONException ignored) {
      }
   }

   // Returns the value saved by putTimedString when it is younger than maxAgeMillis, else null.
   public String getFreshString(String key, long maxAgeMillis) {
      // Reads local preferences directly rather than through getStringValue, matching putString,
      // which writes there regardless of SettingsStore.
      String raw = getPreferences().getString(key, null);
      if (raw == null) return null;
      try {
         JSONObject record = new JSONObject(raw);
         long time = record.getLong(decrypt_string.decrypt(new int[]{33503,171,182,178,186}));
         // A save time later than now, as after a clock change, gives a negative age and is
         // treated as fresh for any non-negative maxAgeMillis.
         if (System.currentTimeMillis() - time > maxAgeMillis) return null;
         // optString with a null fallback returns null when the record has no value field.
         return record.optString(decrypt_string.decrypt(new int[]{1018,140,155,150,143,159}), null);
      } catch (JSONException e) {
         return null;
      }
   }

   public void saveIpv4(String value) {
      // Stored with putTimedString under the same key literal that getIpv4Record reads.
      putTimedString(decrypt_string.decrypt(new int[]{22708,208,209,194,133,135}), value);
   }

   public void saveIpv6(String value) {
      putTimedString(decrypt_string.decrypt(new int[]{41153,165,164,183,240,244}), value);
   }

   public String getIpv4Record() {
      // Returns the raw JSON record with its time field, not the bare value. getFreshString with
      // the same key gives the value after an age check.
      return getPreferences().getString(decrypt_string.decrypt(new int[]{22708,208,209,194,133,135}), null);
   }

   public String getIpv6Record() {
      return getPreferences().getString(decrypt_string.decrypt(new int[]{41153,165,164,183,240,244}), null);
   }

   // A set bit 0 in flags keeps the speed info out of the device json.
   public boolean isRestricted(int flags) {
      // Example: flags 5 (binary 101) returns true and flags 4 (binary 100) returns false; higher
      // bits are ignored.
      return (flags & 1) != 0;
   }

   // The device level measured by DevicePerformance, read back by getUserLevel.
   public void setDeviceLevel(int level) {
      // Writes the field and storage unconditionally, under the same key literal that getUserLevel
      // reads, so getUserLevel afterwards returns this level from the field.
      this.userLevel = level;
      this.putIntValue(decrypt_string.decrypt(new int[]{32438, 197, 198, 218, 215, 197, 222, 233, 198, 217, 218, 223, 213, 207}), level);
   }
}
