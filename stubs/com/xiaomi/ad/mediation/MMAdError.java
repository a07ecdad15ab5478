// Stand-in for the ad mediation SDK's error answer (outside code, not in this source).
package com.xiaomi.ad.mediation;

/**
 * An error answer of the mediation service; the stand-in gives only "no fill".
 */
public class MMAdError {
    public static final int ERROR_NO_FILL = -300;

    public int errorCode;
    public int externalErrorCode;
    public String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.externalErrorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static MMAdError noFill() {
        return new MMAdError(ERROR_NO_FILL, "no ad to fill the request");
    }

    @Override
    public String toString() {
        return "MMAdError{" + errorCode + ", " + errorMessage + "}";
    }
}
