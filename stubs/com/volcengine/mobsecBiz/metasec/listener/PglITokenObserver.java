// Stand-in for com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver (outside code, not in this source).
package com.volcengine.mobsecBiz.metasec.listener;

public interface PglITokenObserver {
    default void onTokenLoaded(String p0) { }
}
