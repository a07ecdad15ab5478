package app.device.oaid;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the identifier SDK's answer and passes every outcome on as a string through the
 * callback given to the constructor.
 */
public class OaidIdentifierListener implements IIdentifierListener {

    public static final String logTag = "OaidSDK";
    private ErrorCallback listener;




    public OaidIdentifierListener(ErrorCallback call) {
        this.listener = call;
    }


    private int initSdk(Context ctx) {
        return MdidSdkHelper.InitSdk(ctx, true, this);
    }



    private int getStubResult(Context ctx) {
        return 0;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        String sbLog = decrypt_string.decrypt(new int[]{33944, 215, 246, 203, 237, 232, 232, 247, 234, 236, 180, 241, 235, 203, 237, 232, 232, 247, 234, 236, 162}) + isSupport + decrypt_string.decrypt(new int[]{14095, 35, 80, 124, 122, 127, 127, 99, 102, 106, 125, 53}) + supplier;
        String tag = decrypt_string.decrypt(new int[]{20171, 132, 170, 162, 175, 152, 143, 128});
        Log.d(tag, sbLog);
        String result = decrypt_string.decrypt(new int[]{62276});
        // A null supplier gets the fallback string and ends here, so the JSON result is sent only
        // when a supplier exists.
        if (supplier == null) {

            Log.w(tag, decrypt_string.decrypt(new int[]{64345, 54, 55, 10, 44, 41, 41, 54, 43, 45, 99, 121, 42, 44, 41, 41, 53, 48, 60, 43, 121, 48, 42, 121, 55, 44, 53, 53}));

            this.listener.onResult(result);
            return;
        }
        String oaId = supplier.getOAID();

        JSONObject data = new JSONObject();
        try {
            data.put(decrypt_string.decrypt(new int[]{34640, 35, 37, 32, 32, 63, 34, 36}), isSupport);
            data.put(decrypt_string.decrypt(new int[]{19681, 174, 160, 168, 165}), oaId);
        } catch (JSONException e) {
            this.listener.onResult(result);
            e.printStackTrace();
        }

        String respResult = data.toString();

        String logs = decrypt_string.decrypt(new int[]{2524, 145, 181, 181, 168, 148, 185, 176, 172, 185, 174, 131, 181, 184, 175, 168, 185, 164, 168, 230}) + respResult;
        Log.d(tag, logs);


        if (null != this.listener) {
            this.listener.onResult(respResult);
        }
    }


    public void requestOaid(Context ctx) {
        String tag = decrypt_string.decrypt(new int[]{15810, 141, 163, 171, 166, 145, 134, 137});
        Log.d(tag, decrypt_string.decrypt(new int[]{59222, 27, 63, 63, 34, 30, 51, 58, 38, 51, 36, 118, 123, 123, 104, 118, 49, 51, 34, 18, 51, 32, 63, 53, 51, 31, 50, 37}));
        System.currentTimeMillis();
        int code = initSdk(ctx);
        System.currentTimeMillis();

        String result = decrypt_string.decrypt(new int[]{25654});
        // These five codes all send the same fallback string. Any other code sends nothing here,
        // and the answer comes only through OnSupport.
        if (code == 1008612) {
            this.listener.onResult(result);
        } else if (code == 1008613) {
            this.listener.onResult(result);
        } else if (code == 1008611) {
            this.listener.onResult(result);
        } else if (code == 1008614) {
            this.listener.onResult(result);
        } else if (code == 1008615) {
            this.listener.onResult(result);
        }
        String msg = decrypt_string.decrypt(new int[]{35742, 236, 251, 234, 235, 236, 240, 190, 232, 255, 242, 235, 251, 164, 190}) + String.valueOf(code);

        Log.d(tag, msg);

    }

    /**
     * Receives either the fallback string or the JSON text built in OnSupport.
     */
    public interface ErrorCallback {
        void onResult(@NonNull String result);
    }
}
