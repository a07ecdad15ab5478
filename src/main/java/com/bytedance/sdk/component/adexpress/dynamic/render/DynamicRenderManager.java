/*
 * Drives one dynamic-template render from parsed JSON to a populated DynamicRootView and reports
 * the outcome once. render() schedules a timeout task. It then runs renderInternal, either
 * directly when already on the main thread with no delay, or posted through HandlerUtils after
 * getRenderDelay(). renderInternal hands the request to the LayoutParser. The parse callback
 * cancels the timeout, sorts the node tree by frame index, rewrites its geometry with
 * adjustLayout, and renders it into the root view on the main thread. The root view reports back
 * through onRenderResult, which forwards only the first result to the RenderCallback; failure
 * codes use the 120s when the parser is a TemplateLoader and the 110s otherwise.
 */
package com.bytedance.sdk.component.adexpress.dynamic.render;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.DownloadPackageUtils;
import com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicViewListener;
import com.bytedance.sdk.component.adexpress.dynamic.callback.LayoutParseCallback;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.ReleasableView;
import com.bytedance.sdk.component.adexpress.dynamic.layout.LayoutParser;
import com.bytedance.sdk.component.adexpress.dynamic.layout.TemplateLoader;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2;
import com.bytedance.sdk.component.adexpress.render.InteractionListener;
import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.RenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.render.Renderer;
import com.bytedance.sdk.component.adexpress.cache.CacheHelper;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.adexpress.thread.ThreadScheduler;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Acts both as the Renderer the caller drives and as the RenderListener the root view reports to,
 * so a single instance owns one request, one root view and one callback.
 */
public class DynamicRenderManager implements Renderer, RenderListener {
    private Context context;
    private DynamicRootView rootView;
    private LayoutParser renderType;
    private RenderCallback renderCallback;
    /**
     * Latch for onRenderResult: set on the first result so that a later success, failure or
     * timeout is ignored; nothing in this class clears it.
     */
    private AtomicBoolean rendering = new AtomicBoolean(false);
    private RenderRequest renderRequest;
    /**
     * Handle of the pending RenderTimeoutTask, set in render() and dropped by cancelTimeout once
     * parsing finishes.
     */
    private ScheduledFuture<?> timeoutFuture;
    private InteractionListener listener;

    /**
     * Registers this manager as the root view's render listener, which is how results from the
     * root view reach onRenderResult.
     */
    public DynamicRenderManager(Context context, ThemeStatusBroadcastReceiver themeStatusBroadcastReceiver,
            boolean isDrawFeed, LayoutParser renderType,
            RenderRequest renderRequest, DynamicViewListener viewListener) {
        this.context = context;
        this.rootView = new DynamicRootView(context, themeStatusBroadcastReceiver, isDrawFeed, renderRequest, viewListener);
        this.renderType = renderType;
        this.renderRequest = renderRequest;
        rootView.setRenderListener(this);
        this.renderRequest = renderRequest;
    }

    /**
     * cancel(false) does not interrupt a timeout task that is already running, so a timeout firing
     * during parsing can still report. If the cancel throws, the method returns before logging.
     */
    private void cancelTimeout() {
        try {
            if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        String tag = decrypt_string.decrypt(new int[]{56182, 50, 15, 24, 23, 27, 31, 21, 36, 19, 24, 18, 19, 4});
        String message = decrypt_string.decrypt(new int[]{63736, 175, 157, 154, 174, 145, 157, 143, 216, 170, 157, 150, 156, 157, 138, 216, 155, 153, 150, 155, 157, 148, 216, 140, 145, 149, 157, 151, 141, 140, 216, 140, 145, 149, 157, 138});
        try {
            LogUtils.d(tag, message);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Success in onRenderResult also needs at least one child view in the root; a null root counts
     * as empty.
     */
    private boolean hasChildViews() {
        if (rootView == null) return false;
        return rootView.getChildCount() == 0 ? false : true;
    }

    /**
     * Runs on the main thread or on the HandlerUtils handler; parse start and end are reported to
     * the monitor under the same getRenderType() key.
     */
    private void renderInternal() {
        renderRequest.getMonitor().onParseStart(getRenderType());
        JSONObject tNode = renderRequest.getTemplateJson();
        // A template without a name fails before any parser is set up: 123 for TemplateLoader, 113
        // otherwise, with whether the JSON was null appended to the message.
        if (!CacheHelper.hasTemplateName(tNode)) {
            int errorCode = renderType instanceof TemplateLoader ? 123 : 113;
            rootView.notifyRenderFail(errorCode, decrypt_string.decrypt(new int[]{19744, 68, 65, 84, 65, 0, 78, 85, 76, 76, 0, 73, 83, 0}) + (tNode == null));
            return;
        }

        // The callback must be set before parse() is called, because the parser reports its result
        // only through it.
        renderType.setCallback(new LayoutParseCallback() {
            @Override
            public void onParsed(TemplateNode2 node) {
                cancelTimeout();
                renderRequest.getMonitor().onParseEnd(getRenderType());
                // Sorting comes before adjustLayout, and both come before rendering, because
                // rootView.render consumes the ordered, parent-relative geometry.
                sortNodes(node);
                adjustLayout(node);
                // The parser may call back on another thread; views are built only on the main
                // thread, either inline or by posting.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    renderNode(node);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            renderNode(node);
                        }
                    });
                }
                // These run right after renderNode or its post, so when posting they take effect
                // before the tree is rendered.
                if(rootView!=null && node!=null){
                    rootView.setBgColor(node.getPath());
                    rootView.setBgMaterialCenterCalcColor(node.getAttrMap());
                }
            }
        });
        renderType.parse(renderRequest);
    }

    public DynamicRootView getRootView() {
        return rootView;
    }

    @Override
    public View getRenderView() {
        return getDynamicRootView();
    }

    public void onResume() {
        rootView.resume();
    }

    public void onPause() {
        rootView.pause();
    }

    /**
     * Depth-first: each child subtree is released before its parent, and only views implementing
     * ReleasableView are touched.
     */
    private void releaseViews(View view) {
        if (view == null) return;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                releaseViews(((ViewGroup) view).getChildAt(i));
            }
        }
        if (view instanceof ReleasableView) {
            ((ReleasableView) view).release();
        }
    }

    /**
     * Post-order geometry pass. It first fixes each child, then converts this node's left margin
     * and width to offsets from its parent. For a child c that fits within node width minus c's
     * left padding, a grandchild of the matched source type supplies offSet = its right margin,
     * and extraMargin = -offSet + node width - c width + c's lead time. For example, 300 - 200 -
     * 10 + 0 gives 90.
     */
    private void adjustLayout(TemplateNode2 node) {
        if (node == null) return;
        float extraMargin = 0;

        List<TemplateNode2> pChildren = node.getChildren();
        if (pChildren != null && pChildren.size() > 0) {
            for (TemplateNode2 c : pChildren) {
                float offSet = 0;
                if (c.getWidth() <= (node.getWidth() - c.getPaddingLeft())) {
                    List<TemplateNode2> children = c.getChildren();
                    if (children != null && children.size() > 0) {
                        for (TemplateNode2 childOfChild : children) {
                            if (childOfChild.getSource().getType().equals(decrypt_string.decrypt(new int[]{21504, 108, 111, 103, 111, 45, 117, 110, 105, 111, 110}))) {
                                offSet = childOfChild.getSource().getMarginRight();
                                extraMargin = -offSet + node.getWidth() - c.getWidth() + c.getSource().getFrame().getLeadTime();
                            }
                        }
                    }
                }
                // recursive layout first
                adjustLayout(c);
                // A matched right margin of -15 or less widens c's left padding by its magnitude
                // and shrinks c by the same amount; c's children grow by it. For example, -20 adds
                // 20 padding, removes 20 from c's width and adds 20 to each child.
                if (offSet <= -15) {
                    c.setPaddingLeft(c.getPaddingLeft() - offSet);
                    c.setWidth(c.getWidth() + offSet);
                    List<TemplateNode2> children = c.getChildren();
                    for (TemplateNode2 childOfChild : children) {
                        childOfChild.setWidth(childOfChild.getWidth() - offSet);
                    }
                }
            }
        }

        TemplateNode2 parent = node.getParent();
        // The root has no parent, so it keeps absolute values, and extraMargin is never applied to
        // it.
        if (parent == null) {
            return;
        }

        // Children were already converted by the recursion while this node's values were still
        // absolute, so each subtraction uses the parent's original margin and width.
        float marginLeft = node.getMarginLeft() - parent.getMarginLeft();
        float width = node.getWidth() - parent.getWidth();
        node.setMarginLeft(marginLeft);
        node.setWidth(width);

        // When several children match, extraMargin holds the last one. The node then gives that
        // amount from its width to its left padding, and each direct child grows by the same
        // amount.
        if (extraMargin > 0) {
            float leadTimeWidth = extraMargin;
            node.setWidth(node.getWidth() - (leadTimeWidth));
            node.setPaddingLeft(node.getPaddingLeft() + leadTimeWidth);

            List<TemplateNode2> children = node.getChildren();
            for (TemplateNode2 childOfChild : children) {
                childOfChild.setWidth(childOfChild.getWidth() + leadTimeWidth);
            }
        }
    }

    /**
     * Used as the monitor key and passed to rootView.render: 3 for TemplateLoader parsing, 2 for
     * any other parser.
     */
    @Override
    public int getRenderType() {
        if (renderType instanceof TemplateLoader) {
            return 3;
        }
        return 2;
    }

    /**
     * Entry point; the callback is stored first because onRenderResult uses it for every outcome,
     * including an immediate failure.
     */
    @Override
    public void render(RenderCallback renderCallback) {
        this.renderCallback = renderCallback;
        int templateLoadTimeout = renderRequest.getRenderTimeout();
        // A negative timeout fails at once with 127 or 117; no timer is armed and no parse starts.
        // A timeout of zero still schedules the task, with no wait.
        if (templateLoadTimeout < 0) {
            // timeout is negative, treat as timeout
            int errorCode = renderType instanceof TemplateLoader ? 127 : 117;
            rootView.notifyRenderFail(errorCode, decrypt_string.decrypt(new int[]{45028, 144, 141, 137, 129, 196, 141, 151, 196}) + templateLoadTimeout);
            return;
        } else {
            // The task type is 2, the only type RenderTimeoutTask acts on.
            timeoutFuture = ThreadScheduler.schedule(new RenderTimeoutTask(2), templateLoadTimeout, TimeUnit.MILLISECONDS);
        }
        // Only a main-thread call with a delay of zero or less renders synchronously; any other
        // call goes through HandlerUtils with the configured delay.
        if (Looper.getMainLooper() == Looper.myLooper() && renderRequest.getRenderDelay() <= 0) {
            renderInternal();
        } else {
            HandlerUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    renderInternal();
                }
            }, renderRequest.getRenderDelay());
        }
    }

    /**
     * Main-thread step. A null tree fails with 123 or 113. An exception from rootView.render
     * becomes 128 or 118, with the exception message appended.
     */
    private void renderNode(TemplateNode2 node) {
        if (node == null) {
            int errorCode = renderType instanceof TemplateLoader ? 123 : 113;
            rootView.notifyRenderFail(errorCode, decrypt_string.decrypt(new int[]{45785, 181, 184, 160, 182, 172, 173, 140, 183, 176, 173, 249, 176, 170, 249, 183, 172, 181, 181}));
            return;
        }
        renderRequest.getMonitor().onRenderStart(getRenderType());
        try {
            rootView.render(node, getRenderType());
        } catch (Exception e) {
            int errorCode = renderType instanceof TemplateLoader ? 128 : 118;
            rootView.notifyRenderFail(errorCode, decrypt_string.decrypt(new int[]{49468, 89, 68, 95, 89, 76, 72, 85, 83, 82, 28, 85, 79, 28}) + e.getMessage());
        }
    }

    /**
     * Sorts each child list in place by ascending frame index, then recurses into every non-null
     * child. For example, indices 3, 1, 2 become 1, 2, 3. A pair in which either node has no frame
     * compares as equal.
     */
    private void sortNodes(TemplateNode2 node) {
        if (node == null) return;
        List<TemplateNode2> children = node.getChildren();
        if (children != null && children.size() > 0) {
            Collections.sort(children, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareNodes((TemplateNode2) o1, (TemplateNode2) o2);
                }

                public int compareNodes(TemplateNode2 left, TemplateNode2 right) {
                    AdTemplateConfig leftConfig = left.getSource().getFrame();
                    AdTemplateConfig rightConfig = right.getSource().getFrame();
                    if (leftConfig != null && rightConfig != null) {
                        if (leftConfig.getIndex() >= rightConfig.getIndex()) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                    return 0;
                }
            });
            for (TemplateNode2 node1 : children) {
                if (node1 == null) continue;
                this.sortNodes(node1);
            }
        }

    }

    /**
     * Returns the same root view as getRootView(); getRenderView and releaseAll go through this
     * accessor.
     */
    public DynamicRootView getDynamicRootView() {
        return getRootView();
    }

    public void setSoundMute(boolean isMute) {
        rootView.setSoundMute(isMute);
    }

    public void setListener(InteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Only the first result passes the latch. Success needs isSuccess() and at least one child
     * view; the root is then set to match its parent before being handed to the callback. Any
     * other case forwards the result's error code and message.
     */
    @Override
    public void onRenderResult(RenderResult error) {
        if (rendering.get()) return;
        rendering.set(true);
        if (error.isSuccess() && hasChildViews()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(params);
            renderCallback.onRenderSuccess(getDynamicRootView(), error);
        } else {
            renderCallback.onRenderFail(error.getErrorCode(), error.getErrorMsg());
        }
    }

    /**
     * Releases every ReleasableView in the root's tree, children before parents.
     */
    public void releaseAll() {
        releaseViews(getDynamicRootView());
    }

    /**
     * Relays clicks from the root view; with no listener set, the event is dropped.
     */
    @Override
    public void onInteraction(View view, int i, DownloadPackageUtils downloadPackageUtils) {
        if (listener != null) {
            listener.onInteraction(view, i, downloadPackageUtils);
        }
    }

    @Override
    public void onInteraction(View view, int i, DownloadPackageUtils downloadPackageUtils, int i2) {
        if (listener != null) {
            listener.onInteraction(view, i, downloadPackageUtils, i2);
        }
    }

    /**
     * Runs on ThreadScheduler's thread once the render timeout elapses, unless cancelTimeout
     * cancelled it first.
     */
    public class RenderTimeoutTask implements Runnable {
        private int type;

        public RenderTimeoutTask(int type) {
            this.type = type;

        }

        @Override
        public void run() {
            // Type 2 reports 127 or 117 with a null message through the root view, the same route
            // as other failures; any other type does nothing.
            if (this.type == 2) {
                LogUtils.d(decrypt_string.decrypt(new int[]{53338, 30, 35, 52, 59, 55, 51, 57, 8, 63, 52, 62, 63, 40}), decrypt_string.decrypt(new int[]{6989, 9, 52, 35, 44, 32, 36, 46, 109, 61, 44, 63, 62, 40, 109, 57, 36, 32, 40, 109, 34, 56, 57}));
                int errorCode = renderType instanceof TemplateLoader ? 127 : 117;
                rootView.notifyRenderFail(errorCode, null);
            }
        }
    }

}
