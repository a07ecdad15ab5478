package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.device.info.PayLogger;

import com.common.decrypt_string;

public class DialogHelper {
    
    /**
     * A single ProgressDialog is cached and reused across showProgress calls.
     */
    private ProgressDialog progressDialog = null;
    public DialogHelper helper;

    /**
     * The second listener goes on the neutral button. Because the dialog is cancelable, back
     * closes it without calling either listener.
     */
    public void showTwoButtonDialog(Activity activity, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener latestNegativeListener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(decrypt_string.decrypt(new int[]{25428,127828,78510,72506,125168}));
        dialog.setMessage(decrypt_string.decrypt(new int[]{31675,79232,76503,99511,67595,76947,128099,73298,99511,127546,79286,127546,76342,67602,79291,79009,99492}));
        dialog.setCancelable(true);
        dialog.setPositiveButton(decrypt_string.decrypt(new int[]{58344,113301,112591,72932,111205,102465,110056,109810}), positiveListener);
        dialog.setNeutralButton(decrypt_string.decrypt(new int[]{36476,114801,67581,94576,126061,67581,73340,122758}), latestNegativeListener);
        dialog.show();
    }
    
    public void showOneButtonDialog(Activity activity, DialogInterface.OnClickListener latestPositiveListener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(decrypt_string.decrypt(new int[]{51260,88124,104902,110674,82840}));
        dialog.setMessage(decrypt_string.decrypt(new int[]{3426,82777,89102,127598,98002,88650,99002,92299,127598,99555,82799,99555,89327,97995,82786,82552,127613}));
        dialog.setCancelable(true);
        // This listener does nothing; AlertDialog closes itself on any button click, so the
        // positive button simply closes the dialog.
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            
            }
        };
        dialog.setPositiveButton(decrypt_string.decrypt(new int[]{10958,95155,98025,120258,97091,88423,91342,91604}), positiveListener);
        dialog.setNeutralButton(decrypt_string.decrypt(new int[]{39123,120542,69970,92127,129730,69970,67795,117033}), latestPositiveListener);
        dialog.show();
    }
    
    public void dismissProgress() {
        try {
            if (progressDialog == null) {
                return;
            }
            // The reference is cleared only if the dialog was showing. A dialog that exists but is
            // hidden stays cached and is reused.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }catch (Exception e) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{1653,49,28,20,25,26,18,85,16,7,7,26,7,79}) + e.getMessage());
        }
    
    }
    
    public void cancelProgress(Activity activity) {
        try {
            if (progressDialog == null) {
                return;
    
            }
            if (progressDialog.isShowing()) {
                // cancel() fires the cancel listener. The reference is kept here, so the next
                // showProgress reuses this same instance.
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        }catch (Exception e) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{31736,188,145,153,148,151,159,216,157,138,138,151,138,194}) + e.getMessage());
        }
        
    }

    public void showProgress(Activity activity, String text) {
        if(activity==null) {
            return;
        }
        try{
            // Walk up to the top-level parent activity
            for (; activity.getParent() != null; ) {
                activity = activity.getParent();
            }
            // Once created, the dialog stays bound to the activity it was first created with, even
            // if later calls pass a different one.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
            }
            // If the dialog is already showing, the call changes nothing, including the text.
            if (!progressDialog.isShowing()) {
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(text);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        
                    }
                });
                progressDialog.show();

            }
        }catch (Exception e) {
            // Errors from showing, such as WindowManager.BadTokenException when the activity is
            // finishing, are logged here rather than rethrown.
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{26056,140,161,169,164,167,175,232,173,186,186,167,186,242}) + e.getMessage());
        }
    }
    
}
