/*
 * Routes download requests from UI callers into the download manager and a per-id registry. Every
 * dialog overload ends in showDownloadDialog through SafeCaller.call. That method either rebinds
 * an id already in the registry, binds at once without confirmation, or shows a confirmation
 * dialog whose buttons bind the download and log events. The start, status, config and fallback
 * methods look up models, ad info, event configs and controllers in the
 * addownload.model.AdDownloadManager registry by download id, and fill gaps with the static
 * defaults built here. tryOpenUri registers a request for a URI, tries to open the target app and
 * logs the outcome. One lazily created instance holds the manager obtained from the
 * DownloadGlobals context.
 */
package com.ss.android.downloadlib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DefaultDownloadController;
import com.ss.android.download.api.download.DefaultDownloadEventConfig;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadAlertDialogInfo;
import com.ss.android.download.api.util.UriUtils;
import com.ss.android.downloadad.api.AdDownloadConfig;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.DownloadHelper;
import com.ss.android.downloadlib.addownload.compliance.DownloadActionHandler;
import com.ss.android.downloadlib.addownload.model.ActionResult;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.AppContext;
import com.ss.android.downloadlib.ads.AppInstallChecker;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.downloadlib.launch.AdDownloadLauncher;
import com.ss.android.downloadlib.safe.SafeCaller;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

public class AdDownloadHandler2 implements AdDownloadConfig {

    /**
     * Obtained once in the constructor; every start, bind and release call in this class goes
     * through this manager.
     */
    private AdDownloadManager downloader;
    /**
     * Tag passed to AppContext.log just before the confirmation dialog is built.
     */
    private static String TAG = "yp";

    /**
     * Private, so getInstance is the only way to create the object; the context is whatever
     * DownloadGlobals holds on the first getInstance call.
     */
    private AdDownloadHandler2() {
        downloader = AdDownloadManager.getInstance(DownloadGlobals.getContext());
    }

    /**
     * Builds a new default event config on each call, so callers never share one. It is the second
     * choice wherever a caller gives no config: showDownloadDialog, startDownloadFallback and
     * handleOpenUri. One tag string serves both button and item clicks. Click events and v3 events
     * are off, no-charge click events are on, and the scene starts at 1, which callers set again
     * anyway.
     */
    public static DownloadEventConfig buildEventConfig() {
        String clickTag = decrypt_string.decrypt(new int[]{53804, 64, 77, 66, 72, 69, 66, 75, 115, 68, 25, 115, 72, 67, 91, 66, 64, 67, 77, 72, 115, 77, 72, 115, 78, 89, 88, 88, 67, 66});
        AdDownloadEventConfig config = new AdDownloadEventConfig.Builder()
                .setClickButtonTag(clickTag)
                .setClickItemTag(clickTag)
                .setClickStartLabel(decrypt_string.decrypt(new int[]{44748, 175, 160, 165, 175, 167, 147, 191, 184, 173, 190, 184, 147, 168, 169, 184, 173, 165, 160}))
                .setClickPauseLabel(decrypt_string.decrypt(new int[]{42830, 45, 34, 39, 45, 37, 17, 62, 47, 59, 61, 43, 17, 42, 43, 58, 47, 39, 34}))
                .setClickContinueLabel(decrypt_string.decrypt(new int[]{24082, 113, 126, 123, 113, 121, 77, 113, 125, 124, 102, 123, 124, 103, 119, 77, 118, 119, 102, 115, 123, 126}))
                .setClickInstallLabel(decrypt_string.decrypt(new int[]{45862, 69, 74, 79, 69, 77, 121, 79, 72, 85, 82, 71, 74, 74, 121, 66, 67, 82, 71, 79, 74}))
                .setClickOpenLabel(decrypt_string.decrypt(new int[]{6700, 79, 64, 69, 79, 71, 115, 67, 92, 73, 66, 115, 72, 73, 88, 77, 69, 64}))
                .setStorageDenyLabel(decrypt_string.decrypt(new int[]{25392, 67, 68, 95, 66, 81, 87, 85, 111, 84, 85, 94, 73, 111, 84, 85, 68, 81, 89, 92}))
                .setDownloadScene(0x00000001)
                .setIsEnableClickEvent(false)
                .setIsEnableNoChargeClickEvent(true)
                .setIsEnableV3Event(false)
                .build();
        return config;
    }

    /**
     * Shorthand for createDownloadController(false), which gives download mode 0.
     */
    public static DownloadController createDefaultDownloadController() {
        return createDownloadController(false);
    }

    /**
     * Link mode 0, back dialog on, multiple download off and the new web view off, whatever the
     * flag. Only the download mode depends on the flag: true gives mode 2 and false gives mode 0.
     * handleOpenUri passes true when the model URL is taken from the URI or starts with a fixed
     * prefix.
     */
    public static DownloadController createDownloadController(boolean isRedirectToNumberLink) {
        AdDownloadController.Builder builder = new AdDownloadController.Builder()
                .setLinkMode(0x00000000)
                .setIsEnableBackDialog(true)
                .setIsEnableMultipleDownload(false)
                .setShouldUseNewWebView(false);
        if (isRedirectToNumberLink) {
            builder.setDownloadMode(2);
        } else {
            builder.setDownloadMode(0x00000000);
        }
        return builder.build();
    }

    /**
     * volatile, so the double-checked lock in getInstance hands other threads a fully constructed
     * object.
     */
    private static volatile AdDownloadHandler2 instance = null;

    /**
     * The unlocked read skips synchronization once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static AdDownloadHandler2 getInstance() {
        if (instance == null) {
            synchronized (AdDownloadHandler2.class) {
                if (instance == null) {
                    instance = new AdDownloadHandler2();
                }
            }
        }
        return instance;
    }

    /**
     * Interface entry with no callback and no ad flag; it passes withAd false, and the next
     * overload then supplies a null callback.
     */
    @Override
    public Dialog showDownloadDialogWithListener(Context context, String mimeType, boolean isEnableBackNotice, @NonNull DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController, DownloadStatusChangeListener listener, int scence) {
        return showDownloadDialogWithListener(context, mimeType, isEnableBackNotice, downloadModel, eventConfig, downloadController, listener, scence, false);
    }

    /**
     * Every dialog overload ends here. The work runs inside SafeCaller.call, so the caller gets
     * whatever SafeCaller returns for this Dialog action.
     */
    public Dialog showDownloadDialogWithListener(Context context, String mimeType, boolean isEnableBackNotice, @NonNull DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController, DownloadStatusChangeListener listener, int scence, boolean withAd, IDownloadButtonClickListener adHandleCallback) {
        return SafeCaller.call(new SafeCaller.Action<Dialog>() {
            @Override
            public Dialog run() {
                return showDownloadDialog(context, mimeType, isEnableBackNotice, downloadModel, eventConfig, downloadController, listener, scence, withAd, adHandleCallback);
            }
        });
    }

    /**
     * Keeps the callback and passes withAd false.
     */
    @Override
    public Dialog showDownloadDialogWithListener(Context context, String mimeType, boolean isEnableBackNotice, @NonNull DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController, DownloadStatusChangeListener listener, int scence, IDownloadButtonClickListener adHandleCallback) {
        return showDownloadDialogWithListener(context, mimeType, isEnableBackNotice, downloadModel, eventConfig, downloadController, listener, scence, false, adHandleCallback);
    }

    /**
     * Keeps withAd and passes a null callback.
     */
    public Dialog showDownloadDialogWithListener(Context context, String mimeType, boolean isEnableBackNotice, @NonNull DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController, DownloadStatusChangeListener listener, int scence, boolean withAd) {
        return showDownloadDialogWithListener(context, mimeType, isEnableBackNotice, downloadModel, eventConfig, downloadController, listener, scence, withAd, null);
    }

    /**
     * Returns null on every path except the one that shows a dialog. An id already in the registry
     * is rebound instead of started: with withAd the caller's config and controller are tried
     * first, otherwise the stored ones. A null context or empty URL also returns null before
     * anything is started.
     */
    public Dialog showDownloadDialog(Context context, String mimeType, boolean isEnableBackNotice, @NonNull DownloadModel downloadModel, DownloadEventConfig uiConfig, DownloadController downloadController, DownloadStatusChangeListener onClickListener, int handlerType, boolean withAd, IDownloadButtonClickListener adHandleCallback) {
        if (isDownloadExist(downloadModel.getId())) {
            if (withAd) {
                startDownloadWithConfig(downloadModel.getId(), uiConfig, downloadController);
            } else {
                startDownloadFallback(downloadModel.getId());
            }
            return null;
        }
        if (context == null || TextUtils.isEmpty(downloadModel.getDownloadUrl())) {
            return null;
        }
        // Runs before the dialog decision, so the listener and handler type are attached even if
        // the user later cancels the dialog.
        downloader.startDownload(context, handlerType, onClickListener, downloadModel);

        final DownloadModel model = downloadModel;
        // The chosen config then has its scene set to 1, so a config passed in by the caller is
        // changed in place.
        final DownloadEventConfig eventConfig = AdEventUtils.firstAvailable(uiConfig, buildEventConfig());
        final DownloadController controller = AdEventUtils.firstAvailable(downloadController, createDefaultDownloadController());
        eventConfig.setDownloadScene(0x00000001);
        // Flag read from the extra JSON under a decrypt_string key, 0 when absent. A value of 1
        // skips the dialog, and so does isEnableBackNotice. Example: flag 1 with
        // isEnableBackNotice false still gives skipDialog true.
        int downloaderReason = DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{57589, 145, 156, 134, 148, 151, 153, 144, 170, 153, 133, 170, 145, 156, 148, 153, 154, 146}), 0x00000000);
        boolean skipDialog = (downloaderReason == 0x00000001) | isEnableBackNotice;
        // Without the confirmation dialog when the compliance flow applies or the dialog is switched off
        if (controller.enableShowComplianceDialog() && DownloadActionHandler.getInstance().isDeepLinkWebUrl(model) || skipDialog) {
            // The only bind in this class that passes the click callback; like every other bind
            // here it uses mode argument 2.
            downloader.bindDownloadWithButtonClick(model.getDownloadUrl(), model.getId(), 0x00000002, eventConfig, controller, adHandleCallback);
            return null;
        }

        AppContext.log(TAG, decrypt_string.decrypt(new int[]{2162, 6, 0, 11, 33, 6, 19, 0, 6, 54, 29, 5, 28, 30, 29, 19, 22, 82, 1, 26, 29, 5, 82, 22, 27, 19, 30, 29, 21, 82, 19, 2, 2, 60, 19, 31, 23, 72}) + model.getDownloadUrl(), null);
        // The settings object from DownloadGlobals builds the dialog with the model name as its
        // title and scene 0. Only the positive button binds the download; the negative button and
        // cancel only log events.
        Dialog downloadDialog = DownloadGlobals.getDownloadSettings().showAlertDialog(
                new DownloadAlertDialogInfo.Builder(context)
                        .setTitle(model.getName())
                        .setMessage(decrypt_string.decrypt(new int[]{28494, 71456, 124138, 124623, 74053, 122931, 66602, 78298, 72294, 80729, 102481}))
                        .setPositiveBtnText(decrypt_string.decrypt(new int[]{49390, 112768, 84810}))
                        .setNegativeBtnText(decrypt_string.decrypt(new int[]{34717, 119883, 125461}))
                        .setDialogListener(new DownloadAlertDialogInfo.OnDialogListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        // Binding happens only on confirmation, while the listener attached
                        // earlier by startDownload stays either way.
                        downloader.bindDownload(model.getDownloadUrl(), model.getId(), 0x00000002, eventConfig, controller);
                        DownloadEventLogger.getInstance().sendModelEvent(decrypt_string.decrypt(new int[]{25396, 88, 85, 90, 80, 93, 90, 83, 107, 80, 91, 67, 90, 88, 91, 85, 80, 107, 80, 93, 85, 88, 91, 83, 107, 87, 91, 90, 82, 93, 70, 89}), model, eventConfig, controller);
                        // Dismissed after logging, so the event is sent before the dialog closes.
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        DownloadEventLogger.getInstance().sendModelEvent(decrypt_string.decrypt(new int[]{46867, 127, 114, 125, 119, 122, 125, 116, 76, 119, 124, 100, 125, 127, 124, 114, 119, 76, 119, 122, 114, 127, 124, 116, 76, 112, 114, 125, 112, 118, 127}), model, eventConfig, controller);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // No dismiss call here, because an Android dialog is already closing when
                        // it is cancelled.
                        DownloadEventLogger.getInstance().sendModelEvent(decrypt_string.decrypt(new int[]{63819, 39, 42, 37, 47, 34, 37, 44, 20, 47, 36, 60, 37, 39, 36, 42, 47, 20, 47, 34, 42, 39, 36, 44, 20, 40, 42, 37, 40, 46, 39}), model, eventConfig, controller);
                    }
                }).setScene(0x00000000).build()
        );
        // Sent right after showAlertDialog returns, before any button event can occur.
        DownloadEventLogger.getInstance().sendModelEvent(decrypt_string.decrypt(new int[]{41234, 126, 115, 124, 118, 123, 124, 117, 77, 118, 125, 101, 124, 126, 125, 115, 118, 77, 118, 123, 115, 126, 125, 117, 77, 97, 122, 125, 101}), model, eventConfig, controller);
        return downloadDialog;
    }

    /**
     * Ad info is checked first, so when both exist its model wins over the plain registered model.
     * Returns false, with no listener attached, when the id is registered in neither form.
     */
    @Override
    public boolean startDownload(Context context, long downloadId, String reason, DownloadStatusChangeListener downloadStatusChangeListener, int handlerType) {
        AdDownloadInfo2 adDownloadInfo = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getAdInfo(downloadId);
        if (adDownloadInfo != null) {
            downloader.startDownload(context, handlerType, downloadStatusChangeListener, adDownloadInfo.getDownloadModel());
            return true;
        }
        DownloadModel downloadModel = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getDownloadModel(downloadId);
        if (downloadModel != null) {
            downloader.startDownload(context, handlerType, downloadStatusChangeListener, downloadModel);
            return true;
        }
        return false;
    }

    /**
     * Releases the handler of the given type for the model's URL. Only plain registered models are
     * checked, so an id known only through ad info returns false.
     */
    @Override
    public boolean setDownloadStatus(long downloadId, int handlerType) {
        DownloadModel downloadModel = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getDownloadModel(downloadId);
        if (downloadModel != null) {
            downloader.releaseHandler(downloadModel.getDownloadUrl(), handlerType);
            return true;
        }
        return false;
    }

    /**
     * Unlike startDownload, this prefers the plain model and falls back to the ad info's model; it
     * returns silently if neither exists.
     */
    public void startDownloadWithConfig(long downloadId, DownloadEventConfig eventConfig, DownloadController downloadController) {
        DownloadModel downloadModel = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getDownloadModel(downloadId);
        AdDownloadInfo2 adDownloadInfo = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getAdInfo(downloadId);
        if (downloadModel == null && adDownloadInfo != null) {
            downloadModel = adDownloadInfo.getDownloadModel();
        }
        if (downloadModel == null) {
            return;
        }
        // A null config or controller, or one of the default classes, counts as missing, and both
        // caller values are then dropped. Example: a DefaultDownloadEventConfig passed with a
        // custom controller still goes to startDownloadFallback, which uses stored values instead.
        boolean invalid = eventConfig == null
                || downloadController == null
                || eventConfig instanceof DefaultDownloadEventConfig
                || downloadController instanceof DefaultDownloadController;
        if (invalid) {
            startDownloadFallback(downloadId);
            return;
        }
        // Scene is set on the caller's own config before binding.
        eventConfig.setDownloadScene(0x00000001);
        downloader.bindDownload(downloadModel.getDownloadUrl(), downloadId, 0x00000002, eventConfig, downloadController);
    }

    /**
     * Uses the stored config and controller for the id and treats default-class instances as
     * absent. Without ad info, the gaps are filled with this class's defaults. With ad info, a
     * config is built from its click tag, refer and v3 flag, and the controller comes from the ad
     * info.
     */
    public void startDownloadFallback(long downloadId) {
        DownloadModel downloadModel = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getDownloadModel(downloadId);
        AdDownloadInfo2 adDownloadInfo = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getAdInfo(downloadId);
        if (downloadModel == null && adDownloadInfo != null) {
            downloadModel = adDownloadInfo.getDownloadModel();
        }
        if (downloadModel == null) {
            return;
        }
        DownloadEventConfig eventConfig = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getEventConfig(downloadId);
        DownloadController downloadController = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getController(downloadId);
        if (eventConfig instanceof DefaultDownloadEventConfig) {
            eventConfig = null;
        }
        if (downloadController instanceof DefaultDownloadController) {
            downloadController = null;
        }
        if (adDownloadInfo == null) {
            if (eventConfig == null) {
                eventConfig = AdDownloadHandler2.buildEventConfig();
            }
            if (downloadController == null) {
                downloadController = AdDownloadHandler2.createDefaultDownloadController();
            }
        } else {
            if (eventConfig == null) {
                // Unlike buildEventConfig, this sets no open label and no no-charge flag, and
                // takes refer and the v3 setting from the ad info.
                eventConfig = new AdDownloadEventConfig.Builder()
                        .setClickButtonTag(adDownloadInfo.getClickButtonTag())
                        .setRefer(adDownloadInfo.getRefer())
                        .setIsEnableV3Event(adDownloadInfo.isEnableV3Event())
                        .setIsEnableClickEvent(false)
                        .setClickStartLabel(decrypt_string.decrypt(new int[]{8629, 214, 217, 220, 214, 222, 234, 198, 193, 212, 199, 193, 234, 209, 208, 193, 212, 220, 217}))
                        .setClickPauseLabel(decrypt_string.decrypt(new int[]{57432, 59, 52, 49, 59, 51, 7, 40, 57, 45, 43, 61, 7, 60, 61, 44, 57, 49, 52}))
                        .setClickContinueLabel(decrypt_string.decrypt(new int[]{62027, 40, 39, 34, 40, 32, 20, 40, 36, 37, 63, 34, 37, 62, 46, 20, 47, 46, 63, 42, 34, 39}))
                        .setClickInstallLabel(decrypt_string.decrypt(new int[]{42248, 107, 100, 97, 107, 99, 87, 97, 102, 123, 124, 105, 100, 100, 87, 108, 109, 124, 105, 97, 100}))
                        .setStorageDenyLabel(decrypt_string.decrypt(new int[]{22178, 209, 214, 205, 208, 195, 197, 199, 253, 198, 199, 204, 219, 253, 198, 199, 214, 195, 203, 206}))
                        .build();
            }
            if (downloadController == null) {
                // Used only when the registry holds no custom controller for this id.
                downloadController = adDownloadInfo.getDownloadController();
            }
        }
        // eventConfig is non-null here on every path, since both branches build one when none was
        // stored.
        eventConfig.setDownloadScene(0x00000001);
        downloader.bindDownload(downloadModel.getDownloadUrl(), downloadId, 0x00000002, eventConfig, downloadController);
    }

    /**
     * True when either the plain model or the ad info is registered; showDownloadDialog uses this
     * to choose the rebind path.
     */
    @Override
    public boolean isDownloadExist(long downloadId) {
        return com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getDownloadModel(downloadId) != null
                || com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getAdInfo(downloadId) != null;
    }

    @Override
    public boolean tryOpenUri(Context context, Uri uri, DownloadModel downloadModel, DownloadEventConfig uiConfig, DownloadController downloadController) {
        // Forwards with a null callback.
        return tryOpenUri(context, uri, downloadModel, uiConfig, downloadController, null);
    }

    @Override
    public boolean tryOpenUri(Context context, Uri uri, DownloadModel downloadModel, DownloadEventConfig uiConfig, DownloadController downloadController, IDownloadButtonClickListener adHandleCallback) {
        // The result is whatever SafeCaller.call returns for this Boolean action.
        return SafeCaller.call(new SafeCaller.Action<Boolean>() {
            @Override
            public Boolean run() {
                return handleOpenUri(context, uri, downloadModel, uiConfig, downloadController, adHandleCallback);
            }
        });
    }

    /**
     * Returns false before anything is registered when the URI scheme is unsupported or an extra
     * JSON flag equals 1. With no model it only tries to open the app named by the URI. Otherwise
     * it picks a controller, stores the model, config and controller under the model id, tries the
     * launcher, then logs a click and tries to open the app.
     */
    private boolean handleOpenUri(Context context, Uri uri, DownloadModel downloadModel, DownloadEventConfig uiConfig, DownloadController downloadController, IDownloadButtonClickListener adHandleCallback) {
        boolean unsupported = !UriUtils.isSupportedScheme(uri);
        if (unsupported) {
            return false;
        }
        // The same value 1 is compared with both the extra JSON flag and the settings value
        // further down.
        int disabled = 0x00000001;
        // With no default given, org.json optInt yields 0 for a missing key, so the method goes on
        // unless the flag is exactly 1.
        int skipInstall = DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{9976, 156, 145, 139, 153, 154, 148, 157, 167, 149, 153, 138, 147, 157, 140}));
        if (skipInstall == disabled) {
            return false;
        }
        // Falls back to the global context when the caller passes none.
        Context ctx = context == null ? DownloadGlobals.getContext() : context;
        String downloadAppId = UriUtils.extractAppParam(uri);
        if (downloadModel == null) {
            // Only result type 5 gives true; 6 and every other type give false.
            return AppInstallChecker.tryOpen(ctx, downloadAppId).getType() == 0x00000005 ? true : false;
        }
        // The URI's app parameter replaces the package name only on AdDownloadModel instances, and
        // only when it is not empty.
        if (!TextUtils.isEmpty(downloadAppId) && downloadModel instanceof AdDownloadModel) {
            ((AdDownloadModel) downloadModel).setPackageName(downloadAppId);
        }
        DownloadController checkedDownloadController = downloadController;
        // A caller's controller is kept but switched to mode 2 in place. With no controller, an
        // AdDownloadModel with an empty URL takes the URI as its URL and gets a mode-2 controller.
        // Example: null controller and empty URL set the URL to uri.toString(). Otherwise the URL
        // prefix decides: a match gives mode 2, anything else mode 0.
        if (checkedDownloadController != null) {
            checkedDownloadController.setDownloadMode(2);
        } else if (downloadModel instanceof AdDownloadModel && TextUtils.isEmpty(downloadModel.getDownloadUrl())) {
            ((AdDownloadModel) downloadModel).setDownloadUrl(uri.toString());
            checkedDownloadController = createDownloadController(true);
        } else {
            String url = downloadModel.getDownloadUrl();
            if (url.startsWith(decrypt_string.decrypt(new int[]{44126, 51, 63, 44, 53, 59, 42}))) {
                checkedDownloadController = createDownloadController(true);
            } else {
                checkedDownloadController = createDefaultDownloadController();
            }
        }


        // The config falls back to the default when uiConfig is absent.
        AdRequest adRequest = new AdRequest(
                downloadModel.getId()
                , downloadModel
                , AdEventUtils.firstAvailable(uiConfig, AdDownloadHandler2.buildEventConfig())
                , checkedDownloadController
        );

        // Stored before any open attempt, so the registry holds this request whether or not
        // opening later succeeds.
        com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().putModel(adRequest.model);

        com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().putEventConfig(adRequest.id, adRequest.eventConfig);
        com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().putController(adRequest.id, adRequest.controller);


        // Short-circuit: openApp runs only when isValidAdModel passes and the setting equals 1. A
        // true result returns at once, with no click event logged.
        boolean openAdDownload =
                AdEventUtils.isValidAdModel(downloadModel)
                        && DownloadSettings.getDefaultInstance().getInt(decrypt_string.decrypt(new int[]{25681, 48, 33, 33, 14, 61, 56, 63, 58, 14, 62, 33, 37})) == disabled
                        && AdDownloadLauncher.openApp(adRequest);
        if (openAdDownload) {
            return true;
        }

        // Shared by the click event and the later result handling; the failure branch adds the
        // failed reason to this object before sending its own event.
        JSONObject logExtra = new JSONObject();
        String openUrl = uri.toString();
        AdEventUtils.putJson(logExtra, decrypt_string.decrypt(new int[]{58965, 56, 52, 39, 62, 48, 33, 10, 32, 39, 57}), openUrl);
        AdEventUtils.putJson(logExtra, decrypt_string.decrypt(new int[]{60483, 39, 44, 52, 45, 47, 44, 34, 39, 28, 48, 32, 38, 45, 38}), 0x00000001);
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{3072, 109, 97, 114, 107, 101, 116, 95, 99, 108, 105, 99, 107, 95, 111, 112, 101, 110}), logExtra, adRequest);
        ActionResult result = AppInstallChecker.tryOpen(ctx, adRequest, downloadAppId);
        String eventTag;
        String originalEventTag = result.getEventTag();

        // A fixed tag is the second choice when the result carries none.
        eventTag = AdEventUtils.firstAvailable(originalEventTag, decrypt_string.decrypt(new int[]{53181, 210, 205, 216, 211, 226, 208, 220, 207, 214, 216, 201}));

        // Type 5 passes the tag, extras and request to handleCheckSuccess and reports true.
        if (result.getType() == 0x00000005) {

            AdDownloadLauncher.handleCheckSuccess(eventTag, logExtra, adRequest, true);
            return true;
        } else if (result.getType() == 0x00000006) {

            Integer failedReason = result.getFailedReason();
            AdEventUtils.putJson(logExtra, decrypt_string.decrypt(new int[]{17750, 51, 36, 36, 57, 36, 9, 53, 57, 50, 51}), failedReason);
            DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{12997, 168, 164, 183, 174, 160, 177, 154, 170, 181, 160, 171, 154, 163, 164, 172, 169, 160, 161}), logExtra, adRequest);

            // The compliance dialog callback runs only when DownloadHelper.isAdWithListener
            // accepts the model and callback; false is returned either way.
            boolean hasRealAdCallback = DownloadHelper.isAdWithListener(downloadModel, adHandleCallback);
            if (hasRealAdCallback) {

                adHandleCallback.handleMarketFailedComplianceDialog();
            }
            return false;
        }
        // Any type other than 5 or 6 also returns true; for example, type 0 gives true.
        return true;
    }
}
