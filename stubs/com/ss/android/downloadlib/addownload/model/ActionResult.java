// Stand-in for the app-download library's open/jump result (outside code, not in this source).
package com.ss.android.downloadlib.addownload.model;

public class ActionResult {
    // Type 5: the target was opened; 6: opening failed (see failedReason).
    public static final int TYPE_OPENED = 5;
    public static final int TYPE_FAILED = 6;

    private final int type;
    private final Integer code;
    private final Integer failedReason;
    private final String message;
    private final String eventTag;

    public ActionResult(int type, Integer code, Integer failedReason, String message, String eventTag) {
        this.type = type;
        this.code = code;
        this.failedReason = failedReason;
        this.message = message;
        this.eventTag = eventTag;
    }

    public static ActionResult opened() {
        return new ActionResult(TYPE_OPENED, 0, null, null, null);
    }

    public static ActionResult failed(int reason, String message) {
        return new ActionResult(TYPE_FAILED, reason, reason, message, null);
    }

    public int getType() {
        return type;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getFailedReason() {
        return failedReason;
    }

    public String getMessage() {
        return message;
    }

    public String getEventTag() {
        return eventTag;
    }
}
