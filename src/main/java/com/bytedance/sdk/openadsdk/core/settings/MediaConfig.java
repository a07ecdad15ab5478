/*
 * Collects media display and playback settings through the nested Builder and turns them into a
 * JSONObject. Callers chain Builder setters and call build(). The private constructor then copies
 * every builder value into the new instance, through the static getters or, for mode, rotation and
 * volume, the public fields. toJson writes the values in a fixed order: coordinate pairs, a nested
 * object holding style and the child items, the scalar settings, and last the values gated on the
 * -1 default. Any exception during serialization ends it early and returns the fields written so
 * far, so the order of the blocks decides what survives a failure.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.model.item.ChildItem;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaConfig {
   /**
    * Each coordinate array is written only when it holds exactly two entries, taken as first and
    * second value. Arrays are kept by reference from the builder, so changing the caller's array
    * after build() changes later toJson output.
    */
   private final int[] startPoint;
   private final int[] endPoint;
   private final int[] clickPoint;
   private final int[] resizePoint;
   private final float scaleY;
   private final int quality;
   private final float width;
   private final float scaleX;
   private final long duration;
   private final float volume;
   private final int index;
   private final String description;
   private final int style;
   private final int count;
   private final String url;
   private final int mode;
   private final long timestamp;
   private final String tag;
   private final float rotation;
   private final String appName;
   private final float height;
   /**
    * Children are walked by position, not by key, so the SparseArray keys never reach the JSON.
    * This map is the same object the caller handed to the builder.
    */
   private SparseArray<ChildItem> children;

   /**
    * loopCount, cacheSize and maxRetry are always overwritten by the constructor with builder
    * values, whose default is -1.
    */
   private int loopCount;
   private int cacheSize = -1;
   /**
    * sessionId is written only together with maxRetry, so it is dropped whenever maxRetry is still
    * -1, even if a session id was set.
    */
   private String sessionId;
   private int maxRetry = -1;

   /**
    * Builds a fresh JSONObject on every call, with keys from decrypt_string.decrypt. Each try
    * block returns the partly filled object on failure, so an exception in one block also drops
    * every block after it.
    */
   public JSONObject toJson() {
      JSONObject json = new JSONObject();

      try {
         // A null array, or one whose length is not 2 such as {5} or {1, 2, 3}, is skipped without
         // throwing, and serialization continues.
         if (this.startPoint != null && this.startPoint.length == 2) {
            json.putOpt(decrypt_string.decrypt(new int[]{43821, 76, 73, 114, 85}), this.startPoint[0]);
            json.putOpt(decrypt_string.decrypt(new int[]{2092, 77, 72, 115, 85}), this.startPoint[1]);
         }
      } catch (Exception e) {
         // Returning here rather than continuing means a failure on the start pair also loses the
         // end, resize and click pairs and everything written later.
         return json;
      }

      try {
         if (this.endPoint != null && this.endPoint.length == 2) {
            json.putOpt(decrypt_string.decrypt(new int[]{10046, 73, 87, 90, 74, 86}), this.endPoint[0]);
            json.putOpt(decrypt_string.decrypt(new int[]{47552, 168, 165, 169, 167, 168, 180}), this.endPoint[1]);
         }
      } catch (Exception e) {
         return json;
      }

      try {
         if (this.resizePoint != null && this.resizePoint.length == 2) {
            json.putOpt(decrypt_string.decrypt(new int[]{22179, 193, 214, 215, 215, 204, 205, 252, 219}), this.resizePoint[0]);
            json.putOpt(decrypt_string.decrypt(new int[]{56507, 217, 206, 207, 207, 212, 213, 228, 194}), this.resizePoint[1]);
         }
      } catch (Exception e) {
         return json;
      }

      try {
         if (this.clickPoint != null && this.clickPoint.length == 2) {
            json.putOpt(decrypt_string.decrypt(new int[]{58882, 96, 119, 118, 118, 109, 108, 93, 117, 107, 102, 118, 106}), this.clickPoint[0]);
            json.putOpt(decrypt_string.decrypt(new int[]{58349, 143, 152, 153, 153, 130, 131, 178, 133, 136, 132, 138, 133, 153}), this.clickPoint[1]);
         }
      } catch (Exception e) {
         return json;
      }

      // The nested object and array are created before the loop. The array is filled first and is
      // attached to the nested object, and that object to the root, only in the block further
      // down.
      JSONObject childrenJson;
      JSONArray childArray;
      try {
         childrenJson = new JSONObject();
         childArray = new JSONArray();
      } catch (Exception e) {
         return json;
      }

      // With children null the array stays empty but is still written, so the nested object still
      // carries style and an empty list.
      if (this.children != null) {
         int i = 0;

         while(true) {
            try {
               if (i >= this.children.size()) {
                  break;
               }

               // valueAt walks entries in the SparseArray's index order, and null slots are
               // skipped, so the array can be shorter than size(). Example: three entries with the
               // middle one null give a two-element array.
               ChildItem child = this.children.valueAt(i);
               if (child != null) {
                  JSONObject childJson = new JSONObject();
                  // Each child becomes one object with its kind, code, value and extra fields, and
                  // putOpt omits any of them that is null. A failing child ends the whole method,
                  // so children already built are never attached.
                  childJson.putOpt(decrypt_string.decrypt(new int[]{38591, 217, 208, 205, 220, 218}), child.kind);
                  childJson.putOpt(decrypt_string.decrypt(new int[]{14109, 112, 111}), child.code);
                  childJson.putOpt(decrypt_string.decrypt(new int[]{59870, 174, 182, 191, 173, 187}), child.value);
                  childJson.putOpt(decrypt_string.decrypt(new int[]{21477, 145, 150}), child.extra);
                  childArray.put(childJson);
               }
            } catch (Exception e) {
               return json;
            }

            ++i;
         }
      }

      try {
         // style defaults to 0 in the builder and is always written, unlike the -1-gated values
         // below.
         childrenJson.putOpt(decrypt_string.decrypt(new int[]{15612, 154, 136, 159}), this.style);
         childrenJson.putOpt(decrypt_string.decrypt(new int[]{40776, 33, 38, 46, 39}), childArray);
         // scaleY, scaleX, height and width go in as strings via Float.toString, so an unset value
         // appears as "-1.0" and NaN becomes the text "NaN" instead of failing.
         json.putOpt(decrypt_string.decrypt(new int[]{29579, 239, 228, 252, 229, 212, 243}), Float.toString(this.scaleY));
         json.putOpt(decrypt_string.decrypt(new int[]{62473, 109, 102, 126, 103, 86, 112}), Float.toString(this.scaleX));
         json.putOpt(decrypt_string.decrypt(new int[]{31604, 1, 4, 43, 12}), Float.toString(this.height));
         json.putOpt(decrypt_string.decrypt(new int[]{5921, 84, 81, 126, 88}), Float.toString(this.width));
         // duration, timestamp, index, count and quality are written even at their builder
         // defaults: an empty builder yields -1 for the first four and -1024 for quality.
         json.putOpt(decrypt_string.decrypt(new int[]{19658, 174, 165, 189, 164, 149, 190, 163, 167, 175}), this.duration);
         json.putOpt(decrypt_string.decrypt(new int[]{1554, 103, 98, 77, 102, 123, 127, 119}), this.timestamp);
         json.putOpt(decrypt_string.decrypt(new int[]{34438, 242, 233, 233, 234, 210, 255, 246, 227}), this.index);
         json.putOpt(decrypt_string.decrypt(new int[]{34877, 89, 88, 75, 84, 94, 88, 116, 89}), this.count);
         json.putOpt(decrypt_string.decrypt(new int[]{7444, 103, 123, 97, 102, 119, 113}), this.quality);
         // rotation and volume go in as numbers, and org.json rejects NaN or infinite numbers with
         // an exception. A NaN rotation, for instance, makes putOpt throw, the catch below
         // returns, and mode, volume, the nested object, the four strings and all gated values are
         // missing.
         json.putOpt(decrypt_string.decrypt(new int[]{65114, 62, 63, 52, 41, 51, 46, 35}), this.rotation);
         json.putOpt(decrypt_string.decrypt(new int[]{30432, 132, 133, 142, 147, 137, 148, 153, 164, 144, 137}), this.mode);
         json.putOpt(decrypt_string.decrypt(new int[]{40720, 99, 115, 113, 124, 117, 84, 117, 126, 99, 121, 100, 105}), this.volume);
         // The nested object is attached only here, after the child loop has finished.
         json.putOpt(decrypt_string.decrypt(new int[]{23884, 42, 56}), childrenJson);
         // Null strings among appName, tag, url and description are left out by putOpt rather than
         // written as JSON null.
         json.putOpt(decrypt_string.decrypt(new int[]{37015, 244, 251, 254, 244, 252, 200, 246, 229, 242, 246, 200, 227, 238, 231, 242}), this.appName);
         json.putOpt(decrypt_string.decrypt(new int[]{59073, 160, 179, 164, 160, 149, 184, 177, 164}), this.tag);
         json.putOpt(decrypt_string.decrypt(new int[]{15230, 12, 27, 29, 10, 55, 16, 24, 17}), this.url);
         json.putOpt(decrypt_string.decrypt(new int[]{63894, 245, 250, 255, 245, 253, 201, 247, 228, 243, 247, 201, 255, 242}), this.description);
         // -1 marks an optional value that was not set
         if (this.loopCount != -1) {
            json.putOpt(decrypt_string.decrypt(new int[]{51, 90, 85, 108, 64, 91, 82, 88, 86}), this.loopCount);
         }
      } catch (Exception e) {
         return json;
      }

      try {
         // Gated separately from loopCount, so each of the three optional integers can appear
         // without the others.
         if (this.cacheSize != -1) {
            json.putOpt(decrypt_string.decrypt(new int[]{61623, 222, 209, 232, 195, 192, 222, 196, 195}), this.cacheSize);
         }
      } catch (Exception e) {
         return json;
      }

      try {
         // Both keys depend on maxRetry alone. A set sessionId with maxRetry at -1 is not written,
         // and a null sessionId with maxRetry set drops only the session key.
         if (this.maxRetry != -1) {
            json.putOpt(decrypt_string.decrypt(new int[]{63323, 63, 43, 58, 4, 43, 52, 40, 50, 47, 50, 52, 53}), this.maxRetry);
            json.putOpt(decrypt_string.decrypt(new int[]{55970, 198, 210, 195, 253, 210, 203, 198}), this.sessionId);
         }
      } catch (Exception e) {
         return json;
      }

      // Reached only when every block succeeded. An earlier return gives a shorter object holding
      // the same keys up to the failure point.
      return json;
   }

   /**
    * Reads each builder value once, so later setter calls on the same builder don't affect this
    * instance. The arrays and the SparseArray are assigned directly and stay shared with the
    * builder.
    */
   private MediaConfig(MediaConfig.Builder builder) {
      this.startPoint = MediaConfig.Builder.getStartPoint(builder);
      this.endPoint = MediaConfig.Builder.getEndPoint(builder);
      this.clickPoint = MediaConfig.Builder.getClickPoint(builder);
      this.resizePoint = MediaConfig.Builder.getResizePoint(builder);
      this.scaleY = MediaConfig.Builder.getScaleY(builder);
      this.scaleX = MediaConfig.Builder.getScaleX(builder);
      this.height = MediaConfig.Builder.getHeight(builder);
      this.width = MediaConfig.Builder.getWidth(builder);
      this.duration = MediaConfig.Builder.getDuration(builder);
      this.timestamp = MediaConfig.Builder.getTimestamp(builder);
      this.index = MediaConfig.Builder.getIndex(builder);
      this.count = MediaConfig.Builder.getCount(builder);
      this.quality = MediaConfig.Builder.getQuality(builder);
      // rotation, mode and volume are public builder fields and are read directly, bypassing the
      // static getters used for everything else.
      this.rotation = builder.rotation;
      this.appName = MediaConfig.Builder.getAppName(builder);
      this.tag = MediaConfig.Builder.getTag(builder);
      this.url = MediaConfig.Builder.getUrl(builder);
      this.description = MediaConfig.Builder.getDescription(builder);
      this.mode = builder.mode;
      this.volume = builder.volume;
      this.style = MediaConfig.Builder.getStyle(builder);
      this.children = MediaConfig.Builder.getChildren(builder);
      this.loopCount = MediaConfig.Builder.getLoopCount(builder);
      this.cacheSize = MediaConfig.Builder.getCacheSize(builder);
      this.sessionId = MediaConfig.Builder.getSessionId(builder);
      this.maxRetry = MediaConfig.Builder.getMaxRetry(builder);
   }

   /**
    * Each setter stores its argument unchecked and returns this, so calls chain and a later call
    * for the same field overwrites an earlier one. build() may be called more than once, each call
    * giving a separate MediaConfig that shares the same arrays.
    */
   public static class Builder {
      private SparseArray<ChildItem> children;
      /**
       * mode, volume and rotation are public with Java defaults of 0 and 0.0, so they can be
       * assigned without their setters and are always serialized.
       */
      public int mode;
      /**
       * These non-zero defaults are what toJson emits when a setter is never called; -1 for
       * loopCount, cacheSize and maxRetry also means the key is left out.
       */
      private int loopCount = -1;
      private int cacheSize = -1;
      private String appName;
      private String url;
      private String description;
      private int[] resizePoint;
      private float height = -1.0F;
      private int[] startPoint;
      private String tag;
      public float volume;
      private String sessionId;
      private int count = -1;
      private long duration = -1L;
      private int[] clickPoint;
      private int style;
      private int[] endPoint;
      /**
       * quality defaults to -1024 rather than -1, and toJson writes it unconditionally.
       */
      private int quality = -1024;
      private int index = -1;
      public float rotation;
      private float width = -1.0F;
      private float scaleY = -1.0F;
      private float scaleX = -1.0F;
      private long timestamp = -1L;
      private int maxRetry = -1;

      public MediaConfig.Builder setMode(int mode) {
         this.mode = mode;
         return this;
      }

      public MediaConfig.Builder setRotation(float rotation) {
         this.rotation = rotation;
         return this;
      }

      public MediaConfig.Builder setVolume(float volume) {
         this.volume = volume;
         return this;
      }

      public MediaConfig.Builder setScaleX(float scaleX) {
         this.scaleX = scaleX;
         return this;
      }

      public MediaConfig.Builder setScaleY(float scaleY) {
         this.scaleY = scaleY;
         return this;
      }

      public MediaConfig.Builder setWidth(float width) {
         this.width = width;
         return this;
      }

      public MediaConfig.Builder setHeight(float height) {
         this.height = height;
         return this;
      }

      public MediaConfig.Builder setStyle(int style) {
         this.style = style;
         return this;
      }

      /**
       * Stores the caller's SparseArray itself. Null is allowed and yields an empty child list in
       * toJson.
       */
      public MediaConfig.Builder setChildren(SparseArray<ChildItem> children) {
         this.children = children;
         return this;
      }

      public MediaConfig.Builder setDuration(long duration) {
         this.duration = duration;
         return this;
      }

      public MediaConfig.Builder setTimestamp(long timestamp) {
         this.timestamp = timestamp;
         return this;
      }

      public MediaConfig.Builder setIndex(int index) {
         this.index = index;
         return this;
      }

      public MediaConfig.Builder setCount(int count) {
         this.count = count;
         return this;
      }

      public MediaConfig.Builder setQuality(int quality) {
         this.quality = quality;
         return this;
      }

      public MediaConfig.Builder setTag(String tag) {
         this.tag = tag;
         return this;
      }

      public MediaConfig.Builder setAppName(String appName) {
         this.appName = appName;
         return this;
      }

      public MediaConfig.Builder setUrl(String url) {
         this.url = url;
         return this;
      }

      public MediaConfig.Builder setDescription(String description) {
         this.description = description;
         return this;
      }

      /**
       * An array of any length is accepted here, but toJson only writes it when it has exactly two
       * entries.
       */
      public MediaConfig.Builder setStartPoint(int[] startPoint) {
         this.startPoint = startPoint;
         return this;
      }

      public MediaConfig.Builder setEndPoint(int[] endPoint) {
         this.endPoint = endPoint;
         return this;
      }

      public MediaConfig.Builder setClickPoint(int[] clickPoint) {
         this.clickPoint = clickPoint;
         return this;
      }

      public MediaConfig.Builder setResizePoint(int[] resizePoint) {
         this.resizePoint = resizePoint;
         return this;
      }

      public MediaConfig.Builder setLoopCount(int loopCount) {
         this.loopCount = loopCount;
         return this;
      }

      public MediaConfig.Builder setCacheSize(int cacheSize) {
         this.cacheSize = cacheSize;
         return this;
      }

      public MediaConfig.Builder setMaxRetry(int maxRetry) {
         this.maxRetry = maxRetry;
         return this;
      }

      /**
       * Has an effect in toJson only if setMaxRetry is also called with a value other than -1.
       */
      public MediaConfig.Builder setSessionId(String sessionId) {
         this.sessionId = sessionId;
         return this;
      }

      /**
       * Performs no validation, so any combination of set and unset fields is accepted.
       */
      public MediaConfig build() {
         return new MediaConfig(this);
      }

      /**
       * Static accessors used by the private MediaConfig constructor. Each returns the builder's
       * current field with no copying or defaulting.
       */
      public static int getStyle(MediaConfig.Builder builder) {
         return builder.style;
      }

      public static SparseArray getChildren(MediaConfig.Builder builder) {
         return builder.children;
      }

      public static long getDuration(MediaConfig.Builder builder) {
         return builder.duration;
      }

      public static long getTimestamp(MediaConfig.Builder builder) {
         return builder.timestamp;
      }

      public static int getIndex(MediaConfig.Builder builder) {
         return builder.index;
      }

      public static int getCount(MediaConfig.Builder builder) {
         return builder.count;
      }

      public static int getQuality(MediaConfig.Builder builder) {
         return builder.quality;
      }

      public static String getTag(MediaConfig.Builder builder) {
         return builder.tag;
      }

      public static String getAppName(MediaConfig.Builder builder) {
         return builder.appName;
      }

      public static String getUrl(MediaConfig.Builder builder) {
         return builder.url;
      }

      public static String getDescription(MediaConfig.Builder builder) {
          return builder.description;
      }

      public static int[] getStartPoint(MediaConfig.Builder builder) {
         return builder.startPoint;
      }

      public static int[] getEndPoint(MediaConfig.Builder builder) {
         return builder.endPoint;
      }

      public static int[] getClickPoint(MediaConfig.Builder builder) {
         return builder.clickPoint;
      }

      public static int[] getResizePoint(MediaConfig.Builder builder) {
         return builder.resizePoint;
      }

      public static float getScaleX(MediaConfig.Builder builder) {
         return builder.scaleX;
      }

      public static float getScaleY(MediaConfig.Builder builder) {
         return builder.scaleY;
      }

      public static float getWidth(MediaConfig.Builder builder) {
         return builder.width;
      }

      public static float getHeight(MediaConfig.Builder builder) {
         return builder.height;
      }

      public static int getLoopCount(MediaConfig.Builder builder) {
         return builder.loopCount;
      }

      public static int getCacheSize(MediaConfig.Builder builder) {
         return builder.cacheSize;
      }

      public static String getSessionId(MediaConfig.Builder builder) {
         return builder.sessionId;
      }

      public static int getMaxRetry(MediaConfig.Builder builder) {
         return builder.maxRetry;
      }
   }
}
