// Stand-in for the game-centre SDK's hot-patch answer (outside code, not in this source).
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
