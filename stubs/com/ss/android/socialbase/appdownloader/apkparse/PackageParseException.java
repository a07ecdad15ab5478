// Stand-in for the APK parser's unchecked parse failure (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.apkparse;

public class PackageParseException extends RuntimeException {
    public PackageParseException(String message) {
        super(message);
    }
}
