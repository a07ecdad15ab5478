// Stand-in for the app-download library's app/market opener (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.model.ActionResult;

public class AppInstallChecker {
    private static Context appContext;

    public static boolean isPackageInstalled(Context context, String packageName) {
        return AdEventUtils.isInstalled(context, packageName);
    }

    // Remembers the context for later opens; nothing else to check without vendor services.
    public static void installCheck(Context context, String packageName) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    // App markets are a vendor service not available here: opening one always fails.
    public static ActionResult tryOpen(Context context, String appId) {
        return ActionResult.failed(1, "market unavailable");
    }

    public static ActionResult tryOpen(Context context, AdDownloadInfo request, String appId) {
        return tryOpen(context, appId);
    }

    // Opens a deep link or web url with a view intent.
    public static ActionResult openByUrl(String url, AdDownloadInfo info) {
        if (TextUtils.isEmpty(url) || appContext == null) {
            return new ActionResult(2, 2, 2, "no url", null);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Type 1: the link opened; 2: it did not, and the caller falls back to the package.
        return AdEventUtils.tryStartActivity(appContext, intent) ? new ActionResult(1, 0, null, null, null) : new ActionResult(2, 3, 3, "no activity", null);
    }

    // Opens an installed app by package name.
    public static ActionResult openByPackage(Context context, String packageName, AdDownloadInfo info) {
        Intent intent = AdEventUtils.getLaunchIntent(context, packageName);
        if (intent == null) {
            return new ActionResult(4, 4, 4, "not installed", null);
        }
        // Type 3: the app opened; 4: it did not.
        return AdEventUtils.tryStartActivity(context, intent) ? new ActionResult(3, 0, null, null, null) : new ActionResult(4, 3, 3, "no activity", null);
    }

    public static ActionResult openByUrlOrPackage(AdDownloadInfo info, String url, String packageName) {
        ActionResult result = openByUrl(url, info);
        if (result.getType() == 1 || appContext == null) {
            return result;
        }
        return openByPackage(appContext, packageName, info);
    }

    public static ActionResult checkPackage(Context context, AdDownloadInfo request, String packageName) {
        return isPackageInstalled(context, packageName) ? ActionResult.opened() : ActionResult.failed(4, "not installed");
    }

    public static ActionResult openUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return ActionResult.failed(2, "no uri");
        }
        return AdEventUtils.tryStartActivity(context, new Intent(Intent.ACTION_VIEW, uri)) ? ActionResult.opened() : ActionResult.failed(3, "no activity");
    }
}
