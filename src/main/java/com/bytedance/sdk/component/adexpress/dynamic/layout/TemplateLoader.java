/*
 * Turns a RenderData's JSON into a TemplateNode2 tree and reports it through a RenderCallback.
 * render picks the thread: parse mode 1 parses on the calling thread, and any other mode queues
 * the same work on TaskExecutor, so the callback may fire on a worker thread. setCallback must be
 * called before render, because the result is only delivered through the stored callback.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.data.RenderData;
import com.bytedance.sdk.component.adexpress.dynamic.callback.RenderCallback;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.adexpress.util.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class TemplateLoader implements TemplateListener{
    /**
     * Set before render and read on whichever thread performs the parse.
     */
    private RenderCallback callback;
    @Override
    public void setCallback(RenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void render(final RenderData data) {
        // In mode 1 the callback has fired before render returns; otherwise render returns at once
        // and the result arrives later.
        if(data.getParseMode() == 1) {
            LogUtils.log(decrypt_string.decrypt(new int[]{63075,39,26,13,2,14,10,0,45,2,23,10,21,6,51,2,17,16,6,17}),decrypt_string.decrypt(new int[]{9749,101,116,103,102,112,53,122,123,53,96,124,53,97,125,103,112,116,113}));
            parseData(data);
        } else {
            TaskExecutor.execute(new CacheTask(decrypt_string.decrypt(new int[]{6794,238,243,228,235,231,227,233,250,235,248,249,239})) {
                @Override
                public void run() {
                    LogUtils.log(decrypt_string.decrypt(new int[]{49645,169,148,131,140,128,132,142,163,140,153,132,155,136,189,140,159,158,136,159}),decrypt_string.decrypt(new int[]{56826,138,155,136,137,159,218,149,148,218,148,149,148,218,143,147,218,142,146,136,159,155,158}));
                    parseTemplate(TemplateLoader.this,data);
                }
            },5);
        }
    }


    /**
     * Static entry used by the queued task; it forwards to parseData on the given loader.
     */
    public static void parseTemplate(TemplateLoader loader, RenderData data) {
        loader.parseData(data);
    }


    /**
     * Builds the render tree and hands it to the callback. If a required object is missing or
     * malformed, the exception is printed and the callback gets a null node, which the renderer
     * reports as a failed parse. The callback must be set before this runs.
     */
    private void parseData(RenderData data) {
        try {
            String str = decrypt_string.decrypt(new int[]{36271,219,202,194,223,195,206,219,202,240,255,195,218,200,198,193});
            String str2 = decrypt_string.decrypt(new int[]{44054,117,100,115,119,98,127,96,115});
            String str3 = decrypt_string.decrypt(new int[]{18351,238,203,252,198,213,202});
            String str8= decrypt_string.decrypt(new int[]{19445,145,156,147,147,170,129,144,152,133,153,148,129,144,170,165,153,128,146,156,155});
            JSONObject data2 =data.getJson();
            // The first and fourth objects are stored as JSON text inside string fields and parsed
            // here; a missing or non-JSON value makes the constructor throw into the outer catch.
            // The second and third are read as nested objects and may be null.
            JSONObject data0 =new JSONObject(data2.optString(str));
            JSONObject data1 = data2.optJSONObject(str2);
            JSONObject data3 = data2.optJSONObject(str3);
            JSONObject data4 =new JSONObject(data2.optString(str8));
            DynamicTreeBuilder parser = new DynamicTreeBuilder(data0,data1,data3,data4);
            // The tree is configured from the RenderData's width and height plus a number and a
            // string from the second object; if that object is absent, this call throws and the
            // outer catch reports null.
            TemplateNode2 node = parser.createRenderNode(data.getWidth(), data.getHeight(),data1.optDouble(decrypt_string.decrypt(new int[]{28535,4,20,24,5,18,40,18,15,22,20,3,40,30,70,79,25})), data1.optString(decrypt_string.decrypt(new int[]{65164,239,227,225,225,233,226,248,211,226,249,225,211,229,189,180,226})),data);
            String str5 = decrypt_string.decrypt(new int[]{1307,127,98,117,122,118,114,120,68,120,105,126,122,111,114,109,126});
            try {
                JSONObject attrs = new JSONObject(data1.optString(str5));
                String str6 = decrypt_string.decrypt(new int[]{4229,230,234,233,234,247});
                node.setPath(attrs.optString(str6));
                String str7 = decrypt_string.decrypt(new int[]{32669,240,252,233,248,239,244,252,241,194,254,248,243,233,248,239});
                node.parseAttrs(attrs.optJSONArray(str7));
            } catch (Throwable ignored) {
                // a failure here still delivers the node to the callback
            }
            // An Exception thrown by onRender itself is also caught below, so the callback is then
            // called a second time with null.
            callback.onRender(node);
        }catch (Exception e){
            e.printStackTrace();
            if (callback != null) callback.onRender(null);
        }

    }

}
