/*
 * Builds and posts the custom notification that shows one download's progress, pause, failure or
 * completion state. Each update goes through updateNotification, which calls buildNotification.
 * That method maps the raw status from NotificationItem to a coarse status, configures a
 * NotificationCompat builder from createBuilder, and fills the RemoteViews from createRemoteViews
 * with text, progress and visibility chosen per status. Per-download DownloadSettings, read by id,
 * switch layout variants and thresholds. Every tap or dismiss action is routed through
 * createActionIntent to DownloadHandlerService. savePath, fileName and extra are set by the
 * constructor and refreshed by updateDownloadInfo, and extra is read during rendering.
 */
package com.ss.android.socialbase.appdownloader.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.ResourceIds;
import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadRouter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationItem;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

/**
 * Notification item for a single download id; NotificationItem supplies the id, status, byte
 * counts, title and notify time read while building.
 */
public class DownloadProgressNotification extends NotificationItem {

   /**
    * Passed to AppInstallHelper.isFlagSet to decide whether the action button is hidden; refreshed
    * from DownloadInfo.getExtra() on each updateDownloadInfo.
    */
   private String extra;
   private String fileName;
   private String savePath;
   /**
    * Holds the application context, not the caller's, so a long-lived item does not retain an
    * Activity; updateNotification returns early when this is null.
    */
   private final Context context;
   private final Resources resources;

   /**
    * id and path go to NotificationItem; the context is switched to its application context before
    * resources are cached, so both fields share the same context.
    */
   public DownloadProgressNotification(Context context1,
                                       int id,
                                       String path,
                                       String savePath,
                                       String fileName,
                                       String extra) {
      super(id, path);
      this.savePath = savePath;
      this.fileName = fileName;
      this.extra = extra;
      this.context = context1.getApplicationContext();
      this.resources = this.context.getResources();
   }

   /**
    * Chooses a builder by API level: below 26 no channel is passed. From 26 on, the channel id is
    * GlobalDownloaderHolder's getSavePath() value, or the one returned by
    * ensureNotificationChannel when that is empty. A configured download config may then supply
    * the builder itself.
    */
   private NotificationCompat.Builder createBuilder() {
      NotificationCompat.Builder builder = null;
      String channelId = GlobalDownloaderHolder.getInstance().getSavePath();

      if (Build.VERSION.SDK_INT < 26) {
         builder = new NotificationCompat.Builder(this.context);
      } else {
         if (TextUtils.isEmpty(channelId)) {
            channelId = AppInstallHelper.ensureNotificationChannel(this.context);
         }
         try {
            if (GlobalDownloaderHolder.getInstance().getDownloadConfig() != null) {
               builder = GlobalDownloaderHolder.getInstance().getDownloadConfig().createNotificationBuilder(this.context, channelId);
            } else {
               builder = new NotificationCompat.Builder(this.context, channelId);
            }
         } catch (NoSuchMethodError e) {
            builder = new NotificationCompat.Builder(this.context);
         }
      }
      return builder;
   }

   /**
    * Inflates the layout found by lookupIdP. On API 21 and above, when the notification colour is
    * the default, it also sets one int-valued property of the bgId view to the colour resource
    * colorId.
    */
   private RemoteViews createRemoteViews() {
      int noticeLayoutId = ResourceIds.lookupIdP();

      RemoteViews views = new RemoteViews(this.context.getPackageName(), noticeLayoutId);
      if (Build.VERSION.SDK_INT > 20) {
         int bgId;
         int colorId;
         try {
            // Non-default colour, or any Throwable from the lookups, returns the plain views
            // untouched.
            if (!AppInstallHelper.isNotificationColorDefault(this.context)) {
               return views;
            }
            bgId = ResourceIds.lookupIdQ();
            colorId = ResourceIds.lookupIdWo();
         } catch (Throwable e) {
            // 忽略错误
            return views;
         }
         // setInt makes RemoteViews call the named method on the target view with an int argument,
         // so this string must name such a method on the view found by bgId.
         String methodName = decrypt_string.decrypt(new int[]{9497, 106, 124, 109, 91, 120, 122, 114, 126, 107, 118, 108, 119, 125, 90, 118, 117, 118, 107});
         try {
            // Failure here only loses the colour; the already inflated views are still returned.
            views.setInt(bgId, methodName, this.context.getResources().getColor(colorId));
         } catch (Throwable e) {
            // 忽略错误
         }
      }
      // 返回远程视图对象
      return views;
   }

   /**
    * Returns null when the raw status maps to 0, otherwise a Notification whose contentView is the
    * custom RemoteViews. Builder flags and intents are set first, then text and visibility per
    * mapped status (1 or 4, 2, 3, other), and finally the shared text views are filled from
    * sizeInfo, progressText and buttonText.
    */
   private Notification buildNotification(BaseException baseException, boolean installApp) {
      int errorCode = this.getStatus();
      int mappedStatus = AppInstallHelper.mapDownloadStatus(errorCode);
      // A null result still reaches notifyNotification through updateNotification.
      if (mappedStatus == 0) {
         return null;
      }
      NotificationCompat.Builder builder = this.createBuilder();

      // Uses the item's stored notify time rather than the build time, so repeated updates keep
      // the same timestamp.
      builder.setWhen(this.getNotifyTime());
      int infoId = this.getId();
      DownloadSettings downloadSettings = DownloadSettings.forId(infoId);

      // 检查是否需要设置分组属性
      final String groupKey = decrypt_string.decrypt(new int[]{14819, 144, 134, 151, 188, 141, 140, 151, 138, 133, 138, 128, 130, 151, 138, 140, 141, 188, 132, 145, 140, 150, 147});
      // Grouping applies only from API 24 and only when this setting is exactly 1; the default 0
      // leaves the notification ungrouped.
      if (Build.VERSION.SDK_INT >= 24 && downloadSettings.getInt(groupKey, 0) == 1) {
         // 设置分组键
         final String groupValue = decrypt_string.decrypt(new int[]{22569, 74, 70, 68, 7, 90, 90, 7, 72, 71, 77, 91, 70, 64, 77, 7, 90, 70, 74, 64, 72, 69, 75, 72, 90, 76, 7, 104, 121, 121, 118, 109, 102, 126, 103, 101, 102, 104, 109, 108, 123});
         builder.setGroup(groupValue);
         // 设置为非摘要通知
         builder.setGroupSummary(false);
      }

      // 设置小图标
      int progressIconId = ResourceIds.lookupIdG();
      // Set when lookupIdG yields 0, so the status icon below becomes the small icon instead.
      boolean shouldFallback = false;
      if (progressIconId != 0) {
         builder.setSmallIcon(progressIconId);
      } else {
         shouldFallback = true;
      }

      // 设置装饰自定义样式
      builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
      // Passes the mapped status, not the raw one, to pick the icon.
      int statusIconId = this.getStatusIcon(mappedStatus, infoId);

      if (shouldFallback && statusIconId != 0) {
         builder.setSmallIcon(statusIconId);
      }

      // Three action strings: actionIntent is the default tap action, and contentIntent and
      // deleteIntent are used only for mapped status 3.
      String actionIntent = decrypt_string.decrypt(new int[]{40465, 112, 127, 117, 99, 126, 120, 117, 63, 98, 98, 63, 120, 127, 101, 116, 127, 101, 63, 112, 114, 101, 120, 126, 127, 63, 85, 94, 70, 95, 93, 94, 80, 85, 78, 82, 93, 88, 82, 90, 78, 82, 94, 95, 69, 84, 95, 69});
      String contentIntent = decrypt_string.decrypt(new int[]{11975, 166, 169, 163, 181, 168, 174, 163, 233, 180, 180, 233, 174, 169, 179, 162, 169, 179, 233, 166, 164, 179, 174, 168, 169, 233, 131, 136, 144, 137, 139, 136, 134, 131, 152, 136, 151, 130, 137});
      String deleteIntent = decrypt_string.decrypt(new int[]{65131, 10, 5, 15, 25, 4, 2, 15, 69, 24, 24, 69, 2, 5, 31, 14, 5, 31, 69, 10, 8, 31, 2, 4, 5, 69, 47, 36, 60, 37, 39, 36, 42, 47, 52, 35, 34, 47, 46});

      // Statuses 1, 4 and 2 get a tap intent and stay after a tap. Status 3 auto-cancels and also
      // gets a delete intent.
      if (mappedStatus == 1 || mappedStatus == 4 || mappedStatus == 2) {
         builder.setContentIntent(this.createActionIntent(actionIntent, mappedStatus, infoId));
         builder.setAutoCancel(false);
      } else if (mappedStatus == 3) {
         builder.setAutoCancel(true);
         // Raw -1 and -4 keep actionIntent. Any other raw status switches to contentIntent, and
         // raw -3 additionally stays after a tap when the setting read here is 0. Its default of 1
         // keeps auto-cancel.
         if (errorCode != -1 && errorCode != -4) {
            if (errorCode == -3 && downloadSettings.getInt(decrypt_string.decrypt(new int[]{28882, 188, 189, 166, 187, 180, 187, 177, 179, 166, 187, 189, 188, 141, 177, 190, 187, 177, 185, 141, 187, 188, 161, 166, 179, 190, 190, 141, 179, 167, 166, 189, 141, 177, 179, 188, 177, 183, 190}), 1) == 0) {
               builder.setAutoCancel(false);
            }
            actionIntent = contentIntent;
         }
         builder.setContentIntent(this.createActionIntent(actionIntent, mappedStatus, infoId));
         builder.setDeleteIntent(this.createActionIntent(deleteIntent, mappedStatus, infoId));
      }

      long downloadedBytes = this.getCurBytes();
      long totalBytes = this.getTotalBytes();
      int progressPercentage = 0;
      // Integer percentage guarded against an unknown or zero total. For example, 512 of 2048
      // bytes gives 51200 / 2048 = 25, and a total of 0 leaves 0.
      if (totalBytes > 0L) {
         progressPercentage = (int)(downloadedBytes * 100L / totalBytes);
      }

      String notificationTitle = this.getTitle();
      // An empty title falls back to a string resource looked up by name.
      if (TextUtils.isEmpty(notificationTitle)) {
         int titleResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{52653, 217, 217, 242, 204, 221, 221, 201, 194, 218, 195, 193, 194, 204, 201, 200, 223, 242, 201, 194, 218, 195, 193, 194, 204, 201, 242, 216, 195, 198, 195, 194, 218, 195, 242, 217, 196, 217, 193, 200}));
         notificationTitle = this.resources.getString(titleResId);
      }

      RemoteViews notificationView = this.createRemoteViews();
      int zoneViewId = ResourceIds.lookupIdZ();
      DownloadSettings downloadSet = DownloadSettings.forId(infoId);
      final String showActionKey = decrypt_string.decrypt(new int[]{13949, 19, 18, 9, 20, 27, 20, 30, 28, 9, 20, 18, 19, 34, 18, 13, 9, 34, 79});

      // Unless this setting is 1, tapping the view found by lookupIdZ fires its own service
      // intent, with the same mapped status and request code.
      if (downloadSet.getInt(showActionKey) != 1) {
         notificationView.setOnClickPendingIntent(zoneViewId, createActionIntent(decrypt_string.decrypt(new int[]{56693, 20, 27, 17, 7, 26, 28, 17, 91, 6, 6, 91, 28, 27, 1, 16, 27, 1, 91, 20, 22, 1, 28, 26, 27, 91, 49, 58, 34, 59, 57, 58, 52, 49, 42, 54, 57, 60, 54, 62, 42, 55, 33, 59}), mappedStatus, infoId));
      }

      DownloadSettings downloadConfig = DownloadSettings.forId(infoId);
      final String iconKey = decrypt_string.decrypt(new int[]{57409, 36, 47, 32, 35, 45, 36, 30, 47, 46, 53, 40, 39, 40, 34, 32, 53, 40, 46, 47, 30, 52, 40});
      // Values of 1 or more restyle the button view with the lookupIdIs background; text colour -1
      // is the ARGB int 0xFFFFFFFF, opaque white.
      int iconValue = downloadConfig.getInt(iconKey);
      // RemoteViews 上通过 setInt 调用的方法名
      final String backgroundMethod = decrypt_string.decrypt(new int[]{60327, 212, 194, 211, 229, 198, 196, 204, 192, 213, 200, 210, 201, 195, 245, 194, 212, 200, 210, 213, 196, 194});

      if (iconValue >= 1) {
         notificationView.setInt(zoneViewId, backgroundMethod, ResourceIds.lookupIdIs());
         notificationView.setTextColor(zoneViewId, -1);
      }
      notificationView.setTextViewText(ResourceIds.lookupIdPo(), notificationTitle);
      // The progress bar id itself depends on the setting through getIconRes. Max is 100 and
      // installApp makes the bar indeterminate; the branches below may hide it again.
      int progressBarId = this.getIconRes(infoId);
      notificationView.setViewVisibility(progressBarId, View.VISIBLE);
      notificationView.setProgressBar(progressBarId, 100, progressPercentage, installApp);
      int iconViewId = ResourceIds.lookupIdNb();
      // A zero icon id leaves the image view as the layout defines it.
      if (statusIconId != 0) {
         notificationView.setImageViewResource(iconViewId, statusIconId);
      }

      // With the setting at 1 or more, a cached bitmap for this id replaces the icon after an int
      // property is reset to 0. Without a bitmap, the same background used for the button is
      // applied instead.
      if (DownloadSettings.forId(infoId).getInt(iconKey) >= 1) {
         Bitmap iconBitmap = NotificationHelper.getInstance().getBitmap(infoId);
         if (iconBitmap != null) {
            String patternString = decrypt_string.decrypt(new int[]{2610, 65, 87, 70, 112, 83, 81, 89, 85, 64, 93, 71, 92, 86, 113, 93, 94, 93, 64});
            notificationView.setInt(iconViewId, patternString, 0);
            notificationView.setImageViewBitmap(iconViewId, iconBitmap);
         } else {
            notificationView.setInt(iconViewId, backgroundMethod, ResourceIds.lookupIdIs());
         }
      }

      // Default texts for branches that set nothing else. Each branch assigns progressText and
      // buttonText, and sizeInfo is shown in two text views at the end.
      String sizeInfo = decrypt_string.decrypt(new int[]{28712});
      String separator = decrypt_string.decrypt(new int[]{11195, 148});
      String progressText, buttonText;

      // 根据通知状态填充文本、按钮及各视图的可见性
      if (mappedStatus != 1 && mappedStatus != 4) {
         String pauseTextKey = decrypt_string.decrypt(new int[]{32599, 35, 35, 8, 54, 39, 39, 51, 56, 32, 57, 59, 56, 54, 51, 50, 37, 8, 57, 56, 35, 62, 49, 62, 52, 54, 35, 62, 56, 57, 8, 51, 56, 32, 57, 59, 56, 54, 51, 8, 37, 50, 36, 34, 58, 50});
         if (mappedStatus == 2) {
            // Shown as downloaded, separator, total, each formatted by
            // AppInstallHelper.formatSize.
            sizeInfo = AppInstallHelper.formatSize(downloadedBytes) + separator + AppInstallHelper.formatSize(totalBytes);

            int downloadingResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{38889, 157, 157, 182, 136, 153, 153, 141, 134, 158, 135, 133, 134, 136, 141, 140, 155, 182, 135, 134, 157, 128, 143, 128, 138, 136, 157, 128, 134, 135, 182, 153, 136, 156, 154, 128, 135, 142}));
            progressText = this.context.getResources().getString(downloadingResId);

            int pauseTextResId = ResourceLookup.findResourceIdInDefaultContext(pauseTextKey);
            buttonText = this.context.getResources().getString(pauseTextResId);

            // When the setting read by showActionKey is 1, the bar appears only from a threshold,
            // default 70. At 65% the bar and lookupIdMr view are hidden and a tip string replaces
            // progressText; at 75% they show and lookupIdO is hidden.
            if (downloadSettings.getInt(showActionKey) == 1) {
               if (progressPercentage >= downloadSettings.getInt(decrypt_string.decrypt(new int[]{46137, 87, 86, 77, 80, 102, 73, 75, 86, 94, 75, 92, 74, 74, 102, 74, 81, 86, 78, 102, 77, 81}), 70)) {
                  notificationView.setViewVisibility(this.getIconRes(infoId), View.VISIBLE);
                  notificationView.setViewVisibility(ResourceIds.lookupIdMr(), View.VISIBLE);
                  notificationView.setViewVisibility(ResourceIds.lookupIdO(), View.GONE);
               } else {
                  notificationView.setViewVisibility(this.getIconRes(infoId), View.GONE);
                  notificationView.setViewVisibility(ResourceIds.lookupIdMr(), View.GONE);
                  notificationView.setViewVisibility(ResourceIds.lookupIdO(), View.VISIBLE);
                  notificationView.setViewVisibility(ResourceIds.lookupIdPm(), View.GONE);
                  int tipTextResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{28018, 6, 6, 45, 19, 2, 2, 22, 29, 5, 28, 30, 29, 19, 22, 23, 0, 45, 28, 29, 6, 27, 20, 27, 17, 19, 6, 27, 29, 28, 45, 22, 29, 5, 28, 30, 29, 19, 22, 45, 17, 29, 28, 6, 27, 28, 7, 23}));
                  progressText = this.resources.getString(tipTextResId);
               }
            } else {
               notificationView.setViewVisibility(ResourceIds.lookupIdMr(), View.VISIBLE);
               int iconResId = this.getIconRes(infoId);
               // Without that setting, the iconKey value of 2 or more shows the progress bar view,
               // and lower values hide it.
               if (downloadSettings.getInt(iconKey) >= 2) {
                  notificationView.setViewVisibility(iconResId, View.VISIBLE);
               } else {
                  notificationView.setViewVisibility(iconResId, View.GONE);
               }
               notificationView.setViewVisibility(ResourceIds.lookupIdO(), View.GONE);
            }

            int buttonId = ResourceIds.lookupIdZ();
            // A set flag in extra hides the button. Otherwise it is shown, and with the iconKey
            // setting at 2 or more the size text switches to the compact format.
            if (AppInstallHelper.isFlagSet(this.extra)) {
               notificationView.setViewVisibility(buttonId, View.GONE);
            } else {
               notificationView.setViewVisibility(buttonId, View.VISIBLE);
               if (downloadSettings.getInt(iconKey) >= 2) {
                  sizeInfo = AppInstallHelper.formatSizeCompact(downloadedBytes, false) + separator + AppInstallHelper.formatSizeCompact(totalBytes, false);
               }
            }
         } else if (mappedStatus == 3) {
            // May be null; every later use checks it first or passes it to a helper.
            DownloadInfo info = Downloader.getInstance(DownloadManager.getAppContext()).getDownloadInfo(infoId);
            // The raw status is split three ways: -3 takes the resource branch, -1 and -4 take the
            // failure branch, and anything else keeps the default sizeInfo for both texts.
            if (getStatus() != -1 && getStatus() != -4) {
               if (getStatus() == -3) {
                  // Captured before sizeInfo is overwritten, so the total size survives the swap
                  // below.
                  String completedSize = AppInstallHelper.formatSize(totalBytes);
                  int statusTextResId;
                  int buttonTextResId;
                  // A matching MIME type picks one of two string pairs depending on isUpgradable.
                  // Other types get no button string (id 0), and their status string is replaced
                  // when DownloadRouter has a config for this id.
                  if (info != null && !TextUtils.isEmpty(info.getMimeType()) && info.getMimeType().equals(decrypt_string.decrypt(new int[]{58298, 219, 202, 202, 214, 211, 217, 219, 206, 211, 213, 212, 149, 204, 212, 222, 148, 219, 212, 222, 200, 213, 211, 222, 148, 202, 219, 217, 209, 219, 221, 223, 151, 219, 200, 217, 210, 211, 204, 223}))) {
                     if (AppInstallHelper.isUpgradable(this.context, info, false)) {
                        statusTextResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{17939, 103, 103, 76, 114, 99, 99, 119, 124, 100, 125, 127, 124, 114, 119, 118, 97, 76, 125, 124, 103, 122, 117, 122, 112, 114, 103, 122, 124, 125, 76, 122, 125, 96, 103, 114, 127, 127, 76, 117, 122, 125, 122, 96, 123, 118, 119, 76, 124, 99, 118, 125}));
                        buttonTextResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{13277, 169, 169, 130, 188, 173, 173, 185, 178, 170, 179, 177, 178, 188, 185, 184, 175, 130, 179, 178, 169, 180, 187, 180, 190, 188, 169, 180, 178, 179, 130, 185, 178, 170, 179, 177, 178, 188, 185, 130, 178, 173, 184, 179}));
                     } else {
                        statusTextResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{62865, 229, 229, 206, 240, 225, 225, 245, 254, 230, 255, 253, 254, 240, 245, 244, 227, 206, 255, 254, 229, 248, 247, 248, 242, 240, 229, 248, 254, 255, 206, 245, 254, 230, 255, 253, 254, 240, 245, 206, 242, 254, 252, 225, 253, 244, 229, 244, 206, 230, 248, 229, 249, 206, 248, 255, 226, 229, 240, 253, 253}));
                        buttonTextResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{15437, 57, 57, 18, 44, 61, 61, 41, 34, 58, 35, 33, 34, 44, 41, 40, 63, 18, 35, 34, 57, 36, 43, 36, 46, 44, 57, 36, 34, 35, 18, 41, 34, 58, 35, 33, 34, 44, 41, 18, 36, 35, 62, 57, 44, 33, 33}));
                     }
                  } else {
                     statusTextResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{17894, 146, 146, 185, 135, 150, 150, 130, 137, 145, 136, 138, 137, 135, 130, 131, 148, 185, 136, 137, 146, 143, 128, 143, 133, 135, 146, 143, 137, 136, 185, 130, 137, 145, 136, 138, 137, 135, 130, 185, 133, 137, 139, 150, 138, 131, 146, 131, 185, 145, 143, 146, 142, 137, 147, 146, 185, 143, 136, 149, 146, 135, 138, 138}));
                     if (DownloadRouter.getInstance().getDownloadConfig(infoId) != null) {
                        statusTextResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{21093, 17, 17, 58, 4, 21, 21, 1, 10, 18, 11, 9, 10, 4, 1, 0, 23, 58, 11, 10, 17, 12, 3, 12, 6, 4, 17, 12, 10, 11, 58, 1, 10, 18, 11, 9, 10, 4, 1, 58, 6, 10, 8, 21, 9, 0, 17, 0, 58, 10, 21, 0, 11}));
                     }
                     buttonTextResId = 0;
                  }
                  progressText = this.resources.getString(statusTextResId);
                  // Only this branch sets the builder's own content text, alongside the custom
                  // view.
                  builder.setContentText(progressText);
                  // The button string replaces sizeInfo only when one was resolved; otherwise the
                  // default sizeInfo is carried into buttonText.
                  if (buttonTextResId != 0) {
                     sizeInfo = this.resources.getString(buttonTextResId);
                  }
                  // With the showActionKey setting at 1, the button view gets its text here and
                  // the lookupIdPm text is hidden. The final assignment after the branches sets
                  // the button text again from buttonText.
                  if (downloadSettings.getInt(showActionKey) == 1) {
                     notificationView.setTextViewText(ResourceIds.lookupIdZ(), sizeInfo);
                     notificationView.setViewVisibility(ResourceIds.lookupIdPm(), View.GONE);
                  } else {
                     notificationView.setViewVisibility(ResourceIds.lookupIdZ(), View.GONE);
                  }
                  // Swap: the button text takes the resolved string, and sizeInfo becomes the
                  // formatted total captured earlier.
                  buttonText = sizeInfo;
                  sizeInfo = completedSize;
               } else {
                  progressText = sizeInfo;
                  buttonText = progressText;
               }
            } else {
               // Raw -1 and -4 failures. Sizes are reformatted only for raw -1 with a network or
               // insufficient-space exception and the iconKey setting at 2 or more.
               if (downloadSettings.getInt(iconKey) >= 2 && getStatus() == -1
                       && (DownloadUtils.isNetworkError(baseException) || DownloadUtils.isInsufficientSpaceError(baseException))) {
                  sizeInfo = AppInstallHelper.formatSize(downloadedBytes) + separator + AppInstallHelper.formatSize(totalBytes);
               }
               notificationView.setViewVisibility(ResourceIds.lookupIdPm(), View.GONE);
               // Error code 1006 takes precedence. After it comes isRetryableError, whose message
               // depends on whether the download is Wi-Fi only, and then a generic message.
               if (baseException != null && baseException.getErrorCode() == 1006) {
                  int statusTextViewId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{54824, 92, 92, 119, 73, 88, 88, 76, 71, 95, 70, 68, 71, 73, 76, 77, 90, 119, 70, 71, 92, 65, 78, 65, 75, 73, 92, 65, 71, 70, 119, 76, 71, 95, 70, 68, 71, 73, 76, 119, 91, 88, 73, 75, 77, 119, 78, 73, 65, 68, 77, 76}));
                  progressText = this.context.getResources().getString(statusTextViewId);
               } else if (this.isRetryableError(baseException, downloadSettings, info)) {
                  int largeCompletedId = info != null && info.isOnlyWifi() ? ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{4165, 49, 49, 26, 36, 53, 53, 33, 42, 50, 43, 41, 42, 36, 33, 32, 55, 26, 43, 42, 49, 44, 35, 44, 38, 36, 49, 44, 42, 43, 26, 33, 42, 50, 43, 41, 42, 36, 33, 26, 50, 36, 44, 49, 44, 43, 34, 26, 50, 44, 35, 44})) : ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{12436, 224, 224, 203, 245, 228, 228, 240, 251, 227, 250, 248, 251, 245, 240, 241, 230, 203, 250, 251, 224, 253, 242, 253, 247, 245, 224, 253, 251, 250, 203, 240, 251, 227, 250, 248, 251, 245, 240, 203, 227, 245, 253, 224, 253, 250, 243, 203, 250, 241, 224}));
                  progressText = this.context.getResources().getString(largeCompletedId);
               } else {
                  int buttonCancelId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{43802, 110, 110, 69, 123, 106, 106, 126, 117, 109, 116, 118, 117, 123, 126, 127, 104, 69, 116, 117, 110, 115, 124, 115, 121, 123, 110, 115, 117, 116, 69, 126, 117, 109, 116, 118, 117, 123, 126, 69, 124, 123, 115, 118, 127, 126}));
                  progressText = this.context.getResources().getString(buttonCancelId);
               }

               // The retry string becomes buttonText, but the button view is hidden right after;
               // the final fill step may set its text or hide it again.
               int retryButtonResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{34047, 139, 139, 160, 158, 143, 143, 155, 144, 136, 145, 147, 144, 158, 155, 154, 141, 160, 145, 144, 139, 150, 153, 150, 156, 158, 139, 150, 144, 145, 160, 155, 144, 136, 145, 147, 144, 158, 155, 160, 141, 154, 140, 139, 158, 141, 139}));
               buttonText = this.context.getResources().getString(retryButtonResId);
               notificationView.setViewVisibility(ResourceIds.lookupIdZ(), View.GONE);
               // For raw -1 with the iconKey setting at 2 or more, network errors distinguish
               // waiting for network, which shows the pause text as button, from a plain network
               // error. An insufficient-space error formats the missing bytes into the message: a
               // total of 100 MB with 40 MB downloaded passes 60 MB.
               if (downloadSettings.getInt(iconKey) >= 2 && getStatus() == -1) {
                  if (DownloadUtils.isNetworkError(baseException)) {
                     if (DownloadUtils.isWaitingForNetwork(baseException, info)) {
                        int waitingResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{50770, 38, 38, 13, 51, 34, 34, 54, 61, 37, 60, 62, 61, 51, 54, 55, 32, 13, 60, 61, 38, 59, 52, 59, 49, 51, 38, 59, 61, 60, 13, 60, 61, 13, 37, 59, 52, 59, 13, 51, 60, 54, 13, 59, 60, 13, 60, 55, 38}));
                        progressText = this.context.getResources().getString(waitingResId);
                        int pauseTextResId = ResourceLookup.findResourceIdInDefaultContext(pauseTextKey);
                        buttonText = this.context.getResources().getString(pauseTextResId);
                     } else {
                        int errorTextResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{15425, 53, 53, 30, 32, 49, 49, 37, 46, 54, 47, 45, 46, 32, 37, 36, 51, 30, 47, 46, 53, 40, 39, 40, 34, 32, 53, 40, 46, 47, 30, 47, 46, 30, 40, 47, 53, 36, 51, 47, 36, 53, 30, 36, 51, 51, 46, 51}));
                        progressText = this.context.getResources().getString(errorTextResId);
                     }
                  } else if (DownloadUtils.isInsufficientSpaceError(baseException)) {
                     int spaceTextResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{63321, 45, 45, 6, 56, 41, 41, 61, 54, 46, 55, 53, 54, 56, 61, 60, 43, 6, 55, 54, 45, 48, 63, 48, 58, 56, 45, 48, 54, 55, 6, 48, 55, 42, 44, 63, 63, 48, 58, 48, 60, 55, 45, 6, 42, 41, 56, 58, 60, 6, 60, 43, 43, 54, 43}));
                     Resources spaceResources = this.context.getResources();
                     Object[] formatArgs = new Object[]{AppInstallHelper.formatFileSize(totalBytes - downloadedBytes)};
                     progressText = spaceResources.getString(spaceTextResId, formatArgs);
                  }
               }
            }
            // Default layout for status 3: progress bar and lookupIdMr hidden, lookupIdO shown.
            // The network or space case with the setting at 2 or more restores the bar layout.
            notificationView.setViewVisibility(this.getIconRes(infoId), View.GONE);
            notificationView.setViewVisibility(ResourceIds.lookupIdO(), View.VISIBLE);
            notificationView.setViewVisibility(ResourceIds.lookupIdMr(), View.GONE);
            if (downloadSettings.getInt(iconKey) >= 2 && getStatus() == -1
                    && (DownloadUtils.isNetworkError(baseException) || DownloadUtils.isInsufficientSpaceError(baseException))) {
               notificationView.setViewVisibility(this.getIconRes(infoId), View.VISIBLE);
               notificationView.setViewVisibility(ResourceIds.lookupIdO(), View.GONE);
               notificationView.setViewVisibility(ResourceIds.lookupIdMr(), View.VISIBLE);
               int buttonId = ResourceIds.lookupIdZ();
               // Only waiting for network shows the button, with compact downloaded and total
               // sizes as its size text.
               if (DownloadUtils.isWaitingForNetwork(baseException, info)) {
                  notificationView.setViewVisibility(buttonId, View.VISIBLE);
                  sizeInfo = AppInstallHelper.formatSizeCompact(downloadedBytes, false) + separator + AppInstallHelper.formatSizeCompact(totalBytes, false);
               } else {
                  notificationView.setViewVisibility(buttonId, View.GONE);
               }
            }
         } else {
            progressText = sizeInfo;
            buttonText = progressText;
         }
      } else {
         // Statuses 1 and 4 always show byte counts, the progress bar layout and a fixed button
         // string.
         sizeInfo = AppInstallHelper.formatSize(downloadedBytes) + separator + AppInstallHelper.formatSize(totalBytes);

         // The text resource is picked three ways: mapped 1 with raw 11 uses the first, other
         // mapped 1 uses the second, and mapped 4 uses the third.
         int waitingResId = mappedStatus == 1
                 ? getStatus() == 11
                 ? ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{33075, 71, 71, 108, 82, 67, 67, 87, 92, 68, 93, 95, 92, 82, 87, 86, 65, 108, 93, 92, 71, 90, 85, 90, 80, 82, 71, 90, 92, 93, 108, 68, 82, 90, 71, 90, 93, 84, 108, 87, 92, 68, 93, 95, 92, 82, 87, 108, 80, 92, 94, 67, 95, 86, 71, 86, 108, 91, 82, 93, 87, 95, 86, 65}))
                 : ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{2039, 131, 131, 168, 150, 135, 135, 147, 152, 128, 153, 155, 152, 150, 147, 146, 133, 168, 153, 152, 131, 158, 145, 158, 148, 150, 131, 158, 152, 153, 168, 147, 152, 128, 153, 155, 152, 150, 147, 158, 153, 144}))
                 : ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{36565, 161, 161, 138, 180, 165, 165, 177, 186, 162, 187, 185, 186, 180, 177, 176, 167, 138, 187, 186, 161, 188, 179, 188, 182, 180, 161, 188, 186, 187, 138, 165, 167, 176, 165, 180, 167, 176}));
         progressText = this.context.getResources().getString(waitingResId);

         int sizeTextResId = ResourceLookup.findResourceIdInDefaultContext(decrypt_string.decrypt(new int[]{43979, 191, 191, 148, 170, 187, 187, 175, 164, 188, 165, 167, 164, 170, 175, 174, 185, 148, 165, 164, 191, 162, 173, 162, 168, 170, 191, 162, 164, 165, 148, 175, 164, 188, 165, 167, 164, 170, 175, 148, 187, 170, 190, 184, 174}));
         buttonText = this.context.getResources().getString(sizeTextResId);
         notificationView.setViewVisibility(this.getIconRes(infoId), View.VISIBLE);
         notificationView.setViewVisibility(ResourceIds.lookupIdO(), View.GONE);
         notificationView.setViewVisibility(ResourceIds.lookupIdMr(), View.VISIBLE);
         // A set extra flag hides the button, and an iconKey setting of 2 or more hides it as
         // well, whatever the flag.
         int buttonId = ResourceIds.lookupIdZ();
         if (AppInstallHelper.isFlagSet(this.extra)) {
            notificationView.setViewVisibility(buttonId, View.GONE);
         } else {
            notificationView.setViewVisibility(buttonId, View.VISIBLE);
         }
         if (downloadSettings.getInt(iconKey) >= 2) {
            notificationView.setViewVisibility(buttonId, View.GONE);
         }
      }

      // Filled after all branches so every status writes the same four text views. sizeInfo goes
      // to lookupIdCk and lookupIdPm, progressText goes to lookupIdA and lookupIdDq.
      notificationView.setTextViewText(ResourceIds.lookupIdCk(), sizeInfo);
      notificationView.setTextViewText(ResourceIds.lookupIdA(), progressText);
      notificationView.setTextViewText(ResourceIds.lookupIdPm(), sizeInfo);
      notificationView.setTextViewText(ResourceIds.lookupIdDq(), progressText);
      int errorContentId = ResourceIds.lookupIdZ();
      // An empty buttonText hides the button view even where a branch made it visible.
      if (TextUtils.isEmpty(buttonText)) {
         notificationView.setViewVisibility(errorContentId, View.GONE);
      } else {
         notificationView.setTextViewText(errorContentId, buttonText);
      }

      Notification notification = builder.build();

      // The built notification's contentView is replaced by the custom views, so the layout filled
      // above is what gets displayed.
      notification.contentView = notificationView;
      return notification;
   }

   /**
    * Refreshes the base state first, then copies save path, name and extra so the next build uses
    * current values.
    */
   @Override
   public void updateDownloadInfo(DownloadInfo info) {
      super.updateDownloadInfo(info);
      this.savePath = info.getSavePath();
      this.fileName = info.getName();
      this.extra = info.getExtra();
   }

   /**
    * Keeps the built notification in the inherited field before posting it. Any Exception from
    * building or posting is printed and swallowed, so callers never see it.
    */
   @Override
   public void updateNotification(BaseException baseException, boolean installApp) {
      if (this.context == null) {
         return;
      }

      try {
         notifyNotification(this.notification = buildNotification(baseException, installApp));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * True only for exception codes 1013 or 1049 with non-null info, a MIME type found inside the
    * string built here, and the setting read here equal to 1, which defaults to 0.
    */
   private boolean isRetryableError(BaseException baseException, DownloadSettings downloadConfigs, DownloadInfo downloadInfo) {
      if (baseException == null || (baseException.getErrorCode() != 1013 && baseException.getErrorCode() != 1049)
              || downloadInfo == null) return false;
      return decrypt_string.decrypt(new int[]{40981, 116, 101, 101, 121, 124, 118, 116, 97, 124, 122, 123, 58,
              99, 123, 113, 59, 116, 123, 113, 103, 122, 124, 113, 59, 101, 116, 118, 126, 116, 114, 112, 56,
              116, 103, 118, 125, 124, 99, 112}).contains(downloadInfo.getMimeType())
              && downloadConfigs.getInt(decrypt_string.decrypt(new int[]{58567, 169, 168, 179, 174, 161, 174, 164, 166, 179, 174, 168,
              169, 152, 179, 162, 191, 179, 152, 168, 183, 179}), 0) == 1;
   }

   /**
    * Despite the parameter name, the mapped status arrives here. When the setting read here is 1,
    * the lookupIdSe icon is returned for every status. Otherwise 1 and 4 give lookupIdUu, 2 gives
    * lookupIdX, 3 gives lookupIdSe, and anything else gives 0.
    */
   private int getStatusIcon(int progressIconId, int infoId) {
      int icon = 0;

      DownloadSettings downloadSettings = DownloadSettings.forId(infoId);
      final String enableNotification = decrypt_string.decrypt(new int[]{8106, 196, 197, 222, 195, 204, 195, 201, 203, 222, 195, 197, 196, 245, 197, 218, 222, 245, 152});

      if (downloadSettings.getInt(enableNotification) == 1) {
         icon = ResourceIds.lookupIdSe();
         return icon;
      }

      if (progressIconId == 1 || progressIconId == 4) {
         icon = ResourceIds.lookupIdUu();
      } else if (progressIconId == 2) {
         icon = ResourceIds.lookupIdX();
      } else if (progressIconId == 3) {
         icon = ResourceIds.lookupIdSe();
      }
      return icon;
   }

   /**
    * Targets DownloadHandlerService with the given action. The extras carry the download id, the
    * mapped status and a boolean set to true.
    */
   private PendingIntent createActionIntent(String action, int status, int requestCode) {
      Intent intent = new Intent(this.context, DownloadHandlerService.class);
      intent.setAction(action);
      intent.putExtra(decrypt_string.decrypt(new int[]{28280, 29, 0, 12, 10, 25, 39, 27, 20, 17, 27, 19, 39, 28, 23, 15, 22, 20, 23, 25, 28, 39, 17, 28, 11}), requestCode);
      intent.putExtra(decrypt_string.decrypt(new int[]{43397, 224, 253, 241, 247, 228, 218, 230, 233, 236, 230, 238, 218, 225, 234, 242, 235, 233, 234, 228, 225, 218, 241, 252, 245, 224}), status);
      intent.putExtra(decrypt_string.decrypt(new int[]{13600, 69, 88, 84, 82, 65, 127, 70, 82, 79, 77, 127, 78, 79, 84, 73, 70, 73, 67, 65, 84, 73, 79, 78}), true);
      // The download id is also the request code, so each download keeps separate PendingIntents
      // per action. FLAG_UPDATE_CURRENT overwrites the extras of an existing match, and
      // FLAG_IMMUTABLE gives the mutability flag that API 31 and above require.
      int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
      return PendingIntent.getService(this.context, requestCode, intent, flags);
   }

   /**
    * Returns the view id used as the progress bar: lookupIdT when the setting is 1 or more,
    * otherwise lookupIdAv. Every bar visibility change in buildNotification goes through this
    * method.
    */
   private int getIconRes(int downloadId) {
      int icon = 0;

      DownloadSettings downloadConfigs = DownloadSettings.forId(downloadId);
      final String enableDownloadIcon = decrypt_string.decrypt(new int[]{25269, 208, 219, 212, 215, 217, 208, 234, 219, 218, 193, 220, 211, 220, 214, 212, 193, 220, 218, 219, 234, 192, 220});

      if (downloadConfigs.getInt(enableDownloadIcon) >= 1) {
         icon = ResourceIds.lookupIdT();
      } else {
         icon = ResourceIds.lookupIdAv();
      }
      return icon;
   }
}
