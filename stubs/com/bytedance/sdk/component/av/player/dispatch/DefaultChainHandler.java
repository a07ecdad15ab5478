// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.player.dispatch) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.player.dispatch;

public class DefaultChainHandler implements com.bytedance.sdk.component.av.yp.dispatch.ChainHandler {
    public DefaultChainHandler() {}
    public DefaultChainHandler(com.bytedance.sdk.component.eventlog.model.ConfigContext a0) {}
}
