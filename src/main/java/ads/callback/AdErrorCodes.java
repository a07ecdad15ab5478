/*
 * Holds six consecutive integer error codes, 9991 to 9996, plus the string "999" that all six
 * begin with when written in decimal.
 */
package ads.callback;

public class AdErrorCodes {

    public static final int ERROR_CODE_9991 = 9991;
    public static final int ERROR_CODE_9992 = 9992;
    public static final int ERROR_CODE_9993 = 9993;
    public static final int ERROR_CODE_9994 = 9994;
    public static final int ERROR_CODE_9995 = 9995;
    public static final int ERROR_CODE_9996 = 9996;

    public static final String ERROR_CODE_PREFIX = "999";
}
