/*
 * Shows a consent prompt in one of two forms, both drawn into a separately created AlertDialog
 * rather than into this Dialog's own window. showDialog saves its text and URL to preferences and
 * shows a policy view. In that view, linked words open a protocol screen, confirm calls the
 * completion callback, and cancel ends the process after a delay. showListDialog shows a
 * single-row grid of permission entries, and its confirm button either notifies the callback or,
 * when the checkbox is unticked, hands over to ExitDialog. Both factories set the fields before
 * any view is bound, and neither shows anything when the callback is null.
 */
package app.permission.flow;

import app.permission.check.ItemAdapter;
import app.device.id.PrefsHelper;
import app.device.id.ResourceHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.solnenix.rhsdk.R;
import com.solnenix.rhsdk.permission.CWProtocolActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A Dialog subclass that mainly carries state; the visible content lives in alertDialog, and
 * dismiss() is overridden to close that inner dialog.
 */
public class PolicyDialog extends Dialog {

    private Activity activity;
    /**
     * Holds the text in showDialog and the title in showListDialog; it is the target of the second
     * policy link and of the grid's text link, and is passed to ExitDialog.
     */
    private String keyword;
    /**
     * Target of the first clickable span in the policy text.
     */
    private String url;
    private CompletionCallback callback;
    private ItemAdapter adapter;
    /**
     * Set only by showListDialog; read by buildAdapterItems, so the grid path depends on it being
     * non-null.
     */
    private List<PermissionEntry> entries;
    private List<ItemAdapter.Item> items;
    private AlertDialog alertDialog;
    /**
     * Passed to ItemAdapter as its handler; handleMessage reads msg.what and takes no further
     * action.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    /**
     * The inner dialog is built here, so every show and dismiss path can use it; it ignores the
     * back key and touches outside it, leaving the bound buttons as the way to close it.
     */
    public PolicyDialog(Activity context, int themeResId) {
        super(context, themeResId);

        activity = context;
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    /**
     * Logs the inputs, builds a dialog with a theme resolved by resource name, stores text and url
     * on it, then shows the policy view.
     */
    public static void showDialog(Activity activity, String text, String url, CompletionCallback callback) {
        Log.d(decrypt_string.decrypt(new int[]{3105,98,118,115,105,114,101,106}), decrypt_string.decrypt(new int[]{54588,79,84,83,75,28,76,78,85,74,93,95,69,28,88,85,93,80,83,91,18,28,72,84,89,28,76,78,83,72,83,95,83,80,28,73,78,80,28,85,79,28,6})+text+decrypt_string.decrypt(new int[]{47412,24,65,71,81,70,117,83,70,81,81,89,81,90,64,97,70,88,20,14,20})+url);

        PolicyDialog dialog = new PolicyDialog(activity, ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{30385,227,159,194,197,200,221,212,159,210,198,238,193,212,195,220,216,194,194,216,222,223,238,213,216,208,221,222,214})));
        dialog.callback = callback;
        dialog.keyword = text;
        dialog.url = url;

        // text and url are written to preferences under two keys before the callback check, so
        // they are saved even when nothing is shown.
        PrefsHelper.putString(activity, decrypt_string.decrypt(new int[]{58834,177,165,141,162,160,187,164,179,177,171,141,162,160,189,166,189,177,189,190,141,167,160,190}), text);
        PrefsHelper.putString(activity, decrypt_string.decrypt(new int[]{11444,215,195,235,196,198,221,194,213,215,205,235,213,211,198,209,209,217,209,218,192,235,193,198,216}), url);

        // With a null callback no view is shown, since confirming would have nothing to notify.
        if (callback != null) {
            dialog.showSimpleView();
        }
    }

    /**
     * Shows the permission grid: show() runs first, so the window content set afterwards replaces
     * the AlertDialog's own layout; the transparent background lets the inflated layout define the
     * visible shape.
     */
    private void showFullScreen() {
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{11222,132,248,186,183,175,185,163,162,248,181,161,137,166,179,164,187,191,165,165,191,185,184,137,178,191,183,186,185,177,137,186,183,175,185,163,162})));

        bindGrid(window);
    }

    /**
     * Same sequence as showFullScreen, but it inflates the policy layout and binds its buttons and
     * text.
     */
    private void showSimpleView() {
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{64113,35,95,29,16,8,30,4,5,95,18,6,46,1,3,24,7,16,18,8,46,21,24,16,29,30,22,46,29,16,8,30,4,5})));

        bindPolicyViews(window);
    }

    /**
     * Builds the policy text with up to two clickable spans around a marker string and wires the
     * confirm and cancel buttons.
     */
    private void bindPolicyViews(Window window) {
        Button btnConfirm;
        Button btnCancel;
        TextView tvContent;
        TextView tvContentDetail;
        // Marker searched for in the policy text; each of its first and last occurrences gets a
        // link.
        String s = decrypt_string.decrypt(new int[]{9435,70865});
        try {
            btnConfirm = (Button) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{12014,188,192,135,138,192,141,153,177,140,154,128,177,129,133}));
            btnCancel = (Button) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{62439,181,201,142,131,201,132,144,184,133,147,137,184,149,130,129,146,148,130}));

            String content = activity.getResources().getString(R.string.cw_policy_content);
            SpannableStringBuilder ssb = toSpannable(content);
            // Worked example: with the marker at index 10 and again at 40, the span [10,16) opens
            // url and [40,46) opens keyword; each span covers six characters from its index.
            final int start = content.indexOf(s);
            if (start != -1) {
                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View view) {
                        CWProtocolActivity.launch(activity, url, decrypt_string.decrypt(new int[]{61869,99461,103322,107234,96771}));
                    }
                }, start, start+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            final int end = content.lastIndexOf(s);
            // If the marker occurs once, lastIndexOf equals indexOf, so only the url link is added
            // and the second span never overlaps the first.
            if (end != -1 && end != start) {
                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View view) {
                        CWProtocolActivity.launch(activity, keyword, decrypt_string.decrypt(new int[]{49120,76144,116257,121567,115894}));
                    }
                }, end, end+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            String contentDetail = activity.getResources().getString(R.string.cw_policy_content_detail);
            tvContent = (TextView) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{62449,163,223,152,149,223,146,134,174,157,144,136,158,132,133,174,147,158,133,133,158,156,174,149,148,130,146}));
            // LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // SPANNABLE keeps the spans attached to the text the view holds.
            tvContent.setText(ssb, TextView.BufferType.SPANNABLE);

            tvContentDetail = (TextView) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{57785,235,151,208,221,151,218,206,230,205,207,230,218,214,215,205,220,215,205}));
            // The detail string is parsed as HTML, so tags in the resource become formatting.
            tvContentDetail.setText(Html.fromHtml(contentDetail));

            // Confirm closes the inner dialog and then reports completion.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dismiss();

                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });

            // Cancel shows a toast and schedules the activity finish and process exit.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ResourceHelper.showToastResource(activity, decrypt_string.decrypt(new int[]{15587,177,205,144,151,145,138,141,132,205,128,148,188,147,134,145,142,138,144,144,138,140,141,188,134,155,138,151,188,151,138,147}));
                    exitAfterDelay();
                }
            });
        } catch (Exception e) {
            // Any failure, such as a failed cast of a looked-up view, is printed, and the
            // remaining bindings after it are skipped while the dialog stays on screen.
            e.printStackTrace();
        }
    }

    /**
     * Sets up the permission grid and its confirm button and link; the list, the item fill and the
     * sizing steps run after the try block, so errors there are not caught here.
     */
    private void bindGrid(Window window) {
        GridView gridView = (GridView) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{6845,239,147,212,217,147,222,202,226,205,216,207,208,212,206,206,212,210,211,226,218,207,212,217,203,212,216,202}));

        try {
            // The adapter is built on this list reference before buildAdapterItems fills it; the
            // adapter is attached to the grid only after filling.
            items = new ArrayList();
            adapter = new ItemAdapter(getContext(), items, handler);

            final CheckBox checkBox = (CheckBox) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{39866,232,148,211,222,148,217,205,229,202,200,213,206,213,217,213,214,229,217,210,223,217,209,216,213,194}));
            ((Button) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{16275,193,189,250,247,189,240,228,204,241,231,253,204,252,248}))).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // A ticked checkbox notifies the callback directly; an unticked one closes
                    // this dialog and passes activity, keyword and callback to ExitDialog.
                    if (checkBox.isChecked()) {
                        dismissAndNotify();
                    } else {
                        dismiss();
                        ExitDialog.show(activity, keyword, callback);
                    }
                }
            });

            ((TextView) ResourceHelper.findWindowView(window, decrypt_string.decrypt(new int[]{6198,100,24,95,82,24,85,65,105,70,68,89,66,89,85,89,90,105,87,82,82,68}))).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Opens the protocol screen for keyword, the same target used by the second
                    // policy link.
                    CWProtocolActivity.launch(activity, keyword, decrypt_string.decrypt(new int[]{12593,82969,86790,91581,108449,84208,90750,113311}));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        buildAdapterItems();
        layoutGrid(gridView);
        gridView.setAdapter(adapter);
    }

    /**
     * Adds one item per entry: a fixed prefix plus the entry type in lower case, and the entry
     * label; for example, type CAMERA yields the prefix followed by camera. toLowerCase uses the
     * default locale.
     */
    private void buildAdapterItems() {
        for (PermissionEntry permission : entries) {
            items.add(new ItemAdapter.Item(decrypt_string.decrypt(new int[]{53786,72,52,126,104,123,109,123,120,118,127,52,121,109,69})+permission.getType().toLowerCase(),
                    permission.getLabel()));
        }
    }

    /**
     * Lays the items out in a single row with one column per item. The grid width is 84 dp per
     * item (80 dp column plus room for spacing); for example, 3 items at density 2.0 give a width
     * of 504 px and a column width of 160 px.
     */
    private void layoutGrid(GridView gridView) {
        int size = items.size();
        DisplayMetrics dm = new DisplayMetrics();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getMetrics(dm);
        float f = dm.density;
        gridView.setLayoutParams(new LinearLayout.LayoutParams((int) ((84 * size * f)), LinearLayout.LayoutParams.WRAP_CONTENT));
        gridView.setColumnWidth((int) (80 * f));
        // The spacing value is in raw pixels and is not scaled by density.
        gridView.setHorizontalSpacing(3);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(size);
    }

    /**
     * Shared close-and-notify step used by the grid confirm and triggerDismiss.
     */
    private void dismissAndNotify() {
        dismiss();

        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Posts to the main looper, so it can run even when called off the UI thread; after 3000 ms
     * the toast has been on screen, then the activity finishes and System.exit(0) ends the whole
     * process.
     */
    private void exitAfterDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                try {
                    getActivity(PolicyDialog.this).finish();
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000);
    }

    private SpannableStringBuilder toSpannable(String content) {
        // Wraps the string so setSpan can attach clickable ranges.
        return new SpannableStringBuilder(content);
    }

    // Closes the hosted alert dialog, which holds the actual content.
    @Override
    public void dismiss() {
        if (alertDialog == null) {
            return;
        }

        // Any exception from the inner dismiss is printed and swallowed, so the callback calls
        // that follow still run.
        try {
            alertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the permission list; title is used as both url and keyword. A null or empty list calls
     * the callback at once without showing anything, and a null callback does nothing.
     */
    public static void showListDialog(Activity activity, String title, List<PermissionEntry> permissions, CompletionCallback callback) {
        Log.d(decrypt_string.decrypt(new int[]{11191,244,224,229,255,228,243,252}), decrypt_string.decrypt(new int[]{25280,179,168,175,183,224,176,165,178,173,169,179,179,169,175,174,224,164,169,161,172,175,167,238,224,180,168,165,224,181,179,165,178,129,167,178,165,165,173,165,174,180,149,178,172,224,169,179,224,250})+title);

        PolicyDialog dialog = new PolicyDialog(activity, ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{58301,239,147,206,201,196,209,216,147,222,202,226,205,216,207,208,212,206,206,212,210,211,226,217,212,220,209,210,218})));
        dialog.callback = callback;
        dialog.entries = permissions;
        dialog.url = title;
        dialog.keyword = title;

        if (callback != null) {
            if (permissions == null || permissions.isEmpty()) {
                callback.onComplete();
            } else {
                dialog.showFullScreen();
            }
        }
    }

    /**
     * Static accessors let other classes read a dialog's private fields and trigger its notify or
     * exit paths.
     */
    public static Activity getActivity(PolicyDialog dialog) {
        return dialog.activity;
    }

    public static CompletionCallback getCallback(PolicyDialog dialog) {
        return dialog.callback;
    }

    public static void triggerDismiss(PolicyDialog dialog) {
        // Closes the inner dialog and calls the callback if one is set.
        dialog.dismissAndNotify();
    }

    public static String getKeyword(PolicyDialog dialog) {
        return dialog.keyword;
    }

    public static void requestExit(PolicyDialog dialog) {
        // Schedules the delayed activity finish and process exit.
        dialog.exitAfterDelay();
    }

    public static String getUrl(PolicyDialog dialog) {
        return dialog.url;
    }

}
