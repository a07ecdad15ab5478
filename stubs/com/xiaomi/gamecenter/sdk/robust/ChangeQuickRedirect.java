// Stand-in for the game-centre SDK's hot-patch hook type (outside code, not in this source).
package com.xiaomi.gamecenter.sdk.robust;

public interface ChangeQuickRedirect {
}
