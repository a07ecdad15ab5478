/*
 * Schedules local notifications and posts them when their alarm fires. RegisterChannel must run
 * first: it opens the preferences that SendNotification writes through and, on Android O or later,
 * creates the notification channel with a custom sound. SendNotification records each content and
 * delay, then ScheduleNotification builds a notification from a custom layout, wraps it in a
 * broadcast Intent aimed at this same receiver class and hands that to AlarmManager. When the
 * alarm fires, onReceive unpacks the id and notification from the extras and posts it; resources
 * are looked up by name at run time.
 */
package com.valdatec.androidnotifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.common.decrypt_string;

public class AndroidNotifications extends BroadcastReceiver {
    /**
     * Null on an instance made through the no-argument constructor; every instance method except
     * onReceive reads it.
     */
    public Context _context = null;
    /**
     * Used both as the request code of each PendingIntent and as the posted notification id; it
     * only grows, so each request gets its own PendingIntent instead of reusing an earlier one.
     */
    public int _notification_id = 0;
    /**
     * This and the editor stay null until RegisterChannel runs, so SendNotification before that
     * throws NullPointerException.
     */
    public SharedPreferences _shared_prefs;
    public SharedPreferences.Editor _shared_prefs_editor;
    /**
     * Shared instance cached by GetAndroidNotificationObject.
     */
    public static AndroidNotifications _android_notifications;

    /**
     * The context matters only on the first call; later calls return the cached object whatever
     * context they pass.
     */
    public static AndroidNotifications GetAndroidNotificationObject(Context context) {
        if (_android_notifications != null) {
            return _android_notifications;
        } else {
            _android_notifications = new AndroidNotifications(context);
            return _android_notifications;
        }
    }

    /**
     * Lets the system create the class as a broadcast receiver; such an instance has no context,
     * so only onReceive works on it.
     */
    public AndroidNotifications() {

    }

    public AndroidNotifications(Context context) {
        // 赋值类成员变量
        _context = context;
    }

    // 获取Unity类
    public static Class<?> getUnityClass(Context context) {
        // Tries a fixed class name first, then a name formatted from the app package, and returns
        // null when neither loads.
        String name = decrypt_string.decrypt(new int[]{0xe192,0xf1,0xfd,0xff,0xbc,0xe7,0xfc,0xfb,0xe6,0xeb,0xa1,0xf6,0xbc,0xe2,0xfe,0xf3,0xeb,0xf7,0xe0,0xbc,0xc7,0xfc,0xfb,0xe6,0xeb,0xc2,0xfe,0xf3,0xeb,0xf7,0xe0,0xd3,0xf1,0xe6,0xfb,0xe4,0xfb,0xe6,0xeb});
        Class unityClass = null;
        try {
            unityClass = Class.forName(name);
        } catch (ClassNotFoundException e) {
            String tag = decrypt_string.decrypt(new int[]{0xcae6,0xa7,0x88,0x82,0x94,0x89,0x8f,0x82,0xa8,0x89,0x92,0x8f,0x80,0x8f,0x85,0x87,0x92,0x8f,0x89,0x88,0x95,0xa4,0x89,0x89,0x92,0xb4,0x83,0x85,0x83,0x8f,0x90,0x83,0x94});
            Log.w(tag, decrypt_string.decrypt(new int[]{0x8f17,0x54,0x7b,0x76,0x64,0x64,0x37,0x79,0x78,0x63,0x37,0x71,0x78,0x62,0x79,0x73}));
            // 按应用包名查找备用类
            String fallbackClassName = String.format(decrypt_string.decrypt(new int[]{0x921d,0x38,0x6e,0x33,0x48,0x73,0x74,0x69,0x64,0x4d,0x71,0x7c,0x64,0x78,0x6f,0x5c,0x7e,0x69,0x74,0x6b,0x74,0x69,0x64}), context.getPackageName());
            try {
                unityClass = Class.forName(fallbackClassName);
            } catch (ClassNotFoundException er) {
                Log.w(tag, decrypt_string.decrypt(new int[]{0xd5c3,0x80,0xaf,0xa2,0xb0,0xb0,0xe3,0xad,0xac,0xb7,0xe3,0xa5,0xac,0xb6,0xad,0xa7,0xf1}));
            }
        }
        // Null here means both lookups failed; the failures are only logged, never thrown.
        return unityClass;
    }

    /**
     * delay_seconds is relative to now, not a clock time, and is passed on unchanged as
     * ScheduleNotification's timestamp.
     */
    public void SendNotification(String content, long delay_seconds) {
        // 保存通知内容与延迟，并递增已保存的通知数量
        String countKey = decrypt_string.decrypt(new int[]{0x742a,0x79,0x7e,0x6c,0x75,0x64,0x45,0x5e,0x43,0x4c,0x43,0x49,0x4b,0x5e,0x43,0x45,0x44,0x59});
        // The count holds the highest index written, so entries are 1-based: a stored count of 2
        // gives index 3, both keys get the suffix 3, and the count becomes 3.
        int index = _shared_prefs.getInt(countKey, 0) + 1;
        _shared_prefs_editor.putString(decrypt_string.decrypt(new int[]{0xdb33,0x60,0x67,0x75,0x6c,0x7d,0x5c,0x47,0x5a,0x55,0x5a,0x50,0x52,0x47,0x5a,0x5c,0x5d,0x40,0x6c,0x47,0x56,0x4b,0x47}) + index, content);
        _shared_prefs_editor.putLong(decrypt_string.decrypt(new int[]{0xa0c2,0x91,0x96,0x84,0x9d,0x8c,0xad,0xb6,0xab,0xa4,0xab,0xa1,0xa3,0xb6,0xab,0xad,0xac,0xb1,0x9d,0xb1,0xa7,0xa1,0xad,0xac,0xa6,0xb1}) + index, delay_seconds);
        _shared_prefs_editor.putInt(countKey, index);
        // apply() writes asynchronously, so the alarm is scheduled without waiting for the save.
        _shared_prefs_editor.apply();
        // 安排闹钟
        ScheduleNotification(content, delay_seconds);
    }

    /**
     * AlarmManager.cancel removes only alarms whose PendingIntent matches this one, which needs
     * the same request code as well as an equal Intent, so the value of _notification_id at this
     * call decides which alarm, if any, is cancelled.
     */
    public void CancelAllNotifications() {
        // 根据创建需要取消闹钟计划
        Intent notificationIntent = new Intent(_context, AndroidNotifications.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(_context, _notification_id, notificationIntent, 0);
        _notification_id++;
        // The result is cast to AlarmManager, so the service name must resolve to that type or the
        // cast throws.
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(decrypt_string.decrypt(new int[]{0xea71,0x10,0x1d,0x10,0x03,0x1c}));
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Each call wipes every saved notification entry in this preferences file, not only the count.
     */
    public void RegisterChannel() {
        // 清空已保存的通知，并重置计数
        _shared_prefs = _context.getSharedPreferences(decrypt_string.decrypt(new int[]{0x5cf0,0xa3,0xa4,0xb6,0xbe,0x9f,0x84,0x99,0x96,0x99,0x93,0x91,0x84,0x99,0x9f,0x9e,0x83}), Context.MODE_PRIVATE);
        // An editor's clear() takes effect before its puts when applied, so the count written next
        // survives and SendNotification numbering restarts at 1.
        _shared_prefs_editor = _shared_prefs.edit().clear();
        _shared_prefs_editor.putInt(decrypt_string.decrypt(new int[]{0x8316,0x45,0x42,0x50,0x49,0x58,0x79,0x62,0x7f,0x70,0x7f,0x75,0x77,0x62,0x7f,0x79,0x78,0x65}), 0).apply();

        // Channels exist only from API 26; below that the method just resets preferences, and the
        // sound comes from the per-notification setting in ScheduleNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建带自定义声音的通知通道
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(decrypt_string.decrypt(new int[]{0x137e,0x2d,0x2a,0x38,0x21,0x30,0x31,0x2a,0x37,0x38,0x37,0x3d,0x3f,0x2a,0x37,0x31,0x30,0x21,0x3d,0x36,0x3f,0x30,0x30,0x3b,0x32,0x21,0x37,0x3a}), decrypt_string.decrypt(new int[]{0x4210,0x43,0x71,0x66,0x75,0x30,0x44,0x78,0x75,0x30,0x56,0x79,0x63,0x78}), importance);
            channel.setDescription(decrypt_string.decrypt(new int[]{0x13ff,0xac,0x9e,0x89,0x9a,0xab,0x97,0x9a,0xb9,0x96,0x8c,0x97}));
            // The sound is a resource Uri built from the package name and the numeric id that
            // findResourceIdInContextByName returns.
            channel.setSound(Uri.parse(decrypt_string.decrypt(new int[]{0xca39,0x58,0x57,0x5d,0x4b,0x56,0x50,0x5d,0x17,0x4b,0x5c,0x4a,0x56,0x4c,0x4b,0x5a,0x5c,0x03,0x16,0x16}) + _context.getPackageName() + decrypt_string.decrypt(new int[]{0xd498,0xb7}) + findResourceIdInContextByName(decrypt_string.decrypt(new int[]{0x7179,0xe,0x18,0xd,0x1c,0xb,0x26,0xa,0x9,0x15,0x18,0xa,0x11}))), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            NotificationManager notificationManager = _context.getSystemService(NotificationManager.class);
            // Recreating a channel with an existing id does not change its sound or importance, so
            // a different sound needs a new channel id.
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Nothing is scheduled unless all four resources resolve to non-zero ids, yet _notification_id
     * is still advanced once before the check.
     */
    public void ScheduleNotification(String content, long timestamp) {
        // 递增ID
        _notification_id++;
        // 获取应用图标
        int smallIconId = findResourceIdInContextByName(decrypt_string.decrypt(new int[]{0xb9f8,0x96,0x97,0x8c,0x91,0x9e,0x91,0x9b,0x99,0x8c,0x91,0x97,0x96,0x91,0x9b,0x97,0x96}));
        // 获取自定义视图
        int customContentViewId = findResourceIdInContextByName(decrypt_string.decrypt(new int[]{0x78ba,0xd9,0xcf,0xc9,0xce,0xd5,0xd7,0xe5,0xd6,0xdb,0xc3,0xd5,0xcf,0xce}));
        // 获取提示内容
        int customContentId = findResourceIdInContextByName(decrypt_string.decrypt(new int[]{0x1ed2,0xbb,0xb6,0xfd,0xa1,0xa6,0xb4,0x8d,0xa6,0xb7,0xaa,0xa6,0xe0}));
        // 获取提示声音
        int alramDefaultSoundId = findResourceIdInContextByName(decrypt_string.decrypt(new int[]{0xc1df,0xa8,0xbe,0xab,0xba,0xad,0x80,0xac,0xaf,0xb3,0xbe,0xac,0xb7}));
        // 判断资源是否都存在
        if (smallIconId != 0 && customContentViewId != 0 && customContentId != 0 && alramDefaultSoundId != 0) {
            // 定义自定义视图
            RemoteViews customContentView = new RemoteViews(_context.getPackageName(), customContentViewId);
            // 显示
            customContentView.setTextViewText(customContentId, content);
            // 获取声音的URI
            Uri defaultSoundUri = Uri.parse(decrypt_string.decrypt(new int[]{0x7aa4,0xc5,0xca,0xc0,0xd6,0xcb,0xcd,0xc0,0x8a,0xd6,0xc1,0xd7,0xcb,0xd1,0xd6,0xc7,0xc1,0x9e,0x8b,0x8b}) + _context.getPackageName() + decrypt_string.decrypt(new int[]{0x0b35,0x1a}) + alramDefaultSoundId);
            // On O and later the channel decides sound and importance, so the sound and priority
            // set on this builder apply only to earlier versions.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(_context, decrypt_string.decrypt(new int[]{0xc06b,0x38,0x3f,0x2d,0x34,0x25,0x24,0x3f,0x22,0x2d,0x22,0x28,0x2a,0x3f,0x22,0x24,0x25,0x34,0x28,0x23,0x2a,0x25,0x25,0x2e,0x27,0x34,0x22,0x2f})).setSmallIcon(smallIconId)
                    .setCustomContentView(customContentView)
                    .setSound(defaultSoundUri, AudioManager.STREAM_ALARM)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_DEFAULT);
            // 点击通知时启动的Unity Activity
            Class unityClass = getUnityClass(_context);
            Intent resultIntent = new Intent(_context, unityClass);
            // 点击后的动作
            PendingIntent resultPendingIntent = PendingIntent.getActivity(_context, _notification_id, resultIntent, 0);
    // 设置通知的触发事件
            notificationBuilder.setContentIntent(resultPendingIntent);
            // 递增ID
            _notification_id++;

            // A built Notification is Parcelable, which is what lets it travel inside the
            // broadcast Intent as an extra.
            Notification notification = notificationBuilder.build();

            // 延迟通知
            Intent notificationIntent = new Intent(_context, AndroidNotifications.class);
            // Worked ids from a starting value of 0: the first increment gives 1, the activity
            // PendingIntent uses 1, the notification is posted as 2, the broadcast PendingIntent
            // uses 3, and the counter ends at 4.
            notificationIntent.putExtra(decrypt_string.decrypt(new int[]{0x6b88,0xe6,0xe7,0xfc,0xe1,0xee,0xe1,0xeb,0xe9,0xfc,0xe1,0xe7,0xe6,0xd7,0xe1,0xec}), _notification_id);
            notificationIntent.putExtra(decrypt_string.decrypt(new int[]{0x8e49,0x27,0x26,0x3d,0x20,0x2f,0x20,0x2a,0x28,0x3d,0x20,0x26,0x27}), notification);
            notificationIntent.putExtra(decrypt_string.decrypt(new int[]{0x9ad2,0x81,0x86,0x94,0x93,0xbc,0xb6,0xa0,0xbd,0xbb,0xb6,0x9c,0xbd,0xa6,0xbb,0xb4,0xbb,0xb1,0xb3,0xa6,0xbb,0xbd,0xbc,0xa1}), true);
            // 递增ID
            _notification_id++;

            // With flag 0, a PendingIntent with the same request code and an equal Intent would be
            // reused with its old extras; the fresh code here keeps each scheduled notification
            // separate, so several alarms can be pending at once.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(_context, _notification_id, notificationIntent, 0);
            _notification_id++;

            // 延迟以秒计，换算为毫秒
            long futureInMs = SystemClock.elapsedRealtime() + timestamp * 1000L;
            // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the
            // device; a delay of 60 adds 60000 ms. Alarms set this way do not survive a reboot
            // and, with set(), may fire later than asked on newer API levels.
            AlarmManager alarmManager = (AlarmManager) _context.getSystemService(decrypt_string.decrypt(new int[]{0x90f5,0x94,0x99,0x94,0x87,0x98}));
            // 设置闹钟触发
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMs, pendingIntent);
        }
    }

    /**
     * Returns 0 for a null name, missing Resources or no match, and callers treat 0 as not found;
     * getIdentifier itself returns 0 on no match rather than throwing.
     */
    public int findResourceIdInContextByName(String resourceName) {
        try {
            if (resourceName == null) {
                return 0;
            }
            Resources res = _context.getResources();
            if (res == null) {
                return 0;
            }

            // 依次在三种资源类型中查找
            int resourceId = res.getIdentifier(resourceName, decrypt_string.decrypt(new int[]{0x300a,0x6e,0x78,0x6b,0x7d,0x6b,0x68,0x66,0x6f}), _context.getPackageName());

            // Later types are tried only when earlier ones found nothing, so a name present in
            // several types resolves to the first type searched.
            if (resourceId == 0) {
                resourceId = res.getIdentifier(resourceName, decrypt_string.decrypt(new int[]{0x7075,0x19,0x14,0xc,0x1a,0x0,0x1}), _context.getPackageName());
            }

            if (resourceId == 0) {
                resourceId = res.getIdentifier(resourceName, decrypt_string.decrypt(new int[]{0xa9ad,0xdf,0xcc,0xda}), _context.getPackageName());
            }

            return resourceId;
        } catch (Resources.NotFoundException notFoundException) {
            return 0;
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // 同一名称既作为附加数据键，也作为系统服务名
        String extraName = decrypt_string.decrypt(new int[]{0x09ab,0xc5,0xc4,0xdf,0xc2,0xcd,0xc2,0xc8,0xca,0xdf,0xc2,0xc4,0xc5});
        try {
            // Only intents carrying this extra are acted on; any other broadcast reaching the
            // receiver is ignored.
            if (intent.hasExtra(decrypt_string.decrypt(new int[]{0xabc7,0x94,0x93,0x81,0x86,0xa9,0xa3,0xb5,0xa8,0xae,0xa3,0x89,0xa8,0xb3,0xae,0xa1,0xae,0xa4,0xa6,0xb3,0xae,0xa8,0xa9,0xb4}))) {
                // A missing id extra falls back to 0.
                int id = intent.getIntExtra(decrypt_string.decrypt(new int[]{0xb757,0x39,0x38,0x23,0x3e,0x31,0x3e,0x34,0x36,0x23,0x3e,0x38,0x39,0x08,0x3e,0x33}), 0);
                // Unpacking the Notification can throw BadParcelableException, which is caught and
                // logged below; no other exception is caught.
                Notification notification = intent.getParcelableExtra(extraName);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(extraName);
                // Posting with an id that is already showing replaces that notification, so the
                // distinct ids from ScheduleNotification keep each one separate.
                notificationManager.notify(id, notification);
            }
        } catch (BadParcelableException notificationNotFoundExceptionExpceptio) {
            // The notification is dropped and only the exception text is logged.
            Log.w(decrypt_string.decrypt(new int[]{0x14cd,0x8c,0xa3,0xa9,0xbf,0xa2,0xa4,0xa9,0x83,0xa2,0xb9,0xa4,0xab,0xa4,0xae,0xac,0xb9,0xa4,0xa2,0xa3,0xbe}), notificationNotFoundExceptionExpceptio.toString());
        }
    }
}
