/*
 * Receives a task's OAuth callbacks on behalf of a DiffDevOAuth and passes each one to the owner's
 * listeners. Finish and QR-code events iterate over a copy of the listener list, so a listener may
 * add or remove listeners during its callback without disturbing the loop. Scan events are instead
 * posted as c(this) to the owner's handler.
 */
package com.tencent.mm.opensdk.diffdev.a;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerRelay implements OAuthListener {
    public final DiffDevOAuth owner;

    public ListenerRelay(DiffDevOAuth owner) {
        this.owner = owner;
    }

    @Override // com.tencent.mm.opensdk.diffdev.OAuthListener
    public final void onAuthFinish(OAuthErrCode errCode, String result) {
        // errCode.toString() throws NullPointerException if errCode is null, before any listener
        // is called.
        Object[] args = {errCode.toString(), result};
        Log.d(decrypt_string.decrypt(new int[]{48344, 149, 177, 187, 170, 183, 149, 171, 191, 246, 139, 156, 147, 246, 148, 177, 171, 172, 189, 182, 189, 170, 143, 170, 185, 168, 168, 189, 170}), String.format(decrypt_string.decrypt(new int[]{61974, 121, 120, 87, 99, 98, 126, 80, 127, 120, 127, 101, 126, 58, 54, 115, 100, 100, 85, 121, 114, 115, 54, 43, 54, 51, 101, 58, 54, 119, 99, 98, 126, 85, 121, 114, 115, 54, 43, 54, 51, 101}), args));
        // Clearing the owner's task first means a listener that calls auth from onAuthFinish
        // starts a new task instead of joining the finished one.
        DiffDevOAuth.c(this.owner);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(DiffDevOAuth.a(this.owner));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((OAuthListener) it.next()).onAuthFinish(errCode, result);
        }
    }

    @Override // com.tencent.mm.opensdk.diffdev.OAuthListener
    public final void onAuthGotQrcode(String info, byte[] qrcodeData) {
        Log.d(decrypt_string.decrypt(new int[]{5111, 186, 158, 148, 133, 152, 186, 132, 144, 217, 164, 179, 188, 217, 187, 158, 132, 131, 146, 153, 146, 133, 160, 133, 150, 135, 135, 146, 133}), decrypt_string.decrypt(new int[]{4848, 159, 158, 177, 133, 132, 152, 183, 159, 132, 161, 130, 147, 159, 148, 149, 220, 208, 129, 130, 147, 159, 148, 149, 185, 157, 151, 160, 145, 132, 152, 208, 205, 208}) + info);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(DiffDevOAuth.a(this.owner));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((OAuthListener) it.next()).onAuthGotQrcode(info, qrcodeData);
        }
    }

    @Override // com.tencent.mm.opensdk.diffdev.OAuthListener
    public final void onQrcodeScanned() {
        Log.d(decrypt_string.decrypt(new int[]{57315, 174, 138, 128, 145, 140, 174, 144, 132, 205, 176, 167, 168, 205, 175, 138, 144, 151, 134, 141, 134, 145, 180, 145, 130, 147, 147, 134, 145}), decrypt_string.decrypt(new int[]{26679, 88, 89, 102, 69, 84, 88, 83, 82, 100, 84, 86, 89, 89, 82, 83}));
        // Before the first auth the handler is null, and the scan event is dropped without being
        // posted.
        if (DiffDevOAuth.b(this.owner) != null) {
            DiffDevOAuth.b(this.owner).post(new c(this));
        }
    }
}
