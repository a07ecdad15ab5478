/*
 * Maps an integer action code from a bridge call onto a PlaybackController operation, and always
 * answers with an empty object. invoke runs handleAction first and then buildEmptyResult, so the
 * reply carries no outcome of the action.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.widget.playback.PlaybackController;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * JSB 行为处理器
 * 按动作类型调用控件对应的操作
 *
 */
public class WidgetActionHandler extends SyncMethod<JSONObject, JSONObject> {

    private PlaybackController widget;

    public WidgetActionHandler(PlaybackController widget) {
        this.widget = widget;
    }

    public static void register(RequestBuilder2 builder, PlaybackController widget) {
        WidgetActionHandler handler = new WidgetActionHandler(widget);
        builder.setCallback(decrypt_string.decrypt(new int[]{13946,47,29,31,20,62,21,13,20,22,21,27,30,62,19,27,22,21,29,51,20,14,31,8,27,25,14,19,21,20}), handler);
    }

    @Override
    public JSONObject invoke(JSONObject params, CallContext context) throws Exception {
        // 处理行为
        handleAction(params);
        // 构建结果
        JSONObject retJson = buildEmptyResult();
        return retJson;
    }

    public JSONObject buildEmptyResult() {
        return new JSONObject();
    }

    private void handleAction(JSONObject params) {
        // Null params or a missing controller make the call a no-op, while invoke still returns an
        // empty result.
        if (params == null || widget == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, which falls into case 0 and does
        // nothing.
        int code = params.optInt(decrypt_string.decrypt(new int[]{25793,136,175,181,164,179,160,162,181,168,174,175,149,184,177,164}));
        // Codes 1 to 5 map to start, pause, stop, restart and dismiss, and values outside 0 to 5
        // match no case and are ignored. For example, code 2 calls pause(null).
        switch (code) {
            case 0:
                break;
            case 1:
                widget.start(null);
                break;
            case 2:
                widget.pause(null);
                break;
            case 3:
                widget.stop();
                break;
            case 4:
                widget.restart(null);
                break;
            case 5:
                widget.dismiss(null);
                break;
        }
    }
}
