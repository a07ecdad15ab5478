/*
 * Decides what happens to a finished download, and adds size formatting, file naming, version
 * checks and settings lookups used around that step. Install requests come in through startInstall
 * or installWithCallback and reach installInternal. That method either hands off to
 * DownloadRecordManager or calls installIfExists, which checks the saved file and posts installApk
 * to a background task. installApk parses the package, compares it with the installed version, and
 * then launches the installed app, starts a system service, or builds and starts an install
 * intent. Outcomes go to the monitor listener through sendInstallStatus, and many branches are
 * switched per download by values read from DownloadSettings.forId.
 */
package com.ss.android.socialbase.appdownloader;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.depend.AppDownloadHandler;
import com.ss.android.socialbase.appdownloader.depend.DownloadHandler;
import com.ss.android.socialbase.appdownloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.appdownloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.appdownloader.depend.InstallInterceptCallback;
import com.ss.android.socialbase.appdownloader.depend.EventListener;
import com.ss.android.socialbase.appdownloader.environment.RomUtils;
import com.ss.android.socialbase.appdownloader.apkparse.PackageInfoLoader;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.ComponentUtils;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInstallHelper {
   /**
    * Shared between installWithCallback and the callback it passes out. It only holds a real
    * install result if that callback runs before installWithCallback returns.
    */
   private static int lastResult;
   /**
    * Created once, on the first call to ensureNotificationChannel, and then reused by every later
    * call.
    */
   private static NotificationChannel notificationChannel;

   /**
    * Public entry that runs installInternal with no interceptor. installWithCallback calls this
    * from its onContinue callback, so the intercept step is never repeated.
    */
   public static int startInstall(Context context, int id, boolean fromUser) {
      return installInternal(context, id, fromUser);
   }

   /**
    * Public wrapper used by the background task in installIfExists to report the installApk
    * result. A null info makes it do nothing.
    */
   public static void reportInstallStatus(DownloadInfo info, boolean fromUser, int result) {
      sendInstallStatus(info, fromUser, result);
   }

   /**
    * Order matters here. The notification may be cancelled first, then any pending jump activity
    * is finished, and only then is an install path chosen. The return value comes from whichever
    * path runs: 1 means started or queued, and other values come from the chosen path.
    */
   private static int installInternal(Context context, int id, boolean fromUser) {
      int cancelNotification = DownloadSettings.forId(id).getInt(decrypt_string.decrypt(new int[]{49729, 47, 46, 53, 40, 39,
            40, 34, 32, 53, 40, 46, 47, 30, 46, 49, 53, 30, 115}));
      // The setting has no default argument, so the notification is only cancelled when the stored
      // value is exactly 1.
      if (cancelNotification == 1) {
         DownloadNotificationManager.getInstance().cancelNotification(id);
      }

      // takeJumpUnknownSourceActivity hands over the recorded activity; finishActivity ignores
      // null and activities that are already finishing.
      finishActivity(DownloadRecordManager.getInstance().takeJumpUnknownSourceActivity());
      // A setting equal to 1 sends the whole install to DownloadRecordManager, and installIfExists
      // is skipped.
      if (DownloadSettings.forId(id).getInt(decrypt_string.decrypt(new int[]{28199, 78, 73, 84, 83, 70, 75, 75, 120, 86, 82,
            66, 82, 66, 120, 66, 73, 70, 69, 75, 66}), 0) == 1) {
         return DownloadRecordManager.getInstance().install(context, id, fromUser);
      }
      return installIfExists(context, id, fromUser);
   }

   /**
    * Stores the result and passes it back, so the callback in installWithCallback can record and
    * forward it in one expression.
    */
   public static int setLastResult(int result) {
      lastResult = result;
      return result;
   }

   /**
    * Returns false at once if the context, info, save path or file name is missing. Otherwise it
    * parses the saved file and returns needsUpdate. Note that needsUpdate is true when an
    * installed copy is the same version or newer, and false when the file is missing or
    * unparsable.
    */
   public static boolean isInstallable(Context context, DownloadInfo info) {
      if (context != null && info != null && !TextUtils.isEmpty(info.getSavePath())
            && !TextUtils.isEmpty(info.getName())) {
         return needsUpdate(context, info, getPackageInfoFromFile(context, info, info.getSavePath(), info.getName()));
      }
      return false;
   }

   /**
    * Divides size by unit (a unit of 1 leaves size as it is), then formats the value. It picks one
    * of two DecimalFormat patterns and puts a fixed separator between the number and unitName.
    */
   private static String formatBytesWithSign(long size, long unit, String unitName, boolean precise) {
      double value = (double) size;
      if (unit > 1L) {
         value /= (double) unit;
      }

      String separator = decrypt_string.decrypt(new int[]{33854, 30});
      // The shorter pattern is used only when precise is false and unitName is neither of the two
      // listed names. In every other case the second pattern is used.
      if (!precise && !decrypt_string.decrypt(new int[]{28088, 255, 250}).equals(unitName)
            && !decrypt_string.decrypt(new int[]{26821, 145, 135}).equals(unitName)) {
         return new DecimalFormat(decrypt_string.decrypt(new int[]{43891, 80})).format(value) + separator + unitName;
      }
      return new DecimalFormat(decrypt_string.decrypt(new int[]{65399, 84, 89, 84, 84})).format(value) + separator
            + unitName;
   }

   /**
    * Formats a byte count with the largest unit that fits. The number and the unit are joined with
    * no separator, unlike formatSizeCompact.
    */
   public static String formatFileSize(long size) {
      // The divisors are 1024^4, 1024^3, 1024^2, 1024 and 1, matched by index to unitNames.
      long[] units = new long[]{1099511627776L, 1073741824L, 1048576L, 1024L, 1L};
      String[] unitNames = new String[]{decrypt_string.decrypt(new int[]{51804, 8, 30}),
            decrypt_string.decrypt(new int[]{58527, 216, 221}), decrypt_string.decrypt(new int[]{38705, 124, 115}),
            decrypt_string.decrypt(new int[]{21066, 1, 8}), decrypt_string.decrypt(new int[]{6707, 113})};
      // Zero and negative sizes never reach the loop. They return a fixed string joined to the
      // last unit name.
      if (size < 1L) {
         return decrypt_string.decrypt(new int[]{62519, 7, 23}) + unitNames[4];
      }

      String result = null;
      // Scans from the largest unit down and stops at the first one not larger than size. For
      // example, 1536 bytes fails the first three divisors, matches 1024 at i = 3, and becomes 1.5
      // formatted with unitNames[3]. Since the last divisor is 1 and size is at least 1 here,
      // result is never left null.
      for (int i = 0; i < 5; i++) {
         long unit = units[i];
         if (size >= unit) {
            result = formatBytesWithUnit(size, unit, unitNames[i]);
            break;
         }
      }
      return result;
   }

   /**
    * True only for a non-empty mimeType equal to one fixed string. getFileName uses this to decide
    * whether to append a suffix.
    */
   public static boolean isApkMimeType(String mimeType) {
      return !TextUtils.isEmpty(mimeType) && mimeType.equals(decrypt_string.decrypt(new int[]{21404, 253, 236, 236, 240,
            245, 255, 253, 232, 245, 243, 242, 179, 234, 242, 248, 178, 253, 242, 248, 238, 243, 245, 248, 178, 236, 253,
            255, 247, 253, 251, 249, 177, 253, 238, 255, 244, 245, 234, 249}));
   }

   /**
    * Same as formatSizeCompact with precise set to true, so the longer pattern is always used.
    */
   public static String formatSize(long size) {
      return formatSizeCompact(size, true);
   }

   /**
    * Returns a new list of two fixed strings each time it is called, so callers may change their
    * copy.
    */
   public static List<String> getPresetValues() {
      List<String> list = new ArrayList<>(2);
      list.add(decrypt_string.decrypt(new int[]{36609, 96, 113, 113, 109, 104, 98, 96, 117, 104, 110, 111, 46, 119, 111, 101,
            47, 96, 111, 101, 115, 110, 104, 101, 47, 113, 96, 98, 106, 96, 102, 100, 44, 96, 115, 98, 105, 104, 119,
            100}));
      list.add(decrypt_string.decrypt(new int[]{46629, 68, 85, 85, 73, 76, 70, 68, 81, 76, 74, 75, 10, 81, 81, 85, 68, 81,
            70, 77}));
      return list;
   }

   /**
    * Same unit-selection loop as formatFileSize, but it formats through formatBytesWithSign, which
    * adds a separator and lets precise pick the pattern.
    */
   public static String formatSizeCompact(long size, boolean precise) {
      long[] units = new long[]{1099511627776L, 1073741824L, 1048576L, 1024L, 1L};
      String[] unitNames = new String[]{decrypt_string.decrypt(new int[]{16191, 107, 125}),
            decrypt_string.decrypt(new int[]{30385, 246, 243}), decrypt_string.decrypt(new int[]{15702, 27, 20}),
            decrypt_string.decrypt(new int[]{9333, 62, 55}), decrypt_string.decrypt(new int[]{33099, 9})};
      // Non-positive sizes return a fixed prefix joined to the smallest unit name;
      // formatBytesWithSign is never called for them.
      if (size < 1L) {
         return decrypt_string.decrypt(new int[]{61508, 116, 100}) + unitNames[4];
      }

      String result = null;
      for (int i = 0; i < 5; i++) {
         long unit = units[i];
         if (size >= unit) {
            result = formatBytesWithSign(size, unit, unitNames[i], precise);
            break;
         }
      }
      return result;
   }

   /**
    * Returns null for empty input and for any text that fails to parse, so startDownload receives
    * either a JSONObject or null and never an exception.
    */
   private static JSONObject parseJson(String json) {
      if (!TextUtils.isEmpty(json)) {
         try {
            return new JSONObject(json);
         } catch (Throwable e) {
            return null;
         }
      }
      return null;
   }

   /**
    * Returns 1 only when the install has been queued; the real result is reported later from the
    * background task. A missing record, a MIME type that doesn't match, an empty path or name, or
    * a missing file all end at the code below with result 2.
    */
   public static int installIfExists(Context context, int id, boolean fromUser) {
      DownloadInfo info = Downloader.getInstance(context).getDownloadInfo(id);
      if (info != null) {
         String mimeType = info.getMimeType();
         if (decrypt_string.decrypt(new int[]{8232, 73, 88, 88, 68, 65, 75, 73, 92, 65, 71, 70, 7, 94, 70, 76, 6, 73, 70, 76,
               90, 71, 65, 76, 6, 88, 73, 75, 67, 73, 79, 77, 5, 73, 90, 75, 64, 65, 94, 77}).equals(mimeType)
               && !TextUtils.isEmpty(info.getSavePath()) && !TextUtils.isEmpty(info.getName())) {
            File file = new File(info.getSavePath(), info.getName());
            if (file.exists()) {
               // installApk may run a process and block on it, and it parses the package file, so
               // it is moved off the calling thread.
               DownloadManager.postAsync(new Runnable() {
                  @Override
                  public void run() {
                     // Receivers are made sure of before the install starts, so the install
                     // outcome can be picked up.
                     GlobalDownloaderHolder.getInstance().ensureReceiversRegistered();
                     int result = AppInstallHelper.installApk(context, id, fromUser, info, file);
                     // The installer hook runs only for result 1, which installApk returns when an
                     // intent was handled or a service was started.
                     if (result == 1 && GlobalDownloaderHolder.getInstance().getInstaller() != null) {
                        GlobalDownloaderHolder.getInstance().getInstaller().onApkInstalled(info, null);
                     }
                     AppInstallHelper.reportInstallStatus(info, fromUser, result);
                  }
               });
               return 1;
            }
         }
      }

      // Reports failure 2 before returning. When info itself is null, sendInstallStatus returns
      // without sending anything.
      sendInstallStatus(info, fromUser, 2);
      return 2;
   }

   /**
    * Same division as formatBytesWithSign, but with no separator and no precise flag. One specific
    * unit name gets the short pattern and all others get the longer one.
    */
   private static String formatBytesWithUnit(long size, long unit, String unitName) {
      double value = (double) size;
      if (unit > 1L) {
         value /= (double) unit;
      }

      if (decrypt_string.decrypt(new int[]{51603, 222, 209}).equals(unitName)) {
         return new DecimalFormat(decrypt_string.decrypt(new int[]{4990, 93})).format(value) + unitName;
      }
      return new DecimalFormat(decrypt_string.decrypt(new int[]{35888, 19, 30, 19, 19})).format(value) + unitName;
   }

   /**
    * Builds a three-field JSON payload: source (1 for user-started, 2 otherwise), result code and
    * the package name parsed from the file. It is sent to the monitor listener under a fixed event
    * name, keyed by download id.
    */
   private static void sendInstallStatus(DownloadInfo info, boolean fromUser, int result) {
      if (info == null) {
         return;
      }

      JSONObject object = new JSONObject();
      try {
         object.put(decrypt_string.decrypt(new int[]{11250, 144, 139, 173, 135, 129, 151, 128}), fromUser ? 1 : 2);
         object.put(decrypt_string.decrypt(new int[]{12442, 236, 243, 255, 237, 197, 232, 255, 233, 239, 246, 238}),
               result);
         object.put(decrypt_string.decrypt(new int[]{30811, 41, 62, 58, 55, 4, 43, 58, 56, 48, 58, 60, 62, 4, 53, 58, 54,
               62}), info.getFilePackageName());
      } catch (Exception e) {
         e.printStackTrace();
      }

      DownloadManager.getMonitorListener().onMonitor(info.getId(),
            decrypt_string.decrypt(new int[]{7603, 218, 221, 192, 199, 210, 223, 223, 236, 197, 218, 214, 196, 236, 193, 214,
                  192, 198, 223, 199}), object);
   }

   /**
    * With no event listener this is simply installInternal. Otherwise the listener decides whether
    * onContinue runs. The method returns lastResult, which stays 1 unless onContinue runs on the
    * same thread before intercept returns.
    */
   public static int installWithCallback(Context context, int id, boolean fromUser) {
      EventListener interceptor = GlobalDownloaderHolder.getInstance().getEventListener();
      if (interceptor == null) {
         return installInternal(context, id, fromUser);
      }

      DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(id);
      // Set before intercept so that a deferred or withheld onContinue still produces 1 as the
      // return value.
      lastResult = 1;
      interceptor.intercept(downloadInfo, new InstallInterceptCallback() {
         @Override
         public void onContinue() {
            AppInstallHelper.setLastResult(AppInstallHelper.startInstall(context, id, fromUser));
         }
      });
      return lastResult;
   }

   /**
    * Non-strict form of isVersionNewer. It is true when an installed copy exists with a version at
    * least as high as the file's (strictly higher when the per-download setting is 1), and false
    * when packageInfo is null or nothing is installed.
    */
   public static boolean needsUpdate(Context context, DownloadInfo info, PackageInfo packageInfo) {
      return isVersionNewer(context, info, packageInfo, false);
   }

   /**
    * Returns 1 when the app was launched, the install was handed to a service, or the intent was
    * started or handled. It returns 2 when a package mismatch blocks the install or a listener
    * intercepts it, and 0 when no intent could be built or started.
    */
   public static int installApk(Context context, int id, boolean fromUser, DownloadInfo info, File file) {
      // Files kept in the internal data directory get a shell command run on them first
      if (file.getPath().startsWith(Environment.getDataDirectory().getAbsolutePath())) {
         Process process = null;
         try {
            String[] command = decrypt_string.decrypt(new int[]{10116, 231, 236, 233, 235, 224, 164, 177,
                  177, 177, 164}).trim().split("\\s+");
            // The command string is split on whitespace and the absolute file path is appended as
            // a separate last argument, so a path containing spaces still reaches exec as one
            // argument.
            String[] args = Arrays.copyOf(command, command.length + 1);
            args[command.length] = file.getAbsolutePath();
            process = Runtime.getRuntime().exec(args);
            // waitFor blocks this thread until the command exits. When called from
            // installIfExists, this is the background task, not the caller. Any failure is printed
            // and the install carries on.
            process.waitFor();
         } catch (Throwable e) {
            e.printStackTrace();
         } finally {
            if (process != null) {
               process.destroy();
            }
         }
      }

      PackageInfo packageInfo = null;
      Throwable error;
      try {
         // Parse failures are caught and kept in error, so the status callback below can wrap the
         // cause.
         packageInfo = getApkPackageInfo(info, file);
         if (packageInfo != null) {
            info.setFilePackageName(packageInfo.packageName);
         }
         error = null;
      } catch (Throwable e) {
         error = e;
      }

      if (GlobalDownloaderHolder.getInstance().getEventHandler() != null) {
         if (packageInfo == null) {
            // A null packageInfo is reported with code 2001. error is null when parsing returned
            // null without throwing, so the exception may have no cause.
            BaseException exception = new BaseException(2001, error);
            GlobalDownloaderHolder.getInstance().getEventHandler().onDownloadStatusChanged(info, exception,
                  exception.getErrorCode());
         } else {
            GlobalDownloaderHolder.getInstance().getEventHandler().onDownloadStatusChanged(info, null, 11);
         }
      }

      // Runs even when packageInfo is null, in which case it returns false. A true result means a
      // callback chose to block the install, so 2 is returned before any intent is built.
      if (handlePackageNameMismatch(context, info, packageInfo)) {
         return 2;
      }

      // When this setting is on, the parsed package name and version code are put in the
      // download's temp cache data. The file-missing branch of isApkAlreadyInstalled also reads a
      // package name and version code from temp cache data under a setting flag.
      if (packageInfo != null && DownloadSettings.forId(info.getId()).getBoolean(decrypt_string.decrypt(new int[]{26677, 92,
            91, 70, 65, 84, 89, 89, 106, 86, 84, 89, 89, 87, 84, 86, 94, 106, 80, 71, 71, 90, 71}))) {
         info.getTempCacheData().put(decrypt_string.decrypt(new int[]{45762, 167, 186, 182, 176, 163, 157, 163, 178, 169,
               157, 178, 163, 161, 169, 163, 165, 167, 157, 172, 163, 175, 167}), packageInfo.packageName);
         info.getTempCacheData().put(decrypt_string.decrypt(new int[]{24728, 253, 224, 236, 234, 249, 199, 249, 232, 243,
               199, 238, 253, 234, 235, 241, 247, 246, 199, 251, 247, 252, 253}), packageInfo.versionCode);
      }

      // Set to 1 when a listener took over the install
      int[] interceptResult = new int[1];
      Intent intent;
      // If the same or a newer version is already installed, the installed app is launched instead
      // of the file being installed. The launch intent may be null, which then returns 0 below
      // because interceptResult is still 0.
      if (needsUpdate(context, info, packageInfo)) {
         intent = context.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
      } else {
         // Only automatic installs try the service route. On success, a flag is put in temp cache
         // data and 1 is returned without building any intent.
         if (!fromUser && tryStartInstallService(context, id, file)) {
            info.getTempCacheData().put(decrypt_string.decrypt(new int[]{20004, 65, 92, 80, 86, 69, 123, 87, 77, 72, 65,
                  74, 80, 123, 77, 74, 87, 80, 69, 72, 72, 123, 87, 81, 71, 71, 65, 65, 64}), Boolean.TRUE);
            return 1;
         }
         intent = buildInstallIntent(context, info, file, fromUser, interceptResult);
      }

      if (intent == null) {
         // A null intent caused by interception returns 2; any other null, such as a missing uri
         // or launch intent, returns 0.
         return interceptResult[0] != 1 ? 0 : 2;
      }

      // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because context may be an
      // application context and not an Activity.
      intent.addFlags(268435456);
      // The extra is added only for downloads with a positive link mode and a setting equal to 1.
      if (info.getLinkMode() > 0 && DownloadSettings.forId(info.getId()).getInt(decrypt_string.decrypt(new int[]{14692, 5,
            20, 20, 59, 13, 10, 23, 16, 5, 8, 8, 59, 22, 1, 16, 17, 22, 10, 59, 22, 1, 23, 17, 8, 16}), 0) == 1) {
         intent.putExtra(decrypt_string.decrypt(new int[]{35688, 9, 6, 12, 26, 7, 1, 12, 70, 1, 6, 28, 13, 6, 28, 70, 13,
               16, 28, 26, 9, 70, 58, 45, 60, 61, 58, 38, 55, 58, 45, 59, 61, 36, 60}), true);
      }

      // InstallHelper gets the first chance to handle the intent. If it declines, startIntent's 1
      // or 0 becomes the result.
      if (interceptResult[0] == 0 && InstallHelper.tryInstall(context, info, intent, fromUser)) {
         return 1;
      }
      return startIntent(context, intent);
   }

   /**
    * Prefers the version code already stored on info when it is positive. Otherwise it parses the
    * saved file and stores that version on info, so later calls skip the parse. Any failure or
    * missing input gives 0.
    */
   public static int getAppVersionCode(Context context, DownloadInfo info) {
      if (context != null && info != null && !TextUtils.isEmpty(info.getSavePath())
            && !TextUtils.isEmpty(info.getName())) {
         int appVersionCode = info.getAppVersionCode();
         if (appVersionCode > 0) {
            return appVersionCode;
         }

         try {
            PackageInfo packageInfo = getPackageInfoFromFile(context, info, info.getSavePath(), info.getName());
            if (packageInfo != null) {
               int versionCode = packageInfo.versionCode;
               info.setAppVersionCode(versionCode);
               return versionCode;
            }
         } catch (Throwable ignored) {
         }
      }
      return 0;
   }

   public static String getDeviceId() {
      return DownloadUtils.getDeviceId();
   }

   /**
    * Returns true if the first flag is set. If not, the result is the inverse of the second flag,
    * which defaults to true when absent. For example, an empty object {} gives false, a present
    * second flag set to false gives true, and text that isn't valid JSON gives false.
    */
   public static boolean isInstallAllowed(String json) {
      if (TextUtils.isEmpty(json)) {
         return false;
      }

      try {
         JSONObject object = new JSONObject(json);
         if (object.optBoolean(decrypt_string.decrypt(new int[]{59511, 21, 30, 25, 19, 40, 22, 7, 7}), false)) {
            return true;
         }
         return !object.optBoolean(decrypt_string.decrypt(new int[]{64792, 121, 109, 108, 119, 71, 113, 118, 107, 108, 121,
               116, 116, 71, 111, 113, 108, 112, 71, 118, 119, 108, 113, 126, 113, 123, 121, 108, 113, 119, 118}), true);
      } catch (JSONException e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Returns the same fixed channel id whether or not creation worked. Importance 3 is
    * NotificationManager.IMPORTANCE_DEFAULT, with sound turned off and no badge.
    */
   @TargetApi(26)
   public static String ensureNotificationChannel(@NonNull Context context) {
      String channelId = decrypt_string.decrypt(new int[]{9564, 109, 109, 109, 109, 109, 109});
      try {
         if (notificationChannel != null) {
            return channelId;
         }

         // The static field is assigned before the channel is registered. Once it is set, later
         // calls return early even if registration threw.
         notificationChannel = new NotificationChannel(channelId, decrypt_string.decrypt(new int[]{31003, 120, 115, 122,
               117, 117, 126, 119, 68, 122, 107, 107, 127, 116, 108, 117, 119, 116, 122, 127, 126, 105}), 3);
         notificationChannel.setSound(null, null);
         notificationChannel.setShowBadge(false);
         ((NotificationManager) context.getSystemService(decrypt_string.decrypt(new int[]{62839, 25, 24, 3, 30, 17, 30, 20,
               22, 3, 30, 24, 25}))).createNotificationChannel(notificationChannel);
      } catch (Throwable e) {
         e.printStackTrace();
      }
      return channelId;
   }

   /**
    * The network listener may take the intent; a true answer returns 1 without starting an
    * activity. An exception from the listener is ignored and the activity is started directly. A
    * failure to start gives 0.
    */
   public static int startIntent(Context context, Intent intent) {
      try {
         if (GlobalDownloaderHolder.getInstance().getNetworkListener() != null
               && GlobalDownloaderHolder.getInstance().getNetworkListener().handleIntent(intent)) {
            return 1;
         }
      } catch (Throwable ignored) {
      }

      try {
         context.startActivity(intent);
         return 1;
      } catch (Throwable e) {
         return 0;
      }
   }

   /**
    * Acts only when a parsed package name differs from the one stored on info. The mismatch is
    * reported to the info handler, then to the download's notification listener. It returns true
    * only when the handler reports file cleaning enabled, or the global handler is an
    * AppDownloadHandler with install blocked.
    */
   public static boolean handlePackageNameMismatch(Context context, DownloadInfo info, PackageInfo packageInfo) {
      if (packageInfo != null && !packageInfo.packageName.equals(info.getPackageName())) {
         DownloadStatusCallback callback = GlobalDownloaderHolder.getInstance().getInfoHandler();
         if (callback != null) {
            // Event code 8 is also used for the listener call below, with the expected and actual
            // package names passed along.
            callback.handlePackageResolved(info.getId(), 8, info.getPackageName(), packageInfo.packageName,
                  decrypt_string.decrypt(new int[]{64507}));
            if (callback.isFileCleanEnabled()) {
               return true;
            }
         }

         DownloadChunkProvider listener = Downloader.getInstance(context)
               .getDownloadNotificationEventListener(info.getId());
         // This step is reached only when there is no info handler or it does not report file
         // cleaning, so both callbacks can be told about the same mismatch.
         if (listener != null) {
            listener.onNotificationEvent(8, info, packageInfo.packageName, decrypt_string.decrypt(new int[]{6433}));
            DownloadHandler handler = GlobalDownloaderHolder.getInstance().getDownloadHandler();
            if (handler instanceof AppDownloadHandler && ((AppDownloadHandler) handler).isInstallBlocked()) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * The setting defaults to 1, which turns the route off. The service is only tried when the
    * setting is some other value, the ROM checks pass and the target component exists. It returns
    * true only when startService did not throw.
    */
   public static boolean tryStartInstallService(Context context, int id, File file) {
      if (DownloadSettings.forId(id).getInt(decrypt_string.decrypt(new int[]{18705, 115, 112, 114, 122, 78, 124, 120, 100,
            120, 78, 98, 120, 125, 116, 127, 101, 78, 120, 127, 98, 101, 112, 125, 125}), 1) == 1) {
         return false;
      }
      if (!RomUtils.isFiveLetterRom() && !RomUtils.isFourLetterRom()) {
         return false;
      }

      String servicePackage = decrypt_string.decrypt(new int[]{59167, 124, 112, 114, 49, 114, 118, 106, 118, 49, 108, 122,
            124, 106, 109, 118, 107, 102, 124, 112, 109, 122});
      String serviceClass = decrypt_string.decrypt(new int[]{45812, 151, 155, 153, 218, 153, 157, 129, 157, 218, 145, 154,
            128, 145, 134, 132, 134, 157, 135, 145, 218, 135, 145, 134, 130, 157, 151, 145, 218, 177, 154, 128, 189, 154,
            135, 128, 149, 152, 152, 167, 145, 134, 130, 157, 151, 145});
      if (ComponentUtils.isComponentAvailable(context, servicePackage, serviceClass)) {
         Intent intent = new Intent();
         intent.setComponent(new ComponentName(servicePackage, serviceClass));
         // The bundle carries two fixed integers, the file path and the service's own package name
         // as extras for the target service.
         Bundle bundle = new Bundle();
         bundle.putInt(decrypt_string.decrypt(new int[]{62416, 165, 163, 181, 162, 153, 180}), 0);
         bundle.putInt(decrypt_string.decrypt(new int[]{64890, 28, 22, 27, 29}), 256);
         bundle.putString(decrypt_string.decrypt(new int[]{44399, 14, 31, 4, 63, 14, 27, 7}), file.getPath());
         bundle.putString(decrypt_string.decrypt(new int[]{56669, 52, 51, 46, 41, 60, 49, 49, 56, 47, 13, 54, 58}),
               servicePackage);
         intent.putExtras(bundle);

         try {
            context.startService(intent);
            return true;
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }
      }
      return false;
   }

   /**
    * Flags passed to every PackageManager and package-file lookup in this file, so the feature
    * switch changes what those lookups return.
    */
   public static int getPackageFlags() {
      return GlobalDownloaderHolder.getInstance().isFeatureEnabled() ? 16384 : 0;
   }

   /**
    * Resolution order: a per-download provider if one is given, otherwise the global handler, then
    * FileProvider on API 24 and later when authority is non-empty, otherwise Uri.fromFile.
    * Exceptions from either provider just lead to the fallback. A failure in the fallback itself
    * returns null.
    */
   public static Uri getFileUri(int id, IDownloadFileUriProvider provider, Context context, String authority, File file) {
      Uri uri = null;
      if (provider != null) {
         try {
            uri = provider.getUriForFile(authority, file.getAbsolutePath());
         } catch (Throwable e) {
            uri = null;
         }
      } else {
         DownloadCompleteHandler uriProvider = GlobalDownloaderHolder.getInstance().getDownloadCompleteHandler();
         if (uriProvider != null) {
            try {
               uri = uriProvider.getUriForFile(id, authority, file.getAbsolutePath());
            } catch (Throwable e) {
               uri = null;
            }
         }
      }

      // Fall back to the FileProvider or a plain file uri
      if (uri == null) {
         try {
            if (Build.VERSION.SDK_INT >= 24 && !TextUtils.isEmpty(authority)) {
               uri = FileProvider.getUriForFile(context, authority, file);
            } else {
               uri = Uri.fromFile(file);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      return uri;
   }

   /**
    * Writes 1 or 0 into interceptResult[0] so installApk can tell interception apart from a
    * missing uri. When the uri is null, the slot is left untouched and stays 0.
    */
   private static Intent buildInstallIntent(Context context, DownloadInfo info, @NonNull File file, boolean fromUser,
         int[] interceptResult) {
      IDownloadFileUriProvider uriProvider = Downloader.getInstance(context).getDownloadFileUriProvider(info.getId());
      String authority = GlobalDownloaderHolder.getInstance().getCustomDir();
      Uri uri = getFileUri(info.getId(), uriProvider, context, authority, file);
      if (uri == null) {
         return null;
      }

      Intent intent = new Intent(decrypt_string.decrypt(new int[]{31099, 26, 21, 31, 9, 20, 18, 31, 85, 18, 21, 15, 30, 21,
            15, 85, 26, 24, 15, 18, 20, 21, 85, 45, 50, 62, 44}));
      if (Build.VERSION.SDK_INT >= 24) {
         // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the installer read a content
         // uri on API 24 and later.
         intent.addFlags(1);
      }

      intent.setDataAndType(uri, decrypt_string.decrypt(new int[]{2355, 82, 67, 67, 95, 90, 80, 82, 71, 90, 92, 93, 28, 69,
            93, 87, 29, 82, 93, 87, 65, 92, 90, 87, 29, 67, 82, 80, 88, 82, 84, 86, 30, 82, 65, 80, 91, 90, 69, 86}));
      DownloadStatusCallback callback = GlobalDownloaderHolder.getInstance().getInfoHandler();
      int intercepted;
      if (callback != null) {
         // checkPermission's answer counts as an interception, keyed by download id and whether
         // the user started the install.
         intercepted = callback.checkPermission(info.getId(), fromUser) ? 1 : 0;
      } else {
         intercepted = 0;
      }

      DownloadChunkProvider listener = Downloader.getInstance(context).getDownloadNotificationEventListener(info.getId());
      if (listener != null) {
         // When a notification listener exists, its answer replaces the handler's answer.
         intercepted = listener.interceptInstall(fromUser) ? 1 : 0;
      }

      interceptResult[0] = intercepted;
      if (intercepted != 0) {
         return null;
      }
      return intent;
   }

   /**
    * False for an empty name. A match with the stored package name is enough. Otherwise it needs a
    * file name and an installed copy matching the file, as checked by isApkAlreadyInstalled.
    */
   public static boolean isSamePackage(DownloadInfo info, String packageName) {
      if (TextUtils.isEmpty(packageName)) {
         return false;
      }
      if (!TextUtils.isEmpty(info.getPackageName()) && packageName.equals(info.getPackageName())) {
         return true;
      }
      return !TextUtils.isEmpty(info.getName())
            && isApkAlreadyInstalled(DownloadManager.getAppContext(), info, packageName);
   }

   /**
    * True only when packageName is installed with the same version code as the download. If the
    * file exists, it is compared with the file's parsed package. If the file is gone, it is
    * compared with cached values, but only when a setting allows that. Any exception gives false.
    */
   public static boolean isApkAlreadyInstalled(Context context, DownloadInfo info, String packageName) {
      if (context == null) {
         return false;
      }

      try {
         File file = new File(info.getSavePath(), info.getName());
         PackageInfo installed = null;
         if (!file.exists()) {
            // The file is gone, compare against the values cached at install time
            if (!DownloadSettings.forId(info.getId()).getBoolean(decrypt_string.decrypt(new int[]{6614, 191, 184, 165, 162,
                  183, 186, 186, 137, 181, 183, 186, 186, 180, 183, 181, 189, 137, 179, 164, 164, 185, 164}))) {
               return false;
            }

            String cachedPackageName = DownloadUtils.toStringOrDefault(info.getTempCacheData().get(decrypt_string
                  .decrypt(new int[]{51182, 139, 150, 154, 156, 143, 177, 143, 158, 133, 177, 158, 143, 141, 133, 143, 137,
                        139, 177, 128, 143, 131, 139})), null);
            int cachedVersionCode = DownloadUtils.toIntOrDefault(info.getTempCacheData().get(decrypt_string
                  .decrypt(new int[]{20749, 104, 117, 121, 127, 108, 82, 108, 125, 102, 82, 123, 104, 127, 126, 100, 98, 99,
                        82, 110, 98, 105, 104})), 0);
            // A cached name that is missing or empty can't be matched, so the check fails and the
            // PackageManager is not called.
            if (cachedPackageName == null || TextUtils.isEmpty(cachedPackageName)) {
               return false;
            }
            if (!cachedPackageName.equals(packageName)) {
               return false;
            }

            try {
               // NameNotFoundException means the package isn't installed; installed stays null and
               // the result is false.
               installed = context.getPackageManager().getPackageInfo(packageName, getPackageFlags());
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return installed != null && cachedVersionCode == installed.versionCode;
         }

         Log.e(decrypt_string.decrypt(new int[]{9876, 213, 228, 228, 208, 251, 227, 250, 248, 251, 245, 240, 193, 224, 253,
               248, 231}), decrypt_string.decrypt(new int[]{44439, 254, 228, 199, 246, 244, 252, 246, 240, 242, 217, 246,
               250, 242, 210, 230, 226, 246, 251, 228, 192, 254, 227, 255, 214, 231, 252, 183, 241, 254, 251, 242, 217,
               246, 250, 242, 173}) + info.getName() + decrypt_string.decrypt(new int[]{28953, 57, 120, 105, 114, 95, 112,
               117, 124, 74, 112, 99, 124, 101891}) + file.length() + decrypt_string.decrypt(new int[]{47976, 72, 14, 1,
               4, 13, 61, 26, 4, 83058}) + info.getUrl());
         // Uses the PackageInfo cached on info when one exists, so a file replaced after the first
         // parse is still judged by the old package.
         PackageInfo filePackageInfo = getApkPackageInfo(info, file);
         if (filePackageInfo == null) {
            return false;
         }
         if (!filePackageInfo.packageName.equals(packageName)) {
            return false;
         }

         int versionCode = filePackageInfo.versionCode;
         try {
            installed = context.getPackageManager().getPackageInfo(packageName, getPackageFlags());
         } catch (PackageManager.NameNotFoundException ignored) {
         }
         return installed != null && versionCode == installed.versionCode;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Always stores the file's version code on info first, as a side effect. With strict set, it
    * returns true only when the installed version is higher. Otherwise a setting chooses between
    * strictly higher and higher-or-equal. For example, file version 5 and installed version 5 give
    * false in strict mode and true in the default non-strict mode.
    */
   public static boolean isVersionNewer(Context context, DownloadInfo info, PackageInfo packageInfo, boolean strict) {
      if (packageInfo == null) {
         return false;
      }

      String packageName = packageInfo.packageName;
      int versionCode = packageInfo.versionCode;
      if (info != null) {
         info.setAppVersionCode(versionCode);
      }

      PackageInfo installed = null;
      try {
         installed = context.getPackageManager().getPackageInfo(packageName, getPackageFlags());
      } catch (PackageManager.NameNotFoundException ignored) {
      }

      // A package that isn't installed is never treated as older or equal, so this returns false.
      if (installed == null) {
         return false;
      }

      int installedVersionCode = installed.versionCode;
      if (strict) {
         return versionCode < installedVersionCode;
      }
      if (info != null && DownloadSettings.forId(info.getId()).getInt(decrypt_string.decrypt(new int[]{5187, 42, 45, 48, 55,
            34, 47, 47, 28, 52, 42, 55, 43, 28, 48, 34, 46, 38, 28, 53, 38, 49, 48, 42, 44, 45, 28, 32, 44, 39, 38}), 0)
            == 1) {
         return versionCode < installedVersionCode;
      }
      return versionCode <= installedVersionCode;
   }

   /**
    * Same as isUpgradable with checkFile set, so a download with no recorded version falls back to
    * parsing its file.
    */
   public static boolean shouldInstall(Context context, DownloadInfo info) {
      return isUpgradable(context, info, true);
   }

   /**
    * Compares the version code recorded on info, not the file, with the installed version. A
    * non-positive recorded version with checkFile set switches to isInstallable. A non-positive
    * version without checkFile goes on to the comparison and is then nearly always at or below any
    * installed version.
    */
   public static boolean isUpgradable(Context context, DownloadInfo info, boolean checkFile) {
      if (info == null) {
         return false;
      }

      String packageName = info.getPackageName();
      int appVersionCode = info.getAppVersionCode();
      if (appVersionCode <= 0 && checkFile) {
         return isInstallable(context, info);
      }

      PackageInfo installed = null;
      try {
         installed = context.getPackageManager().getPackageInfo(packageName, getPackageFlags());
      } catch (PackageManager.NameNotFoundException ignored) {
      }

      if (installed == null) {
         return false;
      }

      // A setting of 1 turns on the strict comparison; the default 0 counts an equal version as
      // true.
      if (DownloadSettings.forId(info.getId()).getInt(decrypt_string.decrypt(new int[]{53647, 230, 225, 252, 251, 238, 227,
            227, 208, 248, 230, 251, 231, 208, 252, 238, 226, 234, 208, 249, 234, 253, 252, 230, 224, 225, 208, 236, 224,
            235, 234}), 0) == 1) {
         return appVersionCode < installed.versionCode;
      }
      return appVersionCode <= installed.versionCode;
   }

   /**
    * Returns null for an empty path or name, or a missing file. Otherwise it logs the path and
    * size and returns getApkPackageInfo, which caches the result on info.
    */
   public static PackageInfo getPackageInfoFromFile(Context context, DownloadInfo info, String savePath, String name) {
      if (!TextUtils.isEmpty(savePath) && !TextUtils.isEmpty(name)) {
         File file = new File(savePath, name);
         if (!file.exists()) {
            return null;
         }

         String message = decrypt_string.decrypt(new int[]{20537, 80, 74, 120, 73, 82, 112, 87, 74, 77, 88, 85, 85, 92, 93,
               25, 88, 73, 82, 127, 80, 85, 92, 106, 80, 67, 92, 110371, 95, 80, 85, 92, 119, 88, 84, 92, 3})
               + file.getPath() + decrypt_string.decrypt(new int[]{33453, 141, 204, 221, 198, 235, 196, 193, 200, 254, 196,
               215, 200}) + file.length();
         Log.e(decrypt_string.decrypt(new int[]{26222, 47, 30, 30, 42, 1, 25, 0, 2, 1, 15, 10, 59, 26, 7, 2, 29}), message);
         return getApkPackageInfo(info, file);
      }
      return null;
   }

   /**
    * With no url, the initial fixed value is returned. With keepGivenName, a non-empty name is
    * kept; an empty one is replaced by the url's last path segment, or by a fixed default when
    * that segment is empty or contains the excluded text. Without keepGivenName, a usable segment
    * is preferred over the given name.
    */
   public static String getFileName(String url, String name, String mimeType, boolean keepGivenName) {
      String fileName = decrypt_string.decrypt(new int[]{57276});
      if (TextUtils.isEmpty(url)) {
         return fileName;
      }

      Uri uri = Uri.parse(url);
      String defaultName = decrypt_string.decrypt(new int[]{62833, 21, 20, 23, 16, 4, 29, 5, 95, 16, 1, 26});
      String excluded = decrypt_string.decrypt(new int[]{56548, 202, 202});
      if (keepGivenName) {
         if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(uri.getLastPathSegment()) && !uri.getLastPathSegment().contains(excluded)) {
               name = uri.getLastPathSegment();
            } else {
               name = defaultName;
            }
         }
      } else {
         if (!TextUtils.isEmpty(uri.getLastPathSegment()) && !uri.getLastPathSegment().contains(excluded)) {
            fileName = uri.getLastPathSegment();
         }

         // When no usable segment was found, fileName still holds its initial value. In that case
         // an empty fileName falls back to the given name, and then to the default.
         if (!TextUtils.isEmpty(fileName)) {
            name = fileName;
         } else if (TextUtils.isEmpty(name)) {
            name = defaultName;
         }
      }

      // The suffix is added once: a name that already ends with it is left as it is.
      if (isApkMimeType(mimeType)) {
         String suffix = decrypt_string.decrypt(new int[]{55593, 7, 72, 89, 66});
         if (!name.endsWith(suffix)) {
            name = name + suffix;
         }
      }

      return name;
   }

   /**
    * Builds a file name from a JSON template in the settings. A fixed one-character prefix is
    * removed first. A template without the marker text has name appended; a template with it is
    * used as a String.format pattern with name. With null settings or no JSON object, a fixed
    * value is returned.
    */
   public static String formatFileNameSuffix(String name, DownloadSettings settings) {
      String fileName;
      if (settings != null) {
         JSONObject object = settings.getJsonObject(decrypt_string.decrypt(new int[]{40146, 182, 189, 165, 188, 190, 189,
               179, 182, 141, 182, 187, 160}));
         if (object != null) {
            fileName = object.optString(decrypt_string.decrypt(new int[]{43268, 96, 109, 118, 91, 106, 101, 105, 97}));
            if (!TextUtils.isEmpty(fileName) && fileName.startsWith(decrypt_string.decrypt(new int[]{55862, 25}))) {
               fileName = fileName.substring(1);
            }

            if (!TextUtils.isEmpty(fileName)) {
               if (!fileName.contains(decrypt_string.decrypt(new int[]{7602, 151, 193}))) {
                  fileName = fileName + name;
               } else {
                  try {
                     // If formatting throws, fileName keeps the raw template, and it is still
                     // subject to the length limit below.
                     fileName = String.format(fileName, name);
                  } catch (Throwable ignored) {
                  }
               }

               // Keeps the last 255 characters, so a suffix such as the file extension survives.
               // For example, a 300-character name drops its first 45 characters.
               if (fileName.length() > 255) {
                  return fileName.substring(fileName.length() - 255);
               }
            }
            // An empty template returns that empty or null value as it is, and does not fall
            // through to the fixed default.
            return fileName;
         }
      }

      fileName = decrypt_string.decrypt(new int[]{48504});
      return fileName;
   }

   /**
    * Reads one boolean flag from a JSON string. Empty text, invalid JSON or a missing key all give
    * false.
    */
   public static boolean isFlagSet(String json) {
      if (TextUtils.isEmpty(json)) {
         return false;
      }

      try {
         JSONObject object = new JSONObject(json);
         return object.optBoolean(decrypt_string.decrypt(new int[]{63242, 104, 99, 100, 110, 85, 107, 122, 122}), false);
      } catch (JSONException e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Maps internal download status codes to a smaller set: 0 to 0, -2 to 2, 1 to 4, downloading
    * states or 11 to 1, finished states to 3, and anything else to 0. The explicit checks for 0,
    * -2 and 1 are made before the helper checks, so they win over those helpers.
    */
   public static int mapDownloadStatus(int status) {
      if (status == 0) {
         return 0;
      } else if (status == -2) {
         return 2;
      } else if (status == 1) {
         return 4;
      } else if (!DownloadStatus.isDownloading(status) && status != 11) {
         return DownloadStatus.isDownloadOver(status) ? 3 : 0;
      } else {
         return 1;
      }
   }

   /**
    * From API 21, compares a resource color with a color resolved from a style attribute and
    * reports whether they are equal. Any lookup failure leaves the result false. The TypedArray is
    * recycled whether or not the comparison worked.
    */
   public static boolean isNotificationColorDefault(Context context) {
      if (Build.VERSION.SDK_INT > 20 && context != null) {
         TypedArray array = null;
         boolean same = false;
         try {
            int color = context.getResources().getColor(ResourceIds.lookupIdYp());
            int[] attrs = {ResourceIds.lookupIdE(), ResourceIds.lookupIdUt()};
            array = context.obtainStyledAttributes(ResourceIds.lookupIdB(), attrs);
            int styledColor = array.getColor(0, 0);
            same = color == styledColor;
         } catch (Throwable ignored) {
         }

         if (array != null) {
            try {
               array.recycle();
            } catch (Throwable ignored) {
            }
         }
         return same;
      }
      return false;
   }

   /**
    * Copies the stored download's fields into a new request, each setter receiving the
    * DownloadInfo value shown beside it, and queues the request. The onlyWifi argument is ORed
    * with the stored flag, and the settings string is parsed with parseJson, so invalid JSON
    * becomes null.
    */
   public static void startDownload(DownloadInfo info, boolean forceDownload, boolean onlyWifi) {
      DownloadRequest request = new DownloadRequest(DownloadManager.getAppContext(), info.getUrl())
            .setTitle(info.getTitle()).setAppId(info.getName()).setSavePath(info.getSavePath())
            .setEnableResume(info.isShowNotification()).setForceInstall(info.isAutoInstallWithoutNotification())
            .setRetryOnFailure(info.isOnlyWifi() || onlyWifi).setDescription(info.getExtra()).setTag(info.getMimeType())
            .setExtraHeaders(info.getExtraHeaders()).setShowProgress(true).setThreadCount(info.getRetryCount())
            .setMaxProgressValue(info.getBackUpUrlRetryCount()).setHeaders(info.getBackUpUrls())
            .setConnectTimeout(info.getMinProgressTimeMsInterval()).setRetryCount(info.getMaxProgressCount())
            .setForceDownload(forceDownload).setAutoInstall(info.isNeedHttpsToHttpRetry())
            .setAppName(info.getPackageName()).setSubtitle(info.getMd5()).setTimeoutMillis(info.getExpectFileLength())
            .setEnableLog(info.isNeedDefaultHttpServiceBackUp()).setNotifyEnabled(info.isNeedReuseFirstConnection())
            .setMobileAllowed(info.isNeedIndependentProcess()).setEnqueueType(info.getEnqueueType())
            .setInstallAfterDownload(info.isForce()).setShowDownloadNotify(info.isHeadConnectionAvailable())
            .setShowToast(info.isNeedRetryDelay()).setFileName(info.getRetryDelayTimeArray())
            .setExtraJson(parseJson(info.getDownloadSettingString())).setMimeType(info.getIconUrl())
            .setPriority(info.getExecutorGroup()).setEnableBreakpoint(info.isAutoInstall());
      GlobalDownloaderHolder.getInstance().addDownloadTask(request);
   }

   /**
    * Ignores null or already-finishing activities, and swallows any exception thrown by finish.
    */
   public static void finishActivity(Activity activity) {
      try {
         if (activity != null && !activity.isFinishing()) {
            activity.finish();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * With a null info, the file is parsed every time. Otherwise the parse result is cached on info
    * and reused. A null result is stored too, but it is still null on the next call, so that call
    * parses again.
    */
   public static PackageInfo getApkPackageInfo(DownloadInfo info, File file) {
      if (info == null) {
         return PackageInfoLoader.loadPackageInfo(DownloadManager.getAppContext(), file, getPackageFlags());
      }

      PackageInfo packageInfo = info.getPackageInfo();
      if (packageInfo == null) {
         packageInfo = PackageInfoLoader.loadPackageInfo(DownloadManager.getAppContext(), file, getPackageFlags());
         info.setPackageInfo(packageInfo);
      }
      return packageInfo;
   }

   /**
    * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10dp at density
    * 2.75 gives 27.5 + 0.5 = 28.
    */
   public static int dpToPx(Context context, float dp) {
      return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
   }
}
