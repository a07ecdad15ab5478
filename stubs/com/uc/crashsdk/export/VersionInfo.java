// Stand-in for the crash SDK's public version holder (outside code, not in this source).
package com.uc.crashsdk.export;

public class VersionInfo {
    public String mVersion;
    public String mSubVersion;
    public String mBuildId;

    public VersionInfo() {
    }

    public VersionInfo(VersionInfo other) {
        if (other != null) {
            mVersion = other.mVersion;
            mSubVersion = other.mSubVersion;
            mBuildId = other.mBuildId;
        }
    }
}
