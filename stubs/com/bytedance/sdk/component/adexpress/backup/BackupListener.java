// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.backup) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.backup;

public class BackupListener {
    public BackupListener() {}
    public boolean renderBackupView(android.view.ViewGroup a0, int a1) { return false; }
    public void onBackupReady() { }
}
