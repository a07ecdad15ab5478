package com.valtevio.cnoaid;

/** The OAID could not be had from a source. */
public class OAIDException extends Exception {
    public OAIDException(String message) {
        super(message);
    }

    public OAIDException(Throwable cause) {
        super(cause);
    }
}
