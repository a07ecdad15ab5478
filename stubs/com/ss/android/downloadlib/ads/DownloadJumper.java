// Stand-in for the app-download library's market/deep-link jumper (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.downloadlib.addownload.model.ActionResult;
import com.ss.android.downloadlib.addownload.model.AdRequest;

import org.json.JSONObject;

// Jumps open the given url with a view intent; vendor market protocols are not available here.
public class DownloadJumper {
    private static final String TAG = "DownloadJumper";

    public static void jump(Activity activity, String url, long id) {
        open(activity, url);
    }

    public static void jump(Activity activity, String url, long id, boolean delay) {
        open(activity, url);
    }

    public static void jumpDirectly(Activity activity, String url, long id) {
        open(activity, url);
    }

    public static void jumpWithExtra(Activity activity, String url, long id, String extra) {
        open(activity, url);
    }

    public static void jumpWithExtra(Activity activity, String url, long id, String extra, boolean delay) {
        open(activity, url);
    }

    public static void jumpWithJson(Activity activity, String url, long id, String json, String extra) {
        open(activity, url);
    }

    public static void jumpWithParam(Activity activity, String url, long id, String param) {
        open(activity, url);
    }

    public static ActionResult openUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return ActionResult.failed(2, "no uri");
        }
        return AdEventUtils.tryStartActivity(context, new Intent(Intent.ACTION_VIEW, uri)) ? ActionResult.opened() : ActionResult.failed(3, "no activity");
    }

    public static void openWithLink(Context context, AdRequest request, String query, String link) {
        if (!TextUtils.isEmpty(link)) {
            openUri(context, Uri.parse(link));
        }
    }

    // The market's answer format is not known here: the response text is taken as the link.
    public static String parseResponse(String response) {
        return response;
    }

    public static String resolveLink(String url) {
        return url;
    }

    public static void handlePostResponse(Context context, String query, String response, AdRequest request, JSONObject params) {
        String link = resolveLink(parseResponse(response));
        if (!TextUtils.isEmpty(link)) {
            openUri(context, Uri.parse(link));
        }
    }

    public static void reportEvent(AdRequest request, JSONObject params, int type, int code, String message) {
        Log.d(TAG, "event " + type + "/" + code + ": " + message);
    }

    private static void open(Activity activity, String url) {
        if (activity != null && !TextUtils.isEmpty(url)) {
            openUri(activity, Uri.parse(url));
        }
    }
}
