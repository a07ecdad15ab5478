/*
 * Coordinates a one-time policy consent step and the runtime permission request for an activity,
 * using permission entries read from a bundled XML configuration. A single lazily created instance
 * parses the configuration once through ensureLoaded, keeping entries by name along with the
 * policy link and auto-dismiss settings. requestPermissions shows a list dialog until a stored
 * consent flag is set. After that, startRequest records the activity and callback and sends every
 * configured name to PermissionManager under REQUEST_CODE. Results come back through
 * onRequestPermissionsResult and the listener methods, which either forward to the stored callback
 * or, when auto-dismiss is true, go on to a write-settings check that can end in an exit dialog.
 */
package app.permission.flow;

import app.sdk.core.ConfigReader;
import app.device.info.SdkManager;
import app.device.id.PrefsHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Registered as the listener in sendPermissionRequest, so request outcomes from PermissionManager
 * arrive back on this same instance and can use its stored activity and callback.
 */
public class PermissionHelper implements PermissionListener {

    /**
     * Created on the first getInstance call with a plain null check and no synchronization.
     */
    private static PermissionHelper instance;
    /**
     * Tags every request sent by sendPermissionRequest; onRequestPermissionsResult drops results
     * carrying any other code.
     */
    private static final int REQUEST_CODE = 20210611;
    /**
     * Keyed by the permission name attribute; null until ensureLoaded runs, and still null if the
     * configuration could not be read. A repeated name keeps only the last entry, because
     * HashMap.put replaces the earlier value.
     */
    private Map<String, PermissionEntry> entries;
    private PermissionInterceptor interceptor;
    private boolean loaded = false;
    /**
     * Only read and written through isForced and setForced; nothing else here uses it.
     */
    private boolean forced = false;
    private boolean notifyOnly = false;
    private boolean enabled = true;
    private String privacyUrl;
    private String userAgreementUrl;
    /**
     * Set from the policy element's attribute; when true, a denied request goes on to
     * requestWithRationale instead of completing the callback.
     */
    private boolean autoDismiss = false;
    /**
     * Cleared by startRequest and onPermissionDenied, and set only when the settings-only dialog
     * button opens the store listing.
     */
    private boolean requesting = false;
    /**
     * Cleared by startRequest and requestWithRationale, and set when the exit dialog's neutral
     * button opens the app market.
     */
    private boolean dialogShown = false;
    /**
     * The activity and callback of the latest startRequest; dialogs, re-requests and result
     * forwarding all use these, so a new request replaces both.
     */
    private Activity activity;
    private PermissionCallback callback;


    private PermissionHelper() {
    }

    /**
     * The first call creates the instance and later calls return the same one.
     */
    public static PermissionHelper getInstance(){
        if(instance == null){
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * Parses at most once. A null result from an unreadable configuration still sets loaded, so
     * later calls don't retry and entries stays null.
     */
    public void ensureLoaded(Context context) {
        if (loaded) {
            return;
        }
        entries = parseConfigXml(context);
        loaded = true;
    }

    // Reads the permission entries and the policy settings from the bundled XML configuration.
    private Map<String, PermissionEntry> parseConfigXml(Context context) {
        // When the reader returns null, parsing stops and returns null, which getPermissionNames
        // later reports as no permissions.
        String xml = ConfigReader.read(context, com.common.decrypt_string.decrypt(new int[]{50795,8,28,52,27,14,25,6,2,24,24,2,4,5,24,69,19,6,7}));
        String tag= com.common.decrypt_string.decrypt(new int[]{42279,100,112,117,111,116,99,108});
        if (xml == null) {
            Log.e(tag, com.common.decrypt_string.decrypt(new int[]{57155,37,34,42,47,99,55,44,99,47,44,34,39,99,32,52,28,51,38,49,46,42,48,48,42,44,45,48,109,59,46,47}));
            return null;
        }

        XmlPullParser parser = Xml.newPullParser();
        Map<String, PermissionEntry> entryMap = new HashMap<>();

        try {
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();

            // Walks pull events up to END_DOCUMENT and looks only at START_TAG events, so text and
            // end tags are passed over.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String tagName=parser.getName();

                    if (com.common.decrypt_string.decrypt(new int[]{18284,28,9,30,1,5,31,31,5,3,2}).equals(tagName)) {
                        // Each permission element becomes one entry built from three attributes;
                        // getAttributeValue returns null for a missing attribute, so such values
                        // are stored as null.
                        String permName = parser.getAttributeValue(null,com.common.decrypt_string.decrypt(new int[]{62364,242,253,241,249}));
                        String permDesc = parser.getAttributeValue(null, com.common.decrypt_string.decrypt(new int[]{25113,122,119,120,116,124}));
                        String permType = parser.getAttributeValue(null, com.common.decrypt_string.decrypt(new int[]{5816,223,202,215,205,200}));
                        entryMap.put(permName, new PermissionEntry(permName, permDesc, permType));
                       Log.d(tag, com.common.decrypt_string.decrypt(new int[]{58464,12,15,1,4,64,1,64,4,1,14,7,5,18,15,21,19,64,16,5,18,13,9,19,19,9,15,14,90,64}) + permName + com.common.decrypt_string.decrypt(new int[]{16285,166,189,250,239,242,232,237,167}) + permType);
                    } else if (com.common.decrypt_string.decrypt(new int[]{9788,76,89,78,81,85,79,79,85,83,82,79}).equals(tagName)) {
                        // The policy element supplies the auto-dismiss value and both links; if
                        // several such elements appear, the last one wins.
                        String forcedAttr = parser.getAttributeValue(null, com.common.decrypt_string.decrypt(new int[]{6157,122,127,100,121,104,94,104,121,121,100,99,106,126}));
                        if (!TextUtils.isEmpty(forcedAttr)) {
                            try {
                                Log.d(tag, com.common.decrypt_string.decrypt(new int[]{13282,145,134,137,194,129,151,144,144,135,140,150,194,140,135,135,134,194,149,144,139,150,135,194,145,135,150,150,139,140,133,145,194,146,135,144,143,139,145,145,139,141,140,216}) + forcedAttr);
                                // Boolean.valueOf yields true only for "true" in any letter case,
                                // so any other non-empty text, for example "yes", sets false.
                                autoDismiss = Boolean.valueOf(forcedAttr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Assigned even when the attribute is absent, which leaves null here, and
                        // getPrivacyUrl then falls back to storage.
                        privacyUrl = parser.getAttributeValue(null, com.common.decrypt_string.decrypt(new int[]{919,231,229,254,225,246,244,238,194,229,251}));
                        userAgreementUrl = parser.getAttributeValue(null, com.common.decrypt_string.decrypt(new int[]{12808,125,123,109,122,73,111,122,109,109,101,109,102,124,93,122,100}));
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }

        return entryMap;
    }


    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPrivacyUrl() {
        // When the XML gave no link, the value is read from SDK storage and cached in the field,
        // so storage is consulted again only while the link stays empty.
        if (TextUtils.isEmpty(privacyUrl)) {
            privacyUrl = SdkManager.getInstance().getStorage().getString(com.common.decrypt_string.decrypt(new int[]{2141,30,10,15,21,2,13,15,20,11,28,30,4,2,8,15,17}));

        }

        return privacyUrl;
    }

    /**
     * Looks only at the field, so it stays false until the XML or an earlier getPrivacyUrl call
     * has filled it.
     */
    public boolean hasPrivacyUrl() {
        return !TextUtils.isEmpty(privacyUrl);
    }

    public PermissionInterceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(PermissionInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setNotifyOnly(boolean notify) {
        this.notifyOnly = notify;
    }

    public boolean isNotifyOnly() {
        return notifyOnly;
    }

    public String getUserAgreementUrl() {
        // Same storage fallback and caching as getPrivacyUrl, using a separate storage key.
        if (TextUtils.isEmpty(userAgreementUrl)) {
            userAgreementUrl = SdkManager.getInstance().getStorage().getString(com.common.decrypt_string.decrypt(new int[]{13892,7,19,22,12,27,17,22,23,1,27,5,3,22,1,1,9,1,10,16,27,17,22,8}));
        }

        return userAgreementUrl;
    }

    public boolean isRequesting() {
        return requesting;
    }

    public boolean isDialogShown() {
        return dialogShown;
    }

    /**
     * Shows the policy dialog until its completion stores a flag in preferences. A stored flag, or
     * a login name containing a fixed marker, skips the dialog and confirms at once.
     */
    public void requestPermissionsIfNeeded(Activity activity, ActionCallback callback) {
        // Re-parses for its effect on the auto-dismiss and link fields before the dialog reads the
        // links; the returned map is not kept.
        parseConfigXml(activity);
        boolean entered = PrefsHelper.getBoolean(activity, com.common.decrypt_string.decrypt(new int[]{20983,148,128,168,135,133,158,129,150,148,142,168,147,158,150,155,152,144,168,132,159,152,128,146,147}), false);
      String tag= com.common.decrypt_string.decrypt(new int[]{4518,229,241,244,238,245,226,237});
        if (!entered && !SdkManager.getInstance().getLoginName().contains(com.common.decrypt_string.decrypt(new int[]{9499,41,40,40}))) {
            Log.d(tag, com.common.decrypt_string.decrypt(new int[]{26699,37,36,60,107,63,36,107,56,35,36,60,107,59,57,34,61,42,40,50,107,47,34,42,39,36,44,101}));
            PolicyDialog.showDialog(activity, getPrivacyUrl(), getUserAgreementUrl(), new CompletionCallback() {
                @Override
                public void onComplete() {
                    // Confirms to the caller first, then persists the flag so later calls take the
                    // else branch.
                    callback.onConfirm();
                    PrefsHelper.putBoolean(activity, com.common.decrypt_string.decrypt(new int[]{1291,104,124,84,123,121,98,125,106,104,114,84,111,98,106,103,100,108,84,120,99,100,124,110,111}), true);
                }
            });
        } else {
            Log.d(tag, com.common.decrypt_string.decrypt(new int[]{55410,22,29,28,85,6,82,1,26,29,5,82,2,0,27,4,19,17,11,82,22,27,19,30,29,21,92}));
            callback.onConfirm();
        }
    }


    public void onGranted() {
    }




    @Override
    public void onPermissionDenied() {
        requesting = false;
        if (autoDismiss) {
         requestWithRationale(activity);
        } else if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Resets dialogShown and asks PermissionManager to check write-settings access. Granted
     * completes the stored callback, and denied shows the exit dialog.
     */
    public void requestWithRationale(Activity activity) {
        dialogShown = false;
        PermissionManager.getInstance().checkWriteSettings(activity, new SettingsCallback() {
            @Override
            public void onGranted() {
                Log.d(com.common.decrypt_string.decrypt(new int[]{18076,223,203,206,212,207,216,215}), com.common.decrypt_string.decrypt(new int[]{9831,16,21,14,19,2,71,20,2,19,19,14,9,0,20,71,23,2,21,10,14,20,20,14,8,9,71,6,11,21,2,6,3,30,71,0,21,6,9,19,2,3,73}));
                // Reaches the private callback through the static accessor from inside the
                // anonymous class, and only calls onComplete when a callback is stored.
                if (PermissionHelper.getCallback(PermissionHelper.this) != null) {
                    PermissionHelper.getCallback(PermissionHelper.this).onComplete();
                }
            }

            @Override
            public void onDenied() {
                Log.d(com.common.decrypt_string.decrypt(new int[]{42993,178,166,163,185,162,181,186}), com.common.decrypt_string.decrypt(new int[]{48829,202,207,212,201,216,157,206,216,201,201,212,211,218,206,157,205,216,207,208,212,206,206,212,210,211,157,202,220,206,157,217,216,211,212,216,217,147}));
                PermissionHelper.showExitDialog(PermissionHelper.this);
            }
        });
    }


    /**
     * Loads the configuration if needed and completes at once when no names are configured. Before
     * consent is stored it shows the permission list dialog first; after that it requests
     * directly.
     */
    public void requestPermissions(Activity activity, final PermissionCallback callback) {
        if (!loaded) {
            ensureLoaded(activity);
        }

        final String tag = com.common.decrypt_string.decrypt(new int[]{23973,230,242,247,237,246,225,238});
        final List<String> permissionNames = getPermissionNames();
        // Null means the configuration failed to load. In both cases the callback completes
        // without any system request being made.
        if (permissionNames == null || permissionNames.isEmpty()) {
            Log.d(tag, com.common.decrypt_string.decrypt(new int[]{56870,82,78,67,84,67,6,79,85,6,72,73,6,66,71,72,65,67,84,73,83,85,6,86,67,84,75,79,85,85,79,73,72}));
            callback.onComplete();
            return;
        }
        boolean agree = PrefsHelper.getBoolean(activity, com.common.decrypt_string.decrypt(new int[]{39352,219,207,231,200,221,202,213,209,203,203,209,215,214,231,220,209,217,212,215,223,231,203,208,215,207,221,220}), false);
        if (!agree) {
            Log.d(tag, com.common.decrypt_string.decrypt(new int[]{8087,249,248,224,183,227,248,183,228,255,248,224,183,231,242,229,250,254,228,228,254,248,249,183,243,254,246,251,248,240,185}));
            // The dialog list follows HashMap iteration order, not the order of the XML elements.
            final List<PermissionEntry> permissions = new ArrayList<>(entries.values());
            // Passes the field rather than getUserAgreementUrl, so a link the XML did not supply
            // is not looked up in storage here.
            PolicyDialog.showListDialog(activity, userAgreementUrl, permissions, new CompletionCallback() {
                @Override
                public void onComplete() {
                    // Consent is stored before the request starts, so the next call goes straight
                    // to startRequest.
                    PrefsHelper.putBoolean(activity, com.common.decrypt_string.decrypt(new int[]{61332,247,227,203,228,241,230,249,253,231,231,253,251,250,203,240,253,245,248,251,243,203,231,252,251,227,241,240}), true);
                    PermissionHelper.startRequestFor(PermissionHelper.this, activity, permissionNames, callback);
                }
            });
        } else {
            Log.d(tag, com.common.decrypt_string.decrypt(new int[]{3555,135,140,141,196,151,195,144,139,140,148,195,147,134,145,142,138,144,144,138,140,141,195,135,138,130,143,140,132,205}));
            startRequest(activity, permissionNames, callback);
        }
    }


    /**
     * Builds a dialog naming the given permissions. Its positive button finishes the SDK's current
     * activity and those below it with the same affinity. Its neutral button either opens the
     * store listing (settingsOnly) or re-sends the request for the same array. Any exception while
     * building or showing the dialog is printed, and no dialog appears.
     */
    private void showPermissionDialog(final String[] permissions, final boolean settingsOnly) {
        try {
            String s = describePermissions(permissions);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(com.common.decrypt_string.decrypt(new int[]{59086,98701,94366,103421,93497,114687,93163}));
        builder.setMessage(com.common.decrypt_string.decrypt(new int[]{37493,121935,122099,130125,127098,70280,129302,117837,73134,72249,93561,127076,122009,66933,72692,72138,67483,127709,124145,85}) + s + com.common.decrypt_string.decrypt(new int[]{33391,79,124204,70719}));
        builder.setCancelable(true);
            builder.setPositiveButton(com.common.decrypt_string.decrypt(new int[]{46159,74831,124341,121463,120384}), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.d(com.common.decrypt_string.decrypt(new int[]{15796,247,227,230,252,231,240,255}), com.common.decrypt_string.decrypt(new int[]{38410,127,121,111,120,42,105,107,100,105,111,102,42,126,101,42,101,122,111,100,42,122,111,120,103,99,121,121,99,101,100,36,42,121,101,42,107,122,122,42,97,99,102,102,42,121,111,102,108,36}));
                    SdkManager.getInstance().getActivity().finishAffinity();
                }
            });
            final String[] finalPermissions = permissions;
            builder.setNeutralButton(settingsOnly ? com.common.decrypt_string.decrypt(new int[]{51899,103867,106132,110072,89323}) : com.common.decrypt_string.decrypt(new int[]{42665,122567,137,137,130355}), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (settingsOnly) {
                        // Set before leaving for the store listing; startRequest and
                        // onPermissionDenied clear it again.
                        requesting = true;
                        SettingsUtils.AppStoreLauncher.openStoreListing(SdkManager.getInstance().getApplication());
                    } else {
                        sendPermissionRequest(finalPermissions);
                    }

                }
            });
            builder.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Built like showPermissionDialog, but its neutral button opens the app market and sets
     * dialogShown instead of re-requesting.
     */
    private void buildExitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(com.common.decrypt_string.decrypt(new int[]{39743,130172,68975,126476,69832}));
            builder.setMessage(com.common.decrypt_string.decrypt(new int[]{43596,124022,124106,115828,116803,76465,114991,128116,75159,74240,87360,116829,124064,81228,74701,74227,81826,117476,122056,108,105052,124322,118645,74226,120098,105053,108,118031,80924,87360,74171,129025,128460,120503,119955,74226,120098,124001,75159,74240,128332,130659}));
            builder.setCancelable(true);
            builder.setPositiveButton(com.common.decrypt_string.decrypt(new int[]{25330,127730,78600,68810,65789}), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.d(com.common.decrypt_string.decrypt(new int[]{9413,134,146,151,141,150,129,142}), com.common.decrypt_string.decrypt(new int[]{829,72,78,88,79,29,94,92,83,94,88,81,29,73,82,29,82,77,88,83,29,77,88,79,80,84,78,78,84,82,83,19,29,78,82,29,92,77,77,29,86,84,81,81,29,78,88,81,91,19}));
                    SdkManager.getInstance().getActivity().finishAffinity();
                }
            });
            builder.setNeutralButton(com.common.decrypt_string.decrypt(new int[]{39337,116393,118150,130794,69625}), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogShown = true;
                    SettingsUtils.AppStoreLauncher.openAppMarket(SdkManager.getInstance().getApplication());
                }
            });
            builder.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends a fixed prefix, the label and a fixed suffix for each name that has a configured
     * entry, and skips unknown names. For names a and b with only a configured, the result holds
     * a's label alone; an empty array gives just the starting text.
     */
    private String describePermissions(String[] permissions) {
        int len = permissions.length;
        String txt = com.common.decrypt_string.decrypt(new int[]{47878});
        for (int i = 0; i < len; i++) {
            String permission = permissions[i];
            PermissionEntry entry = entries.get(permission);
            if (entry == null) {
                continue;
            }

            txt += com.common.decrypt_string.decrypt(new int[]{36160,114000}) + entry.getLabel() + com.common.decrypt_string.decrypt(new int[]{59954,121379});
        }

        return txt;
    }

    @Override
    public void onPermissionResult(String[] grantedPermissions, String[] deniedPermission) {
        if (callback != null) {
            callback.onPermissionResult(grantedPermissions,deniedPermission);
        }

    }

    /**
     * Always sends REQUEST_CODE with this instance as listener and the activity stored by
     * startRequest, so startRequest must have run first.
     */
    private void sendPermissionRequest(String[] permissions) {
        PermissionManager.getInstance().requestPermissionsWithCallback(activity, REQUEST_CODE, permissions, PermissionHelper.this);
    }

    /**
     * Must run before any re-request or dialog, since it stores the activity and callback they
     * depend on; it also clears both flags for the new round.
     */
    private void startRequest(final Activity activity,List<String> permissions,PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
        requesting = false;
        dialogShown = false;
        String[] permissionArray;

            // toArray with a presized array fills that array and returns it.
            permissionArray = permissions.toArray(new String[permissions.size()]);


        sendPermissionRequest(permissionArray);
    }


    /**
     * Collects each entry's name in map iteration order, and returns null when the configuration
     * never loaded.
     */
    private List<String> getPermissionNames() {
        if (entries == null) {
            return null;
        }

        List<String> names = new ArrayList<>();
        for (PermissionEntry entry : entries.values()) {
            names.add(entry.getName());
        }

        return names;
    }



    /**
     * These static accessors let the anonymous listeners reach private state through an explicit
     * instance argument.
     */
    public static PermissionCallback getCallback(PermissionHelper helper) {
        return helper.callback;
    }

    /**
     * Returns the value it set so callers can use the assignment inline.
     */
    public static boolean setRequesting(PermissionHelper helper, boolean value) {
        helper.requesting = value;
        return value;
    }

    /**
     * Takes a raw List and passes it unchecked to startRequest, which expects names as strings.
     */
    public static void startRequestFor(PermissionHelper helper, Activity activity, List list, PermissionCallback callback) {
        helper.startRequest(activity, list, callback);
    }

    public static void retryRequest(PermissionHelper helper, String[] permissions) {
        helper.sendPermissionRequest(permissions);
    }

    public static void showExitDialog(PermissionHelper helper) {
        helper.buildExitDialog();
    }

    /**
     * Like setRequesting, it returns the value it stored.
     */
    public static boolean setDialogShown(PermissionHelper helper, boolean value) {
        helper.dialogShown = value;
        return value;
    }

    /**
     * Every call is logged with its request code. Only results tagged with REQUEST_CODE are passed
     * to PermissionManager for dispatch; results with any other code stop here.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
       String message= com.common.decrypt_string.decrypt(new int[]{4048,147,135,145,165,164,191,128,181,162,189,185,163,163,185,191,190,240,253,253,238,240,191,190,130,181,161,165,181,163,164,128,181,162,189,185,163,163,185,191,190,163,130,181,163,165,188,164,252,162,181,161,165,181,163,164,147,191,180,181,240,237,240})+requestCode;
       String tag=com.common.decrypt_string.decrypt(new int[]{61600,227,247,242,232,243,228,235});
        Log.d(tag,message);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Log.d(tag,com.common.decrypt_string.decrypt(new int[]{45157,38,50,36,16,17,10,53,0,23,8,12,22,22,12,10,11,95,69,10,11,55,0,20,16,0,22,17,53,0,23,8,12,22,22,12,10,11,22,55,0,22,16,9,17,69,6,4,9,9,0,1,75}));
        PermissionManager.getInstance().dispatchPermissionResult(activity, requestCode, permissions, grantResults);
    }

}
