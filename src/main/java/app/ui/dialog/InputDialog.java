package app.ui.dialog;

import app.device.info.SdkManager;
import app.device.id.ResourceHelper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

/**
 * Both the theme and the layout are resolved by name at runtime. Every click is routed through the
 * single onClick, which compares view ids.
 */
public class InputDialog extends Dialog implements View.OnClickListener {
    private TextView submitButton;
    private ImageButton closeButton;
    private EditText phoneInput;
    private EditText passwordInput;
    private ImageView logoView;
    private TextView titleView;
    private Activity ownerActivity;
    private TextView linkView;
    /**
     * A value of 2 hides the close button. The one-argument constructor leaves this at 0.
     */
    private int mode;
    
    public InputDialog(@NonNull Activity context) {
        super(context, ResourceHelper.getResourceId(context, decrypt_string.decrypt(new int[]{42263,115,126,118,123,120,112,72,96,126,99,127,72,118,123,103,127,118}), decrypt_string.decrypt(new int[]{64296,91,92,81,68,77})));
        this.ownerActivity = context;
    }
    
    public static boolean isValidPhone(String phoneNumber) {
        // One of two patterns is chosen depending on whether the number contains either marker
        // string. matches() requires the whole string to match, and a null argument throws.
        if (!phoneNumber.contains(decrypt_string.decrypt(new int[]{39054,57})) && !phoneNumber.contains(decrypt_string.decrypt(new int[]{32190,89500}))) {
            String content = decrypt_string.decrypt(new int[]{16363,181,176,183,158,223,142,219,219,198,183,158,210,141,138,222,182,192,207});
            return phoneNumber.matches(content);
        } else {
            String content = decrypt_string.decrypt(new int[]{4786,236,233,238,199,134,215,130,130,159,238,199,139,212,211,135,239,153,233,5,78480,239,233,238,199,134,215,130,130,159,238,199,139,212,211,135,239,153,150});
            return phoneNumber.matches(content);
        }
    }
    
    public static boolean isValidPassword(String password) {
        String content = decrypt_string.decrypt(new int[]{34106,100,102,94,65,11,15,71,30,70,100,102,94,65,11,13,71,97,10,23,3,98,66,103,30});
        // Whole-string match; a null argument throws.
        return password.matches(content);
    }
    
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // These id checks are separate ifs, not else-ifs, so a view matching several of them runs
        // each branch.
        if (viewId == ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{34684,31,16,19,15,25}), decrypt_string.decrypt(new int[]{59317,220,209}))) {
            dismiss();
        }
        
        if(v.getId() == ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{49307,239,227,239,200,236,242,239,248,243}), decrypt_string.decrypt(new int[]{59317,220,209}))){
            // The dialog is dismissed before the account switch is dispatched.
            dismiss();
            SdkManager.getInstance().dispatchSwitchAccount();
        }
    
        if(v.getId() == ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{5655,99,111,99,84,120,121,113,126,101,122}), decrypt_string.decrypt(new int[]{59317,220,209}))){
            // Trimming runs before the checks, so input made only of spaces counts as empty. The
            // checks run in order and only the first failure shows a toast.
            String phoneNo = phoneInput.getText().toString().trim();
            String password = passwordInput.getText().toString().trim();
            if(TextUtils.isEmpty(phoneNo)){
                ResourceHelper.showToast(this.ownerActivity,decrypt_string.decrypt(new int[]{33667,128156,120861,121424,120718,118158,66430,118201,129529}));
            }else if (!isValidPhone(phoneNo))
            {
                ResourceHelper.showToast(this.ownerActivity, decrypt_string.decrypt(new int[]{25781,125734,79312,70193,81254,78008,68745,80826,66492,126810}));
            } else if (TextUtils.isEmpty(password)) {
                ResourceHelper.showToast(this.ownerActivity,decrypt_string.decrypt(new int[]{52635,82736,99174,83546,106092,99222,85350,99233,112609}));
            } else if (!isValidPassword(password)) {
                ResourceHelper.showToast(this.ownerActivity,decrypt_string.decrypt(new int[]{38402,72081,116583,123014,71849,121087,73155,116213,126467,130622,117005,127243,73197}));
            }
        }
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{5998,13,25,49,28,11,15,2,0,15,3,11,49,2,15,23,1,27,26,49,12}), decrypt_string.decrypt(new int[]{17305,245,248,224,246,236,237})));
        this.closeButton = findViewById(ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{62932,183,184,187,167,177}), decrypt_string.decrypt(new int[]{57989,236,225})));
        this.submitButton = findViewById(ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{8638,202,198,202,253,209,208,202,219,208,202}), decrypt_string.decrypt(new int[]{57989,236,225})));
        this.phoneInput = findViewById(ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{4746,239,238,227,254,223,249,239,248,196,235,231,239}), decrypt_string.decrypt(new int[]{57989,236,225})));
        this.passwordInput = findViewById(ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{8128,165,164,169,180,137,132}), decrypt_string.decrypt(new int[]{57989,236,225})));
        this.logoView = findViewById(ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{6768,23,25,22,4}), decrypt_string.decrypt(new int[]{57989,236,225})));
        this.titleView = findViewById(ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{15854,154,150,154,189,153,135,154,141,134}), decrypt_string.decrypt(new int[]{57989,236,225})));
        this.linkView = findViewById(ResourceHelper.getResourceId(this.ownerActivity, decrypt_string.decrypt(new int[]{4322,150,154,150,161,141,140,132,139,144,143}), decrypt_string.decrypt(new int[]{57989,236,225})));
        
        this.closeButton.setOnClickListener(this);
        this.titleView.setOnClickListener(this);
        this.linkView.setOnClickListener(this);
        
        // Neither back nor an outside touch closes the dialog; it can only be closed from the
        // handlers in onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // mode is read in onCreate, so it must be set through the constructor before the dialog is
        // first shown.
        if (this.mode == 2) {
            this.closeButton.setVisibility(View.GONE);
        }
    }
    
    public InputDialog(@NonNull Activity context, int mode) {
        super(context, ResourceHelper.getResourceId(context, decrypt_string.decrypt(new int[]{7198,122,119,127,114,113,121,65,105,119,106,118,65,127,114,110,118,127}), decrypt_string.decrypt(new int[]{20158,205,202,199,210,219})));
        this.ownerActivity = context;
        this.mode = mode;
    }
    
}
