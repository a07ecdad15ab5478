/*
 * Turns an ad click into either an app download or the opening of a returned link. openAd reads
 * the ad's detail record and picks a path from its interval value. Through tryOpenAd or
 * requestAdWithTimeout, it sends an ad request via AppContext while a progress toast is shown. A
 * ResponseListener then either launches a view intent or, for the type-1 request, starts a
 * download. The label, source and autoOpen setters should run before openAd, because the response
 * paths read those fields later, and each path cancels a toast once its response is settled.
 */
package com.bytedance.sdk.openadsdk.core.click.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.IntentLauncher;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdRequestDispatcher;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.ReportManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdRecord;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class AdOpenHandler {
   /**
    * Process-wide flag, volatile so a value written on one thread is seen on others; in this class
    * only the two static accessors below touch it.
    */
   private static volatile boolean sEnabled;
   private final Context context;
   private final AdInfo adModel;
   private int source;
   private String label;
   private Toast toast;
   private boolean autoOpen;
   /**
    * Detail record read from adModel on the first openAd call and reused once non-null, so later
    * changes to the model's detail are not seen.
    */
   private AdRecord cachedMaterial;

   public AdOpenHandler(AdInfo adModel, Context context) {
      this.adModel = adModel;
      this.context = context;
   }

   /**
    * Returns 0 when nothing is usable (no model, no detail, or an empty name), 1 when the detail's
    * count is not exactly 1 or DownloadRecordManager refuses a download, and 2 only after a type-1
    * request has been sent. openAd treats 0 as a hard stop and 1 as a cue to try another route.
    */
   private int tryOpenAd(Callback callback) {
      if (adModel == null) {
         return 0;
      } else {
         AdRecord detail = adModel.getDetailInfo();
         if (detail == null) {
            return 0;
         } else if (detail.getCount() != 1) {
            return 1;
         } else if (!DownloadRecordManager.getInstance().canDownload()) {
            return 1;
         } else if (TextUtils.isEmpty(detail.getName())) {
            return 0;
         } else {
            this.requestAdWithCallback(callback, detail);
            return 2;
         }
      }
   }

   public static boolean isEnabled() {
      return sEnabled;
   }


   public static void setEnabled(boolean enabled) {
      sEnabled = enabled;
   }

   public AdOpenHandler setAutoOpen(boolean autoOpen) {
      this.autoOpen = autoOpen;
      return this;
   }

   public AdOpenHandler setLabel(String label) {
      this.label = label;
      return this;
   }

   public AdOpenHandler setSource(int source) {
      this.source = source;
      return this;
   }

   /**
    * Returns true when a request was started or the case counts as handled. Interval 1 acts only
    * with autoOpen set. Interval 2 tries the download path first and falls back to a timed request
    * when tryOpenAd gives 1 and the record has content. Any other interval returns false.
    */
   public boolean openAd(Callback callback) {
      if (cachedMaterial == null) {
         cachedMaterial = adModel != null ? adModel.getDetailInfo() : null;
      }

      if (cachedMaterial == null) {
         return false;
      }
      switch (cachedMaterial.getInterval()) {
         case 1:

            if (autoOpen) {
               // An empty label short-circuits the condition, so true is returned without calling
               // tryOpenAd; with a label, only a sent request (2) returns true, and 0 or 1 fall
               // through to false.
               if (TextUtils.isEmpty(cachedMaterial.getLabel()) || this.tryOpenAd(callback) == 2) {
                  return true;
               }
            }
            break;
         case 2:
            int tryResult = tryOpenAd(callback);

            if (tryResult == 0) {
               return false;
            }

            if (tryResult == 2) {
               return true;
            }

            // Reached only when tryResult is 1; without content there is nothing to request, so
            // the click is not handled.
            if (TextUtils.isEmpty(cachedMaterial.getContent())) {
               return false;
            }

            this.requestAdWithTimeout(callback, cachedMaterial, 2000L);
            return true;
      }
      return false;
   }

   private void showToast() {
      // Toasts must be built and shown on the main thread, so the work is posted there; the
      // earlier toast is cancelled first so two never stack.
      ThreadUtils.runOnMainThread(new Runnable() {
         @Override
         public void run() {
            try {
               if (toast !=null){
                  toast.cancel();
               }
               toast = Toast.makeText(context, decrypt_string.decrypt(new int[]{56677,101910,98659,86166,86537,99019,103044,75,75,75}),Toast.LENGTH_LONG);
               toast.setGravity( Gravity.CENTER, 0, 0);
               toast.show();
            } catch (Throwable throwable) {
               LogUtils.e(decrypt_string.decrypt(new int[]{63773,105,114,124,110,105,61,120,111,111,114,111,39})+throwable.getMessage());
            }
         }
      });
   }

   /**
    * Sends a type-1 request whose listener expects a download link and an app name rather than a
    * target link. An empty link goes to onError with code 605, which marks the record type 0 and
    * reports failure.
    */
   private void requestAdWithCallback(Callback callback,AdRecord record) {
      /* Show progress toast */
      showToast();
      ResponseListener listener = new ResponseListener(callback,record,toast) {
         @Override
         public void onSuccess(JSONObject response) {
            String downloadUrl = response.optString(decrypt_string.decrypt(new int[]{55153,4,2,20,3,63,16,28,20}));
            String appName = response.optString(decrypt_string.decrypt(new int[]{28717,93,76,89,69}));
            if (TextUtils.isEmpty(downloadUrl)) {
               onError(605, decrypt_string.decrypt(new int[]{59051,139,222,216,206,217,229,202,198,206,139,196,217,139,219,202,223,195,139,194,216,139,197,222,199,199,138}));
            } else {
               if (toast != null) {
                  toast.cancel();
               }
               // The callback is handed to the download manager together with label and autoOpen,
               // so its outcome is decided there and not in this class.
               DownloadRecordManager.getInstance().startDownload(adModel, downloadUrl, appName, callback, label, autoOpen);
            }
         }
      };

      // Type 1 marks the download request; requestAdWithTimeout sends type 2.
      AppContext.getInstance().requestAd(record,
              adModel.getVideoId(),
              adModel.getRawJsonString(),
              listener,
              1,
              /* timeout (milliseconds) */ 2000L);
   }


   public interface Callback {
      void onSuccess();
      void onFailure();
   }
   /**
    * Like requestAdWithCallback but with the plain listener, so the response must carry a target
    * link, which is opened through launchIntent.
    */
   private void requestAdWithTimeout(Callback callback,AdRecord record, long timeoutMillis) {
      showToast();
      ResponseListener listener = new ResponseListener(callback,record,toast);
      AppContext.getInstance().requestAd(record,
              adModel.getVideoId(),
              adModel.getRawJsonString(),
              listener,
              2,
              timeoutMillis);
   }

   /**
    * Opens targetUrl with a view intent and sets the material's type to 1 on success or 0 on
    * failure; the callback, when present, receives the outcome.
    */
   private void launchIntent(String targetUrl, AdRecord material, Callback callback) {
      if (this.toast != null){
         toast.cancel();
      }
      Uri uri = Uri.parse(targetUrl);
      Intent intent = new Intent(decrypt_string.decrypt(new int[]{5545,200,199,205,219,198,192,205,135,192,199,221,204,199,221,135,200,202,221,192,198,199,135,255,224,236,254}));
      intent.setData(uri);
      // Android requires a new task when an activity is started from a context that is not an
      // Activity.
      intent.addFlags(268435456); // FLAG_ACTIVITY_NEW_TASK

      // Reports carry the custom label only when the ad has permission; otherwise a type name
      // derived from source is used.
      String label2 = AdPermissions.hasAdPermission(adModel) 
            ? this.label 
            : AdUtils.getTypeName(this.source);
      
      IntentLauncher.open(this.context, intent, new IntentLauncher.LaunchCallback() {
         @Override
         public void onSuccess() {
            material.setType(1);
            AdEventReporter.reportWithTypeId(adModel, label2, decrypt_string.decrypt(new int[]{56707,231,230,230,243,239,234,237,232,220,240,246,224,224,230,240,240,220,241,230,226,239,247,234,238,230}));
            AdEventReporter.reportWithUserInfo(adModel, label2, decrypt_string.decrypt(new int[]{51651,172,179,166,173,156,182,177,175,156,162,179,179}), null);
            ReportManager.getInstance().schedule2(adModel, label2, false);
            if (callback != null) {
               callback.onSuccess();
            }
         }

         @Override
         public void onFailure(Throwable throwable) {
            material.setType(0);
            if (callback != null) {
               callback.onFailure();
            }
         }
      });
   }



   /**
    * Inner class so it can reach the outer handler for launchIntent; it keeps the toast that the
    * field held when the listener was built.
    */
   public class ResponseListener implements AdRequestDispatcher.JsonCallback<JSONObject> {
      private final AdRecord material;
      private final Toast toast;
      private final Callback callback;

      public ResponseListener(Callback callback, AdRecord material, Toast toast) {
         this.callback = callback;
         this.material = material;
         this.toast = toast;
      }

      @Override
      public void onError(int code, String message) {
         String errorMsg = decrypt_string.decrypt(new int[]{54632,15,13,28,63,13,11,0,9,28,36,1,6,3,72,14,9,1,4,13,12,82}) + code +decrypt_string.decrypt(new int[]{6999,123,119}) + message;
         LogUtils.w(decrypt_string.decrypt(new int[]{56783,152,170,172,167,174,187,140,163,166,172,164,135,174,161,171,163,170,189}), errorMsg);
         material.setType(0);
         if (toast != null) {
            toast.cancel();
         }
         if (this.callback != null) {
            this.callback.onFailure();
         }
      }

      @Override
      public void onSuccess(JSONObject response) {
         String targetUrl = response.optString(decrypt_string.decrypt(new int[]{38520,11,27,16,29,21,29}));
         if (!TextUtils.isEmpty(targetUrl)) {
            openWithCallback(AdOpenHandler.this, targetUrl, material, callback);
         } else {
            onError(605, decrypt_string.decrypt(new int[]{40956,220,143,159,148,153,145,153,220,149,143,220,146,137,144,144,221}));
         }
      }

   }

   /**
    * Static accessors that expose a handler's private fields to code outside the instance;
    * setToast returns the toast it stores so the call can be used inline.
    */
   public static Context getContext(AdOpenHandler handler) {
      return handler.context;
   }

   public static String getLabel(AdOpenHandler handler) {
      return handler.label;
   }

   public static Toast getToast(AdOpenHandler handler) {
      return handler.toast;
   }

   public static boolean isAutoOpen(AdOpenHandler handler) {
      return handler.autoOpen;
   }

   public static AdInfo getAd(AdOpenHandler handler) {
      return handler.adModel;
   }

   public static Toast setToast(AdOpenHandler handler, Toast toast) {
      handler.toast = toast;
      return toast;
   }

   /**
    * Goes through launchIntent, so a response opens its link with the outer handler's toast, label
    * and source.
    */
   public static void openWithCallback(AdOpenHandler handler, String url, AdRecord material, Callback callback) {
      handler.launchIntent(url, material, callback);
   }

}
