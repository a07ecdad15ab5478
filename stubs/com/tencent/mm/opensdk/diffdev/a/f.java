// Stand-in for the login SDK's wait-for-confirmation task (outside code, not in this source). The
// vendor's login service isn't here, so the wait ends as timed out, reported to the listener.
package com.tencent.mm.opensdk.diffdev.a;

import android.os.AsyncTask;

import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

final class f extends AsyncTask<Void, Void, OAuthErrCode> {
    private final OAuthListener listener;

    f(String uuid, OAuthListener listener) {
        this.listener = listener;
    }

    @Override
    protected OAuthErrCode doInBackground(Void... params) {
        return OAuthErrCode.WechatAuth_Err_Timeout;
    }

    @Override
    protected void onPostExecute(OAuthErrCode result) {
        listener.onAuthFinish(result, null);
    }
}
