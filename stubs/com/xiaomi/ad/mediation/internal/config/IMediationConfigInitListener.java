// Stand-in for the ad mediation SDK's init callback (outside code, not in this source).
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
