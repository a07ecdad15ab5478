/*
 * Asks the user, through an alert dialog, to enable notifications. Every caller's callback waits
 * in one shared static list until a single answer releases them all. showPermissionDialog queues
 * the callback and shows the dialog unless one is already showing. The positive button opens the
 * settings fragment, while the negative button or the Back key cancels. dismissDialog is the one
 * place that empties the list: it calls onProceed or onCancel on each queued callback and cancels
 * the dialog.
 */
package com.ss.android.socialbase.appdownloader.notification;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.appdownloader.callback.NotificationPermissionCallback;
import com.ss.android.socialbase.appdownloader.view.PermissionFragment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;

import java.util.ArrayList;
import java.util.List;

public class NotificationPermissionHelper {
    /**
     * The fragment is stored under this tag so a later call finds and reuses it instead of adding
     * a second one.
     */
    private static final String tag = "ut";
    /**
     * Set by showInFragment only; it holds the fragment found or created on the last call.
     */
    private static PermissionFragment dialogFragment;
    /**
     * At most one dialog is tracked. It is cleared when dismissed or when the positive button is
     * used.
     */
    private static AlertDialog dialog;
    /**
     * Callbacks waiting for one shared answer. Only dismissDialog removes them, and it always
     * removes all of them.
     */
    private static List<NotificationPermissionCallback> callbacks = new ArrayList<>();

    /**
     * Returns its argument so the call can be chained; passing null lets the next request build a
     * fresh dialog.
     */
    public static AlertDialog setDialog(AlertDialog alertDialog) {
        dialog = alertDialog;
        return alertDialog;
    }

    /**
     * A null or finishing activity cannot host the fragment, so every waiting callback, the
     * caller's among them, is released at once with onProceed instead of waiting for a result
     * that would never come.
     */
    public static void showInFragment(@NonNull final Activity activity, @NonNull final NotificationPermissionCallback callback) {
        try {
            if (activity == null || activity.isFinishing()) {
                dismissDialog(true);
                return;
            }
            FragmentManager fragmentManager = activity.getFragmentManager();
            // If the fragment is already attached under the tag it is reused. Otherwise it is
            // created and added.
            dialogFragment = (PermissionFragment) fragmentManager.findFragmentByTag(tag);
            if (dialogFragment == null) {
                dialogFragment = new PermissionFragment();
                fragmentManager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
                try {
                    // Runs the add at once so the fragment is attached before launchSettings is
                    // called. A failure here is only printed, and launchSettings is still called.
                    fragmentManager.executePendingTransactions();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            dialogFragment.launchSettings();
        } catch (Throwable th2) {
            // Any failure still releases every waiting callback through onProceed, so the
            // download flow goes on.
            try {
                th2.printStackTrace();
                dismissDialog(true);
            } catch (Throwable th22) {
                th22.printStackTrace();
            }
        }
    }

    /**
     * If the check throws, notifications are treated as enabled, so a failure never blocks the
     * caller.
     */
    public static boolean areNotificationsEnabled2() {
        boolean areNotificationsEnabled;
        try {
            areNotificationsEnabled = NotificationManagerCompat.from(DownloadManager.getAppContext()).areNotificationsEnabled();
        } catch (Throwable th) {
            th.printStackTrace();
            areNotificationsEnabled = true;
        }
        return areNotificationsEnabled;
    }

    /**
     * Takes the same class lock as showPermissionDialog. The list is copied and cleared before any
     * callback runs. A callback that asks again is therefore queued for the next dialog instead of
     * being answered now, and the list is never changed while it is being iterated. true calls
     * onProceed and false calls onCancel; null entries are skipped.
     */
    public static synchronized void dismissDialog(boolean z) {
        try {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
            List<NotificationPermissionCallback> pending = new ArrayList<>(callbacks);
            callbacks.clear();
            for (NotificationPermissionCallback callback : pending) {
                if (callback != null) {
                    if (z) {
                        callback.onProceed();
                    } else {
                        callback.onCancel();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * A null callback does nothing. A null or finishing activity cancels only this caller and
     * leaves the queue alone.
     */
    public static void showPermissionDialog(@NonNull final Activity activity, @NonNull final NotificationPermissionCallback callback) {
        synchronized (NotificationPermissionHelper.class) {
            if (callback != null) {
                try {
                    if (activity == null || activity.isFinishing()) {
                        callback.onCancel();
                    } else {
                        Context appContext = DownloadManager.getAppContext();
                        // The title, message, positive and negative label resource ids are looked
                        // up by name in the application context.
                        int findResourceIdInContext = ResourceLookup.findResourceIdInContext(appContext, decrypt_string.decrypt(new int[]{3570, 134, 134, 173, 147, 130, 130, 150, 157, 133, 156, 158, 157, 147, 150, 151, 128, 173, 156, 157, 134, 155, 148, 155, 145, 147, 134, 155, 157, 156, 173, 128, 151, 131, 135, 151, 129, 134, 173, 134, 155, 134, 158, 151}));
                        int findResourceIdInContext2 = ResourceLookup.findResourceIdInContext(DownloadManager.getAppContext(), decrypt_string.decrypt(new int[]{38596, 176, 176, 155, 165, 180, 180, 160, 171, 179, 170, 168, 171, 165, 160, 161, 182, 155, 170, 171, 176, 173, 162, 173, 167, 165, 176, 173, 171, 170, 155, 182, 161, 181, 177, 161, 183, 176, 155, 169, 161, 183, 183, 165, 163, 161}));
                        int findResourceIdInContext3 = ResourceLookup.findResourceIdInContext(DownloadManager.getAppContext(), decrypt_string.decrypt(new int[]{46516, 192, 192, 235, 213, 196, 196, 208, 219, 195, 218, 216, 219, 213, 208, 209, 198, 235, 218, 219, 192, 221, 210, 221, 215, 213, 192, 221, 219, 218, 235, 198, 209, 197, 193, 209, 199, 192, 235, 214, 192, 218, 235, 205, 209, 199}));
                        int findResourceIdInContext4 = ResourceLookup.findResourceIdInContext(DownloadManager.getAppContext(), decrypt_string.decrypt(new int[]{8794, 46, 46, 5, 59, 42, 42, 62, 53, 45, 52, 54, 53, 59, 62, 63, 40, 5, 52, 53, 46, 51, 60, 51, 57, 59, 46, 51, 53, 52, 5, 40, 63, 43, 47, 63, 41, 46, 5, 56, 46, 52, 5, 52, 53}));
                        // The callback is queued before the showing check. A second request made
                        // while the dialog is up therefore joins the same answer instead of
                        // opening a second dialog.
                        callbacks.add(callback);
                        if (dialog == null || !dialog.isShowing()) {
                            dialog = new AlertDialog.Builder(activity).setTitle(findResourceIdInContext).setMessage(findResourceIdInContext2).setPositiveButton(findResourceIdInContext3, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The settings fragment's result, or a failure to open
                                    // it, answers every waiting callback. The dialog reference is
                                    // then cleared so the next call builds a new dialog.
                                    NotificationPermissionHelper.showInFragment(activity, callback);
                                    dialogInterface.cancel();
                                    NotificationPermissionHelper.setDialog(null);
                                }
                            }).setNegativeButton(findResourceIdInContext4, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    NotificationPermissionHelper.dismissDialog(false);
                                }
                            }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                    // Back key is consumed; the dialog is dismissed when it is released
                                    if (i == 4) {
                                        if (keyEvent.getAction() == 1) {
                                            NotificationPermissionHelper.dismissDialog(false);
                                        }
                                        return true;
                                    }
                                    return false;
                                }
                            }).setCancelable(false).show();
                        }
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    // Any failure while building or showing the dialog cancels every queued
                    // callback, including this one.
                    dismissDialog(false);
                }
            }
        }
    }
}
