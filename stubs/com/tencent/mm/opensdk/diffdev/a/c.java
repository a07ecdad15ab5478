// Stand-in for the login SDK's scanned-event relay (outside code, not in this source): tells the
// owner's listeners, on the main thread, that the QR code was scanned.
package com.tencent.mm.opensdk.diffdev.a;

import com.tencent.mm.opensdk.diffdev.OAuthListener;

import java.util.ArrayList;
import java.util.List;

final class c implements Runnable {
    private final ListenerRelay relay;

    c(ListenerRelay relay) {
        this.relay = relay;
    }

    @Override
    public void run() {
        List<OAuthListener> listeners = new ArrayList<OAuthListener>(DiffDevOAuth.a(relay.owner));
        for (OAuthListener listener : listeners) {
            listener.onQrcodeScanned();
        }
    }
}
