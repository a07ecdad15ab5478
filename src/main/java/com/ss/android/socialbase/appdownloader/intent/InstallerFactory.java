/*
 * Maps a short type code to one of several BaseIntentProvider subclasses. createInstaller builds a
 * provider for an actual download, passing it the saved file's path or a content URI. canInstall
 * instead builds a provider from AppInstallHelper's device id, gated by RomUtils ROM checks, and
 * reports whether that provider can be resolved. Both methods give null or false when inputs are
 * missing or the code is unknown.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.environment.RomUtils;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

import org.json.JSONObject;

public class InstallerFactory {
    public static BaseIntentProvider createInstaller(Context context, String str, JSONObject jsonObject, DownloadInfo downloadInfo) {
        // All three objects must be non-null, including jsonObject, even though only the
        // JSON-extras branch uses it.
        if (downloadInfo != null && context != null && jsonObject != null) {
            String savePath = downloadInfo.getSavePath();
            if (!TextUtils.isEmpty(savePath)) {
                if (!TextUtils.isEmpty(str)) {
                    File file = new File(savePath);
                    DownloadSettings settings = DownloadSettings.forInfo(downloadInfo);
                    if (str.equals(decrypt_string.decrypt(new int[]{58676, 66, 5}))) {
                        // This code differs from the others: it receives the target file path from
                        // DownloadInfo, not the save path.
                        return new FixedActionIntent(context, settings, downloadInfo.getTargetFilePath());
                    }
                    if (str.equals(decrypt_string.decrypt(new int[]{18850, 212, 144}))) {
                        return new PackageIntentInstaller(context, settings, file.getAbsolutePath());
                    }
                    if (str.equals(decrypt_string.decrypt(new int[]{63182, 184, 253}))) {
                        return new SettingsActionIntent(context, settings, file.getAbsolutePath());
                    }
                    if (str.equals(decrypt_string.decrypt(new int[]{4366, 97, 63}))) {
                        return new PrefixedActionIntent(context, settings, file.getAbsolutePath());
                    }
                    if (str.equals(decrypt_string.decrypt(new int[]{20007, 72, 21}))) {
                        return new StandardInstaller(context, settings, file.getAbsolutePath());
                    }
                    if (str.equals(decrypt_string.decrypt(new int[]{21031, 72, 20}))) {
                        // The split variant needs a string stored in the download's database JSON
                        // under a fixed key. If it is absent or empty, no provider is made.
                        String dbJsonString = downloadInfo.getDBJsonString(decrypt_string.decrypt(new int[]{43749, 131, 140, 137, 128, 186, 134, 138, 139, 145, 128, 139, 145, 186, 144, 151, 140}));
                        if (TextUtils.isEmpty(dbJsonString)) {
                            return null;
                        }
                        return new SplitExtraIntent(context, settings, file.getAbsolutePath(), dbJsonString, downloadInfo.getName());
                    } else if (str.equals(decrypt_string.decrypt(new int[]{57811, 176, 166, 160, 167, 188, 190}))) {
                        return new JsonExtrasIntent(context, settings, file.getAbsolutePath(), jsonObject);
                    } else {
                        if (str.equals(decrypt_string.decrypt(new int[]{13994, 220, 200, 195}))) {
                            // The URI branch gets this download's file URI provider and the global
                            // custom directory. It builds the file from savePath, a separator and
                            // the download name, and passes the resulting URI string as the
                            // provider's argument.
                            IDownloadFileUriProvider downloadFileUriProvider = Downloader.getInstance(context).getDownloadFileUriProvider(downloadInfo.getId());
                            String customDir = GlobalDownloaderHolder.getInstance().getCustomDir();
                            return new UrlQueryIntent(context, settings, AppInstallHelper.getFileUri(downloadInfo.getId(), downloadFileUriProvider, context, customDir, new File(downloadInfo.getSavePath() + File.separator + downloadInfo.getName())).toString());
                        }
                    }
                }
            }
        }
        // Reached for an unknown code, an empty save path or code, or any null argument.
        return null;
    }

    public static boolean canInstall(Context context, String str, JSONObject jsonObject, DownloadSettings downloadSettings) {
        if (context == null || str == null) {
            return false;
        }
        String deviceId = AppInstallHelper.getDeviceId();
        // An empty device id ends the check, because every provider below is built from it.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(str)) {
            return false;
        }
        BaseIntentProvider baseIntentProvider = null;
        // Each code is paired with one ROM check and the first matching pair wins. After the first
        // detection, the RomUtils calls only compare against cached values.
        if (RomUtils.isFourLetterRom() && str.equals(decrypt_string.decrypt(new int[]{19183, 153, 222}))) {
            baseIntentProvider = new FixedActionIntent(context, downloadSettings, deviceId);
        } else if (RomUtils.isFourLetterRom() && str.equals(decrypt_string.decrypt(new int[]{7898, 172, 232}))) {
            baseIntentProvider = new PackageIntentInstaller(context, downloadSettings, deviceId);
        } else if (RomUtils.isFourLetterRom() && str.equals(decrypt_string.decrypt(new int[]{5950, 72, 13}))) {
            baseIntentProvider = new SettingsActionIntent(context, downloadSettings, deviceId);
        } else if (RomUtils.isVendorRom() && str.equals(decrypt_string.decrypt(new int[]{53125, 234, 180}))) {
            baseIntentProvider = new PrefixedActionIntent(context, downloadSettings, deviceId);
        } else if (RomUtils.isVendorRom() && str.equals(decrypt_string.decrypt(new int[]{46126, 65, 28}))) {
            baseIntentProvider = new StandardInstaller(context, downloadSettings, deviceId);
        } else if (RomUtils.isVendorRom() && str.equals(decrypt_string.decrypt(new int[]{43364, 11, 87}))) {
            // The device id fills all three string arguments of the split provider.
            baseIntentProvider = new SplitExtraIntent(context, downloadSettings, deviceId, deviceId, deviceId);
        } else if (RomUtils.isFourLetterRom() && str.equals(decrypt_string.decrypt(new int[]{31191, 180, 162, 164, 163, 184, 186}))) {
            baseIntentProvider = new JsonExtrasIntent(context, downloadSettings, deviceId, jsonObject);
        } else if (RomUtils.isFourLetterRom() && str.equals(decrypt_string.decrypt(new int[]{49555, 229, 241, 250}))) {
            baseIntentProvider = new UrlQueryIntent(context, downloadSettings, deviceId);
        }
        // If no code and ROM pair matched, the result is false; otherwise the answer comes from
        // the provider's canResolve.
        return baseIntentProvider != null && baseIntentProvider.canResolve();
    }
}
