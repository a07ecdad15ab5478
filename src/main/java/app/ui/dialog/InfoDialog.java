package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Notice dialog with a title, a detail text and one confirm button, built in code. The button
 * reports true to the callback; cancelling (back or outside tap, when allowed) reports false. The
 * callback decides whether to dismiss.
 */
public class InfoDialog extends Dialog {

    public interface ResultCallback {
        void onResult(Dialog dialog, boolean result);
    }

    private final ResultCallback callback;
    private final TextView titleView;
    private final TextView detailView;
    private final Button confirmButton;

    public InfoDialog(Context context, int themeResId, String confirmText, ResultCallback callback) {
        super(context, themeResId);
        this.callback = callback;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(40, 30, 40, 30);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        root.addView(titleView);

        detailView = new TextView(context);
        detailView.setTextSize(15);
        detailView.setTextColor(Color.DKGRAY);
        detailView.setPadding(0, 20, 0, 20);
        root.addView(detailView);

        confirmButton = new Button(context);
        confirmButton.setText(confirmText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(true);
            }
        });
        root.addView(confirmButton);
        setContentView(root);

        setOnCancelListener(dialog -> report(false));
    }

    private void report(boolean result) {
        if (callback != null) {
            callback.onResult(this, result);
        } else if (result) {
            dismiss();
        }
    }

    public InfoDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public InfoDialog setDetailText(String detail) {
        detailView.setText(detail);
        return this;
    }

    /** Takes a colour string such as "#FF0000"; a string that is not a colour keeps the default. */
    public InfoDialog setTitleColor(String color) {
        try {
            titleView.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException ignored) {
        }
        return this;
    }

    public InfoDialog setCancelableFlag(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public String getDetailText() {
        return detailView.getText().toString();
    }

    public Button getConfirmButton() {
        return confirmButton;
    }
}
