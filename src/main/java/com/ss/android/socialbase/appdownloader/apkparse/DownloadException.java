/*
 * Exception that joins an optional message, an optional parse-event source and an optional cause
 * into one detail string. It copies the source's line number and depth into code and subCode. It
 * keeps the cause in its own public field, which printStackTrace uses to print both traces.
 */
package com.ss.android.socialbase.appdownloader.apkparse;

import com.common.decrypt_string;

import java.io.PrintStream;

public class DownloadException extends Exception {

    /**
     * Its own field, separate from Throwable's cause, because the constructor never passes the
     * cause to super; printStackTrace reads only this field.
     */
    public Throwable cause;
    /**
     * Stays -1 when no environment is given; otherwise it holds the environment's line number.
     */
    public int code = -1;
    public int subCode = -1;

    public DownloadException(String message, AxmlEventSource environment, Throwable cause) {
        // Each null argument adds the same fixed one-element decoded piece instead of its text. A
        // non-null message gets a suffix, the environment is wrapped around describe(), and the
        // cause is appended through its toString().
        super((message == null ? decrypt_string.decrypt(new int[]{7174}) : message + decrypt_string.decrypt(new int[]{
                12132, 68
        })) + (environment == null ? decrypt_string.decrypt(new int[]{7174}) : decrypt_string.decrypt(new int[]{
                26187, 99, 59, 36, 56, 34, 63, 34, 36, 37, 113
        })
                + environment.describe() + decrypt_string.decrypt(new int[]{
                47152, 25, 16
        })) + (cause != null ? decrypt_string.decrypt(new int[]{
                12944, 243, 241, 229, 227, 245, 244, 176, 242, 233, 170, 176
        }) + cause : decrypt_string.decrypt(new int[]{7174})));
        if (environment != null) {
            this.code = environment.getLineNumber();
            this.subCode = environment.getDepth();
        }

        this.cause = cause;
    }

    @Override
    public void printStackTrace() {
        // With no stored cause this falls back to the default trace, since only the stored field
        // is consulted.
        if (this.cause == null) {
            super.printStackTrace();
        } else {
            // Holds the System.err lock, so the header line and the cause's trace come out
            // together for other writers that also synchronize on System.err.
            synchronized (System.err) {
                PrintStream err = System.err;
                err.println(super.getMessage() + decrypt_string.decrypt(new int[]{
                        54133, 78, 85, 27, 16, 6, 1, 16, 17, 85, 16, 13, 22, 16, 5, 1, 28, 26, 27, 85, 28, 6, 79
                }));
                this.cause.printStackTrace();
            }
        }
    }
}
