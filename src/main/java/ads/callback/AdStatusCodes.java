/*
 * Integer status constants: -1 for unknown, and 1 through 6, whose names carry no meaning beyond
 * their number.
 */
package ads.callback;

public interface AdStatusCodes {
    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;
    public static final int STATUS_6 = 6;

}
