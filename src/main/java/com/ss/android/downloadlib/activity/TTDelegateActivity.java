/*
 * Hosts download prompts, permission requests and app launches in an invisible activity for
 * callers that have no activity of their own. Each static start helper builds an intent aimed at
 * this class with FLAG_ACTIVITY_NEW_TASK, an integer action code and extras, then starts it from
 * the global context. onCreate and onNewIntent store that intent, and processIntent dispatches on
 * the code to a permission request, deep link, app launch, jump, install-guide callback or prompt
 * dialog. Dialog callbacks live in static holders elsewhere, and installCallback lives here, so
 * they must be set before the matching start call. Dialog branches record dialogShown and
 * pendingModel so onStop can close the activity once the download reaches its total size.
 */
package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.common.decrypt_string;
import com.ss.android.download.api.config.AdModelProvider;
import com.ss.android.download.api.config.PermissionResultCallback;
import com.ss.android.download.api.model.DownloadAlertDialogInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.ProgressScaler;
import com.ss.android.downloadlib.addownload.WifiReserveManager;
import com.ss.android.downloadlib.addownload.check.PercentPromptHandler;
import com.ss.android.downloadlib.addownload.check.ProgressPromptHandler;
import com.ss.android.downloadlib.addownload.check.SizeLimitChecker;
import com.ss.android.downloadlib.addownload.check.SizeLimitPromptHandler;
import com.ss.android.downloadlib.addownload.compliance.AppInfoDialog;
import com.ss.android.downloadlib.addownload.pending.PromptDialog;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadJumper;
import com.ss.android.downloadlib.ads.PermissionCallbacks;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.downloadlib.guide.install.InstallGuide;
import com.ss.android.downloadlib.launch.AdDownloadLauncher;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the permission-result callback so results arriving at this activity are passed on to
 * the common config, which holds the callback registered in requestPermission.
 */
public class TTDelegateActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Intent currently being dispatched. onCreate and onNewIntent set it, and processIntent clears
     * it when it finishes, so a second processIntent call without a new intent returns at once.
     */
    public Intent launchIntent = null;
    /**
     * Model behind the last download or pause dialog, read by onStop. It can be null when the
     * pending lookup found nothing, and onStop then does nothing.
     */
    private AdDownloadInfo2 pendingModel;
    /**
     * Static, so it outlives any single instance. startInstallGuide overwrites it before starting,
     * and case 9 runs it without clearing it.
     */
    private static InstallGuide installCallback;
    /**
     * Set to true only after a dialog branch runs, and it stays true for the rest of this
     * instance's life. onStop checks it.
     */
    private boolean dialogShown;

    // 创建启动 TTDelegateActivity 的 Intent
    private static Intent createIntent(@NonNull AdDownloadInfo model) {
        // The intent targets this activity through the global context. Callers add the task flag
        // and the extras themselves.
        return new Intent(DownloadGlobals.getContext(), TTDelegateActivity.class);
    }

    /**
     * Starts the activity with action code 1, which processIntent's case 1 sends to
     * requestPermission. The description string and the permission array travel as extras.
     */
    public static void startPermissionRequest(String description, String[] permission) {
        Intent intent = new Intent(DownloadGlobals.getContext(), TTDelegateActivity.class);
        // NEW_TASK is needed because the global context may not be an Activity, and Android
        // rejects activity starts from such a context without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[] {9562,46,35,42,63}), 1);
        intent.putExtra(decrypt_string.decrypt(new int[] {31311,63,42,61,34,38,60,60,38,32,33,16,38,43,16,36,42,54}), description);
        intent.putExtra(decrypt_string.decrypt(new int[] {58821,181,160,183,168,172,182,182,172,170,171,154,166,170,171,177,160,171,177,154,174,160,188}), permission);

        // With no global context the request is dropped, and no granted or denied callback ever
        // fires.
        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    /**
     * Uses action code 11, which processIntent handles by launching the given package through
     * openAppByPackage and then finishing.
     */
    public static void startOpenApp(String packageName, AdDownloadInfo model) {
        Intent intent = createIntent(model);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[] {61484,88,85,92,73}), 11);
        intent.putExtra(decrypt_string.decrypt(new int[] {35749,213,196,198,206,196,194,192,250,203,196,200,192}), packageName);

        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        launchIntent = getIntent();
        DownloadGlobals.setAppContext(this);
        processIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        launchIntent = intent;
        DownloadGlobals.setAppContext(this);
        processIntent();
    }

    // 解析Intent-Extra中的类型和数据
    public void processIntent() {
        if (launchIntent == null) {
            return;
        }
        int action = launchIntent.getIntExtra(decrypt_string.decrypt(new int[] {48568,204,193,200,221}), 0);

        switch (action) {

            case 1:
                // Reads the permission id and the permission array. requestPermission finishes the
                // activity at once if either one is empty.
                requestPermission(launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {15525,213,192,215,200,204,214,214,204,202,203,250,204,193,250,206,192,220})),
                        launchIntent.getStringArrayExtra(decrypt_string.decrypt(new int[] {9812,36,49,38,57,61,39,39,61,59,58,11,55,59,58,32,49,58,32,11,63,49,45})));
                break;

            case 2:
                // openDeepLink finishes without starting anything when this URL is null or empty.
                String url = launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {20253,114,109,120,115,66,104,111,113}));
                openDeepLink(url);
                break;

            case 4:
                // A missing id reads as 0. startOpenAppActivity then finds no pending model, logs
                // it and finishes.
                long openInfoId = launchIntent.getLongExtra(decrypt_string.decrypt(new int[] {20162,175,173,166,167,174,157,171,166}), 0);
                startOpenAppActivity(openInfoId);
                break;

            case 5:
                long backInfoId = launchIntent.getLongExtra(decrypt_string.decrypt(new int[] {20162,175,173,166,167,174,157,171,166}), 0);
                // Passes a fixed title string. showPauseDialog uses that string both as the cancel
                // button label and to choose which event to send.
                showPauseDialog(backInfoId, decrypt_string.decrypt(new int[] {36175}));
                break;

            // All four dialog codes share one method, which reads the dialog-type extra again to
            // pick its listener. The activity stays open so the dialog can show.
            case 7:
            case 8:
            case 20:
            case 21:
                showDownloadDialog();
                break;

            case 9:
                // Runs the install guide set by startInstallGuide, if there is one. Because it is
                // never cleared, a later case 9 reuses the same callback.
                if (installCallback != null) {
                    installCallback.execute();
                }
                AppInstallHelper.finishActivity(this);
                break;

            case 10:
                // Shows the compliance dialog for the given id. Unlike the jump cases, this branch
                // does not finish the activity.
                long complianceInfoId = launchIntent.getLongExtra(decrypt_string.decrypt(new int[] {27328,161,176,176,159,169,174,166,175,159,169,164}), 0);
                showComplianceDialog(complianceInfoId);
                break;

            case 11:
                String packageName = launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {45914,42,59,57,49,59,61,63,5,52,59,55,63}));
                openAppByPackage(packageName);
                break;

            case 12:
                // Cases 12 to 16 pass the package name and model id, which defaults to 0, plus a
                // case-specific string to a DownloadJumper variant. Each case finishes the
                // activity right after.
                DownloadJumper.jumpWithJson(this, launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {45914,42,59,57,49,59,61,63,5,52,59,55,63})),
                        launchIntent.getLongExtra(decrypt_string.decrypt(new int[] {20162,175,173,166,167,174,157,171,166}), 0),
                        launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {34979,211,194,209,194,206})),
                        launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {6782,27,6,10,33,20,13,17,16})));
                AppInstallHelper.finishActivity(this);
                break;

            case 13:
                DownloadJumper.jumpWithExtra(this, launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {45914,42,59,57,49,59,61,63,5,52,59,55,63})),
                        launchIntent.getLongExtra(decrypt_string.decrypt(new int[] {20162,175,173,166,167,174,157,171,166}), 0),
                        launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {50134,184,179,179,178,137,181,185,187,187,179,184,162})));
                AppInstallHelper.finishActivity(this);
                break;

            case 14:
                DownloadJumper.jumpWithParam(this, launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {45914,42,59,57,49,59,61,63,5,52,59,55,63})),
                        launchIntent.getLongExtra(decrypt_string.decrypt(new int[] {20162,175,173,166,167,174,157,171,166}), 0),
                        launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {65255,138,134,149,140,130,147,184,134,151,151,184,142,131})));
                AppInstallHelper.finishActivity(this);
                break;

            case 15:
                DownloadJumper.jump(this, launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {45914,42,59,57,49,59,61,63,5,52,59,55,63})),
                        launchIntent.getLongExtra(decrypt_string.decrypt(new int[] {20162,175,173,166,167,174,157,171,166}), 0));
                AppInstallHelper.finishActivity(this);
                break;

            case 16:
                DownloadJumper.jumpDirectly(this, launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {45914,42,59,57,49,59,61,63,5,52,59,55,63})),
                        launchIntent.getLongExtra(decrypt_string.decrypt(new int[] {20162,175,173,166,167,174,157,171,166}), 0));
                AppInstallHelper.finishActivity(this);
                break;

            case 19:
                long pauseInfoId = launchIntent.getLongExtra(decrypt_string.decrypt(new int[] {20162,175,173,166,167,174,157,171,166}), 0);
                // Unlike case 5, the title here comes from a string extra. Its emptiness decides
                // whether a cancel button appears and which event is logged.
                showPauseDialog(pauseInfoId, launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {27186,86,87,94,87,70,87,109,80,71,70,70,93,92,109,70,87,74,70})));
                break;

            default:
                // Handles unknown codes and intents that carry no code, so the invisible activity
                // does not linger.
                AppInstallHelper.finishActivity(this);
                break;
        }
        // Cleared even when a handler returned early, so the same intent is never dispatched
        // twice.
        launchIntent = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialogShown && pendingModel != null) {

            DownloadInfo downloadInfo = null;

            if (!TextUtils.isEmpty(pendingModel.getTaskKey2())) {
                downloadInfo = AdDownloadManager.getInstance(DownloadGlobals.getContext()).findDownloadInfo(pendingModel.getTaskKey2(), null, true);
            } else {
                downloadInfo = AdDownloadManager.getInstance(DownloadGlobals.getContext()).getDownloadInfoById(pendingModel.getDownloadUrl());
            }

            if (downloadInfo != null) {
                long curBytes = downloadInfo.getCurBytes();
                long totalBytes = downloadInfo.getTotalBytes();
                // Equality counts as complete. For example, 52428800 of 52428800 bytes finishes
                // the activity, while 10485760 of 52428800 leaves the dialog in place. The
                // isFinishing check avoids finishing twice.
                if (curBytes >= totalBytes && !isFinishing()) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The common config matches the request code to the callback registered in
        // requestPermission, which reports the result and closes the activity.
        DownloadGlobals.getCommonConfig().handlePermissionsResult(this, requestCode, permissions, grantResults);
    }

    // 让 Activity 窗口完全透明
    private void setTransparent() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha 0 hides this activity's own window. Dialogs use their own windows, so they still
        // show.
        params.alpha = 0.0f;
        window.setAttributes(params);
    }

    // 弹出下载框
    private void showDownloadDialog() {

        // Reads the pending model id, the four dialog strings and the dialog type. Strings that
        // startDialog left out because they were empty come back null here.
        long modelId = launchIntent.getLongExtra(decrypt_string.decrypt(new int[] {28363,166,164,175,174,167,148,162,175}), 0);

        String title = launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {44714,199,207,217,217,203,205,207,245,222,207,210,222}));
        String message = launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {321,49,46,50,40,53,40,55,36,30,35,52,53,53,46,47,30,53,36,57,53}));
        String okText = launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {30570,4,15,13,11,30,3,28,15,53,8,31,30,30,5,4,53,30,15,18,30}));
        String cancelText = launchIntent.getStringExtra(decrypt_string.decrypt(new int[] {16227,7,6,15,6,23,6,60,1,22,23,23,12,13,60,23,6,27,23}));

        int dialogType = launchIntent.getIntExtra(decrypt_string.decrypt(new int[] {15484,8,5,12,25}), 0);
        AdDownloadInfo2 model = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getPendingInfo(modelId);

        // -1 marks unknown progress, and the two size values stay 0 when there is no model, no
        // download record, or no bytes yet.
        int progress = -1;
        int mCurBytes = 0;
        int mTotalBytes = 0;
        if (model != null) {
            DownloadInfo downloadInfo = null;
            if (!TextUtils.isEmpty(model.getTaskKey2())) {
                downloadInfo = AdDownloadManager.getInstance(DownloadGlobals.getContext()).findDownloadInfo(model.getTaskKey2(), null, true);
            } else {
                downloadInfo = AdDownloadManager.getInstance(DownloadGlobals.getContext()).getDownloadInfoById(model.getDownloadUrl());
            }

            if (downloadInfo != null) {
                long curBytes = downloadInfo.getCurBytes();
                long totalBytes = downloadInfo.getTotalBytes();
                // Needs both values above zero, which also rules out dividing by a zero total.
                if (curBytes > 0 && totalBytes > 0) {
                    // Integer division to whole megabytes. For example, 157286400 bytes gives 150
                    // and 524288 bytes gives 0.
                    mCurBytes = (int) (curBytes / (1024 * 1024));
                    mTotalBytes = (int) (totalBytes / (1024 * 1024));
                    // Multiplying by 100 before dividing keeps the percentage. For example,
                    // 31457280 of 125829120 bytes gives 25, which ProgressScaler then adjusts for
                    // this download id.
                    progress = (int) (curBytes * 100 / totalBytes);
                    progress = ProgressScaler.scaleProgressPercent(downloadInfo.getId(), progress);
                }
            }
        }

        // The dialog is not cancelable, so the user must press a button, and each button goes to
        // the listener set below.
        PromptDialog.Builder dialogBuilder = new PromptDialog.Builder(this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setConfirmText(okText);

        // 各类弹窗对应的场景标记
        String sizeLimitCheckScene = decrypt_string.decrypt(new int[] {33330,83,66,89,109,65,91,72,87,109,81,83,92,81,87,94});
        String progressScene = decrypt_string.decrypt(new int[] {17257,13,6,30,7,5,6,8,13,54,25,12,27,10,12,7,29,54,10,8,7,10,12,5});
        String sizeLimitScene = decrypt_string.decrypt(new int[] {15203,2,19,8,60,16,10,25,6});
        String percentScene = decrypt_string.decrypt(new int[] {2883,39,44,52,45,47,44,34,39,28,51,38,49,32,38,45,55});

        String tag;
        // Each type needs its static listener set beforehand. If it is missing, the method returns
        // without showing a dialog or logging, and the activity stays open.
        if (dialogType == 7) {
            if (PercentPromptHandler.getPendingListener() == null) {
                return;
            }
            dialogBuilder.setCallback(PercentPromptHandler.getPendingListener());
            dialogBuilder.build().show();
            tag = percentScene;

        } else if (dialogType == 8) {
            if (SizeLimitPromptHandler.getPendingListener() == null) {
                return;
            }
            dialogBuilder.setCallback(SizeLimitPromptHandler.getPendingListener());
            dialogBuilder.build().show();
            tag = sizeLimitScene;

        } else if (dialogType == 20) {
            if (ProgressPromptHandler.getPendingListener() == null || ProgressPromptHandler.getDeleteListener() == null) {
                return;
            }
            // Types 20 and 21 also need a delete listener, which is attached to the cancel button
            // labelled with the extra's text.
            dialogBuilder.setCallback(ProgressPromptHandler.getPendingListener()).setCancelText(cancelText).setCancelCallback(ProgressPromptHandler.getDeleteListener());
            dialogBuilder.build().show();
            tag = progressScene;

        } else if (dialogType == 21) {
            if (SizeLimitChecker.getPendingCallback() == null || SizeLimitChecker.getDeleteListener() == null) {
                return;
            }
            dialogBuilder.setCallback(SizeLimitChecker.getPendingCallback()).setCancelText(cancelText).setCancelCallback(SizeLimitChecker.getDeleteListener());
            dialogBuilder.build().show();
            tag = sizeLimitCheckScene;

        } else {
            // Any other type gets a fixed tag. The emptiness check below decides whether it counts
            // as shown, but that tag matches neither event branch, so nothing is logged for it.
            tag = decrypt_string.decrypt(new int[] {29019});
        }

        if (!TextUtils.isEmpty(tag)) {
            // Recorded before logging so onStop can close the activity once the download
            // completes, even if the user never presses a button.
            dialogShown = true;
            pendingModel = model;

            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(decrypt_string.decrypt(new int[] {58351,159,142,154,156,138,176,128,159,155,134,130,134,156,138,176,155,150,159,138}), tag);
                extra.putOpt(decrypt_string.decrypt(new int[] {45732,212,197,209,215,193,251,203,212,208,205,201,205,215,193,251,197,199,208,205,203,202}),
                        decrypt_string.decrypt(new int[] {4994,241,234,237,245,221,230,235,227,238,237,229}));
                // The percent-scene string is reused as the key for progress, which is -1 when
                // unknown.
                extra.putOpt(percentScene, progress);
                extra.putOpt(decrypt_string.decrypt(new int[] {46934,50,57,33,56,58,57,55,50,9,53,35,36,36,51,56,34,9,52,47,34,51,37}), mCurBytes);
                extra.putOpt(decrypt_string.decrypt(new int[] {31540,80,91,67,90,88,91,85,80,107,64,91,64,85,88,107,86,77,64,81,71}), mTotalBytes);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Percent and size-limit prompts send one event name, while progress and
            // size-limit-check prompts send another. Any other tag is not logged.
            if (TextUtils.equals(tag, percentScene) || TextUtils.equals(tag, sizeLimitScene)) {
                DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[] {61965,125,108,120,126,104,82,98,125,121,100,96,100,126,104}), extra, model);
            } else if (TextUtils.equals(tag, progressScene) || TextUtils.equals(tag, sizeLimitCheckScene)) {
                DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[] {9485,125,108,120,126,104,82,110,108,99,110,104,97,82,98,125,121,100,96,100,126,104}), extra, model);
            }
        }
    }

    private void startOpenAppActivity(long modelId) {
        // The id is the ad id put in by startOpenAppDialog, so the model must already be
        // registered as pending.
        AdDownloadInfo2 model = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getPendingInfo(modelId);

        // Logs and finishes when no model is found, so no dialog shows.
        if (model == null) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[] {17192,91,64,71,95,103,88,77,70,105,88,88,108,65,73,68,71,79,97,70,70,77,90,8,70,73,92,65,94,77,101,71,76,77,68,8,70,93,68,68}));
            AppInstallHelper.finishActivity(this);
            return;
        }

        AdModelProvider adDownloadDisplayActivitySettings = DownloadGlobals.getAdModelProvider();
        final DownloadAlertDialogInfo.Builder adDownloadCompletedActivity = new DownloadAlertDialogInfo.Builder(this)
                .setTitle(decrypt_string.decrypt(new int[] {30741,75239,74652,127184,74649,72197}));

        // Puts the app name into the message, or a fixed fallback text when the model has no name.
        String message = String.format(decrypt_string.decrypt(new int[] {6252,73,93,72,31,83358,82917,102569,82912,96892,124768,97859,85066,90791,84767,96831,83820,124787}),
                TextUtils.isEmpty(model.getAppName()) ? decrypt_string.decrypt(new int[] {26059,79825,79825,76736,125622,70479,80735,69859}) : model.getAppName());

        // The dialog goes through the host's AdModelProvider with scene 2 and is not cancelable.
        // Every listener path finishes this activity: positive opens the app, negative logs a
        // cancel event, and cancel just closes.
        adDownloadDisplayActivitySettings.showDialog(adDownloadCompletedActivity
                .setMessage(message)
                .setPositiveBtnText(decrypt_string.decrypt(new int[] {24817,66210,81905}))
                .setNegativeBtnText(decrypt_string.decrypt(new int[] {38178,116468,129194}))
                .setCancelable(false)
                .setIcon(AdEventUtils.getAppIcon(this, model.getPackageName()))
                .setDialogListener(new DownloadAlertDialogInfo.OnDialogListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        AdDownloadLauncher.openAppForRecordWithUrl(model);

                        // Dismisses only while the activity is alive, then finishes it either way.
                        if (TTDelegateActivity.this != null && !TTDelegateActivity.this.isFinishing()) {
                            dialog.dismiss();
                        }
                        AppInstallHelper.finishActivity(TTDelegateActivity.this);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[] {14892,65,77,94,71,73,88,115,67,92,73,66,77,92,92,115,79,77,66,79,73,64}), model);
                        if (TTDelegateActivity.this != null && !TTDelegateActivity.this.isFinishing()) {
                            dialog.dismiss();
                        }
                        AppInstallHelper.finishActivity(TTDelegateActivity.this);
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        AppInstallHelper.finishActivity(TTDelegateActivity.this);
                    }
                }).setScene(2).build());
        // Sent as soon as showDialog returns, before the user chooses a button.
        DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[] {8732,113,125,110,119,121,104,67,115,108,121,114,125,108,108,67,107,117,114,120,115,107,67,111,116,115,107}), model);
    }

    private void openAppByPackage(String packageName) {

        // When no launch intent is found, the activity finishes without starting anything.
        Intent intent = AdEventUtils.getLaunchIntent(this, packageName);
        if (intent == null) {
            AppInstallHelper.finishActivity(this);
            return;
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Marks the launch with a boolean extra before starting it in a new task.
            intent.putExtra(decrypt_string.decrypt(new int[] {15703,36,35,54,37,35,8,56,57,59,46,8,49,56,37,8,54,57,51,37,56,62,51}), true);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the activity both after a successful start and after a
            // thrown exception, such as a missing target activity.
            AppInstallHelper.finishActivity(this);
        }
    }

    private void showPauseDialog(long modelId, String title) {
        // Without a reserve callback the method returns early, so no dialog shows, nothing is
        // logged and the activity stays open.
        if (WifiReserveManager.getReserveCallback() == null) {
            return;
        }

        AdDownloadInfo2 model = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getPendingInfo(modelId);
        if (model != null) {
            // The download record is looked up by the model's index. When it is missing, the event
            // carries only the elapsed-time and max-speed fields.
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(model.getIndex());
            JSONObject extra = new JSONObject();

            try {
                // The first value is the current time minus the model's stored last-duration
                // value.
                extra.putOpt(decrypt_string.decrypt(new int[] {38875,175,178,182,190,132,186,189,175,190,169,132,184,183,178,184,176}), System.currentTimeMillis() - model.getLastDuration());
                extra.putOpt(decrypt_string.decrypt(new int[] {25263,204,195,198,204,196,240,203,192,216,193,195,192,206,203,240,220,198,213,202}), model.getMaxSpeed());
                if (downloadInfo != null) {
                    extra.putOpt(decrypt_string.decrypt(new int[] {3021,169,162,186,163,161,162,172,169,146,161,168,163,170,185,165}), downloadInfo.getCurBytes());
                    extra.putOpt(decrypt_string.decrypt(new int[] {47521,197,206,214,207,205,206,192,197,254,209,196,211,194,196,207,213}), (downloadInfo.getCurBytes() / downloadInfo.getTotalBytes()));
                    extra.putOpt(decrypt_string.decrypt(new int[] {22121,13,6,30,7,5,6,8,13,54,8,25,2,54,26,0,19,12}), downloadInfo.getTotalBytes());
                    // Byte counts are sent raw and also as whole megabytes. For example, 209715200
                    // bytes becomes 200.
                    extra.putOpt(decrypt_string.decrypt(new int[] {57218,230,237,245,236,238,237,227,230,221,225,247,240,240,231,236,246,221,224,251,246,231,241}), (int) (downloadInfo.getCurBytes() / (1024 * 1024)));
                    extra.putOpt(decrypt_string.decrypt(new int[] {14614,114,121,97,120,122,121,119,114,73,98,121,98,119,122,73,116,111,98,115,101}), (int) (downloadInfo.getTotalBytes() / (1024 * 1024)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty title selects a different event name and the sendEventWithExtra method
            // instead of sendEventWithJson.
            if (!TextUtils.isEmpty(title)) {
                DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[] {47435,40,42,37,40,46,39,20,59,42,62,56,46,20,57,46,56,46,57,61,46,20,60,34,45,34,20,47,34,42,39,36,44,20,56,35,36,60}), extra, model);
            } else {
                DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[] {35508,196,213,193,199,209,235,198,209,199,209,198,194,209,235,195,221,210,221,235,208,221,213,216,219,211,235,199,220,219,195}), extra, model);
            }
        }

        // The confirm button always calls the reserve callback. The title argument is used only as
        // the cancel label, and that cancel button with the reserve listener is added only when
        // the title is not empty.
        PromptDialog.Builder dialogBuilder = new PromptDialog.Builder(this)
                .setCancelable(false)
                .setCallback(WifiReserveManager.getReserveCallback());

        if (!TextUtils.isEmpty(title)) {
            dialogBuilder.setCancelText(title).setCancelCallback(WifiReserveManager.getReserveListener());
        }
        dialogBuilder.build().show();

        // Recorded even when the model lookup failed. onStop then skips the check because
        // pendingModel is null.
        dialogShown = true;
        pendingModel = model;
    }

    private void openDeepLink(String deeplinkUrl) {
        if (TextUtils.isEmpty(deeplinkUrl)) {
            AppInstallHelper.finishActivity(this);
            return;
        }

        try {
            Uri uri = Uri.parse(deeplinkUrl);
            // Builds an intent with a fixed action, the parsed URI as its data and the raw URL as
            // an extra, started in a new task.
            Intent intent = new Intent(decrypt_string.decrypt(new int[] {10858,11,4,14,24,5,3,14,68,3,4,30,15,4,30,68,11,9,30,3,5,4,68,60,35,47,61}));
            intent.setData(uri);
            intent.putExtra(decrypt_string.decrypt(new int[] {48765,18,13,24,19,34,8,15,17}), deeplinkUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DownloadSettings downloadManagerSettings = DownloadSettings.getDefaultInstance();
            // A settings switch decides whether CLEAR_TOP is added to the launch flags.
            if (downloadManagerSettings.getBoolean(decrypt_string.decrypt(new int[] {24660,50,61,44,11,53,36,36,11,56,61,58,63,11,50,56,53,51}))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            intent.putExtra(decrypt_string.decrypt(new int[] {46160,35,36,49,34,36,15,63,62,60,41,15,54,63,34,15,49,62,52,34,63,57,52}), true);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Always finishes, including when parsing or starting fails.
            AppInstallHelper.finishActivity(this);
        }
    }

    private void showComplianceDialog(long infoId) {
        // The dialog loads its own data from the id. This method does not finish the activity.
        AppInfoDialog appInfoDialog = new AppInfoDialog(this, infoId);
        appInfoDialog.show();
    }

    // 请求权限，结果通过 PermissionCallbacks 回传，随后关闭页面
    private void requestPermission(String permissionId, String[] permissions) {
        // A non-empty permission id and a non-empty array are both required. Otherwise the
        // activity finishes without reporting any result.
        if (!TextUtils.isEmpty(permissionId) && permissions != null && permissions.length > 0) {
            PermissionResultCallback callback = new PermissionResultCallback() {
                // Holds the activity only weakly, so a slow permission flow does not keep it
                // alive. finishActivity receives whatever the reference still holds.
                private WeakReference<Activity> activityRef = new WeakReference<>(TTDelegateActivity.this);

                @Override
                public void onGranted() {
                    PermissionCallbacks.onGranted(permissionId);
                    AppInstallHelper.finishActivity(activityRef.get());
                }

                @Override
                public void onDenied(String permission) {
                    PermissionCallbacks.onDenied(permissionId, permission);
                    AppInstallHelper.finishActivity(activityRef.get());
                }
            };
            // Android grants permissions at install time below API 23, so those versions report
            // granted straight away.
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    DownloadGlobals.getCommonConfig().requestPermissions(this, permissions, callback);
                } catch (Exception e) {
                    // A failed request is reported to the exception handler and then treated as
                    // granted, so the caller still gets an answer and the activity closes.
                    DownloadGlobals.getExceptionHandler().handleException(e, decrypt_string.decrypt(new int[] {15386,104,127,107,111,127,105,110,74,127,104,119,115,105,105,115,117,116}));
                    callback.onGranted();
                }
            } else {
                callback.onGranted();
            }
            return;
        }
        AppInstallHelper.finishActivity(this);
    }

    /**
     * Uses action code 14, sending the package, model id and parameter string to
     * DownloadJumper.jumpWithParam before finishing.
     */
    public static void startJumpWithParam(String packageName, long modelId, String param) {
        Intent intent = new Intent(DownloadGlobals.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[] {36720,4,9,0,21}), 14);
        intent.putExtra(decrypt_string.decrypt(new int[] {38005,5,20,22,30,20,18,16,42,27,20,24,16}), packageName);
        intent.putExtra(decrypt_string.decrypt(new int[] {47840,141,143,132,133,140,191,137,132}), modelId);
        intent.putExtra(decrypt_string.decrypt(new int[] {43119,2,14,29,4,10,27,48,14,31,31,48,6,11}), param);

        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    /**
     * Uses action code 2. openDeepLink finishes at once if the URL is empty.
     */
    public static void startOpenDeepLink(String url, AdDownloadInfo model) {
        Intent intent = createIntent(model);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[] {6790,242,255,246,227}), 2);
        intent.putExtra(decrypt_string.decrypt(new int[] {27699,92,67,86,93,108,70,65,95}), url);

        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    /**
     * Uses action code 4 with the model's ad id as the lookup key for startOpenAppActivity.
     */
    public static void startOpenAppDialog(AdDownloadInfo model) {
        Intent intent = createIntent(model);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[] {17425,101,104,97,116}), 4);
        long modelId = model.getAdId();
        intent.putExtra(decrypt_string.decrypt(new int[] {32059,86,84,95,94,87,100,82,95}), modelId);

        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    public static void startPauseDialog(@NonNull AdDownloadInfo model) {
        // Uses action code 5. Case 5 reads only the model id from this intent and passes its own
        // fixed title to showPauseDialog.
        startDialog(model, 5, decrypt_string.decrypt(new int[] {43989}), decrypt_string.decrypt(new int[] {43599}),
                decrypt_string.decrypt(new int[] {9907}), decrypt_string.decrypt(new int[] {2794}));
    }

    public static void startPercentPromptDialog(@NonNull AdDownloadInfo model, String title, String message, String okText) {
        // Uses action code 7. The dialog shows only if PercentPromptHandler has a pending listener
        // when the activity processes the intent.
        startDialog(model, 7, title, message, okText, decrypt_string.decrypt(new int[] {42207}));
    }

    public static void startProgressPromptDialog(@NonNull AdDownloadInfo model, String title, String message, String okText, String cancelText) {
        // Uses action code 20. ProgressPromptHandler must hold both its pending and delete
        // listeners, or nothing shows.
        startDialog(model, 20, title, message, okText, cancelText);
    }

    public static void startInstallGuide(AdDownloadInfo model, InstallGuide callback) {
        Intent intent = createIntent(model);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[] {7306,254,243,250,239}), 9);
        // Stored statically because an intent cannot carry the callback object. A second call
        // before the activity runs replaces the first callback.
        TTDelegateActivity.installCallback = callback;

        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    public static void startAppInfoDialog(long infoId) {
        Intent intent = new Intent(DownloadGlobals.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses action code 10, carrying the id that showComplianceDialog passes to AppInfoDialog.
        intent.putExtra(decrypt_string.decrypt(new int[] {27373,153,148,157,136}), 10);
        intent.putExtra(decrypt_string.decrypt(new int[] {3802,187,170,170,133,179,180,188,181,133,179,190}), infoId);

        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    public static void startJumpWithJson(String packageName, long modelId, String param, @NonNull JSONObject extraJson) {
        Intent intent = new Intent(DownloadGlobals.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[] {56406,34,47,38,51}), 12);
        intent.putExtra(decrypt_string.decrypt(new int[] {46691,19,2,0,8,2,4,6,60,13,2,14,6}), packageName);
        intent.putExtra(decrypt_string.decrypt(new int[] {11604,57,59,48,49,56,11,61,48}), modelId);
        intent.putExtra(decrypt_string.decrypt(new int[] {52066,18,3,16,3,15}), param);
        // Sent as a string because JSONObject is neither Parcelable nor Serializable, so an intent
        // extra cannot hold it directly.
        String json = extraJson.toString();
        intent.putExtra(decrypt_string.decrypt(new int[] {34398,59,38,42,1,52,45,49,48}), json);

        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    public static void startJumpWithExtra(String packageName, long modelId, String extra) {
        Intent intent = new Intent(DownloadGlobals.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses action code 13, handled by DownloadJumper.jumpWithExtra followed by finishing.
        intent.putExtra(decrypt_string.decrypt(new int[] {45720,236,225,232,253}), 13);
        intent.putExtra(decrypt_string.decrypt(new int[] {8862,238,255,253,245,255,249,251,193,240,255,243,251}), packageName);
        intent.putExtra(decrypt_string.decrypt(new int[] {48005,232,234,225,224,233,218,236,225}), modelId);
        intent.putExtra(decrypt_string.decrypt(new int[] {58137,119,124,124,125,70,122,118,116,116,124,119,109}), extra);

        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    public static void startJump(String packageName, long modelId) {
        Intent intent = new Intent(DownloadGlobals.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses action code 15, handled by DownloadJumper.jump with the package name and model id.
        intent.putExtra(decrypt_string.decrypt(new int[] {19875,215,218,211,198}), 15);
        intent.putExtra(decrypt_string.decrypt(new int[] {44181,229,244,246,254,244,242,240,202,251,244,248,240}), packageName);
        intent.putExtra(decrypt_string.decrypt(new int[] {58833,188,190,181,180,189,142,184,181}), modelId);

        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }

    public static void startJumpDirectly(Context context, String packageName, long modelId) {
        // Unlike the other helpers, this one starts from the caller's context. A null context
        // drops the request.
        Intent intent = new Intent(context, TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[] {53390,250,247,254,235}), 16);
        intent.putExtra(decrypt_string.decrypt(new int[] {54654,14,31,29,21,31,25,27,33,16,31,19,27}), packageName);
        intent.putExtra(decrypt_string.decrypt(new int[] {63747,110,108,103,102,111,92,106,103}), modelId);

        if (context != null) {
            context.startActivity(intent);
        }
    }

    public static void startPauseDialog(@NonNull AdDownloadInfo model, String cancelText) {
        // Uses action code 19. Case 19 passes a string extra as showPauseDialog's title, where it
        // becomes the cancel button text and also selects the event name.
        startDialog(model, 19, decrypt_string.decrypt(new int[] {59174}), decrypt_string.decrypt(new int[] {35650}),
                decrypt_string.decrypt(new int[] {6520}), cancelText);
    }

    public static void startSizeLimitPromptDialog(@NonNull AdDownloadInfo model, String title, String message, String okText) {
        // Uses action code 8. The dialog shows only if SizeLimitPromptHandler has a pending
        // listener.
        startDialog(model, 8, title, message, okText, decrypt_string.decrypt(new int[] {655}));
    }

    public static void startSizeLimitCheckDialog(@NonNull AdDownloadInfo model, String title, String message, String okText, String cancelText) {
        // Uses action code 21. SizeLimitChecker must hold both its pending callback and delete
        // listener.
        startDialog(model, 21, title, message, okText, cancelText);
    }

    private static void startDialog(@NonNull AdDownloadInfo model, int type, String title, String message, String okText,
            String cancelText) {
        // Shared by every dialog helper. Empty strings are left out, so showDownloadDialog reads
        // them back as null, and the ad id is always stored for the pending-model lookup.
        Intent intent = createIntent(model);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[] {17953,85,88,81,68}), type);
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra(decrypt_string.decrypt(new int[] {9453,157,130,158,132,153,132,155,136,178,143,152,153,153,130,131,178,153,136,149,153}), message);
        }
        if (!TextUtils.isEmpty(okText)) {
            intent.putExtra(decrypt_string.decrypt(new int[] {27617,143,132,134,128,149,136,151,132,190,131,148,149,149,142,143,190,149,132,153,149}), okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            intent.putExtra(decrypt_string.decrypt(new int[] {45500,216,217,208,217,200,217,227,222,201,200,200,211,210,227,200,217,196,200}), cancelText);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(decrypt_string.decrypt(new int[] {20532,89,81,71,71,85,83,81,107,64,81,76,64}), title);
        }
        long modelId = model.getAdId();
        intent.putExtra(decrypt_string.decrypt(new int[] {4539,214,212,223,222,215,228,210,223}), modelId);

        if (DownloadGlobals.getContext() != null) {
            DownloadGlobals.getContext().startActivity(intent);
        }
    }
}
