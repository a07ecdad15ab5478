// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.player.task) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.player.task;

public class ControlTask {
    public ControlTask() {}
}
