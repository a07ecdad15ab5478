/*
 * Builds a view tree from template JSON, forwards its list and render events to the caller's
 * listeners, and handles events the tree raises. render always runs renderInternal on the main
 * thread, posting it to the main handler when called from another thread. renderInternal creates
 * an AdSession from the template info, data source, id and type set earlier, and passes it to the
 * renderer together with the ad model and up to three frame values. Callbacks are attached, data
 * is bound and success is reported only when the root node is non-null and frames are given;
 * otherwise failure is reported with code -1. Events come back through p, which handles type 1
 * locally and forwards type 10 to the event listener.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.nativeexpress.TemplateInfo;
import com.bytedance.sdk.openadsdk.core.report.AdPlayStats;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.stats.params.EventParams;
import com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible;
import com.bytedance.sdk.openadsdk.stats.task.RequestTask;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.hc;
import com.xiaomi.ad.mediation.sdk.he;
import com.xiaomi.ad.mediation.sdk.hf;
import com.xiaomi.ad.mediation.sdk.ht;
import com.xiaomi.ad.mediation.sdk.ij;
import com.xiaomi.ad.mediation.sdk.in;
import com.xiaomi.ad.mediation.sdk.io;
import com.xiaomi.ad.mediation.sdk.is;
import com.xiaomi.ad.mediation.sdk.jc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateLoader implements is {
    private Context context;

    private AdPlayStats loadCallback; // 输出拉取事件
    private AdInfo adModel;
    private String templateId;
    private int templateType;

    private EventListener eventListener; // 输出内库事件
    private RenderListener renderListener; // 输出外部自定义逻辑事件
    private TemplateCallback callback;
    /**
     * Node found by id after a render reaches the success branch. A later failed render leaves the
     * previous value in place.
     */
    private gt view;
    /**
     * This is read when the AdSession is created, so setDataSource must be called before render to
     * take effect.
     */
    private InteractionView dataSource;

    private TemplateInfo templateInfo;
    /**
     * Replaced on every render call. handleEvent looks up nodes by id in the most recent one.
     */
    private gt<View> rootNode;

    /**
     * A new session is created on every render. p sends a follow-up event through it after type 10
     * events.
     */
    private AdSession bridge;

    public TemplateLoader(Context context
            , AdPlayStats loadCallback
            , AdInfo adModel
            , String templateId
            , int templateType) {

        this.context = context;
        this.loadCallback = loadCallback;

        this.adModel = adModel;
        this.templateId = templateId;
        this.templateType = templateType;
    }

    private void renderInternal(JSONObject templateData, List<hc> firstFrames, RenderCallback renderCallback){
        in render = new in(context);
        io params = new io();
        params.a(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(decrypt_string.decrypt(new int[]{12490,161,175,179,149,167,171,190,175,184,163,171,166}), adModel);
        final List<Object> bitmaps = new ArrayList<>();
        // The bound i <= 2 keeps at most the first three frames. For example, five frames add
        // indices 0, 1 and 2, and a null list leaves bitmaps empty.
        for (int i = 0; firstFrames != null && i < firstFrames.size() && i <= 2; ++i){
            bitmaps.add(firstFrames.get(i).a());
        }
        // The session copies templateInfo and dataSource as they are at this moment, so later
        // setter calls do not reach it.
        bridge=new AdSession(context);
        bridge.setTemplateInfo(templateInfo);
        bridge.setInteractionView(dataSource);
        bridge.setTemplateId(templateId);
        bridge.setTemplateType(templateType);

        map.put(decrypt_string.decrypt(new int[]{24032,139,133,153,191,132,129,148,129,191,140,137,147,148}), bitmaps);
        map.put( decrypt_string.decrypt(new int[]{37173,94,80,76,106,95,70,106,90,87,95,80,86,65}), bridge);
        params.a(map);

        render.a(decrypt_string.decrypt(new int[]{38524,29,27,27,44,29,27,25}), params);
        rootNode = render.a(templateData);

        // A null root and a null or empty frame list both go to the failure branch, where no
        // listeners are attached.
        if (rootNode != null && firstFrames != null && firstFrames.size() > 0) {

            view = rootNode.e(decrypt_string.decrypt(new int[]{27431,85,66,68,94,68,75,66,85,120,75,70,94,72,82,83}));
            // Frames and list callbacks are set only when the found node is an instance of he.
            // Otherwise the node is still stored for getView.
            if (view instanceof he) {
                ((he<View>) view).a(firstFrames);
                ((he<View>) view).a(new he.b() {
                    @Override
                    public void p(RecyclerView recyclerView, int newState) {
                        // Each forwarding callback reads callback when it fires, so setCallback
                        // may be called after render. Events are dropped while it is null.
                        if (TemplateLoader.this.callback != null) {
                            TemplateLoader.this.callback.onScrollStateChanged(recyclerView, newState);
                        }
                    }

                    @Override
                    public void p(int position, View itemView, hc currentFrame) {
                        if (TemplateLoader.this.callback != null) {
                            // Passes the stored node from getView, not the item view, as the first
                            // argument.
                            TemplateLoader.this.callback.onItemClick(TemplateLoader.this.getView(), position, itemView, currentFrame);
                        }
                    }

                    @Override
                    public void p(int dx, int dy) {
                        if (TemplateLoader.this.callback != null) {
                            TemplateLoader.this.callback.onScroll(dx, dy);
                        }
                    }

                    @Override
                    public void p() {
                        if (TemplateLoader.this.callback != null) {
                            TemplateLoader.this.callback.onRefresh(TemplateLoader.this.getView());
                        }
                    }
                });

                ((he<View>) view).a(new hf<View>() {
                    @Override
                    public void p(gt<View> view) {
                        if (TemplateLoader.this.callback != null) {
                            TemplateLoader.this.callback.onAttached(view);
                        }
                    }

                    @Override
                    public void yp(gt<View> view) {
                        if (TemplateLoader.this.callback != null) {
                            TemplateLoader.this.callback.onDetached(view);
                        }
                    }
                });
            }

            // 将渲染节点事件转发给 renderListener
            render.a(new ij() {
                @Override
                public void p(final gt render) {
                    // renderListener is read when the event fires, so events are dropped while no
                    // listener is set.
                    if (TemplateLoader.this.renderListener != null) {
                        TemplateLoader.this.renderListener.onEvent(render);
                    }
                }
            });
            // Registers this loader so that p(jc, ...) below receives events from the tree.
            render.a(this);

            // The first frame's value is written into the object from getShareObj, which is then
            // bound to the tree. A put failure is only logged, and binding still happens.
            JSONObject root = adModel.getShareObj();
            if (firstFrames != null && firstFrames.size()>0){
                hc first = firstFrames.get(0);
                try {
                    root.put(decrypt_string.decrypt(new int[]{49774,27,9,11,0,49,29,27,12,49,3,11,26,15}), first.a());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            render.b(root);
            if (this.loadCallback != null) {
                // The end report uses 0 and comes before the success callback.
                this.loadCallback.reportEnd(0L);
            }

            if (renderCallback != null){
                renderCallback.onSuccess(rootNode);
            }

        }else {
            // On failure both callbacks receive code -1.
            if (loadCallback != null){
                loadCallback.reportError(-1, decrypt_string.decrypt(new int[]{33674,255,237,239,228,229,170,248,239,228,238,239,248,170,236,235,227,230}));
            }

            if (renderCallback != null){
                renderCallback.onFail(-1, decrypt_string.decrypt(new int[]{24073}));
            }
        }
    }

    public void setCallback(TemplateCallback callback) {
        this.callback = callback;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public void render(final JSONObject templateData, final List<hc> firstFrames, final RenderCallback renderCallback) {
        // renderInternal creates views, so it has to run on the main looper. A call from another
        // thread returns at once, and the result arrives only through renderCallback.
        if (Looper.myLooper()==Looper.getMainLooper()){
            renderInternal(templateData, firstFrames, renderCallback);
        }else {
            MainHandlerProvider.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    renderInternal(templateData, firstFrames, renderCallback);
                }
            });
        }
    }

    public void setTemplateInfo(TemplateInfo templateInfo){
        this.templateInfo = templateInfo;
    }

    public void setDataSource(InteractionView view) {
        dataSource = view;
    }

    /**
     * Empty implementation: calls of this kind are ignored.
     */
    @Override
    public void p(gt render, String method, ht.a listener) {

    }

    @Override
    public void p(jc event, is.b interceptCallback, is.a mergedCallback) {

        if (event == null) {
            return;
        }
        // Type 1 is handled with null callbacks, so interceptCallback is never invoked on this
        // path. Types other than 1 and 10 are ignored.
        if (event.b() == 1) {
            handleEvent(event, null, null);
        } else if (event.b() == 10) {
            if (eventListener != null) {
                eventListener.onEvent(event.a());
                // The session event is sent only when an event listener exists, because it sits
                // inside that check.
                if (bridge != null) {

                    bridge.sendEvent(decrypt_string.decrypt(new int[]{3795,164,182,177,165,186,182,164,133,186,160,186,177,191,182}), null);
                }



            }
        }
    }

    private void handleEvent(jc event, is.b interceptCallback, is.a mergedCallback) {
        if (event == null) {
            return;
        }
        // Events whose a() is null are dropped before the body is read.
        if (event.a() == null) {
            return;
        }

        JSONObject eventBody = event.c();
        // optString returns an empty string for a missing key, so an event without a type falls
        // through to the render listener branch.
        String eventType = eventBody.optString(decrypt_string.decrypt(new int[]{42552,76,65,72,93}));
        String nodeId = eventBody.optString(decrypt_string.decrypt(new int[]{64417,207,206,197,196,232,197}));
        // Two type values change a node found by id: one passes View.GONE, the other View.VISIBLE.
        // A missing node is ignored, and any other type goes to the render listener.
        if (eventType.equals(decrypt_string.decrypt(new int[]{53742,129,128,170,135,157,131,135,157,157}))) {
            gt<View> nodeToHidden = rootNode.e(nodeId);
            if (nodeToHidden != null) {
                nodeToHidden.yp(View.GONE);
            }
        } else if (eventType.equals(decrypt_string.decrypt(new int[]{47662,65,64,125,70,65,89}))) {
            gt<View> nodeToShow = rootNode.e(nodeId);
            if (nodeToShow != null) {
                nodeToShow.yp(View.VISIBLE);
            }
        } else {
            if (renderListener != null)
                renderListener.onEvent(event.a());
        }

        // Whatever branch ran above, a non-empty track value is also submitted as a separate
        // logging task.
        String track = eventBody.optString(decrypt_string.decrypt(new int[]{48019,225,246,227,252,225,231,199,234,227,246}));

        if (!TextUtils.isEmpty(track)){
            AdLogHelper.getInstance().submitTask(new RequestTask(){

                @Override
                public JsonConvertible createParams() throws Exception {
                    // Runs when the task executes. The track string is wrapped in a JSON object
                    // and sent in string form as the event name.
                    JSONObject custom = new JSONObject();
                    custom.putOpt(decrypt_string.decrypt(new int[]{59355,175,162,171,190}), track);
                    return EventParams.newInstance().setType(decrypt_string.decrypt(new int[]{17040,241,247,247,207,243,252,249,243,251})).setEventName(custom.toString());
                }
            }, decrypt_string.decrypt(new int[]{62087,230,224,224,216,228,235,238,228,236}));
        }

        // Only reached with a non-null interceptCallback, and the only caller in this class passes
        // null.
        if (interceptCallback != null && event.d() != null) {
            interceptCallback.p(event.d());
        }
    }


    /**
     * Returns the node from the most recent render that reached the success branch, or null if
     * none has.
     */
    public gt getView() {
        return view;
    }
}
