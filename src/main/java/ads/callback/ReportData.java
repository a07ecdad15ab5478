/*
 * Mutable report event handed to ReportCallback.onReport, holding a page name, event type, session
 * id, ad unit id, a string extra and an int code. The five STATUS constants name the codes 1 to 5,
 * but setCode stores any int unchanged, and code is 0 until it is set. toString joins every field
 * into one line.
 */
package ads.callback;

import com.common.decrypt_string;

/**
 * 广告事件对象
 *
 */
public class ReportData {
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;
    private String pageName;
    private String eventType;
    private String sessionId;
    private String adUnitId;
    private String extra;
    private int code;


    /**
     * The parameter is named status but fills code, the value getCode returns.
     */
    public void setCode(int status) {
        this.code = status;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }


    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPageName() {
        return pageName;
    }

    public String getEventType() {
        return eventType;
    }

    public int getCode() {
        return code;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public String toString() {
        // Each field value follows its own separator from decrypt_string.decrypt, in the order
        // code, sessionId, pageName, adUnitId, extra, eventType. A final separator closes the
        // string, and null fields print as null.
        return decrypt_string.decrypt(new int[]{57965, 8, 14, 29, 0, 77, 4, 3, 11, 2, 87, 77, 22, 12, 9, 57, 20, 29, 8, 87}) +
                code +
                decrypt_string.decrypt(new int[]{17330, 158, 211, 214, 226, 221, 193, 251, 246, 136}) +
                sessionId +
                decrypt_string.decrypt(new int[]{60570, 182, 255, 249, 234, 247, 160}) +
                pageName +
                decrypt_string.decrypt(new int[]{12273, 221, 148, 146, 129, 156, 161, 131, 148, 146, 152, 130, 152, 158, 159, 203}) +
                adUnitId +
                decrypt_string.decrypt(new int[]{64875, 71, 14, 8, 27, 6, 39, 14, 29, 14, 7, 81}) +
                extra +
                decrypt_string.decrypt(new int[]{63055, 99, 44, 58, 61, 61, 42, 33, 44, 54, 117}) +
                eventType +
                decrypt_string.decrypt(new int[]{53573, 56});
    }
}
