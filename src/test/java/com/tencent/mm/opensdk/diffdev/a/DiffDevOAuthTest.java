package com.tencent.mm.opensdk.diffdev.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiffDevOAuthTest {
    private final OAuthListener listener = new OAuthListener() {
        public void onAuthGotQrcode(String info, byte[] qrcodeData) {}
        public void onQrcodeScanned() {}
        public void onAuthFinish(OAuthErrCode errCode, String authCode) {}
    };

    /** QR login refuses to start without app id and scope (so no request goes out), and with no task running stop counts as done. */
    @Test
    public void authNeedsAppIdAndScope() {
        DiffDevOAuth oauth = new DiffDevOAuth();
        assertFalse(oauth.auth("", "snsapi_login", "n", "1", "sig", listener));
        assertFalse(oauth.auth("wx1", null, "n", "1", "sig", listener));
        assertTrue(DiffDevOAuth.a(oauth).isEmpty());
        assertTrue(oauth.stopAuth());
    }

    /** The reply parser: no bytes is a network error; a reply stops at the hidden charset name and counts as a normal error. */
    @Test
    public void parseRule() throws Exception {
        assertEquals(OAuthErrCode.WechatAuth_Err_NetworkErr, GetQrCodeTask.Result.a(null).errCode);
        assertEquals(OAuthErrCode.WechatAuth_Err_NetworkErr, GetQrCodeTask.Result.a(new byte[0]).errCode);
        byte[] reply = new JSONObject().put("k", 0).toString().getBytes("UTF-8");
        assertEquals(OAuthErrCode.WechatAuth_Err_NormalErr, GetQrCodeTask.Result.a(reply).errCode);
    }
}
