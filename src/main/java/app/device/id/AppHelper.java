/*
 * Static helpers for a payment and ads SDK layer. Two builders produce the plain strings that are
 * later signed for payments and requests. Four methods show modal InfoDialogs on the main thread
 * behind one shared busy flag. Others read text from assets (one path also undoes a per-character
 * shift), match strings against regex patterns chosen by a type code, and send events through
 * TalkingDataManager. Most methods reach the current Activity, Application or stored values
 * through SdkManager.getInstance(), so that singleton must be set up before they run. payParams is
 * a static slot written by setPayParams and read back by getPayParams.
 */
package app.device.id;

import ads.manager.AdStrategyManager;
import ad.click.TalkingDataManager;
import app.device.info.PayLogger;
import app.device.info.SdkManager;
import app.ui.dialog.InfoDialog;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.solnenix.rhsdk.CWApplication;
import com.solnenix.rhsdk.CWPayParams;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

public class AppHelper {
    private static final String pairSeparator = "&";
    private static final String equalsSign = "=";
    private static CWPayParams payParams;
    /**
     * Busy guard shared by all four dialog methods. It turns true on the calling thread before the
     * dialog work is queued, and turns false inside the dialog callback on either answer. While it
     * is true, every later dialog request is dropped without notice.
     */
    private static boolean dialogShowing = false;
    private static AlertDialog alertDialog;
    private static SharedPreferences preferences;
    /**
     * Passed to the two confirm dialogs. onSuccess runs only when the dialog title matches one
     * particular fixed string and the user confirms. Nothing in this class calls onFailure.
     */
    public interface ResultCallback {
        void onSuccess();
        void onFailure();
    }

    //参与支付签名
    public static String buildSignString(TreeMap<String, String> paramMap, String signKey) throws UnsupportedEncodingException {
        // Walks the TreeMap in ascending key order. For each entry it appends the key, a fixed
        // separator, the value and a second fixed separator, then adds the stored token once at
        // the end. The sorted order keeps the output the same whatever order the caller inserted
        // keys in. For example, {b=2, a=1} yields a's pair first, then b's, then the token. No
        // hashing happens here; the method returns only the text that is to be signed.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            sb.append(entry.getKey()).append(decrypt_string.decrypt(new int[]{46948, 89}))
                    .append(entry.getValue()).append(decrypt_string.decrypt(new int[]{38281, 175}));
        }
        // The token always goes after every pair. Moving it, or changing the separators, changes
        // the string and so any signature computed from it.
        sb.append(SdkManager.getInstance().getStoredToken());
        // Logs the whole unsigned string, token included, at debug level through PayLogger, after
        // a fixed prefix.
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{20100, 241, 246, 232, 212, 229, 246, 229, 233, 247, 215, 235, 246, 240, 194, 235, 246, 233, 229, 240, 164, 169, 169, 186, 164, 77078, 69643, 69874, 65680, 209, 214, 200, 193, 234, 231, 235, 224, 225, 246, 168, 247, 230, 190}) + sb.toString());
        return sb.toString();
    }

    //参与请求数据签名
    public static String buildSignature(TreeMap<String, String> paramMap, String signKey) throws UnsupportedEncodingException {
        // Same scheme as buildSignString: sorted key/value pairs, each with its own two
        // separators, then one trailing secret. Here the trailing value is the stored app key
        // rather than the token, so the two builders give different strings for the same map.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            sb.append(entry.getKey())
                    .append(decrypt_string.decrypt(new int[]{13906, 111}))
                    .append(entry.getValue())
                    .append(decrypt_string.decrypt(new int[]{22709, 147}));
        }
        // The app key is appended after all pairs. An empty map therefore yields just the app key.
        sb.append(SdkManager.getInstance().getStoredAppKey());
        PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{54489, 169, 184, 160, 137, 184, 171, 184, 180, 170, 138, 182, 171, 173, 159, 182, 171, 180, 184, 173, 249, 244, 244, 231, 249, 112459, 100950, 101039, 105165, 140, 139, 149, 156, 183, 186, 182, 189, 188, 171, 245, 170, 187, 227}) + sb.toString());
        return sb.toString();
    }

    /**
     * Returns the value it just assigned, so callers can use the call as an expression.
     */
    public static boolean setDialogShowing(boolean state) {
        return dialogShowing = state;
    }

    /**
     * Shows an informational dialog on the given Context. Confirming either dismisses it or, for
     * two special title values, finishes every activity in the task.
     */
    public static void showUpdateDialog(final Context ctx, final String des, final String confirm, final String cancel,
                                        final boolean cancelable) {
        // A second request while any dialog from this class is up returns at once. The caller is
        // not told that nothing was shown.
        if (dialogShowing) {
            return;
        }

        // The flag is set here, before posting, rather than inside the Runnable. That way a second
        // call made before the Runnable runs is also rejected.
        dialogShowing = true;

        // Dialog creation and show() are posted to the UI thread through SdkManager, so this
        // method can be called from any thread.
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The dialog's resource id is looked up at run time by name and type through
                // ResourceHelper, so the host app must contain a resource under that name.
                InfoDialog dialog = new InfoDialog(ctx,
                        ResourceHelper.getResourceId(ctx, decrypt_string.decrypt(new int[]{18551, 20, 0, 40, 3, 30, 7, 4, 40, 19, 30, 22, 27, 24, 16}), decrypt_string.decrypt(new int[]{40910, 189, 186, 183, 162, 171})), confirm, new InfoDialog.ResultCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean result) {
                        // result is true for the positive button.
                        if (result) {//yes
                            setDialogShowing(false);
                            // cancel is the dialog title (see the show chain below). It is
                            // compared case-insensitively against two fixed strings, and a match
                            // closes the whole task via finishAffinity instead of just this
                            // dialog.
                            if (cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{31412, 125620, 76622, 70796, 71867})) || cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{16086, 147, 142, 159, 130}))) {
                                SdkManager.getInstance().getActivity().finishAffinity();
                            } else {
                                // Any other title only dismisses the dialog and leaves the
                                // activity running.
                                dialog.dismiss();
                            }
                        } else {//No

                            // On the negative answer only the busy flag is reset. This callback
                            // does not call dismiss in this branch.
                            setDialogShowing(false);
                        }
                    }
                });
                // The cancel argument goes to setTitleText and des to the detail text. The
                // branches above therefore test the title, not a button label.
                dialog.setDetailText(des).setTitleText(cancel).setCancelableFlag(cancelable).show();
            }
        });
    }

    /**
     * Same flow as showUpdateDialog, but the dialog is always attached to SdkManager's current
     * Activity instead of a caller-supplied Context.
     */
    public static void showActivityUpdateDialog(final String des, final String confirm, final String cancel,
                                                final boolean cancelable) {
        // Shares the same busy flag, so this is refused while any of the other three dialogs is
        // open.
        if (dialogShowing) {
            return;
        }

        dialogShowing = true;

        // Posted to the main thread. The Activity is read when the Runnable runs, not when this
        // method is called.
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Both the dialog owner and the resource lookup use the Activity SdkManager holds
                // at run time.
                InfoDialog dialog = new InfoDialog(SdkManager.getInstance().getActivity(),
                        ResourceHelper.getResourceId(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{35410, 49, 37, 13, 38, 59, 34, 33, 13, 54, 59, 51, 62, 61, 53}), decrypt_string.decrypt(new int[]{53976, 171, 172, 161, 180, 189})), confirm, new InfoDialog.ResultCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean result) {
                        if (result) {//yes
                            setDialogShowing(false);
                            // Same two case-insensitive title strings as in showUpdateDialog. A
                            // match calls finishAffinity on the current Activity.
                            if (cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{22147, 116355, 67449, 80059, 78988})) || cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{5420, 105, 116, 101, 120}))) {
                                SdkManager.getInstance().getActivity().finishAffinity();
                            } else {
                                dialog.dismiss();
                            }
                        } else {//No
                            // The negative answer only clears the flag.
                            setDialogShowing(false);
                        }
                    }
                });
                // Title again comes from cancel, so the special-title behaviour is driven by what
                // the caller passes as the title.
                dialog.setDetailText(des).setTitleText(cancel).setCancelableFlag(cancelable).show();
            }
        });
    }

    /**
     * Confirm dialog on the given Context with four outcomes on the positive button, chosen by the
     * title text. Two titles finish the task, one calls back onSuccess, one restarts the process,
     * and anything else dismisses.
     */
    public static void showConfirmDialog(final Context ctx, final String des, final String confirm, final String cancel,
                                         final boolean cancelable, final ResultCallback callback) {
        // Rejected while another dialog from this class is open; callback is then never invoked.
        if (dialogShowing) {
            return;
        }

        // Set before posting so concurrent requests queued ahead of the Runnable are refused too.
        dialogShowing = true;

        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The resource is resolved by name through ResourceHelper, as in the update
                // dialogs.
                InfoDialog dialog = new InfoDialog(ctx,
                        ResourceHelper.getResourceId(ctx, decrypt_string.decrypt(new int[]{16375, 148, 128, 168, 131, 158, 135, 132, 168, 147, 158, 150, 155, 152, 144}), decrypt_string.decrypt(new int[]{31479, 132, 131, 142, 155, 146})), confirm, new InfoDialog.ResultCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean result) {
                        if (result) {//yes
                            // Cleared before any branch runs. This matters for the restart branch,
                            // where nothing after restartApp executes once the process is killed.
                            setDialogShowing(false);
                            // First check: the same two exit titles as the update dialogs, which
                            // end every activity in the task.
                            if (cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{31696, 125904, 76330, 71144, 72159})) || cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{18485, 112, 109, 124, 97}))) {
                                SdkManager.getInstance().getActivity().finishAffinity();
                            } else if (cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{31912, 68307, 74749}))) {
                                // onSuccess fires before dismiss, so the callback runs while the
                                // dialog is still attached.
                                callback.onSuccess();
                                dialog.dismiss();
                            } else if (cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{35201, 71756, 122286, 124857, 125838}))) {
                                //重启应用
                                restartApp(SdkManager.getInstance().getActivity());
                            } else {
                                // Titles matching none of the fixed strings just dismiss.
                                dialog.dismiss();
                            }
                        } else {//No
                            // Negative answer clears the flag only; the callback is not notified.
                            setDialogShowing(false);
                        }
                    }
                });
                // Unlike the update dialogs, the title color is also set, from a fixed string
                // passed to setTitleColor.
                dialog.setDetailText(des).setTitleText(cancel).setTitleColor(decrypt_string.decrypt(new int[]{40889, 154, 223, 216, 142, 216, 137, 223})).setCancelableFlag(cancelable).show();
            }
        });
    }

    /**
     * Same four-way confirm logic as showConfirmDialog, but bound to SdkManager's current Activity
     * instead of a caller Context.
     */
    public static void showActivityConfirmDialog(final String des, final String confirm, final String cancel,
                                                 final boolean cancelable, final ResultCallback callback) {
        // Shares the one busy flag with the other three dialog methods.
        if (dialogShowing) {
            return;
        }

        // Marked busy on the caller's thread before the UI work is queued.
        dialogShowing = true;

        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The Activity is fetched when the Runnable runs on the main thread.
                InfoDialog dialog = new InfoDialog(SdkManager.getInstance().getActivity(),
                        ResourceHelper.getResourceId(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{136, 235, 255, 215, 252, 225, 248, 251, 215, 236, 225, 233, 228, 231, 239}), decrypt_string.decrypt(new int[]{22044, 111, 104, 101, 112, 121})), confirm, new InfoDialog.ResultCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean result) {
                        if (result) {//yes
                            // Reset first so that the restart branch does not leave the flag set.
                            // In practice that branch ends the process anyway.
                            setDialogShowing(false);
                            if (cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{7153, 101361, 84491, 95689, 96766})) || cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{29979, 94, 67, 82, 79}))) {
                                // finishAffinity closes the current Activity and all activities
                                // below it in the same task.
                                SdkManager.getInstance().getActivity().finishAffinity();
                            } else if (cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{18210, 78169, 71799}))) {
                                // The callback runs before the dialog is dismissed.
                                callback.onSuccess();
                                dialog.dismiss();
                            } else if (cancel.equalsIgnoreCase(decrypt_string.decrypt(new int[]{62557, 91536, 106610, 105061, 104018}))) {
                                //重启应用
                                restartApp(SdkManager.getInstance().getActivity());
                            } else {
                                // Default outcome for any other title.
                                dialog.dismiss();
                            }
                        } else {//No
                            // The negative answer does not touch the callback.
                            setDialogShowing(false);
                        }
                    }
                });
                // Same fixed title color string as showConfirmDialog.
                dialog.setDetailText(des).setTitleText(cancel).setTitleColor(decrypt_string.decrypt(new int[]{787, 48, 117, 114, 36, 114, 35, 117})).setCancelableFlag(cancelable).show();
            }
        });
    }

    /**
     * Reads an asset through the current Activity's AssetManager and returns its lines joined with
     * no separators. Any exception, including a missing asset or no Activity, yields the default
     * string set on the first line.
     */
    public static String readAssetText(String name) {
        // Default result returned when opening or reading fails.
        String talk = decrypt_string.decrypt(new int[]{33069});
        try {
            InputStreamReader inputReader = new InputStreamReader(SdkManager.getInstance().getActivity().getResources().getAssets().open(name));
            // The reader uses the platform default charset (UTF-8 on Android), since no charset is
            // given to InputStreamReader.
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuffer result = new StringBuffer();
            try {
                // readLine strips line terminators, so an asset containing "a", newline, "b" comes
                // back as "ab".
                while ((line = bufReader.readLine()) != null) {
                    result.append(line);
                }
                // Assigned only after the whole asset is read, so a failure mid-read still returns
                // the default rather than a partial text.
                talk = result.toString();
            } finally {
                // Closing the outer reader also closes the asset stream it wraps. The finally
                // block ensures this even when readLine throws.
                inputReader.close();
            }
        } catch (Exception e) {
        }
        // Either the full concatenated text or the default string.
        return talk;
    }

    /**
     * Loads an asset as raw bytes, decodes them as UTF-8, then reverses the per-character shift in
     * unshiftChars. Returns null when the asset cannot be opened or read, so callers must handle
     * null.
     */
    public static String readAssetFile(final Context ctx, final String name) {
        String contents = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            is = ctx.getAssets().open(name);
            baos = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks into an in-memory buffer, so the whole asset ends up in
            // memory before decoding.
            byte[] byteBuffer = new byte[1024];
            int nread;
            // read returns -1 at end of stream. Only nread bytes of each chunk are valid, which is
            // why write uses that length.
            while ((nread = is.read(byteBuffer)) != -1) {
                baos.write(byteBuffer, 0, nread);
            }

            byte[] cBytes = baos.toByteArray();
            // Decoding happens on the complete byte array. A multi-byte UTF-8 character split
            // across two chunks is therefore still decoded correctly.
            contents = new String(cBytes, StandardCharsets.UTF_8);
            // The shift works on decoded chars, not bytes, so it must come after UTF-8 decoding.
            contents = unshiftChars(contents);
            // The finally block below still runs after this return and closes both streams.
            return contents;
        } catch (IOException e) {
            // Logs the IOException text under a fixed tag before falling through to return null.
            Log.e(decrypt_string.decrypt(new int[]{18184, 111, 109, 124, 77, 102, 107, 122, 113, 120, 124, 88, 122, 103, 120, 109, 122, 124, 113}), decrypt_string.decrypt(new int[]{21430, 218, 217, 215, 210, 150, 208, 223, 218, 211, 150, 211, 216, 213, 217, 210, 211, 150, 211, 216, 210, 152, 152, 152}) + e.toString());
            e.printStackTrace();
        } finally {
            // Each stream is closed only if it was created. If open failed, is stays null and baos
            // was never made.
            try {
                if (is != null) {
                    is.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        // Reached only after an IOException.
        return null;
    }

    // Shifts each char back by its index modulo 6
    private static String unshiftChars(String input) {
        // Subtracts index mod 6 from each char code. Offsets cycle 0,1,2,3,4,5,0,… For example
        // "AC" becomes "AB" ('A'-0, 'C'-1), and the char at index 6 is left unchanged.
        StringBuilder sbin = new StringBuilder();
        int l2 = 6;
        // The index is a long and is cast back to int for charAt. The length bound keeps it within
        // int range.
        for (long i = 0, l = input.length(); i < l; ++i) {
            sbin.append((char) (input.charAt((int) i) - (i % l2)));
        }

        return sbin.toString();
    }

    /**
     * Tests for an asset by trying to open it through the Application's AssetManager. Open
     * failure, including a missing file, returns false; success closes the stream and returns
     * true.
     */
    public static boolean assetExists(String name) {
        AssetManager assets = SdkManager.getInstance().getApplication().getResources().getAssets();
        InputStream stream;
        try {
            // open throws an IOException when the asset is not present, which is the normal
            // "absent" path here. It also prints a stack trace each time.
            stream = assets.open(name);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // A stream that opened is closed right away. A failure to close is only printed and still
        // counts as existing.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Restarts the app. It launches the package's own launch intent as a new task that clears the
     * old one, then kills this process and exits the VM. Any exception is printed and the app
     * keeps running; this includes a null launch intent making addFlags throw.
     */
    public static void restartApp(Context context) {
        try {
            Intent startIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // CLEAR_TASK with NEW_TASK empties the existing task so the launcher activity becomes
            // the only one. NEW_TASK is required when context is not an Activity.
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(startIntent);
            // The process is killed right after startActivity. The system starts the queued launch
            // in a fresh process, so no state from this process carries over.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instance method, unlike the rest of the class. It needs the Application held by SdkManager
     * to be a CWApplication; any other type makes the cast throw ClassCastException.
     */
    public boolean isInBackground() {
        CWApplication appContext = (CWApplication) SdkManager.getInstance().getApplication();
        return appContext.isAppInBackground();
    }

    /**
     * Compares localeFlag, case-sensitively via equals, against ten fixed codes in order and
     * returns the matching name. Unmatched flags fall back to the channel name stored in
     * SdkManager. localeFlag must be non-null, because equals is called on it.
     */
    public static String getLocaleName(String localeFlag) {
        String localeName;
        if (localeFlag.equals(decrypt_string.decrypt(new int[]{35115, 26}))) {
            localeName = decrypt_string.decrypt(new int[]{60472, 78, 81, 78, 87, 103, 91, 80});
        } else if (localeFlag.equals(decrypt_string.decrypt(new int[]{4135, 18}))) {
            localeName = decrypt_string.decrypt(new int[]{46754, 218, 203, 195, 205, 207, 203, 253, 193, 202});
        } else if (localeFlag.equals(decrypt_string.decrypt(new int[]{45090, 20}))) {
            localeName = decrypt_string.decrypt(new int[]{17244, 51, 44, 44, 51, 3, 63, 52});
        } else if (localeFlag.equals(decrypt_string.decrypt(new int[]{562, 5}))) {
            localeName = decrypt_string.decrypt(new int[]{52023, 95, 66, 86, 64, 82, 94, 104, 84, 95});
        } else if (localeFlag.equals(decrypt_string.decrypt(new int[]{24288, 210, 214}))) {
            localeName = decrypt_string.decrypt(new int[]{53916, 168, 175, 165, 165, 195, 255, 244});
        } else if (localeFlag.equals(decrypt_string.decrypt(new int[]{30590, 77, 77}))) {
            localeName = decrypt_string.decrypt(new int[]{53384, 186, 187, 187, 215, 235, 224});
        } else if (localeFlag.equals(decrypt_string.decrypt(new int[]{29021, 110, 107}))) {
            localeName = decrypt_string.decrypt(new int[]{56188, 23, 9, 29, 21, 15, 20, 19, 9, 35, 31, 20});
        } else if (localeFlag.equals(decrypt_string.decrypt(new int[]{8977, 37, 35}))) {
            localeName = decrypt_string.decrypt(new int[]{23105, 54, 57, 30, 32, 49, 49, 30, 34, 41});
        } else if (localeFlag.equals(decrypt_string.decrypt(new int[]{54228, 224, 231}))) {
            localeName = decrypt_string.decrypt(new int[]{2000, 177, 188, 185, 143, 177, 160, 160, 143, 179, 184});
        } else if (localeFlag.equals(decrypt_string.decrypt(new int[]{24141, 120, 124}))) {
            localeName = decrypt_string.decrypt(new int[]{59637, 159, 140, 154, 155, 153, 156, 155, 144, 170, 150, 157});
        } else {
            // Fallback for every code not listed above, so the result depends on stored SDK state
            // rather than the flag.
            localeName = SdkManager.getInstance().getStoredChannelName();
        }
        return localeName;
    }


    /**
     * Finds this process's name by scanning the running app processes for the current pid. A null
     * context returns the default string without any lookup.
     */
    public static String getProcessName(Context context) {
        // Default returned for a null context or when no running process has this pid.
        String processName = decrypt_string.decrypt(new int[]{43874});
        if (context == null) {
            return processName;
        }
        int pid = android.os.Process.myPid();
        // The system service is requested by a fixed name string and cast to ActivityManager.
        ActivityManager manager = (ActivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{14153, 40, 42, 61, 32, 63, 32, 61, 48}));
        // The loop does not stop at the first match, so if the pid appeared twice the last entry's
        // name would win.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }


    //验证字段是否符合规定要求
    public static boolean validate(String type, String str) {

        // Returns false only when both type and str are empty. If just one is empty, execution
        // continues to the pattern lookup.
        if (TextUtils.isEmpty(type) && TextUtils.isEmpty(str)) {
            return false;
        }

        // The type code picks a regex from getMappedText. Matching there is case-insensitive, so
        // "ab" and "AB" give the same pattern.
        String regex = getMappedText(type);
        if (TextUtils.isEmpty(regex)) {
            // An unknown or empty type shows a toast on the current Activity. Execution still goes
            // on to compile the default string returned by getMappedText.
            ResourceHelper.showToast(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{30296, 12, 48, 61, 120, 59, 45, 42, 42, 61, 54, 44, 120, 59, 55, 45, 54, 44, 42, 33, 120, 53, 55, 58, 49, 52, 61, 120, 40, 48, 55, 54, 61, 120, 54, 45, 53, 58, 61, 42, 120, 49, 43, 120, 54, 55, 44, 120, 59, 45, 42, 42, 61, 54, 44, 52, 33, 120, 43, 45, 40, 40, 55, 42, 44, 61, 60, 118}));
        }
        // matches() needs the whole of str to fit the pattern, not just a substring. A fresh
        // Pattern is compiled on each call.
        boolean res = Pattern.compile(regex).matcher(str).matches();
        return res;
    }

    public static void reportDeviceInfo() {
        // Single-entry attribute map for one analytics event.
        Map<String, Object> map = new HashMap<>();
        //调用统计SDK
        map.put(decrypt_string.decrypt(new int[]{8767, 93, 93, 74, 96}) + AdStrategyManager.getInstance().isModeEnabled() + decrypt_string.decrypt(new int[]{11154, 205}) + decrypt_string.decrypt(new int[]{52362, 113393, 103391, 83308, 106331}), decrypt_string.decrypt(new int[]{50395}));
        // Sent once per call through the TalkingDataManager singleton.
        TalkingDataManager.getInstance().trackEvent(decrypt_string.decrypt(new int[]{25271, 71583, 65664, 232, 130, 232, 70860, 81378}), map);
    }

    /**
     * Sends one analytics event chosen by type. Types 1 and 2 share one event name; 4 and 5 share
     * another. Types 1 and 4 record a fixed value; 2 and 5 record the caller's value. Any other
     * type, 3 included, sends nothing.
     */
    public static void reportEvent(final int type, String value) {
        Map<String, Object> map = new HashMap<>();

        switch (type) {
            case 1:
                // Fixed key and fixed value; the value argument is ignored for type 1.
                map.put(decrypt_string.decrypt(new int[]{22003, 67566, 68664, 67301, 79843, 67436}), decrypt_string.decrypt(new int[]{47110}));
                TalkingDataManager.getInstance().trackEvent(decrypt_string.decrypt(new int[]{62109, 100277, 102570, 194, 169, 194, 94921, 97613, 105661, 90830, 238, 249, 246, 106624, 109398, 106891}), map);
                break;
            case 2:
                // The caller's value is stored under a fixed key, so a null value is put into the
                // map as null.
                map.put(decrypt_string.decrypt(new int[]{44044, 130577, 128455, 130842, 128317, 74025}), value);
                TalkingDataManager.getInstance().trackEvent(decrypt_string.decrypt(new int[]{62109, 100277, 102570, 194, 169, 194, 94921, 97613, 105661, 90830, 238, 249, 246, 106624, 109398, 106891}), map);
                break;
            case 4:
                // Key built the same way as in reportDeviceInfo: prefix, ads mode flag, two
                // suffixes.
                map.put(decrypt_string.decrypt(new int[]{30009, 91, 91, 76, 102}) + AdStrategyManager.getInstance().isModeEnabled() + decrypt_string.decrypt(new int[]{56878, 113}) + decrypt_string.decrypt(new int[]{43523, 121976, 128342, 116755, 129180}), decrypt_string.decrypt(new int[]{47110}));
                TalkingDataManager.getInstance().trackEvent(decrypt_string.decrypt(new int[]{36184, 129136, 126831, 7, 109, 7, 129827, 119309}), map);
                break;
            case 5:
                // Caller's value under its own fixed key, sent with the same event name as type 4.
                map.put(decrypt_string.decrypt(new int[]{31024, 69451, 75365, 73729, 128021}), value);
                TalkingDataManager.getInstance().trackEvent(decrypt_string.decrypt(new int[]{36184, 129136, 126831, 7, 109, 7, 129827, 119309}), map);
                break;
        }
    }

    /**
     * Rebuilds a HashMap of type codes to regex strings on every call, then finds the code by
     * linear, case-insensitive comparison. An unknown type returns the default string at the end,
     * which validate treats as empty.
     */
    private static String getMappedText(String type) {
        // Local map: nothing is cached, so each validate call pays for building every entry again.
        HashMap<String, String> map = new HashMap();
        map.put(decrypt_string.decrypt(new int[]{52448, 216, 216, 214}), decrypt_string.decrypt(new int[]{21649, 207, 185, 161, 161, 184, 234, 161, 189, 160, 236, 185, 169, 169, 167, 184, 234, 160, 236, 161, 234, 161, 189, 160, 236, 202, 167, 189, 166, 189, 168, 204, 185, 174, 171, 205, 245, 234, 166, 236, 237, 205, 245, 234, 169, 236, 237, 205, 245, 234, 160, 161, 236, 184, 181}));
        map.put(decrypt_string.decrypt(new int[]{23064, 32, 45, 42}), decrypt_string.decrypt(new int[]{51352, 198, 176, 168, 168, 177, 227, 168, 180, 169, 229, 176, 160, 173, 170, 177, 227, 169, 229, 168, 227, 168, 180, 169, 229, 195, 169, 180, 173, 180, 174, 180, 161, 197, 176, 167, 162, 196, 252, 227, 175, 229, 228, 196, 252, 227, 160, 229, 228, 196, 252, 227, 169, 170, 229, 177, 188}));
        map.put(decrypt_string.decrypt(new int[]{28709, 19, 21}), decrypt_string.decrypt(new int[]{7606, 232, 158, 134, 134, 159, 205, 134, 154, 135, 203, 158, 128, 134, 159, 205, 135, 203, 135, 234, 210, 205, 142, 154, 143, 203, 146}));
        map.put(decrypt_string.decrypt(new int[]{53650, 164, 167}), decrypt_string.decrypt(new int[]{13124, 26, 108, 116, 116, 109, 63, 116, 104, 117, 57, 108, 114, 113, 109, 63, 117, 57, 31, 117, 119, 114, 124, 125, 25, 24, 32, 63, 114, 104, 115, 57, 96}));
        map.put(decrypt_string.decrypt(new int[]{26739, 75, 66}), decrypt_string.decrypt(new int[]{30804, 10, 124, 100, 100, 125, 47, 100, 120, 101, 41, 124, 108, 101, 125, 47, 101, 41, 100, 47, 100, 120, 101, 41, 15, 99, 120, 108, 120, 109, 9, 124, 107, 110, 8, 48, 47, 108, 41, 40, 8, 48, 47, 109, 41, 125, 112}));
        map.put(decrypt_string.decrypt(new int[]{20740, 60, 54}), decrypt_string.decrypt(new int[]{33485, 147, 229, 253, 253, 228, 182, 253, 225, 252, 176, 229, 245, 255, 228, 182, 252, 176, 253, 182, 253, 225, 252, 176, 150, 250, 225, 252, 144, 229, 242, 247, 145, 169, 182, 245, 176, 177, 145, 169, 182, 244, 176, 228, 233}));
        map.put(decrypt_string.decrypt(new int[]{31941, 244}), decrypt_string.decrypt(new int[]{1024, 94, 40, 48, 48, 41, 123, 48, 44, 49, 125, 40, 49, 41, 123, 49, 125, 92, 100, 123, 49, 48, 44, 49, 50, 125, 36}));
        map.put(decrypt_string.decrypt(new int[]{44253, 235, 236}), decrypt_string.decrypt(new int[]{29823, 33, 87, 79, 79, 86, 4, 79, 83, 78, 2, 87, 73, 78, 86, 4, 78, 2, 75, 35, 27, 4, 71, 83, 70, 2, 91}));
        map.put(decrypt_string.decrypt(new int[]{61323, 189, 191}), decrypt_string.decrypt(new int[]{804, 122, 12, 20, 20, 13, 95, 20, 8, 21, 89, 12, 18, 16, 13, 95, 21, 89, 127, 22, 19, 28, 121, 120, 64, 95, 19, 8, 29, 89, 0}));
        map.put(decrypt_string.decrypt(new int[]{3214, 189, 187, 187}), decrypt_string.decrypt(new int[]{62719, 161, 215, 207, 207, 214, 132, 207, 211, 206, 130, 215, 204, 202, 202, 214, 132, 206, 130, 163, 155, 132, 201, 211, 206, 202, 130, 219}));
        map.put(decrypt_string.decrypt(new int[]{58811, 137, 143, 143}), decrypt_string.decrypt(new int[]{5490, 44, 90, 66, 66, 91, 9, 66, 94, 67, 15, 90, 64, 70, 70, 91, 9, 67, 15, 46, 22, 9, 68, 94, 67, 71, 15, 86}));
        map.put(decrypt_string.decrypt(new int[]{7370, 255, 254}), decrypt_string.decrypt(new int[]{34601, 119, 1, 25, 25, 0, 82, 25, 5, 24, 84, 1, 28, 29, 0, 82, 24, 84, 117, 77, 82, 31, 5, 24, 27, 84, 13}));
        map.put(decrypt_string.decrypt(new int[]{24872, 28, 27}), decrypt_string.decrypt(new int[]{3439, 49, 71, 95, 95, 70, 20, 95, 67, 94, 18, 71, 91, 92, 70, 20, 94, 18, 51, 11, 20, 89, 67, 94, 93, 18, 75}));
        map.put(decrypt_string.decrypt(new int[]{25418, 115, 115, 126}), decrypt_string.decrypt(new int[]{6291, 205, 187, 163, 163, 186, 232, 163, 191, 162, 238, 187, 170, 170, 167, 186, 232, 162, 238, 207, 247, 232, 165, 191, 162, 166, 238, 183}));
        map.put(decrypt_string.decrypt(new int[]{28391, 214, 213, 211, 213}), decrypt_string.decrypt(new int[]{61473, 127, 9, 17, 17, 8, 90, 17, 13, 16, 92, 9, 16, 19, 21, 19, 8, 90, 16, 92, 125, 69, 90, 23, 13, 16, 19, 92, 5}));
        map.put(decrypt_string.decrypt(new int[]{2443, 178, 188, 184}), decrypt_string.decrypt(new int[]{59614, 128, 246, 238, 238, 247, 165, 238, 242, 239, 163, 246, 231, 233, 237, 247, 165, 239, 163, 130, 186, 165, 232, 242, 239, 235, 163, 250}));
        map.put(decrypt_string.decrypt(new int[]{27704, 11, 15, 13}), decrypt_string.decrypt(new int[]{29006, 16, 102, 126, 126, 103, 53, 126, 98, 127, 51, 102, 125, 121, 123, 103, 53, 127, 51, 18, 42, 53, 120, 98, 127, 124, 51, 106}));
        map.put(decrypt_string.decrypt(new int[]{23272, 219, 218}), decrypt_string.decrypt(new int[]{56908, 18, 100, 124, 124, 101, 55, 124, 96, 125, 49, 100, 127, 126, 101, 55, 125, 49, 16, 40, 55, 122, 96, 125, 126, 49, 104}));
        map.put(decrypt_string.decrypt(new int[]{9524, 1, 4, 5}), decrypt_string.decrypt(new int[]{27170, 124, 10, 18, 18, 11, 89, 18, 14, 19, 95, 10, 23, 18, 19, 11, 89, 19, 95, 126, 70, 89, 20, 14, 19, 16, 95, 6}));
        map.put(decrypt_string.decrypt(new int[]{5661, 47, 47, 36}), decrypt_string.decrypt(new int[]{37861, 187, 205, 213, 213, 204, 158, 213, 201, 212, 152, 205, 215, 215, 220, 204, 158, 212, 152, 185, 129, 158, 211, 201, 212, 208, 152, 193}));
        map.put(decrypt_string.decrypt(new int[]{38788, 177, 189, 181}), decrypt_string.decrypt(new int[]{16122, 164, 210, 202, 202, 211, 129, 202, 214, 203, 135, 210, 207, 195, 203, 211, 129, 203, 135, 166, 158, 129, 204, 214, 203, 207, 135, 222}));
        map.put(decrypt_string.decrypt(new int[]{14755, 150, 150}), decrypt_string.decrypt(new int[]{29530, 4, 114, 106, 106, 115, 33, 106, 118, 107, 39, 114, 111, 111, 115, 33, 107, 39, 6, 62, 33, 108, 118, 107, 104, 39, 126}));
        map.put(decrypt_string.decrypt(new int[]{21205, 227, 226, 230}), decrypt_string.decrypt(new int[]{49918, 160, 214, 206, 206, 215, 133, 206, 210, 207, 131, 214, 200, 201, 205, 215, 133, 207, 131, 162, 154, 133, 200, 210, 207, 203, 131, 218}));
        map.put(decrypt_string.decrypt(new int[]{40087, 164, 162, 174}), decrypt_string.decrypt(new int[]{16070, 152, 238, 246, 246, 239, 189, 246, 234, 247, 187, 238, 245, 243, 255, 239, 189, 247, 187, 154, 162, 189, 240, 234, 247, 244, 187, 226}));
        map.put(decrypt_string.decrypt(new int[]{21638, 180, 180, 176}), decrypt_string.decrypt(new int[]{33785, 167, 209, 201, 201, 208, 130, 201, 213, 200, 132, 209, 203, 203, 207, 208, 130, 200, 132, 165, 157, 130, 207, 213, 200, 204, 132, 221}));
        map.put(decrypt_string.decrypt(new int[]{34830, 54, 59, 59}), decrypt_string.decrypt(new int[]{46009, 231, 145, 137, 137, 144, 194, 137, 149, 136, 196, 145, 129, 140, 140, 144, 194, 136, 196, 229, 221, 194, 143, 149, 136, 139, 196, 157}));
        map.put(decrypt_string.decrypt(new int[]{21558, 4, 5, 1}), decrypt_string.decrypt(new int[]{36531, 237, 155, 131, 131, 154, 200, 131, 159, 130, 206, 155, 129, 128, 132, 154, 200, 130, 206, 239, 215, 200, 133, 159, 130, 134, 206, 151}));
        map.put(decrypt_string.decrypt(new int[]{63217, 195, 194, 201}), decrypt_string.decrypt(new int[]{54769, 175, 217, 193, 193, 216, 138, 193, 221, 192, 140, 217, 195, 194, 201, 216, 138, 192, 140, 173, 149, 138, 199, 221, 192, 196, 140, 213}));
        map.put(decrypt_string.decrypt(new int[]{21218, 211, 209, 214, 215}), decrypt_string.decrypt(new int[]{42481, 175, 217, 193, 193, 216, 138, 193, 221, 192, 140, 217, 192, 194, 197, 196, 216, 138, 192, 140, 173, 149, 138, 199, 221, 192, 196, 140, 213}));
        map.put(decrypt_string.decrypt(new int[]{55571, 33, 32, 38}), decrypt_string.decrypt(new int[]{6841, 231, 145, 137, 137, 144, 194, 137, 149, 136, 196, 145, 139, 138, 140, 144, 194, 136, 196, 229, 221, 194, 143, 149, 136, 140, 196, 157}));
        map.put(decrypt_string.decrypt(new int[]{63829, 96, 99}), decrypt_string.decrypt(new int[]{15863, 169, 223, 199, 199, 222, 140, 199, 219, 198, 138, 223, 194, 193, 222, 140, 198, 138, 171, 147, 140, 193, 219, 198, 197, 138, 211}));
        map.put(decrypt_string.decrypt(new int[]{18464, 21, 23}), decrypt_string.decrypt(new int[]{42193, 143, 249, 225, 225, 248, 170, 225, 253, 224, 172, 249, 228, 230, 248, 170, 224, 172, 141, 181, 170, 231, 253, 224, 227, 172, 245}));
        map.put(decrypt_string.decrypt(new int[]{40464, 34, 38, 41}), decrypt_string.decrypt(new int[]{54195, 237, 155, 131, 131, 154, 200, 131, 159, 130, 206, 155, 129, 133, 138, 154, 200, 130, 206, 239, 215, 200, 133, 159, 130, 134, 206, 151}));
        map.put(decrypt_string.decrypt(new int[]{8393, 252, 249, 255}), decrypt_string.decrypt(new int[]{63625, 215, 161, 185, 185, 160, 242, 185, 165, 184, 244, 161, 188, 185, 191, 160, 242, 184, 244, 213, 237, 242, 191, 165, 184, 188, 244, 173}));
        map.put(decrypt_string.decrypt(new int[]{16051, 128, 139, 134}), decrypt_string.decrypt(new int[]{4038, 152, 238, 246, 246, 239, 189, 246, 234, 247, 187, 238, 245, 254, 243, 239, 189, 247, 187, 154, 162, 189, 240, 234, 247, 243, 187, 226}));
        map.put(decrypt_string.decrypt(new int[]{11365, 86, 80, 82}), decrypt_string.decrypt(new int[]{29897, 151, 225, 249, 249, 224, 178, 249, 229, 248, 180, 225, 250, 252, 254, 224, 178, 248, 180, 149, 173, 178, 255, 229, 248, 252, 180, 237}));
        map.put(decrypt_string.decrypt(new int[]{2164, 64, 65}), decrypt_string.decrypt(new int[]{46269, 227, 149, 141, 141, 148, 198, 141, 145, 140, 192, 149, 137, 136, 148, 198, 140, 192, 225, 217, 198, 139, 145, 140, 143, 192, 153}));
        map.put(decrypt_string.decrypt(new int[]{42623, 77, 74, 76}), decrypt_string.decrypt(new int[]{2595, 125, 11, 19, 19, 10, 88, 19, 15, 18, 94, 11, 17, 22, 16, 10, 88, 18, 94, 127, 71, 88, 21, 15, 18, 22, 94, 7}));
        map.put(decrypt_string.decrypt(new int[]{45771, 249, 251}), decrypt_string.decrypt(new int[]{1630, 0, 118, 110, 110, 119, 37, 110, 114, 111, 35, 118, 108, 110, 119, 37, 111, 35, 2, 58, 37, 104, 114, 111, 108, 35, 122}));
        map.put(decrypt_string.decrypt(new int[]{29015, 101, 99, 103}), decrypt_string.decrypt(new int[]{34978, 252, 138, 146, 146, 139, 217, 146, 142, 147, 223, 138, 144, 150, 146, 139, 217, 147, 223, 254, 198, 217, 148, 142, 147, 151, 223, 134}));
        map.put(decrypt_string.decrypt(new int[]{20853, 70, 66, 71}), decrypt_string.decrypt(new int[]{2124, 18, 100, 124, 124, 101, 55, 124, 96, 125, 49, 100, 127, 123, 126, 101, 55, 125, 49, 16, 40, 55, 122, 96, 125, 126, 49, 104}));
        map.put(decrypt_string.decrypt(new int[]{1281, 50, 52, 57}), decrypt_string.decrypt(new int[]{16523, 213, 163, 187, 187, 162, 240, 187, 167, 186, 246, 163, 184, 190, 179, 162, 240, 186, 246, 215, 239, 240, 189, 167, 186, 185, 246, 175}));
        map.put(decrypt_string.decrypt(new int[]{3390, 13, 13}), decrypt_string.decrypt(new int[]{35825, 175, 217, 193, 193, 216, 138, 193, 221, 192, 140, 217, 194, 194, 216, 138, 192, 140, 217, 173, 149, 138, 199, 140, 141, 173, 149, 138, 201, 221, 200, 140, 216, 213}));
        map.put(decrypt_string.decrypt(new int[]{61989, 23, 17, 20}), decrypt_string.decrypt(new int[]{16002, 220, 170, 178, 178, 171, 249, 178, 174, 179, 255, 170, 176, 182, 179, 171, 249, 179, 255, 222, 230, 249, 180, 174, 179, 183, 255, 166}));
        map.put(decrypt_string.decrypt(new int[]{40851, 161, 161, 163}), decrypt_string.decrypt(new int[]{56553, 183, 193, 217, 217, 192, 146, 217, 197, 216, 148, 193, 219, 219, 217, 192, 146, 216, 148, 181, 141, 146, 223, 197, 216, 220, 148, 205}));
        map.put(decrypt_string.decrypt(new int[]{19205, 60, 60, 48}), decrypt_string.decrypt(new int[]{52511, 65, 55, 47, 47, 54, 100, 47, 51, 46, 98, 55, 38, 38, 42, 54, 100, 46, 98, 67, 123, 100, 41, 51, 46, 42, 98, 59}));
        map.put(decrypt_string.decrypt(new int[]{34732, 152, 149}), decrypt_string.decrypt(new int[]{43240, 182, 192, 216, 216, 193, 147, 216, 196, 217, 149, 192, 220, 209, 193, 147, 217, 149, 217, 192, 180, 140, 147, 221, 196, 222, 149, 148, 180, 140, 147, 209, 196, 217, 218, 149, 193, 204}));
        map.put(decrypt_string.decrypt(new int[]{41615, 188, 191}), decrypt_string.decrypt(new int[]{24724, 202, 188, 164, 164, 189, 239, 164, 184, 165, 233, 188, 167, 164, 189, 239, 165, 233, 200, 240, 239, 162, 184, 165, 166, 233, 176}));
        map.put(decrypt_string.decrypt(new int[]{60865, 240, 245, 246, 242}), decrypt_string.decrypt(new int[]{24617, 119, 1, 25, 25, 0, 82, 25, 5, 24, 84, 1, 24, 29, 30, 26, 0, 82, 24, 84, 117, 77, 82, 31, 5, 24, 28, 84, 13}));
        map.put(decrypt_string.decrypt(new int[]{1629, 104, 109, 111}), decrypt_string.decrypt(new int[]{7010, 60, 74, 82, 82, 75, 25, 82, 78, 83, 31, 74, 87, 82, 80, 75, 25, 83, 31, 62, 6, 25, 84, 78, 83, 87, 31, 70}));
        map.put(decrypt_string.decrypt(new int[]{28790, 68, 68, 66}), decrypt_string.decrypt(new int[]{14648, 102, 16, 8, 8, 17, 67, 8, 20, 9, 69, 16, 10, 10, 12, 17, 67, 9, 69, 100, 92, 67, 14, 20, 9, 13, 69, 28}));
        map.put(decrypt_string.decrypt(new int[]{22419, 161, 167, 166}), decrypt_string.decrypt(new int[]{24253, 227, 149, 141, 141, 148, 198, 141, 145, 140, 192, 149, 143, 137, 136, 148, 198, 140, 192, 225, 217, 198, 139, 145, 140, 136, 192, 153}));
        map.put(decrypt_string.decrypt(new int[]{1479, 242, 254, 245}), decrypt_string.decrypt(new int[]{1084, 98, 20, 12, 12, 21, 71, 12, 16, 13, 65, 20, 9, 5, 14, 21, 71, 13, 65, 96, 88, 71, 10, 16, 13, 9, 65, 24}));
        map.put(decrypt_string.decrypt(new int[]{22551, 34, 39, 35}), decrypt_string.decrypt(new int[]{47187, 13, 123, 99, 99, 122, 40, 99, 127, 98, 46, 123, 102, 99, 103, 122, 40, 98, 46, 15, 55, 40, 101, 127, 98, 102, 46, 119}));
        map.put(decrypt_string.decrypt(new int[]{54733, 254, 251}), decrypt_string.decrypt(new int[]{53326, 16, 102, 126, 126, 103, 53, 126, 98, 127, 51, 102, 125, 120, 103, 53, 127, 51, 18, 42, 53, 120, 98, 127, 124, 51, 106}));
        map.put(decrypt_string.decrypt(new int[]{64788, 45, 37}), decrypt_string.decrypt(new int[]{46674, 12, 122, 98, 98, 123, 41, 98, 126, 99, 47, 122, 107, 99, 123, 41, 99, 47, 14, 54, 41, 100, 126, 99, 96, 47, 118}));
        map.put(decrypt_string.decrypt(new int[]{1729, 247, 243}), decrypt_string.decrypt(new int[]{39582, 192, 182, 174, 174, 183, 229, 174, 178, 175, 227, 182, 168, 172, 183, 229, 175, 227, 197, 172, 179, 167, 195, 194, 250, 229, 169, 178, 175, 175, 227, 186}));
        map.put(decrypt_string.decrypt(new int[]{22804, 39, 33, 39}), decrypt_string.decrypt(new int[]{23380, 10, 124, 100, 100, 125, 47, 100, 120, 101, 41, 124, 103, 97, 103, 125, 47, 101, 41, 8, 48, 47, 98, 120, 101, 102, 41, 112}));
        map.put(decrypt_string.decrypt(new int[]{34420, 77, 67, 70}), decrypt_string.decrypt(new int[]{21354, 52, 66, 90, 90, 67, 17, 90, 70, 91, 23, 66, 83, 93, 88, 67, 17, 91, 23, 54, 14, 17, 92, 70, 91, 88, 23, 78}));
        map.put(decrypt_string.decrypt(new int[]{13620, 7, 13}), decrypt_string.decrypt(new int[]{9943, 137, 255, 231, 231, 254, 172, 231, 251, 230, 170, 255, 228, 238, 254, 172, 230, 170, 140, 228, 224, 138, 139, 179, 172, 239, 251, 230, 230, 170, 243}));
        map.put(decrypt_string.decrypt(new int[]{50274, 83, 90, 85, 84}), decrypt_string.decrypt(new int[]{60223, 97, 23, 15, 15, 22, 68, 15, 19, 14, 66, 23, 14, 7, 8, 9, 22, 68, 14, 66, 99, 91, 68, 9, 19, 14, 10, 66, 27}));
        map.put(decrypt_string.decrypt(new int[]{65194, 147, 156, 152}), decrypt_string.decrypt(new int[]{53630, 32, 86, 78, 78, 87, 5, 78, 82, 79, 3, 86, 71, 72, 76, 87, 5, 79, 3, 34, 26, 5, 72, 82, 79, 76, 3, 90}));
        map.put(decrypt_string.decrypt(new int[]{15874, 48, 55, 54}), decrypt_string.decrypt(new int[]{25866, 84, 34, 58, 58, 35, 113, 58, 38, 59, 119, 34, 56, 63, 62, 35, 113, 59, 119, 86, 110, 113, 60, 38, 59, 63, 119, 46}));
        map.put(decrypt_string.decrypt(new int[]{54374, 95, 80, 83}), decrypt_string.decrypt(new int[]{1448, 246, 128, 152, 152, 129, 211, 152, 132, 153, 213, 128, 145, 158, 157, 129, 211, 153, 213, 244, 204, 211, 158, 132, 153, 157, 213, 140}));
        map.put(decrypt_string.decrypt(new int[]{16801, 152, 152, 151}), decrypt_string.decrypt(new int[]{21966, 144, 230, 254, 254, 231, 181, 254, 226, 255, 179, 230, 247, 247, 248, 231, 181, 255, 179, 146, 170, 181, 248, 226, 255, 252, 179, 234}));
        map.put(decrypt_string.decrypt(new int[]{33870, 125, 121, 127}), decrypt_string.decrypt(new int[]{57724, 34, 84, 76, 76, 85, 7, 76, 80, 77, 1, 84, 79, 75, 77, 85, 7, 77, 1, 32, 24, 7, 74, 80, 77, 73, 1, 88}));
        map.put(decrypt_string.decrypt(new int[]{47360, 50, 54, 54}), decrypt_string.decrypt(new int[]{51794, 12, 122, 98, 98, 123, 41, 98, 126, 99, 47, 122, 96, 100, 100, 123, 41, 99, 47, 14, 54, 41, 100, 126, 99, 103, 47, 118}));
        map.put(decrypt_string.decrypt(new int[]{28977, 2, 6, 1}), decrypt_string.decrypt(new int[]{65007, 177, 199, 223, 223, 198, 148, 223, 195, 222, 146, 199, 220, 216, 223, 198, 148, 222, 146, 179, 139, 148, 217, 195, 222, 221, 146, 203}));
        map.put(decrypt_string.decrypt(new int[]{33052, 47, 41, 46}), decrypt_string.decrypt(new int[]{29504, 30, 104, 112, 112, 105, 59, 112, 108, 113, 61, 104, 115, 117, 114, 105, 59, 113, 61, 28, 36, 59, 118, 108, 113, 114, 61, 100}));
        map.put(decrypt_string.decrypt(new int[]{969, 241, 252, 250}), decrypt_string.decrypt(new int[]{61309, 35, 85, 77, 77, 84, 6, 77, 81, 76, 0, 85, 69, 72, 78, 84, 6, 76, 0, 75, 33, 25, 6, 74, 0, 89}));
        map.put(decrypt_string.decrypt(new int[]{38269, 79, 75, 76}), decrypt_string.decrypt(new int[]{28920, 166, 208, 200, 200, 209, 131, 200, 212, 201, 133, 208, 202, 206, 201, 209, 131, 201, 133, 164, 156, 131, 206, 212, 201, 205, 133, 220}));
        map.put(decrypt_string.decrypt(new int[]{47818, 248, 252, 255}), decrypt_string.decrypt(new int[]{41129, 247, 129, 153, 153, 128, 210, 153, 133, 152, 212, 129, 155, 159, 156, 128, 210, 152, 212, 245, 205, 210, 159, 133, 152, 156, 212, 141}));
        map.put(decrypt_string.decrypt(new int[]{59600, 233, 230, 224}), decrypt_string.decrypt(new int[]{27901, 163, 213, 205, 205, 212, 134, 205, 209, 204, 128, 213, 196, 203, 205, 212, 134, 204, 128, 161, 153, 134, 203, 209, 204, 207, 128, 217}));
        map.put(decrypt_string.decrypt(new int[]{42370, 176, 176, 177}), decrypt_string.decrypt(new int[]{35369, 119, 1, 25, 25, 0, 82, 25, 5, 24, 84, 1, 27, 27, 26, 0, 82, 24, 84, 117, 77, 82, 31, 5, 24, 28, 84, 13}));
        map.put(decrypt_string.decrypt(new int[]{27889, 195, 195, 195}), decrypt_string.decrypt(new int[]{59789, 211, 165, 189, 189, 164, 246, 189, 161, 188, 240, 165, 191, 191, 191, 164, 246, 188, 240, 209, 233, 246, 187, 161, 188, 184, 240, 169}));
        map.put(decrypt_string.decrypt(new int[]{58214, 84, 85, 86}), decrypt_string.decrypt(new int[]{44827, 69, 51, 43, 43, 50, 96, 43, 55, 42, 102, 51, 41, 40, 43, 50, 96, 42, 102, 71, 127, 96, 45, 55, 42, 46, 102, 63}));
        map.put(decrypt_string.decrypt(new int[]{58713, 108, 107}), decrypt_string.decrypt(new int[]{61759, 97, 23, 15, 15, 22, 68, 15, 19, 14, 66, 23, 10, 13, 22, 68, 14, 66, 99, 91, 68, 9, 19, 14, 13, 66, 27}));
        map.put(decrypt_string.decrypt(new int[]{45512, 251, 255, 251}), decrypt_string.decrypt(new int[]{63252, 74, 60, 36, 36, 61, 111, 36, 56, 37, 105, 60, 39, 35, 39, 61, 111, 37, 105, 72, 112, 111, 34, 56, 37, 33, 105, 48}));
        map.put(decrypt_string.decrypt(new int[]{40507, 2, 12, 13}), decrypt_string.decrypt(new int[]{62869, 203, 189, 165, 165, 188, 238, 165, 185, 164, 232, 189, 172, 162, 163, 188, 238, 164, 232, 201, 241, 238, 163, 185, 164, 167, 232, 177}));
        map.put(decrypt_string.decrypt(new int[]{10982, 212, 215, 212}), decrypt_string.decrypt(new int[]{57468, 34, 84, 76, 76, 85, 7, 76, 80, 77, 1, 84, 78, 77, 78, 85, 7, 77, 1, 32, 24, 7, 74, 80, 77, 78, 1, 88}));
        map.put(decrypt_string.decrypt(new int[]{17414, 52, 51, 62}), decrypt_string.decrypt(new int[]{4697, 7, 113, 105, 105, 112, 34, 105, 117, 104, 36, 113, 107, 108, 97, 112, 34, 104, 36, 5, 61, 34, 111, 117, 104, 108, 36, 125}));
        map.put(decrypt_string.decrypt(new int[]{35186, 64, 68, 70}), decrypt_string.decrypt(new int[]{45397, 11, 125, 101, 101, 124, 46, 101, 121, 100, 40, 125, 103, 99, 97, 124, 46, 100, 40, 9, 49, 46, 99, 121, 100, 96, 40, 113}));
        map.put(decrypt_string.decrypt(new int[]{62774, 5, 7}), decrypt_string.decrypt(new int[]{9409, 159, 233, 241, 241, 232, 186, 241, 237, 240, 188, 233, 242, 240, 232, 186, 240, 188, 247, 157, 165, 186, 249, 188, 229}));
        map.put(decrypt_string.decrypt(new int[]{32064, 117, 112, 117}), decrypt_string.decrypt(new int[]{32168, 246, 128, 152, 152, 129, 211, 152, 132, 153, 213, 128, 157, 152, 157, 129, 211, 153, 213, 244, 204, 211, 158, 132, 153, 157, 213, 140}));
        map.put(decrypt_string.decrypt(new int[]{51405, 255, 255, 250}), decrypt_string.decrypt(new int[]{61839, 209, 167, 191, 191, 166, 244, 191, 163, 190, 242, 167, 189, 189, 184, 166, 244, 190, 242, 211, 235, 244, 185, 163, 190, 186, 242, 171}));
        map.put(decrypt_string.decrypt(new int[]{28099, 241, 240, 247}), decrypt_string.decrypt(new int[]{53973, 139, 253, 229, 229, 252, 174, 229, 249, 228, 168, 253, 231, 230, 225, 252, 174, 228, 168, 137, 177, 174, 227, 249, 228, 231, 168, 241}));
        map.put(decrypt_string.decrypt(new int[]{40257, 117, 118}), decrypt_string.decrypt(new int[]{45765, 155, 237, 245, 245, 236, 190, 245, 233, 244, 184, 237, 241, 242, 236, 190, 244, 184, 153, 161, 190, 243, 233, 244, 247, 184, 225}));
        map.put(decrypt_string.decrypt(new int[]{37535, 166, 169, 167}), decrypt_string.decrypt(new int[]{65388, 50, 68, 92, 92, 69, 23, 92, 64, 93, 17, 68, 85, 90, 84, 69, 23, 93, 17, 48, 8, 23, 90, 64, 93, 89, 17, 72}));
        map.put(decrypt_string.decrypt(new int[]{49165, 52, 58, 61}), decrypt_string.decrypt(new int[]{52454, 184, 206, 214, 214, 207, 157, 214, 202, 215, 155, 206, 223, 209, 214, 207, 157, 215, 155, 186, 130, 157, 208, 202, 215, 211, 155, 194}));
        map.put(decrypt_string.decrypt(new int[]{22621, 104, 109, 106}), decrypt_string.decrypt(new int[]{57709, 51, 69, 93, 93, 68, 22, 93, 65, 92, 16, 69, 88, 93, 90, 68, 22, 92, 16, 49, 9, 22, 91, 65, 92, 95, 16, 73}));
        map.put(decrypt_string.decrypt(new int[]{55757, 251, 250, 248}), decrypt_string.decrypt(new int[]{2242, 156, 234, 242, 242, 235, 185, 242, 238, 243, 191, 234, 244, 245, 247, 235, 185, 243, 191, 158, 166, 185, 244, 238, 243, 247, 191, 230}));
        map.put(decrypt_string.decrypt(new int[]{15902, 43, 47}), decrypt_string.decrypt(new int[]{55974, 248, 142, 150, 150, 143, 221, 150, 138, 151, 219, 142, 147, 151, 143, 221, 151, 219, 250, 194, 221, 144, 138, 151, 148, 219, 130}));
        map.put(decrypt_string.decrypt(new int[]{21994, 220, 217}), decrypt_string.decrypt(new int[]{53297, 111, 25, 1, 1, 24, 74, 1, 29, 0, 76, 25, 7, 2, 24, 74, 0, 76, 106, 3, 5, 4, 6, 8, 108, 25, 109, 85, 74, 6, 29, 8, 76, 77, 109, 85, 74, 0, 3, 76, 24, 21}));
        map.put(decrypt_string.decrypt(new int[]{16900, 48, 60}), decrypt_string.decrypt(new int[]{28144, 174, 216, 192, 192, 217, 139, 192, 220, 193, 141, 216, 196, 200, 217, 139, 193, 141, 172, 148, 139, 198, 220, 193, 194, 141, 212}));
        map.put(decrypt_string.decrypt(new int[]{59636, 199, 193, 197}), decrypt_string.decrypt(new int[]{58751, 33, 87, 79, 79, 86, 4, 79, 83, 78, 2, 87, 76, 74, 78, 86, 4, 78, 2, 35, 27, 4, 73, 83, 78, 77, 2, 91}));
        map.put(decrypt_string.decrypt(new int[]{41754, 35, 45, 46}), decrypt_string.decrypt(new int[]{5344, 190, 200, 208, 208, 201, 155, 208, 204, 209, 157, 200, 217, 215, 212, 201, 155, 209, 157, 188, 132, 155, 214, 204, 209, 210, 157, 196}));
        map.put(decrypt_string.decrypt(new int[]{61644, 248, 252}), decrypt_string.decrypt(new int[]{53375, 33, 87, 79, 79, 86, 4, 79, 83, 78, 2, 87, 75, 79, 86, 4, 78, 2, 35, 27, 4, 73, 83, 78, 77, 2, 91}));
        map.put(decrypt_string.decrypt(new int[]{47690, 125}), decrypt_string.decrypt(new int[]{61362, 236, 154, 130, 130, 155, 201, 130, 158, 131, 207, 154, 133, 155, 201, 131, 207, 233, 131, 129, 134, 138, 139, 239, 238, 214, 201, 139, 158, 131, 131, 207, 150}));
        map.put(decrypt_string.decrypt(new int[]{27134, 204, 203, 206}), decrypt_string.decrypt(new int[]{14915, 29, 107, 115, 115, 106, 56, 115, 111, 114, 62, 107, 113, 118, 115, 106, 56, 114, 62, 31, 39, 56, 117, 111, 114, 118, 62, 103}));
        map.put(decrypt_string.decrypt(new int[]{33295, 54, 57, 57}), decrypt_string.decrypt(new int[]{34833, 79, 57, 33, 33, 56, 106, 33, 61, 32, 108, 57, 40, 39, 39, 56, 106, 32, 108, 77, 117, 106, 39, 61, 32, 35, 108, 53}));
        map.put(decrypt_string.decrypt(new int[]{14819, 209, 209, 210}), decrypt_string.decrypt(new int[]{6642, 172, 218, 194, 194, 219, 137, 194, 222, 195, 143, 218, 192, 192, 195, 219, 137, 195, 143, 174, 150, 137, 196, 222, 195, 199, 143, 214}));
        map.put(decrypt_string.decrypt(new int[]{53988, 215, 220, 213}), decrypt_string.decrypt(new int[]{46547, 141, 251, 227, 227, 250, 168, 227, 255, 226, 174, 251, 224, 235, 226, 250, 168, 226, 174, 143, 183, 168, 229, 255, 226, 225, 174, 247}));
        map.put(decrypt_string.decrypt(new int[]{5103, 221, 219, 215}), decrypt_string.decrypt(new int[]{55362, 28, 106, 114, 114, 107, 57, 114, 110, 115, 63, 106, 112, 118, 122, 107, 57, 115, 63, 30, 38, 57, 116, 110, 115, 112, 63, 102}));
        map.put(decrypt_string.decrypt(new int[]{24388, 118, 119, 118}), decrypt_string.decrypt(new int[]{16478, 0, 118, 110, 110, 119, 37, 110, 114, 111, 35, 118, 108, 109, 108, 119, 37, 111, 35, 2, 58, 37, 104, 114, 111, 107, 35, 122}));
        map.put(decrypt_string.decrypt(new int[]{43229, 233, 239, 236}), decrypt_string.decrypt(new int[]{30014, 96, 22, 14, 14, 23, 69, 14, 18, 15, 67, 22, 10, 12, 15, 23, 69, 15, 67, 98, 90, 69, 8, 18, 15, 11, 67, 26}));
        map.put(decrypt_string.decrypt(new int[]{43215, 252, 247, 249}), decrypt_string.decrypt(new int[]{52761, 71, 49, 41, 41, 48, 98, 41, 53, 40, 100, 49, 42, 33, 47, 48, 98, 40, 100, 69, 125, 98, 47, 53, 40, 44, 100, 61}));
        map.put(decrypt_string.decrypt(new int[]{21024, 18, 23}), decrypt_string.decrypt(new int[]{48826, 228, 146, 138, 138, 147, 193, 138, 150, 139, 199, 146, 136, 141, 147, 193, 139, 199, 230, 222, 193, 140, 150, 139, 136, 199, 158}));
        map.put(decrypt_string.decrypt(new int[]{18895, 252, 251}), decrypt_string.decrypt(new int[]{49646, 176, 198, 222, 222, 199, 149, 222, 194, 223, 147, 198, 221, 218, 199, 149, 223, 147, 178, 138, 149, 216, 194, 223, 220, 147, 202}));
        map.put(decrypt_string.decrypt(new int[]{11092, 109, 96}), decrypt_string.decrypt(new int[]{23974, 248, 142, 150, 150, 143, 221, 150, 138, 151, 219, 142, 159, 146, 143, 221, 151, 219, 250, 194, 221, 144, 138, 151, 148, 219, 130}));
        map.put(decrypt_string.decrypt(new int[]{1776, 197, 201, 199}), decrypt_string.decrypt(new int[]{57107, 77, 59, 35, 35, 58, 104, 35, 63, 34, 110, 59, 38, 42, 36, 58, 104, 34, 110, 79, 119, 104, 37, 63, 34, 38, 110, 55}));
        map.put(decrypt_string.decrypt(new int[]{28144, 194, 198, 200}), decrypt_string.decrypt(new int[]{38505, 55, 65, 89, 89, 64, 18, 89, 69, 88, 20, 65, 91, 95, 81, 64, 18, 88, 20, 53, 13, 18, 95, 69, 88, 92, 20, 77}));
        map.put(decrypt_string.decrypt(new int[]{45866, 30, 28}), decrypt_string.decrypt(new int[]{25549, 147, 229, 253, 253, 228, 182, 253, 225, 252, 176, 229, 249, 251, 228, 182, 252, 176, 150, 252, 255, 249, 224, 250, 144, 229, 145, 169, 182, 245, 176, 177, 145, 169, 182, 252, 253, 176, 177, 145, 169, 182, 252, 255, 176, 228, 233}));
        map.put(decrypt_string.decrypt(new int[]{16822, 130, 135}), decrypt_string.decrypt(new int[]{32000, 94, 40, 48, 48, 41, 123, 48, 44, 49, 125, 40, 52, 49, 41, 123, 49, 125, 92, 100, 123, 54, 44, 49, 50, 125, 36}));
        map.put(decrypt_string.decrypt(new int[]{27076, 253, 253, 246}), decrypt_string.decrypt(new int[]{60442, 68, 50, 42, 42, 51, 97, 42, 54, 43, 103, 50, 35, 35, 40, 51, 97, 43, 103, 70, 126, 97, 44, 54, 43, 47, 103, 62}));
        map.put(decrypt_string.decrypt(new int[]{41035, 121, 126, 126}), decrypt_string.decrypt(new int[]{9855, 33, 87, 79, 79, 86, 4, 79, 83, 78, 2, 87, 77, 74, 74, 86, 4, 78, 2, 35, 27, 4, 73, 83, 78, 74, 2, 91}));
        map.put(decrypt_string.decrypt(new int[]{20379, 173, 173}), decrypt_string.decrypt(new int[]{50861, 243, 133, 157, 157, 132, 214, 157, 129, 156, 208, 133, 155, 155, 132, 214, 156, 208, 246, 156, 158, 153, 152, 155, 154, 149, 148, 240, 241, 201, 214, 154, 129, 149, 208, 137}));
        map.put(decrypt_string.decrypt(new int[]{38665, 59, 59, 49}), decrypt_string.decrypt(new int[]{12593, 111, 25, 1, 1, 24, 74, 1, 29, 0, 76, 25, 3, 3, 9, 24, 74, 0, 76, 109, 85, 74, 7, 29, 0, 4, 76, 21}));
        map.put(decrypt_string.decrypt(new int[]{61965, 60, 53, 59, 53}), decrypt_string.decrypt(new int[]{63506, 76, 58, 34, 34, 59, 105, 34, 62, 35, 111, 58, 35, 42, 36, 42, 59, 105, 35, 111, 78, 118, 105, 36, 62, 35, 39, 111, 54}));
        map.put(decrypt_string.decrypt(new int[]{34931, 65, 66, 69}), decrypt_string.decrypt(new int[]{22057, 119, 1, 25, 25, 0, 82, 25, 5, 24, 84, 1, 27, 24, 31, 0, 82, 24, 84, 117, 77, 82, 31, 5, 24, 27, 84, 13}));
        map.put(decrypt_string.decrypt(new int[]{13641, 112, 121}), decrypt_string.decrypt(new int[]{3500, 242, 132, 156, 156, 133, 215, 156, 128, 157, 209, 132, 149, 156, 133, 215, 157, 209, 240, 200, 215, 154, 128, 157, 158, 209, 136}));
        map.put(decrypt_string.decrypt(new int[]{5034, 147, 147, 153}), decrypt_string.decrypt(new int[]{32687, 241, 135, 159, 159, 134, 212, 159, 131, 158, 210, 135, 150, 150, 156, 134, 212, 158, 210, 243, 203, 212, 153, 131, 158, 154, 210, 139}));
        map.put(decrypt_string.decrypt(new int[]{32350, 108, 107, 104}), decrypt_string.decrypt(new int[]{19900, 226, 148, 140, 140, 149, 199, 140, 144, 141, 193, 148, 142, 137, 138, 149, 199, 141, 193, 224, 216, 199, 138, 144, 141, 137, 193, 152}));
        map.put(decrypt_string.decrypt(new int[]{50945, 50, 57, 49}), decrypt_string.decrypt(new int[]{36974, 48, 70, 94, 94, 71, 21, 94, 66, 95, 19, 70, 93, 86, 94, 71, 21, 95, 19, 53, 93, 67, 89, 87, 51, 50, 10, 21, 86, 66, 87, 19, 74}));
        map.put(decrypt_string.decrypt(new int[]{43094, 111, 97, 103}), decrypt_string.decrypt(new int[]{20768, 126, 8, 16, 16, 9, 91, 16, 12, 17, 93, 8, 25, 23, 17, 9, 91, 17, 93, 124, 68, 91, 22, 12, 17, 18, 93, 4}));
        map.put(decrypt_string.decrypt(new int[]{46024, 252, 252}), decrypt_string.decrypt(new int[]{60798, 32, 86, 78, 78, 87, 5, 78, 82, 79, 3, 86, 74, 74, 87, 5, 79, 3, 37, 77, 74, 73, 83, 71, 35, 86, 34, 26, 5, 70, 82, 71, 3, 2, 34, 26, 5, 79, 79, 82, 79, 76, 3, 87, 90}));
        map.put(decrypt_string.decrypt(new int[]{25674, 127, 115, 114}), decrypt_string.decrypt(new int[]{57636, 122, 12, 20, 20, 13, 95, 20, 8, 21, 89, 12, 17, 29, 28, 13, 95, 21, 89, 120, 64, 95, 18, 8, 21, 17, 89, 0}));
        map.put(decrypt_string.decrypt(new int[]{25225, 176, 176, 177}), decrypt_string.decrypt(new int[]{64669, 195, 181, 173, 173, 180, 230, 173, 177, 172, 224, 181, 164, 164, 165, 180, 230, 172, 224, 193, 249, 230, 171, 177, 172, 168, 224, 185}));
        map.put(decrypt_string.decrypt(new int[]{64194, 247, 250}), decrypt_string.decrypt(new int[]{38342, 152, 238, 246, 246, 239, 189, 246, 234, 247, 187, 238, 243, 254, 239, 189, 247, 187, 154, 162, 189, 240, 234, 247, 244, 187, 226}));
        map.put(decrypt_string.decrypt(new int[]{44520, 208, 220}), decrypt_string.decrypt(new int[]{7820, 210, 164, 188, 188, 165, 247, 188, 160, 189, 241, 164, 180, 184, 165, 247, 189, 241, 215, 189, 161, 181, 209, 208, 232, 247, 186, 160, 181, 241, 168}));
        map.put(decrypt_string.decrypt(new int[]{6722, 115, 112, 122, 118}), decrypt_string.decrypt(new int[]{53098, 52, 66, 90, 90, 67, 17, 90, 70, 91, 23, 66, 91, 88, 82, 94, 67, 17, 91, 23, 54, 14, 17, 92, 70, 91, 88, 23, 78}));
        map.put(decrypt_string.decrypt(new int[]{21255, 62, 49, 48}), decrypt_string.decrypt(new int[]{17347, 157, 235, 243, 243, 234, 184, 243, 239, 242, 190, 235, 250, 245, 244, 234, 184, 242, 190, 159, 167, 184, 245, 239, 242, 246, 190, 231}));
        map.put(decrypt_string.decrypt(new int[]{53096, 90, 94, 88}), decrypt_string.decrypt(new int[]{19831, 41, 95, 71, 71, 94, 12, 71, 91, 70, 10, 95, 69, 65, 71, 94, 12, 70, 10, 43, 19, 12, 65, 91, 70, 66, 10, 83}));
        map.put(decrypt_string.decrypt(new int[]{5793, 147, 151, 146}), decrypt_string.decrypt(new int[]{42645, 203, 189, 165, 165, 188, 238, 165, 185, 164, 232, 189, 167, 163, 166, 188, 238, 164, 232, 201, 241, 238, 163, 185, 164, 160, 232, 177}));
        // HashMap iteration order is unspecified. If two keys differed only by letter case, which
        // one matched first would not be fixed.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // equalsIgnoreCase returns false for a null type, so a null code falls through to the
            // default.
            if (entry.getKey().equalsIgnoreCase(type)) {
                return entry.getValue();
            }
        }
        // Returned for any code with no entry.
        return decrypt_string.decrypt(new int[]{3398});
    }

    /**
     * Returns false on every call. The stored app id is read, and the result is dropped.
     */
    public static boolean checkUpdate() {
        SdkManager.getInstance().getStoredAppId();
        return false;
    }

    /**
     * Checks characters from last to first and stops at the first non-digit. For "12a" the 'a' is
     * seen first and false returns at once. An empty string returns true because the loop never
     * runs.
     */
    public static boolean isAllDigits(String str) {
        int len = str.length();
        while (--len >= 0) {
            // Character.isDigit also accepts non-ASCII decimal digits, such as Arabic-Indic or
            // fullwidth digits, not only '0'-'9'.
            if (!Character.isDigit(str.charAt(len))) {
                return false;
            }
        }
        return true;
    }

    public static void setPayParams(CWPayParams params) {
        // Stores the last pay parameters in a static field shared by the whole process. Each call
        // replaces the previous value.
        AppHelper.payParams = params;
    }

    /**
     * Returns whatever setPayParams stored last, or null if it was never called.
     */
    public static CWPayParams getPayParams() {
        return payParams;
    }

    public static String encodeParam(String param) {
        // Null or empty input returns a fixed default string instead of encoding.
        if (TextUtils.isEmpty(param)) {
            return decrypt_string.decrypt(new int[]{58724});
        }
        // getBytes() uses the platform default charset, UTF-8 on Android, before Base642 encodes
        // the bytes.
        return Base642.encode(param.getBytes());
    }

    /**
     * Builds a JSON object string with a numeric code and a message under two fixed keys. If
     * building fails, the exception is printed and a fixed fallback string is returned.
     */
    public static String buildJsonParams(int code, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{16737, 4, 19, 19, 14, 19, 34, 14, 5, 4}), code);
            // With org.json, putting a null value removes the key, so a null message yields JSON
            // with only the code field.
            jsonObject.put(decrypt_string.decrypt(new int[]{17864, 173, 186, 186, 167, 186, 133, 187, 175}), message);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when a put or toString throws.
        return decrypt_string.decrypt(new int[]{11483});
    }

    /**
     * Whole-string match against one fixed regex. Null or empty input returns false without
     * compiling, and a PatternSyntaxException also returns false.
     */
    public static boolean matchesPattern(String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                return false;
            }
            String regex = decrypt_string.decrypt(new int[]{61938, 172, 218, 205, 207, 220, 216, 169, 147, 223, 136, 179, 223, 168, 175, 219, 169, 147, 223, 136, 179, 223, 168, 194, 223, 203, 175, 137, 198, 222, 195, 196, 143, 214});
            // matches() anchors at both ends, so extra characters anywhere make the result false.
            return Pattern.compile(regex).matcher(data).matches();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    /**
     * Returns true as soon as any char falls in one of the blocks isChineseChar accepts. Null or
     * empty input returns false.
     */
    public static boolean containsChinese(final String in) {
        if (in == null) {
            return false;
        }
        // Iterates UTF-16 chars, not code points. Characters outside the Basic Multilingual Plane
        // are seen as surrogate halves.
        for (final char c : in.toCharArray()) {
            if (isChineseChar(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests the Unicode block of one char. Besides CJK ideographs it also accepts General
     * Punctuation, CJK Symbols and Punctuation, and Halfwidth/Fullwidth Forms. So '—' (U+2014) or
     * fullwidth 'Ａ' (U+FF21) return true, while CJK Extension B ideographs, stored as surrogate
     * pairs, return false.
     */
    public static boolean isChineseChar(final char c) {
        final Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Returns false for every flag value; the argument is not examined.
     */
    public static boolean isFeatureEnabled(final int flag) {
        return false;
    }


}
