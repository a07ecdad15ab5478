// Stand-in for the bundled download engine's BaseException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

import android.os.Parcel;
import java.io.IOException;

public class BaseException extends Exception {
    private int fErrorCode;
    private String fErrorMessage;
    public BaseException(int p0, Exception p1) {
    }
    public BaseException(int p0, IOException p1) {
    }
    public BaseException(int p0, IllegalArgumentException p1) {
    }
    public BaseException(int p0, InterruptedException p1) {
    }
    public BaseException(int p0, String p1) {
    }
    public BaseException(int p0, Throwable p1) {
    }
    public static final int CREATOR = 1;
    public int getErrorCode() {
        return fErrorCode;
    }
    public String getErrorMessage() {
        return fErrorMessage;
    }
    public Object writeToParcel(Parcel p0, int p1) {
        return null;
    }
}
