// Stand-in for the app-download library's install-guide continuation (outside code, not in this source).
package com.ss.android.downloadlib.guide.install;

public interface InstallGuide {
    // Runs the install once the guide (if any) has been shown.
    void execute();
}
