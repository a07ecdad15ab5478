// Stand-in for the app-download library's ClipImageView (outside code, not in this source).
package com.ss.android.downloadlib.guide.install;

public class ClipImageView {
}
