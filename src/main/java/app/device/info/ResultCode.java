/*
 * Result codes: -1 unknown, 1 success, 2 cancel, 3 failure; none is 0.
 */
package app.device.info;

public class ResultCode {
    public static final int RESULT_UNKNOWN = -1; // 未知
    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 2;
    public static final int RESULT_FAIL = 3;
}
