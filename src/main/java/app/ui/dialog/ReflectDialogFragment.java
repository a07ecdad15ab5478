package app.ui.dialog;

import app.device.info.SdkManager;
import app.device.id.ResourceHelper;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.common.decrypt_string;

import java.lang.reflect.Field;

/**
 * Shows a message in a layout looked up by name and blocks the back key. It is meant to be shown
 * through showDialog().
 */
public class ReflectDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    private boolean cancelOnTouchOutside = false;
    private String message = decrypt_string.decrypt(new int[]{44507,116408,129779,130939,74406});
    
    public ReflectDialogFragment() {
        
    }
    
    // Sets two private DialogFragment flags by reflection, then adds the fragment allowing state loss
    public void showDialog(FragmentManager fragmentManager, String tag) {
        try {
            // The fields are private, hence setAccessible. A missing field only prints a stack
            // trace, and the fragment is added regardless.
            Field field = DialogFragment.class.getDeclaredField(decrypt_string.decrypt(new int[]{26892,97,72,101,127,97,101,127,127,105,104}));
            field.setAccessible(true);
            field.set(this, Boolean.valueOf(false));
        } catch (NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        }
        try {
            Field field = DialogFragment.class.getDeclaredField(decrypt_string.decrypt(new int[]{65370,55,9,50,53,45,52,24,35,23,63}));
            field.setAccessible(true);
            field.set(this, Boolean.valueOf(true));
        } catch (NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        }
        // Unlike commit(), commitAllowingStateLoss does not throw after the host's state has been
        // saved. The add may be lost if the activity is then recreated.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
    
    public ReflectDialogFragment setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }
    
    public ReflectDialogFragment setMessage(String message) {
        // An empty string keeps the current text, and null throws NullPointerException.
        if(!message.isEmpty()){
            this.message = message;
        }
        return this;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // With a transparent window background, only the inflated layout is drawn.
        // requestWindowFeature must run before the dialog's content is set, which is why it
        // happens here in onCreateView.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        View view = inflater.inflate(ResourceHelper.getResourceId(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{62979,106,108,112,92,103,106,98,111,108,100,92,111,108,98,103,106,109,100}), decrypt_string.decrypt(new int[]{51516,80,93,69,83,73,72})), container);
        TextView description = view.findViewById(ResourceHelper.getResourceId(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{50571,255,253,212,226,228,248,212,231,228,234,239,226,229,236,212,239,226,234,231,228,236,212,227,226,229,255}), decrypt_string.decrypt(new int[]{61997,68,73})));
        description.setText(message);
        dialog.setOnKeyListener(this);
        return view;
    }
    
    // Consumes the back key
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Returning true consumes both its down and up events, so back
        // never closes the dialog; all other keys pass through.
        return keyCode == 4;
    }
    
}
