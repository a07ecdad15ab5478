/*
 * Adapts the downloader's AlertDialogBuilder interface onto the library's DownloadAlertDialogInfo
 * builder. Setters copy text into the info builder, resolving resource ids through the context,
 * and keep the listeners in fields. build() installs one dialog listener, marks the info with
 * scene 3, hands it to the download settings' showAlertDialog, and wraps the returned Dialog. Text
 * must be set before build(). Listeners, by contrast, are read only when an event fires, so a
 * listener replaced after build() is still the one called.
 */
package com.ss.android.downloadlib.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.common.decrypt_string;
import com.ss.android.download.api.config.DownloadUiFactory;
import com.ss.android.download.api.model.DownloadAlertDialogInfo;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.AppContext;
import com.ss.android.socialbase.appdownloader.callback.AlertDialogBuilder;
import com.ss.android.socialbase.appdownloader.callback.DownloadDialog;

public class DialogBuilder implements AlertDialogBuilder {
    /**
     * Created once in the constructor and shared by every setter and by build(), so calling
     * build() twice reuses the same accumulated info.
     */
    private DownloadAlertDialogInfo.Builder builder;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnCancelListener cancelListener;
    public final Context context;
    public final DownloadUiFactory outer;

    public DialogBuilder(DownloadUiFactory factory, Context context) {
        this.outer = factory;
        this.context = context;
        this.builder = new DownloadAlertDialogInfo.Builder(context);
    }

    @Override
    public AlertDialogBuilder setTitle(int r) {
        // r is a string resource id; getString throws Resources.NotFoundException for an id that
        // does not exist.
        this.builder.setTitle(context.getResources().getString(r));
        return this;
    }

    @Override
    public AlertDialogBuilder setPositiveButton(int r, DialogInterface.OnClickListener s) {
        this.builder.setPositiveBtnText(context.getResources().getString(r));
        this.positiveListener = s;
        return this;
    }

    @Override
    public AlertDialogBuilder setMessage(String title) {
        // Unlike the other text setters, the message is taken as literal text, not as a resource
        // id.
        this.builder.setMessage(title);
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(int r2, DialogInterface.OnClickListener s) {
        this.builder.setNegativeBtnText(this.context.getResources().getString(r2));
        this.negativeListener = s;
        return this;
    }

    @Override
    public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener build) {
        // Only stored here; it takes effect through the dialog listener that build() installs.
        this.cancelListener = build;
        return this;
    }

    @Override
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.builder.setCancelable(cancelable);
        return this;
    }

    @Override
    public DownloadDialog build() {
        // Forwards the dialog's button and cancel events to the listeners set on this builder
        this.builder.setDialogListener(new DownloadAlertDialogInfo.OnDialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                // A button with no listener set simply does nothing from this side when clicked.
                if (getPositiveListener(DialogBuilder.this) != null) {
                    getPositiveListener(DialogBuilder.this).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                if (getNegativeListener(DialogBuilder.this) != null) {
                    getNegativeListener(DialogBuilder.this).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                // The listener is looked up at cancel time, so the current field value is used,
                // not the value held when build() ran.
                if (getCancelListener(DialogBuilder.this) != null) {
                    getCancelListener(DialogBuilder.this).onCancel(dialog);
                }
            }
        });
        AppContext.log(DownloadUiFactory.getTag(), decrypt_string.decrypt(new int[]{11057,86,84,69,101,89,84,92,84,85,112,93,84,67,69,117,93,86,115,68,88,93,85,84,67}), null);
        // The scene value is set on every build, overriding anything set on the builder earlier.
        this.builder.setScene(3);
        // Showing is delegated to the globally configured download settings; this class never
        // constructs a Dialog itself.
        Dialog dialog = DownloadGlobals.getDownloadSettings().showAlertDialog(this.builder.build());
        return new DownloadUiFactory.DialogWrapper(dialog);
    }

    /**
     * These static accessors let the anonymous listener in build() read the current listener
     * fields at event time.
     */
    public static DialogInterface.OnClickListener getNegativeListener(DialogBuilder mDialogBuilder) {
        return mDialogBuilder.negativeListener;
    }

    public static DialogInterface.OnClickListener getPositiveListener(DialogBuilder mDialogBuilder) {
        return mDialogBuilder.positiveListener;
    }

    public static DialogInterface.OnCancelListener getCancelListener(DialogBuilder mDialogBuilder) {
        return mDialogBuilder.cancelListener;
    }
}
