package app.device.oaid;

/**
 * Receives the OaidInfo and the oaid string together in one call.
 */
public interface OaidResultCallback {
    /**
     * 回调结果
     */
    void onResult(OaidInfo errorinfo,String oaid);
}
