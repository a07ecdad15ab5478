/*
 * Routes a payment request from the game to a pay plugin or, if the channel is unsupported, to a
 * confirmation dialog. pay stores the params through AppHelper, copies the order ID into the CP
 * order ID, and logs every field. It then takes one of three branches: a dialog whose buttons
 * dispatch result code 10 or 11, a log line when no plugin is bound, or a PayTask run on the
 * cached executor. The task gets this handler as its callback, and onPayParams hands the params to
 * the plugin. bindPlugin must run before pay for the task branch to be reached.
 */
package app.bridge;

import app.thread.ThreadManagerAccess;
import app.device.info.PayLogger;
import app.device.info.PayProcessor;
import app.device.info.SdkManager;
import app.device.info.SettingsManager;
import app.device.id.AppHelper;
import app.device.id.ResourceHelper;
import app.pay.task.PayTask;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.common.decrypt_string;
import com.solnenix.rhsdk.CWPayParams;

public class PayHandler implements PayTask.PayCallback {

    /**
     * Lazily created singleton; getInstance also creates the first PayTask along with it.
     */
    private static PayHandler instance;
    /**
     * Set only by bindPlugin. While null, pay only logs, and onPayParams and getPayString cannot
     * delegate.
     */
    private PayProcessor plugin;

    /**
     * Static and shared, but replaced by a new PayTask on every startTask call, so it holds only
     * the most recent task.
     */
    private static PayTask task;

    private PayHandler() {
    }

    private void startPayTask(CWPayParams params) {
        startTask(params);
    }

    public static PayHandler getInstance() {
        if (instance == null) {
            instance = new PayHandler();
            task = new PayTask();
        }
        return instance;
    }
	
	/*
	 *** 支付相关 ***
     */

    //支付

    public void pay(CWPayParams params) {
        // Stores params through AppHelper before any branch is chosen, so this happens even when
        // the payment never starts.
        AppHelper.setPayParams(params);
        // Copies the order ID into the CP order ID before logging and before the task receives the
        // params, so both fields carry the same value.
        params.setCpOrderId(params.getOrderID());
        // Logs a fixed line, then each params field with a fixed label prefix, then a closing
        // fixed line. forceDebug is used for the whole block.
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{32444, 204, 221, 197, 72453, 70249, 128535, 255, 236, 127679, 68500, 144, 128331, 71292, 72025, 78236, 77785, 77182, 72652, 71827, 76442, 72117, 128339}));
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{41561, 115, 115, 115, 115, 26, 14, 9, 56, 32, 9, 56, 43, 56, 52, 42, 121, 9, 43, 48, 55, 45, 121, 27, 60, 62, 48, 55, 115, 115, 115, 115}));
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{25908, 68, 70, 91, 80, 65, 87, 64, 125, 80, 9}) + params.getProductId());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{48208, 32, 34, 63, 52, 37, 51, 36, 30, 49, 61, 53, 109}) + params.getProductName());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{14510, 222, 220, 193, 202, 219, 205, 218, 234, 203, 221, 205, 147}) + params.getProductDesc());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{65118, 46, 44, 55, 61, 59, 99}) + params.getPrice());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{51718, 116, 103, 114, 111, 105, 59}) + params.getRatio());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{15275, 201, 222, 210, 229, 222, 198, 150}) + params.getBuyNum());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{42617, 26, 22, 16, 23, 55, 12, 20, 68}) + params.getCoinNum());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{30295, 36, 50, 37, 33, 50, 37, 30, 51, 106}) + params.getServerId());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{17263, 28, 10, 29, 25, 10, 29, 33, 14, 2, 10, 82}) + params.getServerName());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{44224, 178, 175, 172, 165, 137, 164, 253}) + params.getRoleId());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{4234, 248, 229, 230, 239, 196, 235, 231, 239, 183}) + params.getRoleName());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{1278, 140, 145, 146, 155, 178, 155, 136, 155, 146, 195}) + params.getRoleLevel());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{6217, 38, 59, 45, 44, 59, 0, 13, 116}) + params.getOrderID());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{22542, 120, 103, 126, 51}) + params.getVip());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{65492, 177, 172, 160, 177, 186, 167, 189, 187, 186, 233}) + params.getExtension());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{29456, 96, 113, 105, 68, 105, 96, 117, 45}) + params.getPayType());
        PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{12192, 138, 138, 138, 138, 227, 247, 240, 193, 217, 240, 193, 210, 193, 205, 211, 128, 240, 210, 201, 206, 212, 128, 229, 206, 196, 138, 138, 138, 138}));

        // An unsupported channel skips the plugin entirely and asks the user through a dialog on
        // the SDK's current activity.
        if (!SdkManager.getInstance().isSupportedChannel(decrypt_string.decrypt(new int[]{42803, 67, 82, 74}))) {
            try {
                PayLogger.getInstance().forceDebug(decrypt_string.decrypt(new int[]{52022, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 106775, 109033, 67, 69, 83, 68, 22, 70, 87, 79, 30, 31, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27, 27}));
                AlertDialog.Builder builder = new AlertDialog.Builder(SdkManager.getInstance().getActivity());
                builder.setTitle(decrypt_string.decrypt(new int[]{64907, 102592, 95838, 104612, 111443}));
                builder.setMessage(params.info());
                // The dialog is cancelable and has no cancel listener, so dismissing it with back
                // or an outside tap dispatches no result.
                builder.setCancelable(true);
                builder.setPositiveButton(decrypt_string.decrypt(new int[]{44552, 120422, 128402, 117543, 123088}), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button reports result code 10 with a fixed message and then
                        // shows a toast before closing the dialog.
                        SdkManager.getInstance().dispatchResult(10, decrypt_string.decrypt(new int[]{63333, 102986, 113085, 103797, 108026}));
                        ResourceHelper.showToast(SdkManager.getInstance().getActivity(),
                                decrypt_string.decrypt(new int[]{23290, 118266, 119675, 70774, 78299, 80041, 68095, 66558, 77564, 69364, 80055, 121351, 79793, 119087, 81877, 70690, 81109, 69340, 78233, 66754, 67786, 120796, 67685, 121351}));
                        dialog.dismiss();
                    }
                });
                builder.setNeutralButton(decrypt_string.decrypt(new int[]{9818, 95628, 84946, 82805, 92290}), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The neutral button reports result code 11 and closes the dialog without
                        // a toast.
                        SdkManager.getInstance().dispatchResult(11, decrypt_string.decrypt(new int[]{51318, 109913, 100014, 102727, 83283, 90, 105376, 108030, 109913, 100014}));
                        dialog.dismiss();
                    }
                });
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (plugin == null) {
            PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{61522, 127, 127, 127, 127, 127, 127, 127, 127, 127, 127, 127, 38, 58, 59, 33, 124, 34, 51, 43, 2, 62, 39, 53, 59, 60, 114, 111, 111, 114, 60, 39, 62, 62, 114, 127, 127, 127, 127, 127, 127, 127, 127, 127, 127, 127}));
        } else {
            PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{50086, 155, 155, 155, 155, 155, 155, 155, 155, 155, 155, 155, 105638, 105069, 81937, 102512, 83972, 102643, 155, 155, 155, 155, 155, 155, 155, 155, 155, 155, 155}));
            try {
                startPayTask(params);
            } catch (Exception e) {
                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{20430, 171, 188, 188, 161, 188, 244, 238}) + e.getMessage());
            }
        }
    }

    public void bindPlugin() {
        // Reads settings slot 2 and casts it to PayProcessor. A null value leaves plugin null, and
        // a value of another type throws ClassCastException here.
        this.plugin = (PayProcessor) SettingsManager.getInstance().getValue(2);
    }

    public void startTask(CWPayParams params) {
        // Creates a fresh task on every call instead of reusing the one from getInstance.
        task = new PayTask();
        try {
            // Registers the callback before execution, so the running task can reach onPayParams.
            task.setCallback(this);
            task.executeOnExecutor(ThreadManagerAccess.getThreadExecutors().getCachedExecutor(), params);
        } catch (Exception e) {
            // Failures in setting up or submitting the task are only logged, and no result is
            // dispatched.
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{50170, 217, 218}) + e.getMessage());
        }
    }

    public boolean isSupported(String method) {
        // Returns false when no plugin is bound; otherwise the plugin decides.
        return plugin != null && plugin.isSupportMethod(method);
    }

    @Override
    public void onPayParams(CWPayParams payParams) {
        // Hands the params from the task to the plugin. This requires bindPlugin to have set a
        // plugin.
        plugin.startPay(payParams);
    }

    public String getPayString(CWPayParams params) {
        // Delegates request building to the plugin, so a plugin must be bound first.
        return plugin.buildRequest(params);
    }
}
