package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;

/**
 * Builds its whole UI in code and displays it through an inner AlertDialog that this class owns.
 * Constructing an instance shows it at once, and dismiss() acts on that inner dialog.
 */
public class MessageDialog extends Dialog {
    private Activity ownerActivity;
    private AlertDialog alertDialog;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private Button cancelButton;
    
    private int dialogWidth;
    private int dialogHeight;
    
    public MessageDialog(Activity context) {
        super(context);
        this.ownerActivity = context;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape gets half the screen
        // width and half the height; otherwise the panel is 80% wide and 40% high. Adding 0.5
        // rounds to the nearest pixel before the int cast: 1080 px wide in portrait gives 1080 *
        // 0.8 + 0.5 = 864.5, which becomes 864.
        if(context.getResources().getConfiguration().orientation == 2){
            this.dialogWidth = (int) (getScreenWidth(this.ownerActivity) * 0.5 + 0.5);
            this.dialogHeight = (int) (getScreenHeight(this.ownerActivity) * 0.5 + 0.5);
        }else{
            this.dialogWidth = (int) (getScreenWidth(this.ownerActivity) * 0.8 + 0.5);
            this.dialogHeight = (int) (getScreenHeight(this.ownerActivity) * 0.4 + 0.5);
        }
        // AlertDialog installs its own layout when it is first shown. show() therefore comes
        // before getWindow().setContentView, so the custom view replaces that layout instead of
        // being overwritten by it.
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        // buildContentView reads dialogWidth and dialogHeight, so the size must be computed first.
        // It also creates titleView, messageView and both buttons, which the setters below depend
        // on.
        View view = buildContentView(ownerActivity);
        alertDialog.getWindow().setContentView(view);
    }
    
    /**
     * Returns this for chaining. The text can be changed at any time after construction, even
     * while the dialog is showing.
     */
    public Dialog setTexts(String title, String message) {
        titleView.setText(title);
        messageView.setText(message);
        return this;
    }
    
    public Dialog setGrayText(int titleColor, int messageColor) {
        titleView.setTextColor(Color.GRAY);
        messageView.setTextColor(Color.GRAY);
        return this;
    }
    
    /**
     * The listener replaces any earlier one. If the dialog or button does not exist, the call does
     * nothing.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        if (alertDialog == null) {
            return;
        } else if (confirmButton == null) {
            return;
        }
        
        confirmButton.setOnClickListener(listener);
    }
    
    public void setCancelListener(View.OnClickListener listener) {
        if (alertDialog == null) {
            return;
        } else if (cancelButton == null) {
            return;
        }
        
        cancelButton.setOnClickListener(listener);
    }
    
    /**
     * Dismisses the inner AlertDialog, which is the window actually on screen.
     */
    @Override
    public void dismiss() {
        if (alertDialog == null) {
            return;
        }
        
        alertDialog.dismiss();
    }
    
    /**
     * Result is in pixels and is read fresh from the default display on every call.
     */
    public int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = context.getWindowManager();
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    
    public int getScreenHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = context.getWindowManager();
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    
    /**
     * The base fills the window. The panel has the fixed size dialogWidth x dialogHeight and is
     * centred in the base. Inside the panel: the title sits top-left, a separator sits below the
     * title, the message is centred, and the button row is pinned to the bottom.
     */
    public View buildContentView(Activity context) {
        RelativeLayout baseLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        baseLayout.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{63293,30,123,123,123,124,123,124})));
        baseLayout.setLayoutParams(baseParams);
        
        RelativeLayout panelLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(this.dialogWidth, this.dialogHeight);
        
        panelParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        panelParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        panelLayout.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{63293,30,123,123,123,124,123,124})));
        panelLayout.setLayoutParams(panelParams);
        
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = 20;
        titleParams.leftMargin = 20;
        
        titleView = new TextView(context);
        // The id is set by hand so RelativeLayout rules can refer to it. The separator's BELOW
        // rule uses 489, so the two values must change together.
        titleView.setId(489);
        titleView.setText(decrypt_string.decrypt(new int[]{21076,115284,66478,81004,77915}));
        titleView.setTextSize(21);
        titleView.setTextColor(Color.GRAY);
        titleView.setLayoutParams(titleParams);
        
        // A 1 px high line.
        RelativeLayout.LayoutParams topSeparatorParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 1);
        topSeparatorParams.topMargin = 20;
        topSeparatorParams.addRule(RelativeLayout.BELOW, 489);
        
        View topSeparatorView = new View(context);
        topSeparatorView.setId(189);
        topSeparatorView.setBackgroundColor(Color.GRAY);
        topSeparatorView.setLayoutParams(topSeparatorParams);
        
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = 35;
        messageParams.bottomMargin = 30;
        // The message is centred in the whole panel, independent of the title and separator.
        messageParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        
        messageView = new TextView(context);
        messageView.setId(589);
        messageView.setText(decrypt_string.decrypt(new int[]{46244,129558,116373,115232,129695,129566,84904,119820,117962,126782,81189,74916,124254,123583,218}));
        messageView.setTextSize(18);
        messageView.setTextColor(Color.GRAY);
        messageView.setLayoutParams(messageParams);
        
        LinearLayout buttonLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(this.dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.topMargin = 10;
        
        // The panel height is fixed, so this rule keeps the buttons at the bottom edge whatever
        // the message length.
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        
        // Both buttons request the full dialogWidth with weight 1, so the LinearLayout shrinks
        // them equally into two halves. With dialogWidth 864 and 40 px of side margins each, the
        // buttons ask for 1808 in total. The 944 px excess is split evenly, leaving 392 px per
        // button. The cancel button reuses this same params object, so any edit here affects both
        // buttons.
        LinearLayout.LayoutParams confirmButtonParams = new LinearLayout.LayoutParams(this.dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        confirmButtonParams.weight = 1;
        confirmButtonParams.setMargins(20, 0, 20, 30);
        
        confirmButton = new Button(context);
        confirmButton.setId(920722);
        confirmButton.setText(decrypt_string.decrypt(new int[]{3456,95726,99876}));
        confirmButton.setTextSize(18);
        confirmButton.setTextColor(Color.WHITE);
        // Gravity 17 is Gravity.CENTER (0x11), which centres the text both horizontally and
        // vertically.
        confirmButton.setGravity(17);
        confirmButton.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{61506,97,116,0,3,0,4,117})));
        
        // Swap the background color while the button is pressed
        confirmButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN and UP change the colour; every other action leaves it as is.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{5359,204,218,170,214,174,170,221})));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{45563,216,205,185,186,185,189,204})));
                }
                // Returning false lets the event carry on, so the click listener still fires.
                return false;
            }
        });
        confirmButton.setLayoutParams(confirmButtonParams);
        
        cancelButton = new Button(context);
        cancelButton.setId(920723);
        cancelButton.setText(decrypt_string.decrypt(new int[]{20106,73052,74498}));
        cancelButton.setTextSize(18);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{20997,38,70,70,70,70,70,70})));
        cancelButton.setGravity(17);
        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{54257,210,179,196,179,196,179,196})));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{62755,0,96,96,96,96,96,96})));
                }
                return false;
            }
        });
        cancelButton.setLayoutParams(confirmButtonParams);
        
        buttonLayout.addView(confirmButton);
        buttonLayout.addView(cancelButton);
        panelLayout.addView(titleView);
        panelLayout.addView(topSeparatorView);
        panelLayout.addView(messageView);
        panelLayout.addView(buttonLayout);
        baseLayout.addView(panelLayout);
        return baseLayout;
    }
}
