// Stand-in for the login SDK's QR-login listener contract (outside code, not in this source).
package com.tencent.mm.opensdk.diffdev;

public interface OAuthListener {
    void onAuthGotQrcode(String info, byte[] qrcodeData);

    void onQrcodeScanned();

    void onAuthFinish(OAuthErrCode errCode, String authCode);
}
