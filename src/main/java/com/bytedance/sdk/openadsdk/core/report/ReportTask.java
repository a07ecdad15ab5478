/*
 * Collects timestamped ad events into one JSON parameter object and sends that object once as a
 * click report. It also builds a separate statistics object for a one-time log upload. Most report
 * methods post a Runnable to the handler from DownloadRecordManager; when the Runnable runs, it
 * puts the current time in a small object and stores it in mParams under an event key. Video and
 * duration events go into two arrays capped at ten entries, and reportClick attaches these arrays
 * to mParams before passing mParams to AdEventReporter. The click upload waits until
 * setFinished(true), or markStarted followed by mergeFields, opens the gate, and it then happens
 * at most once. recordResult, recordError and reportStatsJson run on the caller's thread and share
 * statsJson and the error code, while reportStats sets the start time used for elapsed values.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.adexpress.pool.WebViewPool;
import com.bytedance.sdk.component.utils.DownloadRecordManager;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.stats.EventRouter;
import com.bytedance.sdk.openadsdk.listener.ReportListener;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the ReportListener callbacks. The params object from the constructor is kept by
 * reference, not copied, so every event written here also appears in the caller's JSONObject and
 * in whatever AdEventReporter later receives.
 */
public class ReportTask implements ReportListener {

   /**
    * Written only by setAdType and read by reportStats when its posted task runs, so it stays 0
    * unless setAdType is called before that task executes.
    */
   private int mAdType;
   /**
    * Created lazily by whichever of recordResult, recordError or reportStatsJson touches it first,
    * so a result or error recorded before the upload is kept in the same object that
    * reportStatsJson sends.
    */
   private JSONObject statsJson;
   /**
    * Passed to AdEventReporter and AppContext.getSourceTag, and compared against two tag values in
    * several report methods to decide whether an EventRouter update is skipped.
    */
   private String tag;
   /**
    * Boxed flags, but both constructors set all three to false, so the unboxing in shouldUpload
    * does not meet null. started is set by markStarted, ready by mergeFields and finished by
    * setFinished.
    */
   private Boolean started;
   private Boolean ready;
   private Boolean finished;
   /**
    * One-shot guard for reportClick. It becomes true only after reportWithMap returns, so calls
    * that find the gate closed leave it false and a later call can still upload.
    */
   private boolean clickUploaded;
   /**
    * Holds the millisecond time taken when the reportStats task runs. It is zero until then, so an
    * elapsed value computed before that equals the raw current time, not a duration.
    */
   private AtomicLong startTime;
   /**
    * Written by recordError and read by reportStatsJson; while it is zero, reportStatsJson returns
    * without uploading.
    */
   private volatile int errorCode;
   /**
    * Makes reportStatsJson a one-time operation once adInfo is non-null; it is never reset.
    */
   private volatile boolean statsReported;
   private AdInfo adInfo;
   /**
    * Container for every timestamped event. With the no-arg constructor it is null, and putField
    * calls aimed at it return without effect because putValue checks the target.
    */
   private JSONObject mParams;
   /**
    * Entries from reportVideoStart and reportVideoEnd, attached to mParams by reportClick.
    */
   private JSONArray clickArray;
   /**
    * Entries from reportDuration and reportDurationAlt, attached to mParams by reportClick.
    */
   private JSONArray pendingArray;

   /**
    * Shared writer behind putField. A null target or an empty key makes it a no-op, and any
    * exception from JSONObject.put is logged instead of thrown. An example is the JSONException
    * that org.json raises for a NaN or infinite number.
    */
   private void putValue(final JSONObject target, final String key, final Object value, final boolean isReplace) {
      if (target == null || TextUtils.isEmpty(key)) {
         return;
      }
      try {
         // With isReplace false, an existing key keeps its first value. reportEndCard is the only
         // caller that passes false; every other writer goes through putField with true, so the
         // latest call wins.
         if (!isReplace) {
            if (target.has(key)) {
               return;
            }
         }
         target.put(key, value);
      } catch (Exception e) {
         // The failure is only logged, so the caller continues as if the write had happened.
         String msg = e.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{13595, 76, 126, 121, 109, 114, 126, 108, 79, 114, 118, 126, 79,
               105, 122, 120, 112}), msg);

      }
   }

   // Keeps at most 10 entries in the array.
   private void addItem(final JSONArray array, final Object value) {
      // Null only when the no-arg constructor was used, since only the three-argument constructor
      // creates the arrays.
      if (array == null) {
         return;
      }
      // Nothing is evicted: the eleventh and later entries are dropped silently. For example, six
      // video start and end pairs keep only the first ten of their twelve entries.
      if (array.length() >= 10) {
         return;
      }
      try {
         array.put(value);
      } catch (Exception e) {
         String msg = e.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{32606, 9, 59, 60, 40, 55, 59, 41, 10, 55, 51, 59, 10, 44, 63, 61,
               53}), msg);

      }
   }

   // Click data is uploaded once finished, or once started and ready.
   private boolean shouldUpload() {
      // Because && binds tighter than ||, this reads finished || (ready && started).
      // setFinished(true) alone opens the gate; otherwise markStarted and a successful mergeFields
      // must both have happened.
      return finished || ready && started;
   }

   /**
    * The tag argument replaces the default tag assigned just before it. The two arrays start empty
    * so addItem can append, and params is stored as given.
    */
   public ReportTask(final String tag, final AdInfo adInfo, final JSONObject params) {
      this.tag = decrypt_string.decrypt(new int[]{26432, 37, 45, 34, 37, 36, 37, 36, 31, 33, 36});
      this.started = false;
      this.ready = false;
      this.finished = false;
      this.clickUploaded = false;
      this.startTime = new AtomicLong();
      this.errorCode = 0;
      this.statsReported = false;
      this.tag = tag;
      this.adInfo = adInfo;
      this.mParams = params;
      this.clickArray = new JSONArray();
      this.pendingArray = new JSONArray();
   }

   /**
    * Leaves adInfo, mParams and both arrays null. putField and addItem then do nothing,
    * mergeFields never sets ready, and reportStatsJson returns before marking itself reported.
    */
   public ReportTask() {
      this.tag = decrypt_string.decrypt(new int[]{24313, 156, 148, 155, 156, 157, 156, 157, 166, 152, 157});
      this.started = false;
      this.ready = false;
      this.finished = false;
      this.clickUploaded = false;
      this.startTime = new AtomicLong();
      this.errorCode = 0;
      this.statsReported = false;
   }

   /**
    * Stores a time-only object under the caller's url used as the key. A null or empty url is
    * ignored by putValue, and repeating the same url overwrites the earlier time.
    */
   @Override
   public void reportUrl(final String url) {
      try {
         // This catch covers only obtaining the handler and posting. Code inside run executes
         // later on the handler, outside this try block, and the same split applies to every
         // posted method below.
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               final long currentTimeMillis = System.currentTimeMillis();
               final JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{2607, 91, 92}), currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, url, jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{2960, 199, 245, 242, 230, 249, 245, 231, 196,
               249, 253, 245, 196, 226, 241, 243, 251}), message);
      }
   }

   /**
    * Records the given value together with the time under the app-name event key.
    */
   @Override
   public void reportAppName(final String value) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               // Checked inside the task, so an empty or null value still posts a Runnable but
               // writes nothing.
               if (TextUtils.isEmpty(value)) {
                  return;
               }
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{49194, 94, 89}), currentTimeMillis);
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{37107, 153, 128, 145}), value);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{3649, 54, 36, 35, 55, 40, 36, 54, 30, 43, 50, 35, 30, 36, 47, 37}), jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{62542, 25, 43, 44, 56, 39, 43, 57, 26, 39, 35, 43, 26, 60, 47, 45, 37}), message);

      }
   }

   /**
    * Records the landing time, then may also send it to EventRouter, depending on the tag and on a
    * version value held in mParams.
    */
   @Override
   public void reportLanding() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{24453, 241, 246}), currentTimeMillis);
               // Written before the tag and version checks, so the landing time is stored in
               // mParams even when a later check returns early.
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{65315, 81, 70, 77, 71, 70, 81, 124, 80, 86, 64, 64, 70, 80, 80}), jsonObject);
               // For either of these two tag values the EventRouter update below is skipped; the
               // same pair of checks appears in reportShowUrl, reportLink, reportResult and
               // reportCode.
               if (ReportTask.this.tag.equals(decrypt_string.decrypt(new int[]{31850, 25, 26, 6, 11, 25, 2, 53, 11, 14}))) {
                  return;
               }
               if (ReportTask.this.tag.equals(decrypt_string.decrypt(new int[]{8325, 230, 228, 230, 237, 224, 218, 246, 245, 233, 228, 246, 237, 218, 228, 225}))) {
                  return;
               }
               // optInt falls back to -1 when the key is missing or not numeric, so only a value
               // of exactly 2 stops here, after logging at info level.
               int apiVersion = ReportTask.this.mParams.optInt(decrypt_string.decrypt(new int[]{39602, 197, 215, 208, 196, 219, 215, 197, 237, 193, 221, 199, 192, 209, 215}), -1);
               if (2 == apiVersion) {
                  Log.i(ReportTask.this.tag, decrypt_string.decrypt(new int[]{5808, 222, 223, 144, 211, 223, 197, 222, 196, 144, 245, 254, 244, 243, 241, 226, 244, 239, 227, 255, 229, 226, 243, 245}));
                  return;
               }
               EventRouter instance = EventRouter.getInstance();
               // The router value is the millisecond time as text followed by a short suffix. For
               // example, a time of 1700000 becomes "1700000" plus that suffix.
               String stringTime = String.valueOf(currentTimeMillis) + decrypt_string.decrypt(new int[]{42015, 47});
               instance.update(decrypt_string.decrypt(new int[]{1274, 143, 157, 159, 148, 165, 136, 159, 148, 158, 159, 136}),
                     decrypt_string.decrypt(new int[]{29785, 49, 108, 6, 43, 60, 55, 61, 60, 43, 6, 42, 44, 58, 58, 60, 42, 42}), stringTime);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{32229, 178, 128, 135, 147, 140, 128, 146, 177, 140, 136, 128, 177, 151, 132, 134, 142}), message);
      }
   }

   /**
    * Time-only entry under the download-start key; each call replaces the previous time.
    */
   @Override
   public void reportDownloadStart() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               final long currentTimeMillis = System.currentTimeMillis();
               final JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{39467, 95, 88}), currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{27394, 117, 103, 96, 116, 107, 103, 117, 93, 110, 109, 99, 102, 93, 113, 119, 97, 97, 103, 113, 113}), jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{19168, 183, 133, 130, 150, 137, 133, 151, 180, 137, 141, 133, 180, 146, 129, 131, 139}), message);

      }
   }

   /**
    * Sends the whole mParams once through AdEventReporter, after attaching any collected video and
    * duration entries.
    */
   @Override
   public void reportClick() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               // A closed gate returns without marking anything. A later call, such as the one
               // mergeFields makes after setting ready, can therefore still upload.
               if (!ReportTask.this.shouldUpload()) {
                  return;
               }
               // Stops a second upload once a previous task has completed reportWithMap.
               if (ReportTask.this.clickUploaded) {
                  return;
               }
               // Empty arrays are not attached, so mParams gains these keys only after at least
               // one entry was collected. The array is put by reference, not copied.
               if (null != ReportTask.this.clickArray && ReportTask.this.clickArray.length() != 0) {
                  try {
                     JSONObject jsonObject = ReportTask.this.mParams;
                     String key = decrypt_string.decrypt(new int[]{1306, 116, 123, 110, 115, 108, 127, 69, 105, 109, 115, 110, 121, 114, 88, 123, 121, 113, 125, 104, 117, 111, 116, 126, 91, 116, 126, 92, 117, 104, 127, 125, 104, 117, 111, 116, 126});
                     jsonObject.put(key, ReportTask.this.clickArray);
                  } catch (Exception unused) {

                  }
               }
               if (null != ReportTask.this.pendingArray && ReportTask.this.pendingArray.length() != 0) {
                  try {
                     JSONObject jsonObject = ReportTask.this.mParams;
                     String key = decrypt_string.decrypt(new int[]{64466, 187, 188, 166, 183, 160, 177, 183, 162, 166, 141, 161, 189, 167, 160, 177, 183});
                     jsonObject.put(key, ReportTask.this.pendingArray);
                  } catch (Exception unused) {

                  }
               }
               // The same string names the map entry and the event passed to reportWithMap, and
               // the map carries mParams itself as the value.
               HashMap<String, Object> map = new HashMap<>();
               String eventTag = decrypt_string.decrypt(new int[]{59761, 6, 20, 19, 7, 24, 20, 6, 46, 5, 24, 28, 20, 46, 5, 3, 16, 18, 26});
               map.put(eventTag, ReportTask.this.mParams);
               // The full parameter JSON is logged only when debug is enabled in AdConfigManager
               // and mParams exists.
               if (AdConfigManager.getInstance().isDebugEnabled() && null != ReportTask.this.mParams) {
                  String logJson = ReportTask.this.mParams.toString();
                  LogUtils.debug(decrypt_string.decrypt(new int[]{16740, 51, 1, 6, 18, 13, 1, 19, 48, 13, 9, 1, 48, 22, 5, 7, 15}), logJson);
               }

               AdEventReporter.reportWithMap(ReportTask.this.adInfo, ReportTask.this.tag, eventTag, map);
               // Set only after reportWithMap returns, which is what makes every later reportClick
               // task return at the guard above.
               ReportTask.this.clickUploaded = true;
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{11241, 190, 140, 139, 159, 128, 140, 158, 189, 128, 132, 140, 189, 155, 136, 138, 130}), message);
      }
   }

   /**
    * Time-only entry under the show event key; a repeated call keeps only the latest time.
    */
   public void reportShow() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{65143, 3, 4}), currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{4249, 247, 248, 237, 240, 239, 252, 198, 252, 247, 253, 250, 248, 235, 253, 198, 250, 245, 246, 234, 252}), jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{61154, 181, 135, 128, 148, 139, 135, 149, 182, 139, 143, 135, 182, 144, 131, 129, 137}), message);
      }
   }

   /**
    * Time-only entry under the playable event key; a repeated call keeps only the latest time.
    */
   public void reportPlayable() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{11805, 105, 110}), currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{48400, 126, 113, 100, 121, 102, 117, 79, 117, 126, 116, 115, 113, 98, 116, 79, 99, 120, 127, 103}), jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{53283, 116, 70, 65, 85, 74, 70, 84, 119, 74, 78, 70, 119, 81, 66, 64, 72}), message);
      }
   }

   /**
    * Unlike the other timestamp writers, this one calls putValue with isReplace false, so the
    * first end-card time is kept and later calls leave it unchanged.
    */
   @Override
   public void reportEndCard() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{61208, 108, 107}), currentTimeMillis);
               ReportTask.this.putValue(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{41823, 40, 58, 61, 41, 54, 58, 40, 0, 51, 48, 62, 59, 0, 44, 43, 62, 45, 43}), jsonObject, false);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{65188, 243, 193, 198, 210, 205, 193, 211, 240, 205, 201, 193, 240, 214, 197, 199, 207}), message);
      }
   }

   /**
    * Writes two time-only objects under two event keys. The second time is read after the first
    * write, so it can equal the first or be a few milliseconds later.
    */
   @Override
   public void reportBoth() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               String key = decrypt_string.decrypt(new int[]{61296, 4, 3});
               ReportTask.this.putField(jsonObject, key, currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{14440, 6, 9, 28, 1, 30, 13, 55, 26, 13, 6, 12, 13, 26, 55, 13, 6, 12}), jsonObject);
               long currentTimeMillis2 = System.currentTimeMillis();
               JSONObject jsonObject2 = new JSONObject();
               ReportTask.this.putField(jsonObject2, key, currentTimeMillis2);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{23683, 241, 230, 237, 231, 230, 241, 220, 240, 246, 224, 224, 230, 240, 240}), jsonObject2);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{31389, 202, 248, 255, 235, 244, 248, 234, 201, 244, 240, 248, 201, 239, 252, 254, 246}), message);
      }
   }

   /**
    * Appends a time and a type value to clickArray instead of mParams; the entry counts toward the
    * ten-entry cap shared with reportVideoEnd.
    */
   public void reportVideoStart() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{38704, 68, 67}), currentTimeMillis);
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{45819, 143, 130, 139, 158}), decrypt_string.decrypt(new int[]{46983, 233, 230, 243, 238, 241, 226, 216, 226, 233, 243, 226, 245, 193, 232, 245, 226, 224, 245, 232, 242, 233, 227}));
               ReportTask.this.addItem(ReportTask.this.clickArray, jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{11105, 54, 4, 3, 23, 8, 4, 22, 53, 8, 12, 4, 53, 19, 0, 2, 10}), message);
      }
   }

   /**
    * Same shape as reportVideoStart but with its own type value. Both go to clickArray, so five
    * start and end pairs fill it.
    */
   public void reportVideoEnd() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{64689, 197, 194}), currentTimeMillis);
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{18013, 41, 36, 45, 56}), decrypt_string.decrypt(new int[]{11549, 115, 124, 105, 116, 107, 120, 66, 120, 115, 105, 120, 111, 95, 124, 126, 118, 122, 111, 114, 104, 115, 121}));
               ReportTask.this.addItem(ReportTask.this.clickArray, jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{30870, 193, 243, 244, 224, 255, 243, 225, 194, 255, 251, 243, 194, 228, 247, 245, 253}), message);

      }
   }

   /**
    * Stores the time under the caller's key first, then sends the time and suffix to EventRouter
    * unless the tag matches one of the two skip values. Unlike reportLanding, there is no version
    * check.
    */
   @Override
   public void reportShowUrl(final String str) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{29168, 132, 131}), currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, str, jsonObject);
               if (ReportTask.this.tag.equals(decrypt_string.decrypt(new int[]{36301, 190, 189, 161, 172, 190, 165, 146, 172, 169}))) {
                  return;
               }
               if (ReportTask.this.tag.equals(decrypt_string.decrypt(new int[]{16377, 154, 152, 154, 145, 156, 166, 138, 137, 149, 152, 138, 145, 166, 152, 157}))) {
                  return;
               }
               EventRouter instance = EventRouter.getInstance();
               StringBuilder sb = new StringBuilder();
               sb.append(String.valueOf(currentTimeMillis));
               // Suffix appended to the time text, as in reportLanding.
               sb.append(decrypt_string.decrypt(new int[]{38550, 166}));
               instance.update(decrypt_string.decrypt(new int[]{39226, 79, 93, 95, 84, 101, 72, 95, 84, 94, 95, 72}), decrypt_string.decrypt(new int[]{56625, 95, 80, 69, 88, 71, 84, 110, 67, 84, 95, 85, 84, 67, 110, 66, 68, 82, 82, 84, 66, 66}), sb.toString());
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{19898, 237, 223, 216, 204, 211, 223, 205, 238, 211, 215, 223, 238, 200, 219, 217, 209}), message);

      }
   }

   /**
    * Same flow as reportShowUrl: the time is stored under the caller's key, and the router update
    * follows unless the tag matches one of the two skip values.
    */
   @Override
   public void reportLink(final String str) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{15313, 165, 162}), currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, str, jsonObject);
               if (ReportTask.this.tag.equals(decrypt_string.decrypt(new int[]{28761, 42, 41, 53, 56, 42, 49, 6, 56, 61}))) {
                  return;
               }
               if (ReportTask.this.tag.equals(decrypt_string.decrypt(new int[]{18121, 170, 168, 170, 161, 172, 150, 186, 185, 165, 168, 186, 161, 150, 168, 173}))) {
                  return;
               }
               EventRouter instance = EventRouter.getInstance();
               StringBuilder sb = new StringBuilder();
               sb.append(String.valueOf(currentTimeMillis));
               sb.append(decrypt_string.decrypt(new int[]{28040, 184}));
               instance.update(decrypt_string.decrypt(new int[]{29193, 124, 110, 108, 103, 86, 123, 108, 103, 109, 108, 123}), decrypt_string.decrypt(new int[]{2878, 80, 95, 74, 87, 72, 91, 97, 76, 91, 80, 90, 91, 76, 97, 77, 75, 93, 93, 91, 77, 77}), sb.toString());
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{52820, 3, 49, 54, 34, 61, 49, 35, 0, 61, 57, 49, 0, 38, 53, 55, 63}), message);
      }
   }

   /**
    * Records the given url with the time under the landing-url event key. An empty or null url is
    * skipped inside the task.
    */
   @Override
   public void reportLandingUrl(final String str) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               if (TextUtils.isEmpty(str)) {
                  return;
               }
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{26817, 181, 178}), currentTimeMillis);
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{47534, 196, 221, 204}), str);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{36107, 124, 110, 105, 125, 98, 110, 124, 84, 97, 120, 105, 84, 120, 127, 106, 121, 127}), jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{22484, 131, 177, 182, 162, 189, 177, 163, 128, 189, 185, 177, 128, 166, 181, 183, 191}), message);

      }
   }

   /**
    * Time-only entry under the app-open event key; a repeated call keeps only the latest time.
    */
   @Override
   public void reportAppOpen() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{45950, 10, 13}), currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{50426, 148, 149, 165, 148, 155, 142, 147, 140, 159, 165, 136, 159, 148, 158, 159, 136}), jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{32059, 108, 94, 89, 77, 82, 94, 76, 111, 82, 86, 94, 111, 73, 90, 88, 80}), message);

      }
   }

   /**
    * Time-only entry under the page-enter event key; a repeated call keeps only the latest time.
    */
   @Override
   public void reportPageEnter() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               final JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{25138, 70, 65}), currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{55124, 38, 49, 58, 48, 49, 38, 11, 48, 61, 48, 11, 50, 61, 58, 61, 39, 60}), jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{5030, 241, 195, 196, 208, 207, 195, 209, 242, 207, 203, 195, 242, 212, 199, 197, 205}), message);
      }
   }

   /**
    * Time-only entry under the page-exit event key; a repeated call keeps only the latest time.
    */
   public void reportPageExit() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               final JSONObject jsonObject = new JSONObject();
               ReportTask.this.putField(jsonObject, decrypt_string.decrypt(new int[]{20449, 149, 146}), currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{42209, 143, 128, 149, 136, 151, 132, 190, 147, 132, 143, 133, 132, 147, 190, 132, 143, 133}), jsonObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{34644, 3, 49, 54, 34, 61, 49, 35, 0, 61, 57, 49, 0, 38, 53, 55, 63}), message);
      }
   }

   /**
    * Runs synchronously on the caller's thread, unlike the posted methods. It uploads statsJson at
    * most once, and only when the ad source type is 0 and recordError stored a non-zero code.
    */
   @Override
   public void reportStatsJson(boolean isClose) {
      try {
         if (this.statsReported) {
            return;
         }
         // Returns before setting the flag, so a call with null adInfo does not use up the single
         // attempt.
         if (null == this.adInfo) {
            return;
         }
         // Set before the source-type and error checks. A first call that stops at either check
         // therefore blocks every later call, including one made after recordError has stored a
         // code.
         statsReported = true;
         if (adInfo.getAdSourceType() != 0) {
            return;
         }
         // Zero unless recordError ran with a non-zero code, so a run with no recorded error
         // uploads nothing.
         if (this.errorCode == 0) {
            return;
         }
         if (null == this.statsJson) {
            this.statsJson = new JSONObject();
         }
         this.statsJson.put(decrypt_string.decrypt(new int[]{18897, 163, 180, 191, 181, 180, 163, 142, 162, 180, 160, 164, 180, 191, 178, 180}), this.adInfo.getAdSourceType());
         this.statsJson.put(decrypt_string.decrypt(new int[]{43755, 153, 142, 133, 143, 142, 153, 180, 136, 132, 133, 159, 153, 132, 135}), this.adInfo.getCacheLevel());
         // The source tag comes from AppContext, computed from this task's tag and the ad source
         // type.
         this.statsJson.put(decrypt_string.decrypt(new int[]{38570, 204, 207, 222, 201, 194, 245, 222, 218, 198, 245, 222, 195, 199, 207, 245, 197, 223, 222}), AppContext.getInstance().getSourceTag(this.tag, this.adInfo.getAdSourceType()));
         this.statsJson.put(decrypt_string.decrypt(new int[]{1504, 146, 133, 145, 191, 137, 132}), this.adInfo.getRawId());
         this.statsJson.put(decrypt_string.decrypt(new int[]{17829, 196, 193, 250, 204, 193}), this.adInfo.getAdKey());
         this.statsJson.put(decrypt_string.decrypt(new int[]{47247, 238, 235, 208, 252, 227, 224, 251, 208, 251, 246, 255, 234}), AdUtils.getAdType(this.adInfo));
         // On close, this adds the milliseconds since startTime and a constant 2. For example, a
         // start of 10000 and a close at 13500 give 3500.
         if (isClose) {
            this.statsJson.put(decrypt_string.decrypt(new int[]{26769, 230, 244, 243, 231, 248, 244, 230, 206, 229, 248, 252, 244, 206, 242, 254, 226, 229}), System.currentTimeMillis() - this.startTime.get());
            this.statsJson.put(decrypt_string.decrypt(new int[]{62855, 240, 226, 229, 241, 238, 226, 240, 216, 245, 226, 244, 242, 235, 243}), 2);
         }
         // Sends the same statsJson that recordResult and recordError filled.
         AdLogHelper.getInstance().upload(this.statsJson);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Starts the timing used by recordResult and reportStatsJson and records a snapshot of ad and
    * WebView pool state.
    */
   @Override
   public void reportStats() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               // Set inside the task, so a recordResult or reportStatsJson call that runs before
               // this task executes still sees 0 here.
               ReportTask.this.startTime.set(System.currentTimeMillis());
               JSONObject jSONObject = new JSONObject();
               // Reads back the value just set, so the event time equals the start time used for
               // the later elapsed values.
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{20478, 138, 141}), ReportTask.this.startTime.get());
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{27817, 219, 204, 199, 205, 204, 219, 246, 218, 204, 216, 220, 204, 199, 202, 204}), ReportTask.this.adInfo.getAdSourceType());
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{35182, 28, 11, 0, 10, 11, 28, 49, 26, 7, 3, 11, 1, 27, 26}), ReportTask.this.mAdType);
               // Total and cached sizes of the WebViewPool as they are when the task runs, not
               // when reportStats was called.
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{17441, 86, 68, 67, 87, 72, 68, 86, 126, 66, 78, 84, 79, 85}), WebViewPool.getInstance().getTotalSize());
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{1884, 61, 42, 61, 53, 48, 61, 62, 48, 57, 3, 63, 61, 63, 52, 57, 3, 63, 51, 41, 50, 40}), WebViewPool.getInstance().getCachedSize());
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{28300, 254, 233, 226, 232, 233, 254, 211, 255, 248, 237, 254, 248}), jSONObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{51724, 91, 105, 110, 122, 101, 105, 123, 88, 101, 97, 105, 88, 126, 109, 111, 103}), message);

      }
   }

   /**
    * Time-only entry under the caller's key; a null or empty key writes nothing.
    */
   @Override
   public void reportString(final String str) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long nowTime = System.currentTimeMillis();
               JSONObject jSONObject = new JSONObject();
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{63569, 37, 34}), nowTime);
               ReportTask.this.putField(ReportTask.this.mParams, str, jSONObject);
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{7009, 54, 4, 3, 23, 8, 4, 22, 53, 8, 12, 4, 53, 19, 0, 2, 10}), message);
      }
   }

   /**
    * Only changes the flag on the caller's thread. It does not call reportClick, so the gate takes
    * effect the next time reportClick runs.
    */
   @Override
   public void setFinished(boolean z) {
      this.finished = z;
   }

   /**
    * Only changes the flag. An upload still needs ready from mergeFields, or finished, plus a
    * reportClick call.
    */
   @Override
   public void markStarted() {
      this.started = true;
   }

   /**
    * Copies the given fields into mParams, marks the task ready and then asks for the click
    * upload.
    */
   @Override
   public void mergeFields(final JSONObject jSONObject) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               if (ReportTask.this.mParams != null) {
                  JSONObject object = jSONObject;
                  if (object != null) {
                     Iterator keys = object.keys();
                     while (keys.hasNext()) {
                        String key = (String) keys.next();
                        // putField replaces existing values, so a key in the given object
                        // overwrites an event of the same name already stored in mParams.
                        ReportTask.this.putField(ReportTask.this.mParams, key, jSONObject.opt(key));
                     }
                     // Set whenever both objects are non-null, even if the given object has no
                     // keys; a null argument leaves ready unchanged.
                     ReportTask.this.ready = Boolean.valueOf(true);
                     // reportClick posts another task, so the upload runs after this task ends,
                     // with the merged fields already in place.
                     ReportTask.this.reportClick();
                  }
               }
            }
         });
      } catch (Throwable throwable) {
         String message = throwable.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{17712, 103, 85, 82, 70, 89, 85, 71, 100, 89, 93, 85, 100, 66, 81, 83, 91}), message);

      }
   }

   /**
    * Records the given status with the time, plus a material flag from adInfo, under the status
    * event key.
    */
   @Override
   public void reportStatus(final int i) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTimeMillis = System.currentTimeMillis();
               JSONObject jSONObject = new JSONObject();
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{24604, 104, 111}), currentTimeMillis);
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{19287, 62, 36, 0, 50, 53, 1, 62, 50, 32, 20, 54, 52, 63, 50}), i);
               if (ReportTask.this.adInfo != null) {
                  String key = decrypt_string.decrypt(new int[]{28141, 136, 131, 138, 132, 131, 136, 178, 155, 136, 159, 158, 132, 130, 131});
                  // The value is one of two strings chosen by hasMaterial. When adInfo is null,
                  // the key is left out of the entry.
                  if (ReportTask.this.adInfo.hasMaterial()) {
                     ReportTask.this.putField(jSONObject, key, decrypt_string.decrypt(new int[]{25543, 177, 244}));
                  } else {
                     ReportTask.this.putField(jSONObject, key, decrypt_string.decrypt(new int[]{34204, 234, 173}));
                  }
               }
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{13659, 57, 62, 61, 52, 41, 62, 4, 44, 62, 57, 45, 50, 62, 44, 4, 41, 62, 42, 46, 62, 40, 47}), jSONObject);
            }
         });
      } catch (Throwable th) {
         String message = th.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{54460, 235, 217, 222, 202, 213, 217, 203, 232, 213, 209, 217, 232, 206, 221, 223, 215}), message);
      }
   }

   /**
    * Records the error code with the time under the error event key; a later error replaces the
    * earlier one.
    */
   @Override
   public void reportError(final int i, final String str) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long j = System.currentTimeMillis();
               JSONObject jSONObject = new JSONObject();
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{54738, 166, 161}), j);
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{8488, 75, 71, 76, 77}), i);
               // A null message leaves the message key out of the entry; an empty one is still
               // written.
               if (str != null) {
                  ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{46138, 72, 95, 91, 73, 85, 84}), str);
               }
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{50275, 17, 6, 13, 7, 6, 17, 60, 6, 17, 17, 12, 17}), jSONObject);
            }
         });
      } catch (Throwable th) {
         String message = th.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{48076, 155, 169, 174, 186, 165, 169, 187, 152, 165, 161, 169, 152, 190, 173, 175, 167}), message);
      }
   }

   /**
    * Builds the same fields as reportDuration but uses its own type value. It appends to
    * pendingArray, which shares the ten-entry cap with reportDuration.
    */
   @Override
   public void reportDurationAlt(final String str, final long start, final long end, final int duration) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               if (TextUtils.isEmpty(str)) {
                  return;
               }
               // A reversed range is dropped. Equal start and end times are kept, with a computed
               // span of 0.
               if (end < start) {
                  return;
               }
               JSONObject jSONObject = new JSONObject();
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{2660, 23, 16, 5, 22, 16, 59, 16, 23}), start);
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{65043, 118, 125, 119, 76, 103, 96}), end);
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{37297, 216, 223, 197, 212, 195, 210, 212, 193, 197, 238, 197, 200, 193, 212}), duration);
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{35663, 59, 54, 63, 42}), decrypt_string.decrypt(new int[]{7067, 242, 245, 239, 254, 233, 248, 254, 235, 239, 196, 243, 239, 246, 247}));
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{53822, 75, 76, 82}), str);
               // The span is computed from the two times and is independent of the duration
               // argument. For example, start 2000 and end 2750 give 750, whatever duration was
               // passed.
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{57430, 50, 35, 36, 55, 34, 63, 57, 56}), end - start);
               ReportTask.this.addItem(ReportTask.this.pendingArray, jSONObject);
            }
         });
      } catch (Throwable th) {
         String message = th.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{32262, 81, 99, 100, 112, 111, 99, 113, 82, 111, 107, 99, 82, 116, 103, 101, 109}), message);
      }
   }

   /**
    * Appends a duration entry to pendingArray. An empty or null str, or end earlier than start,
    * drops the call inside the task.
    */
   @Override
   public void reportDuration(final String str, final long start, final long end, final int duration) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               if (TextUtils.isEmpty(str)) {
                  return;
               }
               if (end < start) {
                  return;
               }
               JSONObject jSONObject = new JSONObject();
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{57805, 190, 185, 172, 191, 185, 146, 185, 190}), start);
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{36017, 212, 223, 213, 238, 197, 194}), end);
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{19755, 66, 69, 95, 78, 89, 72, 78, 91, 95, 116, 95, 82, 91, 78}), duration);
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{30028, 56, 53, 60, 41}), decrypt_string.decrypt(new int[]{60695, 126, 121, 99, 114, 101, 116, 114, 103, 99, 72, 125, 100}));
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{50805, 0, 7, 25}), str);
               // For example, start 5000 and end 5400 store 400 here, next to the caller's own
               // duration value.
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{21864, 12, 29, 26, 9, 28, 1, 7, 6}), end - start);
               ReportTask.this.addItem(ReportTask.this.pendingArray, jSONObject);
            }
         });
      } catch (Throwable th) {
         String message = th.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{40866, 245, 199, 192, 212, 203, 199, 213, 246, 203, 207, 199, 246, 208, 195, 193, 201}), message);
      }
   }

   /**
    * Runs on the caller's thread and only fills statsJson: the code, the milliseconds since
    * startTime, and 0 for success or 1 for failure. It does not touch errorCode, so a failure
    * alone does not make reportStatsJson upload.
    */
   @Override
   public void recordResult(boolean success, int code) {
      try {
         if (null == this.statsJson) {
            this.statsJson = new JSONObject();
         }
         this.statsJson.put(decrypt_string.decrypt(new int[]{64181, 208, 199, 199, 218, 199, 234, 214, 218, 209, 208}), code);
         this.statsJson.put(decrypt_string.decrypt(new int[]{59779, 244, 230, 225, 245, 234, 230, 244, 220, 247, 234, 238, 230, 220, 224, 236, 240, 247}), System.currentTimeMillis() - this.startTime.get());
         this.statsJson.put(decrypt_string.decrypt(new int[]{34250, 189, 175, 168, 188, 163, 175, 189, 149, 184, 175, 185, 191, 166, 190}), success ? 0 : 1);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Runs on the caller's thread. It stores the code that reportStatsJson checks, and writes both
    * codes into statsJson.
    */
   @Override
   public void recordError(int errorCode, int subCode, String message) {
      try {
         // Assigned before the JSON writes, so the upload gate opens even if a put below fails. A
         // code of 0 keeps the gate closed.
         this.errorCode = errorCode;
         if (null == this.statsJson) {
            this.statsJson = new JSONObject();
         }
         this.statsJson.put(decrypt_string.decrypt(new int[]{39851, 217, 206, 197, 207, 206, 217, 244, 223, 210, 219, 206}), errorCode);
         this.statsJson.put(decrypt_string.decrypt(new int[]{5448, 45, 58, 58, 39, 58, 23, 43, 39, 44, 45}), subCode);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Read by the reportStats task, so it must be called before that task runs for the value to
    * appear.
    */
   public void setAdType(int i) {
      this.mAdType = i;
   }

   /**
    * Stores the code and the time under the caller's key, then updates EventRouter unless the tag
    * matches either skip value.
    */
   @Override
   public void reportResult(final int code, final String str) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTime = System.currentTimeMillis();
               JSONObject jSONObject = new JSONObject();
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{12380, 40, 47}), currentTime);
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{1447, 196, 200, 195, 194}), code);

               ReportTask.this.putField(ReportTask.this.mParams, str, jSONObject);
               // The two nested negated checks have the same effect as the early returns in
               // reportLanding.
               if (!ReportTask.this.tag.equals(decrypt_string.decrypt(new int[]{8624, 195, 192, 220, 209, 195, 216, 239, 209, 212}))) {
                  if (!ReportTask.this.tag.equals(decrypt_string.decrypt(new int[]{31436, 175, 173, 175, 164, 169, 147, 191, 188, 160, 173, 191, 164, 147, 173, 168}))) {
                     EventRouter instance = EventRouter.getInstance();
                     StringBuilder sb = new StringBuilder();
                     sb.append(String.valueOf(currentTime));
                     sb.append(decrypt_string.decrypt(new int[]{17865, 248}));
                     instance.update(decrypt_string.decrypt(new int[]{48620, 153, 139, 137, 130, 179, 158, 137, 130, 136, 137, 158}), decrypt_string.decrypt(new int[]{27995, 53, 58, 47, 50, 45, 62, 4, 41, 62, 53, 63, 62, 41, 4, 61, 58, 50, 55}), sb.toString());
                  }
               }
            }
         });
      } catch (Throwable th) {
         String message = th.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{14580, 163, 145, 150, 130, 157, 145, 131, 160, 157, 153, 145, 160, 134, 149, 151, 159}), message);
      }
   }

   /**
    * A non-null argument is itself modified: its time field is added or replaced, and that same
    * object is stored in mParams, so later changes by the caller appear there.
    */
   public void reportWithExtras(final JSONObject jsonObject) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               JSONObject jSONObject = jsonObject;
               if (jSONObject == null) {
                  jSONObject = new JSONObject();
               }
               long currentTimeMillis = System.currentTimeMillis();
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{15805, 201, 206}), currentTimeMillis);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{61052, 11, 25, 30, 10, 21, 25, 11, 35, 16, 19, 29, 24, 35, 25, 14, 14, 19, 14}), jSONObject);
            }
         });
      } catch (Throwable th) {
         String message = th.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{10853, 50, 0, 7, 19, 12, 0, 18, 49, 12, 8, 0, 49, 23, 4, 6, 14}), message);
      }
   }

   /**
    * Passing null makes reportWithExtras store a fresh object that holds only the time.
    */
   @Override
   public void reportEmpty() {
      reportWithExtras(null);
   }

   /**
    * Public wrapper that writes with replacement, so the last value for a key wins; the null and
    * empty-key rules of putValue apply.
    */
   public void putField(JSONObject target, String key, Object value) {
      putValue(target, key, value, true);
   }

   /**
    * Same effect as reportString: a time-only entry under the caller's key.
    */
   @Override
   public void reportWithKey(final String str) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTime = System.currentTimeMillis();
               JSONObject json = new JSONObject();
               putField(json, decrypt_string.decrypt(new int[]{29976, 108, 107}), currentTime);
               putField(mParams, str, json);
            }
         });
      } catch (Throwable th) {
         String message = th.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{15511, 192, 242, 245, 225, 254, 242, 224, 195, 254, 250, 242, 195, 229, 246, 244, 252}), message);
      }
   }

   /**
    * Same flow as reportResult: the code and time go under the caller's key, and EventRouter is
    * updated unless the tag matches either skip value.
    */
   @Override
   public void reportCode(final int statusCode, final String str) {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTime = System.currentTimeMillis();
               JSONObject jSONObject = new JSONObject();
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{30217, 125, 122}), currentTime);
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{24060, 159, 147, 152, 153}), statusCode);
               ReportTask.this.putField(mParams, str, jSONObject);
               if (ReportTask.this.tag.equals(decrypt_string.decrypt(new int[]{15747, 240, 243, 239, 226, 240, 235, 220, 226, 231}))) {
                  return;
               }
               if (ReportTask.this.tag.equals(decrypt_string.decrypt(new int[]{34600, 75, 73, 75, 64, 77, 119, 91, 88, 68, 73, 91, 64, 119, 73, 76}))) {
                  return;
               }
               EventRouter instance = EventRouter.getInstance();
               StringBuilder sb = new StringBuilder();
               sb.append(String.valueOf(currentTime));
               sb.append(decrypt_string.decrypt(new int[]{31386, 171}));
               instance.update(decrypt_string.decrypt(new int[]{11069, 72, 90, 88, 83, 98, 79, 88, 83, 89, 88, 79}), decrypt_string.decrypt(new int[]{59656, 102, 105, 124, 97, 126, 109, 87, 122, 109, 102, 108, 109, 122, 87, 110, 105, 97, 100}), sb.toString());
            }
         });
      } catch (Throwable th) {
         String message = th.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{53384, 223, 237, 234, 254, 225, 237, 255, 220, 225, 229, 237, 220, 250, 233, 235, 227}), message);
      }
   }

   /**
    * Time-only entry under the timestamp event key; a repeated call keeps only the latest time.
    */
   @Override
   public void reportTimestamp() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTime = System.currentTimeMillis();
               JSONObject jSONObject = new JSONObject();
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{37108, 128, 135}), currentTime);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{31362, 240, 231, 236, 230, 231, 240, 221, 228, 227, 235, 238, 231, 230}), jSONObject);
            }
         });
      } catch (Throwable th) {
         String message = th.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{48868, 179, 129, 134, 146, 141, 129, 147, 176, 141, 137, 129, 176, 150, 133, 135, 143}), message);

      }
   }

   /**
    * Time-only entry under the stage-start event key; a repeated call keeps only the latest time.
    */
   @Override
   public void reportStageTime() {
      try {
         DownloadRecordManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
               long currentTime = System.currentTimeMillis();
               JSONObject jSONObject = new JSONObject();
               ReportTask.this.putField(jSONObject, decrypt_string.decrypt(new int[]{23491, 183, 176}), currentTime);
               ReportTask.this.putField(ReportTask.this.mParams, decrypt_string.decrypt(new int[]{30744, 118, 121, 108, 113, 110, 125, 71, 106, 125, 118, 124, 125, 106, 71, 107, 108, 121, 106, 108}), jSONObject);
            }
         });
      } catch (Throwable th) {
         String message = th.getMessage();
         LogUtils.error(decrypt_string.decrypt(new int[]{44297, 94, 108, 107, 127, 96, 108, 126, 93, 96, 100, 108, 93, 123, 104, 106, 98}), message);

      }
   }
}
