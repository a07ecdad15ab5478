/*
 * Renders a template-driven ad and reports clicks on it. bindTemplate registers ad environment
 * data through collectAdInfo and registers this renderer with templateManager as is and il. It
 * then builds rootNode from configJson and templateData and picks a timer-text widget and a
 * placeholder widget by name. updateTimerText later shows, updates or removes those two widgets.
 * Widget events arrive through p(...), which dispatches at once or waits for ViewTracker, and
 * renderByType turns each event into an action code and an AdResponse for renderListener.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.yp.av;
import com.bytedance.sdk.openadsdk.core.callback.ViewTrackCallback;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ViewTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.ReportInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.component.affixtext.AffixTextComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.placeholder.PlaceholderTextComponent;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.ht;
import com.xiaomi.ad.mediation.sdk.il;
import com.xiaomi.ad.mediation.sdk.io;
import com.xiaomi.ad.mediation.sdk.is;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态渲染自渲染广告
 */
public class DynamicAdRenderer extends UgenoRenderer {
    /**
     * Found by name in bindTemplate. It stays null if no tree was built, and updateTimerText then
     * does nothing.
     */
    private gt textWidget;
    private gt placeholderWidget;

    public DynamicAdRenderer(Context context, AdInfo adInfo, UgenoRenderController params, ViewGroup frame) {
        super(context, adInfo, params, frame);
    }

    /**
     * Gathers nine values from static av getters into a map and attaches the context, configJson
     * and templateData fields as they are at call time. It then registers the result with
     * templateManager under a fixed key. bindTemplate calls this before building the tree.
     */
    private void collectAdInfo() {
        io adInfo = new io();
        Map<String, Object> adPreInfo = new HashMap<>();
        adPreInfo.put(decrypt_string.decrypt(new int[]{26965, 38, 61, 52, 62, 48, 10, 35, 52, 57, 32, 48}), av.a());
        adPreInfo.put(decrypt_string.decrypt(new int[]{60410, 153, 155, 150, 153, 143, 150, 155, 142, 147, 149, 148, 165, 151, 159, 142, 146, 149, 158}), av.se());
        adPreInfo.put(decrypt_string.decrypt(new int[]{35120, 66, 95, 68, 81, 68, 89, 95, 94, 111, 81, 94, 87, 92, 85}), av.wo());
        adPreInfo.put(decrypt_string.decrypt(new int[]{14267, 216, 218, 215, 216, 206, 215, 218, 207, 210, 212, 213, 228, 214, 222, 207, 211, 212, 223, 228, 207, 204, 210, 200, 207}), av.g());
        adPreInfo.put(decrypt_string.decrypt(new int[]{6901, 129, 130, 156, 134, 129, 170, 150, 154, 155, 147, 156, 146}), av.is());
        adPreInfo.put(decrypt_string.decrypt(new int[]{45519, 166, 162, 174, 168, 170, 144, 166, 161, 169, 160}), av.nb());
        adPreInfo.put(decrypt_string.decrypt(new int[]{47608, 155, 153, 155, 144, 157, 167, 156, 145, 138}), av.pm());
        adPreInfo.put(decrypt_string.decrypt(new int[]{5538, 209, 202, 195, 201, 199, 253, 203, 204, 214, 199, 208, 195, 193, 214, 253, 193, 205, 204, 196}), av.uu());
        adPreInfo.put(decrypt_string.decrypt(new int[]{63431, 179, 176, 174, 180, 179, 152, 174, 169, 179, 162, 181, 166, 164, 179, 152, 164, 168, 169, 161}), av.x());
        adInfo.a(adPreInfo);
        adInfo.a(this.context);
        adInfo.a(this.configJson);
        adInfo.b(this.templateData);
        templateManager.a(decrypt_string.decrypt(new int[]{50686, 159, 154}), adInfo);
    }

    @Override
    public JSONObject getTemplateData() {
        return av.e();
    }

    /**
     * Returns a sub-object of the same av.e() JSON that getTemplateData returns. optJSONObject
     * yields null when the key is absent or not an object.
     */
    @Override
    public JSONObject getConfigJson() {
        return av.e().optJSONObject(decrypt_string.decrypt(new int[]{50922, 146, 190, 143, 135, 154, 134, 139, 158, 143}));
    }

    @Override
    public void bindTemplate(av apm) {
        collectAdInfo();
        templateManager.a((is) this);
        templateManager.a((il) this);

        // Without report info the tree is still built, with null extra data.
        ReportInfo reportInfo = adModel.getReportInfo();
        try {
            if (reportInfo != null) {
                this.rootNode = templateManager.a(this.configJson, this.templateData, reportInfo.getExtra());
            } else {
                this.rootNode = templateManager.a(this.configJson, this.templateData, null);
            }
            final String identifier = AdUtils.getDeviceIdOrNull(adModel);
            String decrypt = decrypt_string.decrypt(new int[]{40258, 48, 39, 53, 35, 48, 38, 39, 38, 29, 52, 43, 38, 39, 45});
            if (this.rootNode != null) {
                // TextUtils.equals treats a null identifier as unequal, so a null identifier takes
                // the else branch and its other pair of widget names.
                if (TextUtils.equals(identifier, decrypt)) {
                    this.textWidget = this.rootNode.ut(decrypt_string.decrypt(new int[]{1688, 202, 206, 219, 247, 237, 246, 236, 252, 247, 239, 246}));
                    this.placeholderWidget = this.rootNode.ut(decrypt_string.decrypt(new int[]{50911, 141, 137, 140, 180, 182, 175}));
                } else {
                    this.textWidget = this.rootNode.ut(decrypt_string.decrypt(new int[]{18042, 60, 44, 57, 21, 15, 20, 14, 30, 21, 13, 20}));
                    this.placeholderWidget = this.rootNode.ut(decrypt_string.decrypt(new int[]{14765, 235, 251, 254, 198, 196, 221}));
                }
            }
            // These two calls run whether or not rootNode was built, but are skipped if building
            // threw.
            av.dj().yp();
            av.dj().e();
        } catch (UnsatisfiedLinkError error) {
            if (apm != null){
                apm.p(139, decrypt_string.decrypt(new int[]{19303, 18, 0, 2, 9, 71, 30, 8, 0, 6, 71, 20, 8, 71, 11, 8, 6, 3, 71, 1, 6, 14, 11}));
            }
        }
    }

    @Override
    public gt getRootComponent() {
        // Looks up a child of rootNode by a fixed name, and returns null when there is no tree.
        if (this.rootNode == null) {
            return null;
        }
        return this.rootNode.ut(decrypt_string.decrypt(new int[]{34053, 83, 108, 97, 96, 106, 83, 54}));
    }

    @Override
    public void p(final gt widget, final String btnType, final ht.a event) {
        // Events with no payload are dropped, since renderByType reads event.b().
        if (event == null) {
            return;
        }
        if (TextUtils.equals(btnType, decrypt_string.decrypt(new int[]{8405, 166, 189, 180, 190, 176}))
                || TextUtils.equals(btnType, decrypt_string.decrypt(new int[]{32262, 114, 113, 111, 117, 114}))) {
            // For the two listed button types the event is held until ViewTracker calls back for
            // the host view. If hostRef is missing or empty, the event is dropped, not dispatched.
            if (this.hostRef != null && this.hostRef.get() != null) {
                ViewTracker.register(this.hostRef, new ViewTrackCallback() {
                    @Override
                    public void onTrack() {
                        // The host is checked again at callback time, since the reference may be
                        // empty by then. The event fires only if the view is still tracked.
                        if (hostRef != null && hostRef.get() != null) {
                            if (ViewTracker.isTrackedView(hostRef.get())) {
                                renderDelegate(DynamicAdRenderer.this, widget, btnType, event);
                            }
                        }
                    }
                });
            }
            return;
        }

        // Every other button type dispatches immediately.
        renderDelegate(DynamicAdRenderer.this, widget, btnType, event);
    }

    @Override
    public void updateTimerText(CharSequence text, int v1, int v2, boolean b) {
        // With no text widget, the placeholder is left unchanged too.
        if (textWidget == null) {
            return;
        }
        // When v2 is 0, the text widget is hidden and detached if text equals a fixed value or b
        // is set. Otherwise it is shown with the new text. The placeholder is shown in either
        // case.
        if (v2 == 0) {
            if (TextUtils.equals(text, decrypt_string.decrypt(new int[]{41545, 121})) || b) {
                if (textWidget != null) {
                    textWidget.yp(View.GONE);
                    final ViewGroup parent = (ViewGroup) textWidget.o().getParent();
                    if (parent != null) {
                        // Detaching keeps textWidget pointing at the component, so later calls
                        // still pass the null check but cannot reattach its view by changing
                        // visibility.
                        parent.removeView(textWidget.o());
                    }
                }
            } else {
                // Text is set through av, so AffixTextComponent wraps it in its prefix and suffix.
                // Other widget types are left untouched.
                if (textWidget instanceof AffixTextComponent) {
                    textWidget.yp(View.VISIBLE);
                    ((AffixTextComponent) textWidget).av(String.valueOf(text));
                }
            }
            if (placeholderWidget instanceof PlaceholderTextComponent) {
                placeholderWidget.yp(View.VISIBLE);
            }
        } else {
            // When v2 is not 0, the placeholder is not touched and the widget is never removed.
            if (textWidget instanceof AffixTextComponent) {
                ((AffixTextComponent) textWidget).av(String.valueOf(text));
                textWidget.yp(View.VISIBLE);
            }
        }
    }

    /**
     * Static entry point used by p(...), both directly and from the ViewTracker callback.
     */
    public static void renderDelegate(final DynamicAdRenderer renderer, final gt widget, final String btnType, final ht.a event) {
        renderer.renderByType(widget, btnType, event);
    }

    private void renderByType(gt widget, String btnType, ht.a event) {
        int actionType;
        // type.equals needs a non-null event type. Known types map to fixed codes, two of them to
        // 4, and any other type maps to 0.
        final String type = event.b();
        if (type.equals(decrypt_string.decrypt(new int[]{365, 2, 29, 8, 3, 44, 29, 29, 61, 8, 31, 0, 4, 30, 30, 4, 2, 3}))) {
            actionType = 10;
        } else if (type.equals(decrypt_string.decrypt(new int[]{55969, 206, 209, 196, 207, 241, 211, 200, 215, 192, 194, 216}))) {
            actionType = 7;
        } else if (type.equals(decrypt_string.decrypt(new int[]{43117, 29, 12, 24, 30, 8, 59, 4, 9, 8, 2}))) {
            actionType = 4;
        } else if (type.equals(decrypt_string.decrypt(new int[]{32816, 67, 91, 89, 64}))) {
            actionType = 6;
        } else if (type.equals(decrypt_string.decrypt(new int[]{7277, 14, 1, 2, 30, 8}))) {
            actionType = 8;
        } else if (type.equals(decrypt_string.decrypt(new int[]{5424, 95, 64, 85, 94, 113, 64, 64, 118, 69, 94, 83, 68, 89, 95, 94}))) {
            actionType = 12;
        } else if (type.equals(decrypt_string.decrypt(new int[]{11118, 24, 7, 10, 11, 1, 45, 1, 0, 26, 28, 1, 2}))) {
            actionType = 4;
        } else if (type.equals(decrypt_string.decrypt(new int[]{30053, 6, 10, 11, 19, 0, 23, 17}))) {
            actionType = 2;
        } else if (type.equals(decrypt_string.decrypt(new int[]{54932, 249, 225, 224, 241, 194, 253, 240, 241, 251}))) {
            actionType = 5;
        } else if (type.equals(decrypt_string.decrypt(new int[]{9274, 85, 74, 95, 84, 123, 74, 74, 106, 85, 86, 83, 89, 67}))) {
            actionType = 9;
        } else if (type.equals(decrypt_string.decrypt(new int[]{44350, 90, 87, 77, 82, 87, 85, 91}))) {
            actionType = 3;
        } else {
            actionType = 0;
        }

        // Touch coordinates and click time come from touchInfo as it holds when this runs, and the
        // click area comes from widget.qx().
        final AdResponse.Builder builder = new AdResponse.Builder()
                .upY(touchInfo.po())
                .upX(touchInfo.ck())
                .downY(touchInfo.pm())
                .downX(touchInfo.a())
                .clickArea(widget.qx())
                .clickTime(touchInfo.z())
                .touchPoints(touchInfo.nb());

        final JSONObject extra = new JSONObject();
        // For two button types an integer flag of 1 is added. A failure to add it is ignored and
        // the response is still sent.
        if (TextUtils.equals(btnType, decrypt_string.decrypt(new int[]{60708, 87, 76, 69, 79, 65})) || TextUtils.equals(btnType, decrypt_string.decrypt(new int[]{59047, 211, 208, 206, 212, 211}))) {
            try {
                extra.put(decrypt_string.decrypt(new int[]{1676, 239, 227, 226, 250, 233, 254, 248, 205, 239, 248, 229, 227, 226, 216, 245, 252, 233}), 1);
            } catch (Throwable ignored) {
            }
        }

        final View widgetView = widget.o();
        try {
            // If the widget is a TextView whose text contains a fixed marker, a boolean flag is
            // added. Non-text views never get this flag.
            if (widgetView instanceof TextView) {
                CharSequence tx = ((TextView) widgetView).getText();
                if (tx != null) {
                    String t = tx.toString();
                    if (t.contains(decrypt_string.decrypt(new int[]{13236, 97727, 113865}))) {
                        extra.put(decrypt_string.decrypt(new int[]{28414, 151, 141, 161, 157, 145, 147, 142, 146, 151, 159, 144, 138, 161, 154, 145, 137, 144, 146, 145, 159, 154}), true);
                    }
                }
            }
        } catch (JSONException ignored) {
        }

        builder.extra(extra);

        final AdResponse response = builder.build();
        // Without a listener, the response is built and then dropped.
        if (this.renderListener != null) {
            this.renderListener.p(widgetView, actionType, response);
        }
    }
}
