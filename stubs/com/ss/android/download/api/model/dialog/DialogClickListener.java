// Stand-in for the app-download library's DialogClickListener (outside code, not in this source).
package com.ss.android.download.api.model.dialog;

public interface DialogClickListener {
}
