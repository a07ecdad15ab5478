/*
 * Builds a compact block of app-owner tips for an ad, checks whether it fits, and logs the
 * outcome. isRenderable and hasRequiredFields gate on the owner metadata. renderTips pushes tip
 * strings onto a stack and pops them into horizontal rows added to the container, wrapping or
 * splitting text by a measured per-character width. A marker tip is handed to addActionButtons,
 * which turns it and the next two tips into clickable entries and ends the layout. After layout a
 * posted check compares the container height with a limit: too tall retries once with smaller text
 * or fails, otherwise the block is shown, and each outcome is logged through sendLog with a code.
 */
package com.bytedance.sdk.openadsdk.core.mr.click;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.openadsdk.core.device.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.listener.RenderListener;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMetadata;
import com.bytedance.sdk.openadsdk.core.settings.AdStats;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class AdTextHelper {
    /**
     * Null-safe entry point: true only when the ad has owner metadata passing every check in
     * hasRequiredFields.
     */
    public static boolean isRenderable(AdInfo ad) {
        if (ad == null) {
            return false;
        }
        return hasRequiredFields(ad);
    }

    public static void reportState(AdInfo ad, String tag, int code) {
        sendLog(ad, tag, code);
    }

    /**
     * Needs non-null metadata with a non-empty developer name, version name, permissions URL,
     * privacy URL and function URL, plus a permission list with at least one entry; the first
     * missing item returns false. Unlike isRenderable, a null ad is not handled here.
     */
    public static boolean hasRequiredFields(AdInfo ad) {
        AdMetadata meta = ad.getOwnerInfo();
        if (meta == null) {
            return false;
        }
        if (TextUtils.isEmpty(meta.getDeveloperName())) {
            return false;
        }
        if (TextUtils.isEmpty(meta.getVersionName())) {
            return false;
        }
        if (TextUtils.isEmpty(meta.getPermissionsUrl())) {
            return false;
        }
        if (meta.getPermissionList() == null) {
            return false;
        }
        if (meta.getPermissionList().size() <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(meta.getPrivacyUrl())) {
            return false;
        }
        return !TextUtils.isEmpty(meta.getFunctionUrl());
    }

    /**
     * Falls back to a fixed string, which is also the result for a null ad. Otherwise it takes the
     * first non-empty value in this order: render-info path, data URL, landing URL, show-close
     * value.
     */
    public static String getDisplayName(AdInfo ad) {
        String name = decrypt_string.decrypt(new int[]{49357});
        if (ad == null) {
            return name;
        }
        AdStats stats = ad.getAdRenderInfo();
        if (stats != null && !TextUtils.isEmpty(stats.getPath())) {
            name = stats.getPath();
        } else if (!TextUtils.isEmpty(ad.getDataUrl())) {
            name = ad.getDataUrl();
        } else if (!TextUtils.isEmpty(ad.getLandingUrl())) {
            name = ad.getLandingUrl();
        } else if (!TextUtils.isEmpty(ad.getShowClose())) {
            name = ad.getShowClose();
        }
        return name;
    }

    /**
     * Gives 0 unless the DSP id is 1. With DSP id 1, duration 0 gives 1, duration 2 gives 2, and
     * duration 1 gives 0 only when the ad is renderable, else 1. Any other duration gives 1.
     * Example: DSP 1, duration 1, empty privacy URL gives 1.
     */
    public static int getShowMode(AdInfo ad) {
        if (ad != null && ad.getDspId() == 1) {
            if (ad.getDurationMs() == 0) {
                return 1;
            }
            if (ad.getDurationMs() == 1) {
                return !isRenderable(ad) ? 1 : 0;
            }
            if (ad.getDurationMs() == 2) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * A null context falls back to the app context. Toasts are shown on the main looper, so
     * off-main callers post to the main handler. Duration 1 is Toast.LENGTH_LONG, and setText
     * replaces the text given to makeText.
     */
    public static void showToast(Context context) {
        if (context == null) {
            context = AppContext.getContext();
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast toast = Toast.makeText(context, decrypt_string.decrypt(new int[]{30690}), 1);
            toast.setText(decrypt_string.decrypt(new int[]{29355, 76863, 67459, 81226, 70340, 69009, 76698, 101799, 70697, 71499, 73342, 75366, 76863, 81056, 130518}));
            toast.show();
        } else {
            Context toastContext = context;
            MainHandlerProvider.getHandler().post(new CacheTask(decrypt_string.decrypt(new int[]{54393, 13, 13, 38, 29, 22, 14, 23, 21, 22, 24, 29, 38, 13, 22, 24, 10, 13})) {
                @Override
                public void run() {
                    Toast asyncToast = Toast.makeText(toastContext, decrypt_string.decrypt(new int[]{20146}), 1);
                    asyncToast.setText(decrypt_string.decrypt(new int[]{1054, 88714, 94518, 84991, 91249, 97060, 89391, 129810, 90780, 90622, 92363, 86227, 88714, 84501, 101219}));
                    asyncToast.show();
                }
            });
        }
    }

    /**
     * Logs one event under the tag with a fixed label and a three-entry map: the third-party flag,
     * the given code, and one fixed key/value pair. Within this file the codes are 0 for not third
     * party or too tall, -1 for missing fields, and 2 for shown.
     */
    private static void sendLog(AdInfo ad, String tag, int code) {
        Map<String, Object> map = new HashMap<>();
        Boolean thirdParty = SlotConfig.isThirdParty(ad);
        map.put(decrypt_string.decrypt(new int[]{52152, 209, 203, 231, 200, 212, 231, 200, 202, 221, 231, 141, 221, 212, 221, 213, 221, 214, 204}), thirdParty);
        Integer integer = code;
        map.put(decrypt_string.decrypt(new int[]{39364, 180, 168, 155, 180, 182, 161, 155, 241, 161, 168, 161, 169, 161, 170, 176, 155, 178, 161, 182, 183, 173, 171, 170}), integer);
        map.put(decrypt_string.decrypt(new int[]{62520, 93, 78, 93, 86, 76}), decrypt_string.decrypt(new int[]{2611, 80, 64, 89, 108, 64, 87, 88, 108, 80, 92, 94, 67, 90, 95, 82, 93, 80, 86, 108, 64, 91, 92, 68}));
        AdEventReporter.reportWithMap(ad, tag, decrypt_string.decrypt(new int[]{9185, 145, 141, 128, 152, 128, 131, 141, 132, 190, 149, 147, 128, 130, 138}), map);
    }

    /**
     * The gates run in order: a null ad or container does nothing; a non-third-party ad logs code
     * 0; a non-version-two ad returns with no log; missing owner fields log -1. Only after all of
     * them does layout begin.
     */
    public static void renderTips(AdInfo ad, ViewGroup container, Context context, String tag, boolean largeText, RenderListener callback, boolean fullWidth) {
        if (ad == null || container == null) {
            return;
        }
        if (!SlotConfig.isThirdParty(ad)) {
            sendLog(ad, tag, 0);
            return;
        }
        if (!SlotConfig.isVersionTwo(ad)) {
            return;
        }
        if (!hasRequiredFields(ad)) {
            sendLog(ad, tag, -1);
            return;
        }
        // Clears listeners on the container, so only the entries made by addActionButtons react to
        // clicks.
        container.setOnClickListener(null);
        container.setOnTouchListener(null);
        Context ctx = (Context) new WeakReference<>(context).get();
        Context appCtx = AppContext.getContext();
        if (ctx == null) {
            ctx = appCtx;
        }
        WeakReference callbackRef = new WeakReference<>(callback);
        // Usable row width is the screen width minus 32dp. Example: a 1080px screen at density 3
        // gives 1080 - 96 = 984px.
        int maxWidth = ScreenUtils.getScreenWidth(appCtx) - ScreenUtils.dpToPxRounded(appCtx, 32.0F);
        int dpSize = SlotConfig.getDpSize(appCtx, ad, fullWidth);
        // INVISIBLE (4) keeps the container in layout so its height can be measured before it is
        // shown.
        container.setVisibility(4);
        AdMetadata meta = ad.getOwnerInfo();
        // The stack is LIFO, so the developer-name tip pushed last is laid out first. The three
        // fixed strings pushed first are popped last, in reverse order.
        Stack<String> tips = new Stack<>();
        tips.push(decrypt_string.decrypt(new int[]{61492, 91812, 100853}));
        String buttonLabel = decrypt_string.decrypt(new int[]{17904, 74419, 119712});
        tips.push(buttonLabel);
        tips.push(decrypt_string.decrypt(new int[]{3564, 89971, 101649}));
        String packageName = meta.getAppPackage();
        // The package tip is added only when a package name exists; the version, permissions and
        // developer tips are always added.
        if (!TextUtils.isEmpty(packageName)) {
            Object[] args = {packageName};
            tips.push(String.format(decrypt_string.decrypt(new int[]{5015, 84624, 97247, 82016, 126093, 178, 228}), args));
        }
        Object[] args = {meta.getVersionName()};
        tips.push(String.format(decrypt_string.decrypt(new int[]{8491, 86883, 83463, 94940, 122417, 14, 88}), args));
        Object[] args1 = {meta.getPermissionsUrl()};
        tips.push(String.format(decrypt_string.decrypt(new int[]{27805, 78749, 81740, 126104, 103303, 184, 238}), args1));
        Object[] args2 = {meta.getDeveloperName()};
        tips.push(String.format(decrypt_string.decrypt(new int[]{40930, 115062, 125642, 117743, 124434, 90360, 199, 145}), args2));
        LinearLayout row = createRow(container, ctx);
        int remaining = maxWidth;
        // Lay the tips out in rows, starting a new row or splitting a tip when the width runs out
        while (!tips.isEmpty()) {
            String text = tips.pop();
            TextView textView = createTextView(ctx, text, largeText);
            // The width of a fixed sample string serves as the per-character estimate for all
            // wrapping below.
            float charWidth = textView.getPaint().measureText(decrypt_string.decrypt(new int[]{1069, 103101}));
            int hasChildren = row.getChildCount() > 0 ? 1 : 0;
            int gapWidth = ScreenUtils.dpToPxRounded(appCtx, 21.0F);
            float gap = gapWidth;
            // A tip counts as fitting when one gap plus one character fits in the remaining width.
            int fits = gap + charWidth < remaining ? 1 : 0;
            // Estimated width is characters × charWidth + 1. Example: 20 chars at 24px gives 481.
            int textWidth = (int) (text.length() * charWidth) + 1;
            // The button label reserves a gap plus eight characters whatever its length. Example:
            // gap 63, charWidth 24 gives 63 + 192 + 1 = 256.
            if (buttonLabel.equals(text)) {
                textWidth = (int) (gap + 8.0F * charWidth) + 1;
                fits = textWidth < remaining ? 1 : 0;
            }
            // A divider goes only between entries on the same row, and it costs one gap of width.
            if (hasChildren != 0 && fits != 0) {
                remaining -= gapWidth;
                row.addView(createDivider(ctx));
            }
            // With no room left, a fresh row starts with the full width.
            if (fits == 0) {
                row = createRow(container, ctx);
                remaining = maxWidth;
            }
            // When the whole tip fits, the marker ends the layout through addActionButtons; any
            // other tip is added and its width subtracted.
            if (textWidth < remaining) {
                if (addActionButtons(ad, ctx, tag, tips, row, text, largeText)) {
                    break;
                }
                row.addView(textView);
                remaining -= textWidth;
                continue;
            }
            // For a tip too long for the remaining width, the head fills the current row and the
            // rest goes into chunks of maxChars on new rows. Example: remaining 240 at 24px cuts
            // 10 chars, and 984 / 24 gives 41 chars per row.
            LinearLayout nextRow = createRow(container, ctx);
            if (addActionButtons(ad, ctx, tag, tips, nextRow, text, largeText)) {
                break;
            }
            int cut = (int) (remaining / charWidth);
            textView.setText(text.substring(0, cut));
            row.addView(textView);
            String rest = text.substring(cut);
            float maxWidthF = maxWidth;
            int maxChars = (int) (maxWidthF / charWidth);
            while (rest.length() > maxChars) {
                String chunk = rest.substring(0, maxChars);
                rest = rest.substring(maxChars);
                nextRow.addView(createTextView(ctx, chunk, largeText));
                nextRow = createRow(container, ctx);
                remaining = maxWidth;
            }
            if (TextUtils.isEmpty(rest)) {
                continue;
            }
            nextRow.addView(createTextView(ctx, rest, largeText));
            // Width left after the last partial chunk. Example: 5 chars × 24 = 120, so 984 - 120 =
            // 864.
            remaining = (int) (maxWidthF - rest.length() * charWidth);
            row = nextRow;
        }
        RenderListener listener = (RenderListener) callbackRef.get();
        Context finalCtx = ctx;
        // Posted so the check runs after the layout pass, when getHeight reflects the added rows.
        container.post(new Runnable() {
            @Override
            public void run() {
                // Too tall sets GONE (8) and clears the rows. Large text retries with small text,
                // and since the retry passes false, it recurses at most once. Small text fails
                // with code 0; a fit becomes VISIBLE (0) and logs code 2.
                if (container.getHeight() > dpSize) {
                    container.setVisibility(8);
                    container.removeAllViews();
                    if (largeText) {
                        AdTextHelper.renderTips(ad, container, finalCtx, tag, false, listener, fullWidth);
                    } else {
                        RenderListener cb = listener;
                        if (cb != null) {
                            cb.onRenderFail();
                        }
                        reportState(ad, tag, 0);
                    }
                } else {
                    container.setVisibility(0);
                    RenderListener cb = listener;
                    if (cb != null) {
                        cb.onRenderSuccess();
                    }
                    reportState(ad, tag, 2);
                }
            }
        });
    }

    /**
     * Makes a 1dp × 8dp divider with 6dp margins on each side, filled with a fixed colour.
     */
    private static ImageView createDivider(Context context) {
        ImageView view = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPxRounded(context, 1.0F), ScreenUtils.dpToPxRounded(context, 8.0F));
        params.rightMargin = params.leftMargin = ScreenUtils.dpToPxRounded(context, 6.0F);
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{38277, 166, 189, 181, 195, 195, 195, 195, 195, 195})));
        return view;
    }

    // When the marker tip is reached, adds it and the next two tips as clickable entries in one row
    private static boolean addActionButtons(AdInfo ad, Context context, String tag, Stack<String> stack, LinearLayout row, String text, boolean largeText) {
        // Any other text returns false so the caller lays it out normally. The two later pops
        // throw EmptyStackException if fewer than two tips remain.
        if (!decrypt_string.decrypt(new int[]{55830, 100489, 88811}).equals(text)) {
            return false;
        }
        // The three entries open the landing page, launchDetail and launchDetailWithCallback in
        // that order, with dividers between them. Each click does nothing when the ad is null.
        TextView view = createTextView(context, text, largeText);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdInfo target = ad;
                if (target == null) {
                    return;
                }
                DelegateLauncher.openLanding(context, target, tag);
            }
        });
        row.addView(view);
        row.addView(createDivider(context));

        TextView view1 = createTextView(context, stack.pop(), largeText);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdInfo target = ad;
                if (target == null) {
                    return;
                }
                DelegateLauncher.launchDetail(target, context, tag);
            }
        });
        row.addView(view1);
        row.addView(createDivider(context));

        TextView view2 = createTextView(context, stack.pop(), largeText);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdInfo target = ad;
                if (target == null) {
                    return;
                }
                DelegateLauncher.launchDetailWithCallback(target, context, tag);
            }
        });
        row.addView(view2);
        return true;
    }

    /**
     * The row is added before its params are read, because addView assigns default layout params
     * and getLayoutParams returns null before that. Gravity 16 is CENTER_VERTICAL, orientation 0
     * is HORIZONTAL, and -1/-2 are MATCH_PARENT/WRAP_CONTENT.
     */
    private static LinearLayout createRow(ViewGroup container, Context context) {
        LinearLayout row = new LinearLayout(context);
        container.addView(row);
        row.setGravity(16);
        row.setOrientation(0);
        ViewGroup.LayoutParams params = row.getLayoutParams();
        params.width = -1;
        params.height = -2;
        return row;
    }

    /**
     * Size unit 1 is COMPLEX_UNIT_DIP: 10dp for large text, 8dp otherwise, in a fixed colour.
     */
    private static TextView createTextView(Context context, String text, boolean largeText) {
        TextView view = new TextView(context);
        view.setText(text);
        if (largeText) {
            view.setTextSize(1, 10.0F);
        } else {
            view.setTextSize(1, 8.0F);
        }
        view.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{65176, 187, 160, 168, 222, 222, 222, 222, 222, 222})));
        return view;
    }
}
